package com.cysarel.number;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

// Each onDraw is one frame: the screen updates and presents into the frame buffer, which is
// drawn scaled onto the view, and the next frame is asked for.
public class AndroidFastRenderView extends View {
	private final AndroidGame game;
	private final Bitmap frameBuffer;
	private final Rect dstRect = new Rect();
	private long startTime = System.nanoTime();

	public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Nanoseconds since the previous frame, in seconds: 16,666,667 ns gives about 0.0167. The
		// first frame counts from construction.
		float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
		startTime = System.nanoTime();
		game.screen.update(deltaTime);
		game.screen.present(deltaTime);
		dstRect.set(0, 0, getWidth(), getHeight());
		canvas.drawBitmap(frameBuffer, null, dstRect, null);
		// Asks for the next onDraw at once, so frames keep coming while the view is shown.
		invalidate();
	}
}
