/*
 * Shows video rows in a RecyclerView. Glide loads each row's thumbnail from the row's content URI,
 * and the row shows the name and duration text. A tap opens ShareVideoActivity for that file's
 * path and closes the list screen. Rows come from a copy of the list given to the constructor.
 * That copy is kept in a static field along with the context, so every instance and subclass reads
 * the list and context of the adapter built last.
 */
package com.lib.videoselect.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.cyvivan.videocutter.R;
import com.lib.videoselectlib.MyCreationActivity;
import com.lib.videoselectlib.ShareVideoActivity;

import java.util.ArrayList;

public class RecyclerMyCreationVideoAdapter extends RecyclerView.Adapter<RecyclerMyCreationVideoAdapter.MyViewHolder> {

	static ArrayList<CraeteVideoData> videoList;
	/**
	 * Used for Glide, for the tap's Intent and to finish the screen. Taps cast it to
	 * MyCreationActivity, so this class must be built with that activity unless a subclass
	 * replaces the listener, as AllVideoAdapter does.
	 */
	static Context ctx;
	Typeface type;

	public RecyclerMyCreationVideoAdapter(Context context, ArrayList<CraeteVideoData> moviesList)
	{
		this.ctx=context;

		// Copies the caller's list, so later changes to it do not change rows already shown. The
		// field is static, so building another adapter replaces the list every instance reads.
		videoList = new ArrayList<CraeteVideoData>();
		videoList.addAll(moviesList);

	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		TextView videoName, filesize, fileduration;
		ImageView img_thumbnail;
		LinearLayout llMainVideoList;
		View v;

		public MyViewHolder(View view) {
			super(view);
			v=view;
			img_thumbnail = (ImageView) view.findViewById(R.id.image_preview);
			videoName = (TextView) view.findViewById(R.id.file_name);
			fileduration = (TextView) view.findViewById(R.id.duration);
			llMainVideoList=(LinearLayout) view.findViewById(R.id.llMainVideoList);

		}
	}

	LayoutInflater inflater;

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.row_video, parent, false);

		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {

		GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.img_thumbnail);
		//Loading image using glide
		Glide.with(ctx)
		.load(videoList.get(position).getURI().toString())
		.into(imageViewTarget);

		
		// Joining with an empty string shows "null" instead of throwing when a field is null.
		holder.videoName.setText(""+videoList.get(position).videoname);
		holder.fileduration.setText(""+videoList.get(position).videoduration);

		holder.llMainVideoList.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ctx, ShareVideoActivity.class);
				Bundle bundle=new Bundle();
				bundle.putString("videofilename", videoList.get(position).getVideoPath().toString());
				// false tells ShareVideoActivity that the file came from the creations list; the
				// picker's subclass sends true.
				bundle.putBoolean("isfrommain", false);
				intent.putExtras(bundle);
				v.getContext().startActivity(intent);
				((MyCreationActivity)ctx).finish();
			}
		});

	}

	@Override
	public int getItemCount() {
		return videoList.size();
	}

}
