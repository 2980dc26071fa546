/*
 * Checks the write-storage runtime permission. When it is missing, it starts the system request,
 * whose answer reaches the calling activity's onRequestPermissionsResult with REQUEST_STORAGE.
 */
package com.lib.videoselectlib.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class Utility {

	public static final int REQUEST_STORAGE = 123;

	/**
	 * On Android 6 and above, asks the activity for storage permission when writing is not yet
	 * granted. Returns whether it is held now.
	 */
	public static boolean checkPermission(final Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			// The cast needs context to be an Activity, or a ClassCastException follows; false
			// means the answer is still pending.
			ActivityCompat.requestPermissions((Activity) context, new String[] {
					Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_STORAGE);
			return false;
		}
		return true;
	}
}
