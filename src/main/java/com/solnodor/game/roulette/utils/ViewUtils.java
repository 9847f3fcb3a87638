package com.solnodor.game.roulette.utils;

import android.app.Activity;
import android.app.AlertDialog;

public class ViewUtils {

	/**
	 * A dialog with a title, a message and an OK button that closes it.
	 */
	public static void showMessageDialog(Activity activity, String title, String message) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}
}
