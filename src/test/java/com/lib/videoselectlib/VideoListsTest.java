/*
 * Robolectric tests of the My creation list and the picker over an in-memory media provider.
 * addVideo inserts rows through the content resolver. openList opens MyCreationActivity from the
 * home screen, then runs the held background work and idles the main looper so any AsyncTask it
 * started delivers its result. Lists are measured and laid out before rows are read or tapped,
 * since a RecyclerView has no child views until layout.
 */
package com.lib.videoselectlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyvivan.videocutter.R;
import com.lib.videoselectlib.stubs.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Locale;

/** My creation (MyCreationActivity) and the picker (VideoSelectActivity), over the media stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoListsTest {

	/**
	 * Holds AsyncTask work until runAll, so each test chooses when background loading happens.
	 */
	private final PausedExecutorService background = new PausedExecutorService();

	@Before
	public void setUp() {
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		ShadowPausedAsyncTask.overrideExecutor(background);
	}

	private static void addVideo(String path, long size, long durationMs, long dateTaken) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Video.Media.DATA, path);
		// The name is the text after the last slash; for example, /sdcard/DCIM/other.mp4 gives
		// other.mp4.
		values.put(MediaStore.Video.Media.DISPLAY_NAME, path.substring(path.lastIndexOf('/') + 1));
		values.put(MediaStore.Video.Media.SIZE, size);
		values.put(MediaStore.Video.Media.DURATION, durationMs);
		values.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken);
		RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
	}

	private static RecyclerView laidOut(RecyclerView list) {
		// Raw ints act as MeasureSpecs with mode UNSPECIFIED; the 1080 by 1920 box leaves room for
		// every row these tests add.
		list.measure(1080, 1920);
		list.layout(0, 0, 1080, 1920);
		return list;
	}

	private MyCreationActivity openList() {
		MyCreationActivity activity = MainActivityTest.openFromHome(R.id.btn_mycreation, MyCreationActivity.class);
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Taps a row and checks that it opens the share screen for path, and finishes the list. */
	private static void tapOpensShare(Activity activity, RecyclerView list, int row, String path, boolean isfrommain) {
		laidOut(list).getChildAt(row).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareVideoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(path, intent.getStringExtra("videofilename"));
		// The default is the opposite of the expected value, so a missing extra fails instead of
		// passing.
		assertEquals(isfrommain, intent.getBooleanExtra("isfrommain", !isfrommain));
		assertTrue(activity.isFinishing());
	}

	private static String text(RecyclerView list, int row, int id) {
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	@Test
	public void listsTheFolderVideosNewestFirstAndGoesBackHome() {
		// Only the two nonempty files under VideoCutter/Video should be listed: empty.mp4 has size
		// 0 and other.mp4 lies elsewhere.
		addVideo("/sdcard/VideoCutter/Video/old.mp4", 1500, 125000, 1);
		addVideo("/sdcard/VideoCutter/Video/new.mp4", 2048, 3725000, 2);
		addVideo("/sdcard/VideoCutter/Video/empty.mp4", 0, 1000, 3);
		addVideo("/sdcard/DCIM/other.mp4", 4096, 1000, 4);
		MyCreationActivity activity = openList();

		RecyclerView list = laidOut(MyCreationActivity.recycler_view);
		assertEquals(2, list.getAdapter().getItemCount());
		assertEquals("new.mp4", text(list, 0, R.id.file_name));
		// new.mp4 leads because its datetaken of 2 beats 1. 3725000 ms is 62 min 5 s, shown as
		// 62:05 with no hours field, and 125000 ms gives 02:05.
		assertEquals("62:05", text(list, 0, R.id.duration));
		assertEquals("old.mp4", text(list, 1, R.id.file_name));
		assertEquals("02:05", text(list, 1, R.id.duration));

		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
		// The settings item must be reported as handled. The loop then clicks the toolbar's
		// navigation button, its ImageButton child, which should start MainActivity.
		assertTrue(activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_settings)));
		for (int i = 0; i < toolbar.getChildCount(); i++)
			if (toolbar.getChildAt(i) instanceof ImageButton)
				toolbar.getChildAt(i).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void anEmptyFolderGivesAnEmptyList() {
		openList();
		assertEquals(0, MyCreationActivity.recycler_view.getAdapter().getItemCount());
	}

	@Test
	public void tappingARowOpensTheShareScreenAndFinishes() {
		addVideo("/sdcard/VideoCutter/Video/clip.mp4", 1500, 5000, 1);
		tapOpensShare(openList(), MyCreationActivity.recycler_view, 0, "/sdcard/VideoCutter/Video/clip.mp4", false);
	}

	@Test
	public void thePickerListsEveryVideoAndATapOpensTheShareScreen() {
		// camera.mp4 has the older datetaken, so it is row 1, and the picker lists it even though
		// it lies outside the app's folder.
		addVideo("/sdcard/DCIM/camera.mp4", 4096, 1000, 1);
		addVideo("/sdcard/VideoCutter/Video/clip.mp4", 1500, 5000, 2);
		VideoSelectActivity activity = MainActivityTest.openFromHome(R.id.btn_startvideo, VideoSelectActivity.class);

		RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
		assertEquals(2, list.getAdapter().getItemCount());
		// Picker taps pass isfrommain true, so Back on the share screen restarts MainActivity.
		tapOpensShare(activity, list, 1, "/sdcard/DCIM/camera.mp4", true);
	}

	@Test
	public void byteCountsUseTheLargestUnitNotAboveTheValue() {
		// Fixes the decimal point that the expected strings use.
		Locale.setDefault(Locale.US);
		assertEquals("999 B", MyCreationActivity.humanReadableByteCount(999, true));
		// With si true the base is 1000, so 1500 gives 1.5 kB and 999 stays in bytes. With si
		// false the base is 1024, so 2048 gives 2.0 KiB.
		assertEquals("1.5 kB", MyCreationActivity.humanReadableByteCount(1500, true));
		assertEquals("2.0 KiB", MyCreationActivity.humanReadableByteCount(2048, false));
	}
}
