/*
 * Builds the picker list once, in onCreate. It queries the external video table with no projection
 * or filter, newest capture date first. MyCreationActivity.addRows turns each row into a
 * CraeteVideoData entry, and the list goes to AllVideoAdapter in a vertical RecyclerView.
 */
package com.lib.videoselectlib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cyvivan.videocutter.R;
import com.lib.videoselect.adapter.AllVideoAdapter;
import com.lib.videoselect.adapter.CraeteVideoData;

import java.util.ArrayList;

/**
 * Video picker: every video the media provider holds, newest first. A tap opens ShareVideoActivity.
 */
public class VideoSelectActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_select);

		ArrayList<CraeteVideoData> videoList = new ArrayList<CraeteVideoData>();
		Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
				MediaStore.Video.Media.DATE_TAKEN + " DESC");
		MyCreationActivity.addRows(cursor, videoList);
		// The cursor is closed right after addRows while videoList is still used by the adapter,
		// so addRows must copy each row's values out.
		cursor.close();

		RecyclerView recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
		recycler_view.setLayoutManager(new LinearLayoutManager(this));
		recycler_view.setAdapter(new AllVideoAdapter(this, videoList));
	}

	/**
	 * MainActivity finished itself when opening this screen, so Back starts it again.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
