/*
 * Opens files in the app's private storage by name through the Context, as Settings does for the
 * saved language; a missing file throws.
 */
package com.cysarel.number;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;

// Reads the app's own files.
public class AndroidFileIO implements FileIO {
	private final Context context;

	public AndroidFileIO(Context context) {
		this.context = context;
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		return context.openFileInput(fileName);
	}
}
