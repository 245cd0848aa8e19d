/*
 * Screens poll these lists for touches in frame pixels and for raw key events.
 */
package com.cysarel.number;

import java.util.List;

public interface Input {
	public static class TouchEvent {
		public int type; // 0 нажатие, 1 отпускание, 2 перемещение
		public int x, y;
	}

	public List<TouchEvent> getTouchEvents();

	public List<android.view.KeyEvent> getKeyEvents();
}
