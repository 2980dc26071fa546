/*
 * Runs the start screen. On creation it asks for permissions through Utility, loads a banner and
 * an interstitial ad, wires the buttons and makes the app's folder and its Video subfolder on
 * external storage. The two main buttons lead to the video picker or the creations list. When an
 * interstitial is loaded it is shown first, and the move happens once it closes, with the id field
 * remembering which button was tapped. Both moves finish this activity. Other taps open the
 * privacy page, the developer's store listing or another app's store page.
 */
package com.lib.videoselectlib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.cyvivan.videocutter.R;
import com.lib.videoselectlib.util.Utility;
import com.lib.videoselectlib.util.Utils;

import java.io.File;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity implements View.OnClickListener{

	Button btn_startvideo,btn_mycreation;
	private InterstitialAd interstitial;
	private String tag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		Utility.checkPermission(this);
		
		loadAd();
		bindview();
		addlistener();
		Create_Folder();
		Create_Video();
		folder= new File(Environment
				.getExternalStorageDirectory() +"/" +getResources().getString(R.string.folder_name));
		if (!folder.exists()) {
			folder.mkdirs();
		}
	}

	private void bindview() {

		btn_startvideo=(Button)findViewById(R.id.btn_startvideo);

		btn_mycreation=(Button)findViewById(R.id.btn_mycreation);


	}

	private void addlistener() {

		btn_mycreation.setOnClickListener(this);

		btn_startvideo.setOnClickListener(this);
		
		findViewById(R.id.tvPolicy).setOnClickListener(this);
		findViewById(R.id.imgGetMore).setOnClickListener(this);
		
		findViewById(R.id.imgApp1).setOnClickListener(this);
		findViewById(R.id.imgApp2).setOnClickListener(this);
		findViewById(R.id.imgApp3).setOnClickListener(this);
		findViewById(R.id.imgApp4).setOnClickListener(this);
	}

	private void loadAd() {
		AdView ad=(AdView)findViewById(R.id.adView);
		AdRequest request=new AdRequest.Builder().build();
		ad.loadAd(request);

		interstitial=new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_inter));

		AdRequest adRequest=new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// id holds the last tapped main button, set in onClick before show(); with any
				// other value, closing the ad only reloads it.
				switch (id) {
				case R.id.btn_startvideo:
					loadVideoSelectActivity();
					break;
				case R.id.btn_mycreation:
					loadMyCreationActivity();
					break;
				default:
					break;
				}
				// An interstitial is shown once per load, so a new one is requested after each
				// close, ready for the next tap.
				requestNewInterstial();
			}
		});
	}

	private void requestNewInterstial() {
		AdRequest adRequest=new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

	private int id;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgGetMore:
			loadGetMore();
			break;
		case R.id.btn_startvideo:
			id=R.id.btn_startvideo;
			// Without a loaded ad the move happens at once, so the tap does not wait for one.
			if(interstitial!=null && interstitial.isLoaded()){
				interstitial.show();
			}else{
				loadVideoSelectActivity();
			}
			break;
		case R.id.btn_mycreation:
			id=R.id.btn_mycreation;
			if(interstitial!=null && interstitial.isLoaded()){
				interstitial.show();
			}else{
				loadMyCreationActivity();
			}
			break;
		case R.id.tvPolicy:
			loadPrivacy();
			break;
		case R.id.imgApp1:
		case R.id.imgApp2:
		case R.id.imgApp3:
		case R.id.imgApp4:
			// The package name comes from the view's tag, so each app image needs its tag set to a
			// package name in the layout.
			tag=(String) v.getTag();
			Intent intent=new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id="+tag));
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	private void loadVideoSelectActivity() {
		Intent intent=new Intent(MainActivity.this, VideoSelectActivity.class);
		startActivity(intent);
		finish();
	}

	private void loadMyCreationActivity() {

		Intent intent=new Intent(MainActivity.this, MyCreationActivity.class);
		startActivity(intent);
		finish();
	}
	
	private void loadPrivacy() {
		Intent intent=new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("https://docs.google.com/document/d/e/EXAMPLE_DOCUMENT_ID/pub"));
		startActivity(intent);
	}
	
	private void loadGetMore() {
		Intent intent=new Intent(Intent.ACTION_VIEW);
		// Opens a store search for apps published under the account named by Utils.DEV_ACC_NAME.
		intent.setData(Uri.parse("market://search?q=pub:"+Utils.DEV_ACC_NAME));
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public void Create_Folder(){

		File folder= new File(Environment.getExternalStorageDirectory() +"/"+getResources().getString(R.string.folder_name));
		if (!folder.exists()) {
			folder.mkdirs();
		}
	}

	/**
	 * Makes <folder>/Video, where MyCreationActivity looks for the saved videos; mkdirs also makes
	 * the parent folder if needed.
	 */
	public void Create_Video(){
		File folder = new File(Environment
				.getExternalStorageDirectory() + "/"+getResources().getString(R.string.folder_name)+"/Video");
		if (!folder.exists()) {
			folder.mkdirs();
		}      
	}
	
	
	private File folder;

}
