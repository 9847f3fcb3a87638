/* Stand-in for the NativeX monetization SDK: the base of ad event listeners. */
package com.nativex.monetization.listeners;

public interface OnAdEventBase {
}
