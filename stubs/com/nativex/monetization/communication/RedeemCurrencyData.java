/* Stand-in for the NativeX monetization SDK: the balances of one redemption. */
package com.nativex.monetization.communication;

import android.app.Activity;
import android.app.AlertDialog;

import com.nativex.monetization.business.Balance;

import java.util.List;

public class RedeemCurrencyData {

	private final List<Balance> balances;

	public RedeemCurrencyData(List<Balance> balances) {
		this.balances = balances;
	}

	public List<Balance> getBalances() {
		return balances;
	}

	public void showAlert(Activity activity) {
		StringBuilder message = new StringBuilder("You received");
		for (Balance balance : balances) {
			message.append(' ').append(balance.getAmount());
		}
		new AlertDialog.Builder(activity).setTitle("Currency redeemed").setMessage(message.append(" coins.")).setPositiveButton("OK", null).show();
	}
}
