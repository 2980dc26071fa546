/*
 * Stand-in for Google Mobile Ads' interstitial (an ad service, not rebuilt here). There is no ad
 * network: every request is filled at once, and show() acts as if the user closed the ad straight
 * away, so the caller's onAdClosed runs.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/**
	 * Ignored here; Google Mobile Ads' InterstitialAd throws on loadAd when no unit ID was set.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		if (listener != null)
			listener.onAdClosed();
	}
}
