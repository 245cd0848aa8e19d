package com.cysarel.number;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBitmap;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

// Starts the game in its host, Robolectric, as a device would: `mvn test -Dtest=StartGame`.
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	// The device's part: it can decode the game's sounds, and labels each picture with its name.
	static ActivityController<AndroidGame> launch() throws IllegalAccessException {
		// Every sound source gets a 1000 ms length and no preparation delay, so MediaPlayer can
		// prepare it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// setup runs onCreate through onResume, so the assets are loaded when it returns.
		ActivityController<AndroidGame> controller = Robolectric.buildActivity(AndroidGame.class).setup();
		// Runs after setup, because onCreate fills Assets. Only Pixmap fields are labelled; music
		// and sound are skipped.
		for (Field pixmap : Assets.class.getFields()) {
			if (pixmap.get(null) instanceof Pixmap) {
				Shadow.<ShadowBitmap>extract(((Pixmap) pixmap.get(null)).bitmap).setDescription(pixmap.getName());
			}
		}
		return controller;
	}

	static View view(AndroidGame game) {
		// setContentView made the render view the only child of the content frame.
		return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	// One frame, as the display draws it.
	static void frame(View view) {
		// A throwaway canvas; what the game drew is read from the frame buffer's canvas.
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	// A press at a point of the 480x800 frame, the frame that takes it and the next.
	static void tap(View view, int x, int y) {
		// Adding 0.5 hits the middle of a frame pixel: on a 960-wide view, x 100 becomes 201,
		// which maps back to 100.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (x + 0.5f) * view.getWidth() / 480, (y + 0.5f) * view.getHeight() / 800, 0));
		frame(view);
		frame(view);
	}

	// What the last frame drew into the frame buffer: each frame starts by clearing it.
	static String lastFrame(AndroidGame game) throws ReflectiveOperationException {
		Field canvas = AndroidGraphics.class.getDeclaredField("canvas");
		canvas.setAccessible(true);
		String drawn = Shadow.<ShadowCanvas>extract(canvas.get(game.getGraphics())).getDescription();
		// Keeps only the part after the last clear; throws if no frame has cleared yet.
		return drawn.substring(drawn.lastIndexOf("draw color"));
	}

	@Test
	public void start() throws ReflectiveOperationException {
		AndroidGame game = launch().get();
		View view = view(game);
		frame(view);
		System.out.println("Main menu:\n" + lastFrame(game));
		tap(view, 200, 250);
		System.out.println("After a tap on Play:\n" + lastFrame(game));
	}
}
