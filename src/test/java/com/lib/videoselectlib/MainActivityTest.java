/*
 * Robolectric tests of the home screen: each clicks one view on a freshly set-up MainActivity and
 * inspects the intent that the shadow recorded as started. The click and openFromHome helpers are
 * also used by ShareVideoActivityTest and VideoListsTest, so changes to them reach those tests.
 */
package com.lib.videoselectlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.cyvivan.videocutter.R;
import com.lib.videoselectlib.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit makes a new instance per test, so every test gets its own activity; setup() runs the
	 * lifecycle through resume and makes it visible.
	 */
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	/** Clicks a view and returns the intent of the activity it started. */
	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// This also removes the intent from the shadow's queue, and gives null when the click
		// started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Opens the screen that a home-screen button starts. */
	static <T extends Activity> T openFromHome(int button, Class<T> type) {
		Intent intent = click(Robolectric.buildActivity(MainActivity.class).setup().get(), button);
		// The recorded intent is used to build the target, so the new screen sees the extras the
		// home button set.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void openingAsksForStorageAndMakesTheVideoFolder() {
		assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
				.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
		assertTrue(new File(Environment.getExternalStorageDirectory(), "VideoCutter/Video").isDirectory());
	}

	@Test
	public void startVideoOpensThePicker() {
		assertEquals(VideoSelectActivity.class.getName(), click(activity, R.id.btn_startvideo).getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void myCreationOpensTheList() {
		assertEquals(MyCreationActivity.class.getName(), click(activity, R.id.btn_mycreation).getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void policyOpensThePrivacyPage() {
		Intent intent = click(activity, R.id.tvPolicy);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://docs.google.com/document/d/e/EXAMPLE_DOCUMENT_ID/pub", intent.getDataString());
	}

	@Test
	public void getMoreSearchesThePublisher() {
		assertEquals("market://search?q=pub:" + Utils.DEV_ACC_NAME, click(activity, R.id.imgGetMore).getDataString());
	}

	@Test
	public void eachAppImageOpensItsStorePage() {
		for (int id : new int[] { R.id.imgApp1, R.id.imgApp2, R.id.imgApp3, R.id.imgApp4 })
			assertEquals("market://details?id=" + activity.findViewById(id).getTag(), click(activity, id).getDataString());
	}
}
