/*
 * Wraps a decoded Bitmap; only code in this package can create one.
 */
package com.cysarel.number;

import android.graphics.Bitmap;

public class Pixmap {
	final Bitmap bitmap;

	Pixmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
