/*
 * Reads the _ID of the cursor's current row as text; getColumnIndexOrThrow throws
 * IllegalArgumentException when the query's projection left that column out.
 */
package com.lib.videoselectlib.util;

import android.database.Cursor;
import android.provider.MediaStore;

public class ContentUtill {

	/** The cursor row's MediaStore _ID as a String, for Uri.withAppendedPath. */
	public static String getLong(Cursor cursor) {
		return String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));
	}
}
