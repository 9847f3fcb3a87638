/* Stand-in for the NativeX monetization SDK (offer ads): session, fetch, show and a redeemed balance, answered on the main Looper. */
package com.nativex.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.nativex.monetization.business.Balance;
import com.nativex.monetization.communication.RedeemCurrencyData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.CurrencyListenerBase;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

import java.util.Collections;
import java.util.EnumMap;
import java.util.UUID;

public final class MonetizationManager {

	// What the stand-in redeems after each shown ad.
	public static final double STAND_IN_REDEEM_AMOUNT = 50;

	private static final EnumMap<NativeXAdPlacement, OnAdEventV2> fetchedAds = new EnumMap<>(NativeXAdPlacement.class);
	private static CurrencyListenerBase currencyListener;

	private static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public static void createSession(Activity activity, String appId, final SessionListener listener) {
		final String sessionId = UUID.randomUUID().toString();
		post(new Runnable() {
			public void run() {
				listener.createSessionCompleted(true, false, sessionId);
			}
		});
	}

	public static void setCurrencyListener(CurrencyListenerBase listener) {
		currencyListener = listener;
	}

	// The ad is ready at once; this listener also hears when it is shown.
	public static void fetchAd(Activity activity, final NativeXAdPlacement placement, final OnAdEventV2 listener) {
		fetchedAds.put(placement, listener);
		post(new Runnable() {
			public void run() {
				listener.onEvent(AdEvent.FETCHED, new AdInfo(), placement.name());
			}
		});
	}

	// Shows the fetched ad (none fetched: nothing to show), then redeems one balance.
	public static void showAd(Activity activity, final NativeXAdPlacement placement) {
		final OnAdEventV2 listener = fetchedAds.remove(placement);
		if (listener == null) {
			return;
		}
		post(new Runnable() {
			public void run() {
				listener.onEvent(AdEvent.DISPLAYED, new AdInfo(), placement.name());
				if (currencyListener != null) {
					currencyListener.onRedeem(new RedeemCurrencyData(Collections.singletonList(new Balance(STAND_IN_REDEEM_AMOUNT))));
				}
			}
		});
	}
}
