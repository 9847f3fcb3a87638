package com.solnodor.game.roulette;

import android.os.Bundle;

import com.facebook.Session;
import com.facebook.widget.WebDialog;

import java.io.IOException;

/**
 * Publishes the game's feed post once the player has asked to share.
 */
public class FacebookFunctions {

	// set when the player presses a share button
	public static boolean isClicked;

	public static void publishFeedDialog(Roulette roulette, Bundle params) throws IOException {
		// a session that opens without a share request posts nothing
		if (!isClicked) {
			return;
		}
		isClicked = false;

		WebDialog feedDialog = new WebDialog.FeedDialogBuilder(roulette, Session.getActiveSession(), params)
				.setOnCompleteListener(new FacebookPostListener(roulette))
				.build();
		feedDialog.show();
	}

}
