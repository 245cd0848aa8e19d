/*
 * Opens a named saved file for reading; the caller closes the stream.
 */
package com.cysarel.number;

import java.io.IOException;
import java.io.InputStream;

public interface FileIO {
	public InputStream readFile(String fileName) throws IOException;
}
