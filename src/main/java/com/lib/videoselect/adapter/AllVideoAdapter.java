package com.lib.videoselect.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lib.videoselectlib.ShareVideoActivity;

import java.util.ArrayList;

/**
 * The picker's rows: shown as the creations adapter shows them, but a tap opens ShareVideoActivity
 * with "isfrommain" true and finishes the picker.
 */
public class AllVideoAdapter extends RecyclerMyCreationVideoAdapter {

	public AllVideoAdapter(Context context, ArrayList<CraeteVideoData> videos) {
		super(context, videos);
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		super.onBindViewHolder(holder, position);
		holder.llMainVideoList.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ctx, ShareVideoActivity.class);
				intent.putExtra("videofilename", videoList.get(position).getVideoPath());
				intent.putExtra("isfrommain", true);
				v.getContext().startActivity(intent);
				((Activity) ctx).finish();
			}
		});
	}
}
