/*
 * Controls a background track: start, stop, looping, volume, and the playing or stopped state.
 */
package com.cysarel.number;

public interface Music {
	public void play();

	public void stop();

	public void setLooping(boolean looping);

	public void setVolume(float volume);

	public boolean isPlaying();

	public boolean isStopped();
}
