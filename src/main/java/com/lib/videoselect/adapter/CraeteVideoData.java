/*
 * Holds one row for the video lists: display name, file path, duration and size already formatted
 * as text, and the content URI that the thumbnail loads from.
 */
package com.lib.videoselect.adapter;

import android.net.Uri;

public class CraeteVideoData {

	public String videoname;
	public String videopath;
	public String videoduration;
	/**
	 * The size text as humanReadableByteCount formats it, such as "1.5 MB".
	 */
	public String videosize;
	public Uri uri;
	
	public CraeteVideoData(String videoname, String videopath,
			String videoduration, String videosize, Uri uri) {
		this.videoname = videoname;
		this.videopath = videopath;
		this.videoduration = videoduration;
		this.videosize = videosize;
		this.uri=uri;
	}
	
	public String getVideoName(){
		return videoname;
	}
	public String getVideoPath(){
		return videopath;
	}
	public String getDuration(){
		return videoduration;
	}
	public String getSize(){
		return videosize;
	}
	
	public Uri getURI(){
		return uri;
	}
	

	
}
