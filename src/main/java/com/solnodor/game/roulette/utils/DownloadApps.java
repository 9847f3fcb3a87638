/*
 * Holds one public, static, mutable array containing a single store search query.
 */
package com.solnodor.game.roulette.utils;

public class DownloadApps {
	public static String[] links = new String[] { "market://search?q=pub:Sample+Studio" };
}
