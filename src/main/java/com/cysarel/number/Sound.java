/*
 * A short effect played at a given volume.
 */
package com.cysarel.number;

public interface Sound {
	public void play(float volume);
}
