/*
 * Lists saved videos. Each resume starts an AsyncTask that queries the MediaStore for videos whose
 * path contains the app folder's Video subfolder, newest taken first. The task turns the cursor
 * rows into CraeteVideoData entries, then installs a fresh RecyclerMyCreationVideoAdapter and
 * layout manager on the RecyclerView. addRows and humanReadableByteCount are static so that
 * VideoSelectActivity can build its rows the same way. Back and the toolbar arrow both return to
 * MainActivity and finish this screen.
 */
package com.lib.videoselectlib;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.cyvivan.videocutter.R;
import com.lib.videoselect.adapter.CraeteVideoData;
import com.lib.videoselect.adapter.RecyclerMyCreationVideoAdapter;
import com.lib.videoselectlib.util.ContentUtill;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@SuppressLint("DefaultLocale")
public class MyCreationActivity extends ActionBarActivity {

	/**
	 * Static and recreated in bindview and on each resume, so a new instance of this activity or a
	 * new load discards the previous list.
	 */
	public static ArrayList<CraeteVideoData> videoDataList;
	public static RecyclerView recycler_view;
	RecyclerMyCreationVideoAdapter videoListAdapter;
	Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_creation);

		loadAd();
		bindview();
		
		init();
		addlistener();
	}

	private void bindview() {

		recycler_view = (RecyclerView)findViewById(R.id.recycler_view);
		videoDataList = new ArrayList<CraeteVideoData>();
		
		toolbar=(Toolbar)findViewById(R.id.toolbar);
	}

	/**
	 * Needs the toolbar that bindview looked up; the navigation listener is set afterwards in
	 * addlistener.
	 */
	private void init() {
		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
	}

	private void loadAd() {
		AdView ad=(AdView)findViewById(R.id.adView);
		AdRequest request=new AdRequest.Builder().build();
		ad.loadAd(request);
	}

	private void addlistener() {
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();

		// A new list for each reload, so returning to the screen does not append duplicates and a
		// task still adding rows keeps its own list. The shown adapter keeps its own copy until
		// onPostExecute replaces it.
		videoDataList = new ArrayList<CraeteVideoData>();
		new loadCursordata().execute();

	}

	@SuppressLint("NewApi")
	class loadCursordata extends AsyncTask<Void, Void, Boolean> {

		Cursor ecursor=null;
		/**
		 * Taken when the task is built, so it is the list onResume just made, not whatever
		 * videoDataList holds when the task finishes.
		 */
		final ArrayList<CraeteVideoData> rows = videoDataList;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@SuppressLint("NewApi")
		@Override
		protected Boolean doInBackground(final Void... params) {

				// The LIKE pattern wraps the folder name in % wildcards, so any DATA path
				// containing <folder>/Video matches, wherever it sits.
				ecursor = managedQuery(

						MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] { 

								MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED }, MediaStore.Video.Media.DATA + " like ? ", new String[] { "%"+getResources().getString(R.string.folder_name)+"/Video%" }, MediaStore.Video.Media.DATE_TAKEN + " DESC"
						);

				addRows(ecursor, rows);
				return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			

			// A new adapter each time; its constructor copies rows into its static list, replacing
			// the one the previous adapter showed.
			videoListAdapter=new RecyclerMyCreationVideoAdapter(MyCreationActivity.this,rows);
			RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(MyCreationActivity.this);
			recycler_view.setLayoutManager(mLayoutManager);
			recycler_view.setItemAnimator(new DefaultItemAnimator());
			recycler_view.setAdapter(videoListAdapter);
			
		}

	}

	/**
	 * Adds a row for each video of the cursor; VideoSelectActivity builds its rows here too.
	 */
	public static void addRows(Cursor ecursor, ArrayList<CraeteVideoData> videoDataList) {
		// An empty cursor adds nothing, so the list shows no rows.
		if (ecursor.moveToFirst()) {
			do {
				
				Uri path = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentUtill.getLong(ecursor));

				String videoname=ecursor.getString(ecursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
				String videopath=ecursor.getString(ecursor
						.getColumnIndex(MediaStore.Video.Media.DATA));
				long videoduration = ecursor.getLong(ecursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));


				// Minutes and leftover seconds: 125000 ms gives 2 minutes and 125 - 120 = 5
				// seconds, so "02:05". Hours are not split out, so 6000000 ms gives "100:00".
				String duration = String.format("%02d:%02d",
						TimeUnit.MILLISECONDS.toMinutes(videoduration),
						TimeUnit.MILLISECONDS.toSeconds(videoduration) -
						TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(videoduration))
						);

				long videosize = ecursor.getLong(ecursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));

				Log.e("","name "+videoname);
				Log.e("","vid duration"+duration);
				Log.e("","vid size"+humanReadableByteCount(videosize, true));

				// Videos reporting a size of 0 or less are logged but get no row.
				if(videosize>0)
					videoDataList.add(new CraeteVideoData(videoname,videopath,duration,humanReadableByteCount(videosize,true),path));
			} while (ecursor.moveToNext());
		}
	}

	/**
	 * Picks the largest unit not above the value. With si the unit is 1000, and 1500000 bytes
	 * gives exp 2, prefix 'M' and "1.5 MB". Without si, 2048 gives exp 1, prefix "Ki" and "2.0
	 * KiB". Values below the unit print as plain bytes, such as "999 B".
	 */
	public static String humanReadableByteCount(long bytes, boolean si) {
		final int unit = si ? 1000 : 1024;
		if (bytes < unit)
			return bytes + " B";
		final int exp = (int) (Math.log(bytes) / Math.log(unit));
		final String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp-1) + (si ? "" : "i");
		return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
	}

	/**
	 * Always goes to MainActivity rather than the previous screen, and finishes this one so it
	 * does not stay on the back stack.
	 */
	@Override
	public void onBackPressed() {
		Intent intent=new Intent(MyCreationActivity.this,MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.my_creation, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
