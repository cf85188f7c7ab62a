package com.pririvel.pinche.utils;

import android.graphics.Bitmap;
import android.net.Uri;

import com.pririvel.pinche.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmaps and picked images as files, for upload.
 */
public final class BitmapUtils {

	private BitmapUtils() {
	}

	/**
	 * Writes the bitmap as a JPEG into a new file in the app's cache; null when the bitmap is null
	 * or cannot be written.
	 */
	public static File bitmapToFile(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		OutputStream out = null;
		try {
			// createTempFile picks a new name on each call, so earlier upload files are never
			// overwritten. Nothing here deletes them.
			File file = File.createTempFile("upload", ".jpg", App.getContext().getCacheDir());
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// The stream is closed whether or not writing failed; errors from close are ignored.
			close(out);
		}
	}

	/** Copies the content at uri (a gallery pick) to the file at path; false when it fails. */
	public static boolean saveUriTo(Uri uri, String path) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = App.getContext().getContentResolver().openInputStream(uri);
			out = new FileOutputStream(path);
			// Copies in 8 KB chunks until the end of the stream.
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			close(in);
			close(out);
		}
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception e) {
				// nothing left to do
			}
		}
	}
}
