/* Stand-in for the NativeX monetization SDK: an amount of redeemed currency. */
package com.nativex.monetization.business;

public class Balance {

	private final String amount;

	public Balance(double amount) {
		this.amount = String.valueOf(amount);
	}

	public String getAmount() {
		return amount;
	}
}
