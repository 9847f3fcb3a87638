/* Stand-in for the NativeX monetization SDK: hears of redeemed currency. */
package com.nativex.monetization.listeners;

import com.nativex.monetization.communication.RedeemCurrencyData;

public interface CurrencyListenerBase {
	void onRedeem(RedeemCurrencyData data);
}
