/* Stand-in for the NativeX monetization SDK: details of an ad (none kept here). */
package com.nativex.monetization.mraid;

public class AdInfo {
}
