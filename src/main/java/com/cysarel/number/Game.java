/*
 * What a screen gets from the host: graphics, input, files and ad calls.
 */
package com.cysarel.number;

public interface Game {
	public Graphics getGraphics();

	public Input getInput();

	public FileIO getFileIO();

	public void Zagruzka(); // загрузка рекламы

	public void displayInterstitial();
}
