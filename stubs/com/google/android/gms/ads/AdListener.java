/* Stand-in for AdMob (Google Mobile Ads): ad events. */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
