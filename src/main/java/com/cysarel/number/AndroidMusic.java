/*
 * Plays one track from a slice of an asset file through a MediaPlayer that the constructor
 * prepares; isPrepared records whether the player can start and also serves as the stopped state.
 */
package com.cysarel.number;

import java.io.IOException;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

public class AndroidMusic implements Music {
	final MediaPlayer mediaPlayer = new MediaPlayer();
	private boolean isPrepared;

	public AndroidMusic(AssetFileDescriptor descriptor) throws IOException {
		// The offset and length pick out the track's bytes within the packed asset file.
		mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
		mediaPlayer.prepare();
		isPrepared = true;
	}

	// A stopped player is prepared again before it starts.
	@Override
	public void play() {
		// Calling play while the track is playing leaves it running.
		if (mediaPlayer.isPlaying()) return;
		try {
			if (!isPrepared) {
				mediaPlayer.prepare();
				isPrepared = true;
			}
			mediaPlayer.start();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void stop() {
		mediaPlayer.stop();
		isPrepared = false;
	}

	@Override
	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	@Override
	public boolean isStopped() {
		return !isPrepared;
	}
}
