/*
 * Robolectric tests of the share screen. open builds it with a fixed path and a chosen origin
 * flag. The tests check playback through ShadowVideoView, the send intent wrapped in the chooser,
 * and which screen Back starts for each flag.
 */
package com.lib.videoselectlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.VideoView;

import com.cyvivan.videocutter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ShareVideoActivityTest {

	private static ShareVideoActivity open(boolean isfrommain) {
		Intent intent = new Intent().putExtra("videofilename", "/sdcard/a.mp4").putExtra("isfrommain", isfrommain);
		return Robolectric.buildActivity(ShareVideoActivity.class, intent).setup().get();
	}

	@Test
	public void playsTheFileAndSharesItThroughTheChooser() {
		ShareVideoActivity activity = open(true);
		ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoView));
		assertEquals("/sdcard/a.mp4", video.getVideoPath());
		// START records that start() was the last playback call, as onCreate makes it after
		// setVideoPath.
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

		// createChooser wraps the send intent under EXTRA_INTENT, so it is unwrapped before its
		// fields are checked.
		Intent share = MainActivityTest.click(activity, R.id.btn_share).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("video/*", share.getType());
		assertEquals(Uri.parse("file:///sdcard/a.mp4"), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void backReturnsToTheScreenThatOpenedIt() {
		for (boolean isfrommain : new boolean[] { true, false }) {
			// Each flag value gets a newly built activity because onBackPressed finishes the
			// previous one.
			ShareVideoActivity activity = open(isfrommain);
			activity.onBackPressed();
			assertEquals((isfrommain ? MainActivity.class : MyCreationActivity.class).getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			assertTrue(activity.isFinishing());
		}
	}
}
