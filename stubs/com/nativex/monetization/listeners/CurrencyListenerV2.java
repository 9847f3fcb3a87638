/* Stand-in for the NativeX monetization SDK: the currency listener to implement. */
package com.nativex.monetization.listeners;

public interface CurrencyListenerV2 extends CurrencyListenerBase {
}
