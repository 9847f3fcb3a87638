/* Stand-in for the NativeX monetization SDK: where an ad is shown. */
package com.nativex.monetization.enums;

public enum NativeXAdPlacement {
	Game_Launch
}
