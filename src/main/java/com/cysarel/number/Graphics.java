/*
 * Drawing in frame pixels: clear to a color, paint a whole pixmap or a cut rectangle of one, and
 * report the frame size.
 */
package com.cysarel.number;

public interface Graphics {
	public void clear(int color);

	public void drawPixmap(Pixmap pixmap, int x, int y);

	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);

	public int getWidth();

	public int getHeight();
}
