/*
 * Decodes pictures from the app's assets into Pixmaps and paints them, whole or one rectangle at a
 * time, through a single Canvas bound to the frame buffer, so all coordinates are frame pixels.
 */
package com.cysarel.number;

import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

// Draws into the 480x800 frame buffer that the render view shows scaled.
public class AndroidGraphics implements Graphics {
	private final AssetManager assets;
	private final Bitmap frameBuffer;
	private final Canvas canvas;
	private final Rect srcRect = new Rect();
	private final Rect dstRect = new Rect();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
	}

	public Pixmap newPixmap(String fileName) throws IOException {
		try (InputStream in = assets.open(fileName)) {
			return new Pixmap(BitmapFactory.decodeStream(in));
		}
	}

	@Override
	public void clear(int color) {
		// Setting the top byte makes the color opaque, so 0x000000 clears to opaque black rather
		// than to transparent.
		canvas.drawColor(0xff000000 | color);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y) {
		canvas.drawBitmap(pixmap.bitmap, x, y, null);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
		srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		// The destination keeps the source size, so nothing is scaled: source x 40 and width 40
		// drawn at (32,192) fills x 32 to 72.
		dstRect.set(x, y, x + srcWidth, y + srcHeight);
		canvas.drawBitmap(pixmap.bitmap, srcRect, dstRect, null);
	}

	@Override
	public int getWidth() {
		return frameBuffer.getWidth();
	}

	@Override
	public int getHeight() {
		return frameBuffer.getHeight();
	}
}
