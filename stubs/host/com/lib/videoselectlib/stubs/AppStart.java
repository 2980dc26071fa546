/*
 * The start under Robolectric, Android's host here: starts the launcher activity and prints what its
 * screen shows. Only the README's start command runs it: surefire's default names leave it out.
 */
package com.lib.videoselectlib.stubs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lib.videoselectlib.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
		print(activity.findViewById(android.R.id.content));
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view.getId() != View.NO_ID && view.getId() != android.R.id.content)
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
					+ (view instanceof TextView ? ((TextView) view).getText() : view.getTag()));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
