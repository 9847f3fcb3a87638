package com.solnodor.game.roulette.manager;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Settings read at start and shared by every scene, and amount formatting.
 */
public class GameManager {

	public static boolean isSoundEnable = true;
	public static boolean isTimeEnable = true;
	public static boolean hasGivenReview = false;

	/**
	 * Groups thousands with commas: 1500 gives "1,500".
	 */
	public static String getStringAmount(long amount) {
		return NumberFormat.getIntegerInstance(Locale.US).format(amount);
	}
}
