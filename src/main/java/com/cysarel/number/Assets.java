/*
 * Static pictures and sounds, null until AndroidGame.onCreate loads them, then shared by the
 * screens.
 */
package com.cysarel.number;

public class Assets {
	public static Pixmap menu, soundon, soundoff, help, about, submenu;
	public static Pixmap fon5, fon8, fon10, line10, gameover, pause;
	public static Pixmap numbers5, numbers8, numbers10, numbersxod; // цифры
	public static Music fonmusic;
	public static Sound click;
}
