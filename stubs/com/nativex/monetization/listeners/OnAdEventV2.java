/* Stand-in for the NativeX monetization SDK: hears what happens to an ad. */
package com.nativex.monetization.listeners;

import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.mraid.AdInfo;

public interface OnAdEventV2 extends OnAdEventBase {
	void onEvent(AdEvent event, AdInfo info, String message);
}
