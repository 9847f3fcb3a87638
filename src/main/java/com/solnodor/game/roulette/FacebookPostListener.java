/*
 * Handles the result of a Facebook share dialog for the roulette activity. When there is no error
 * and the returned bundle holds a post id, it shows a long toast with the success message from the
 * activity's resources. User cancellation and any other error end with no message.
 */
package com.solnodor.game.roulette;

import android.os.Bundle;
import android.widget.Toast;

import com.quatedex.americanroulette.R;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;

/**
 * Facebook 공유결과에 대한 대리자
 * 
 */

class FacebookPostListener implements WebDialog.OnCompleteListener {

	/**
	 * Owning activity, used as the toast context and to look up the success string.
	 */
	private final Roulette activity;

	FacebookPostListener(Roulette activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Bundle values, FacebookException error) {

		// A successful share is recognised only by a non-null "post_id", so a completed dialog
		// without that key shows nothing.
		if (error == null) {
			final String postId = values.getString("post_id");

			if (postId != null) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});

				Toast.makeText(
						activity,
						activity.getResources().getString(
								R.string.msg_post_success), Toast.LENGTH_LONG)
						.show();
			}
		} else if (error instanceof FacebookOperationCanceledException) {
			// cancelled by the user: nothing to report
		}

	}

}
