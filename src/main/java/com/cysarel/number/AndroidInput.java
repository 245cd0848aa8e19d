/*
 * Each touch on the render view is rescaled from view pixels to frame pixels and queued, and each
 * key event is queued unchanged. A screen drains a queue by taking the whole list, which is then
 * replaced by an empty one, so each event is handed out once.
 */
package com.cysarel.number;

import java.util.ArrayList;
import java.util.List;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

// Buffers the render view's touches, scaled into the frame, and keys until the screen takes them.
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
	private final float frameWidth, frameHeight;
	private List<TouchEvent> touchEvents = new ArrayList<>();
	private List<KeyEvent> keyEvents = new ArrayList<>();

	public AndroidInput(View view, int frameWidth, int frameHeight) {
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		TouchEvent touch = new TouchEvent();
		touch.type = event.getActionMasked(); // ACTION_DOWN 0, ACTION_UP 1, ACTION_MOVE 2
		// In a view 960 wide, x 200.5 maps to 100.25 and is truncated to 100.
		touch.x = (int) (event.getX() * frameWidth / view.getWidth());
		touch.y = (int) (event.getY() * frameHeight / view.getHeight());
		touchEvents.add(touch);
		return true;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		keyEvents.add(event);
		// Returning false leaves the key unhandled, so the back key still reaches the activity.
		return false;
	}

	@Override
	public List<TouchEvent> getTouchEvents() {
		List<TouchEvent> events = touchEvents;
		touchEvents = new ArrayList<>();
		return events;
	}

	@Override
	public List<KeyEvent> getKeyEvents() {
		List<KeyEvent> events = keyEvents;
		keyEvents = new ArrayList<>();
		return events;
	}
}
