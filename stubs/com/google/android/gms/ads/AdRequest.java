/* Stand-in for AdMob (Google Mobile Ads): an ad request (no targeting options). */
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}

	private AdRequest() {
	}
}
