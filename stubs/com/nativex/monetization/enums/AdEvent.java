/* Stand-in for the NativeX monetization SDK: what happened to an ad. */
package com.nativex.monetization.enums;

public enum AdEvent {
	FETCHED, DISPLAYED, NO_AD, ERROR, EXPIRED
}
