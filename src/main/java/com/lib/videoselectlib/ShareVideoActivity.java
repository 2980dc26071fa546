/*
 * Plays one video file and lets the user send it to another app. onCreate reads the path and
 * origin flag from the launching intent and starts playback. onClick wraps that same path in an
 * ACTION_SEND intent shown through the system chooser. onBackPressed uses the flag to choose which
 * screen to start before finishing.
 */
package com.lib.videoselectlib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.cyvivan.videocutter.R;

import java.io.File;

/**
 * Plays the file given as "videofilename" and shares it. "isfrommain" tells which list opened it.
 */
public class ShareVideoActivity extends Activity implements View.OnClickListener {

	String videofilename;
	boolean isfrommain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_video);

		videofilename = getIntent().getStringExtra("videofilename");
		// An absent flag reads as false, so Back then starts MyCreationActivity.
		isfrommain = getIntent().getBooleanExtra("isfrommain", false);

		VideoView videoView = (VideoView) findViewById(R.id.videoView);
		videoView.setVideoPath(videofilename);
		videoView.start();
		findViewById(R.id.btn_share).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("video/*");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videofilename)));
		startActivity(Intent.createChooser(share, getString(R.string.share)));
	}

	/**
	 * The list that opened this screen finished itself, so Back starts the home screen or
	 * MyCreationActivity again.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, isfrommain ? MainActivity.class : MyCreationActivity.class));
		finish();
	}
}
