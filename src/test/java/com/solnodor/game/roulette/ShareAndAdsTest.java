/*
 * Checks two things. A Facebook share from the table posts and shows a success toast, and the
 * session reopened at the next start posts nothing. The banner AdView is shown or hidden by screen
 * size.
 */
package com.solnodor.game.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.Session;
import com.google.android.gms.ads.AdView;
import com.quatedex.americanroulette.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareAndAdsTest {

	@Test
	public void sharingFromTheTablePostsToTheWall() {
		Roulette roulette = GameHelper.start();
		GameHelper.tap(roulette, GameHelper.textures(roulette).playGameBtnRegion);
		// The share button asks first, and the positive button confirms the post.
		GameHelper.tap(roulette, GameHelper.textures(roulette).faceBookBtnTileRegion);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameHelper.idle(0.5);
		assertEquals(roulette.getString(R.string.msg_post_success), ShadowToast.getTextOfLatestToast());

		// The next start opens the stored session without the player asking: nothing is posted.
		ShadowToast.reset();
		GameHelper.start();
		assertTrue(Session.getActiveSession().isOpened());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	private AdView banner(Roulette roulette) {
		// The banner is taken as the second child of the first view under the content view, so it
		// depends on that layout order.
		ViewGroup frame = (ViewGroup) ((ViewGroup) roulette.findViewById(android.R.id.content)).getChildAt(0);
		return (AdView) frame.getChildAt(1);
	}

	@Test
	@Config(qualifiers = "w1024dp-h600dp")
	public void theBannerShowsOnceLoadedOnALargeScreen() {
		// 1024 by 600 dp shows the banner, while 470 by 320 dp leaves it GONE.
		assertEquals(View.VISIBLE, banner(GameHelper.start()).getVisibility());
	}

	@Test
	@Config(qualifiers = "w470dp-h320dp")
	public void aSmallScreenLoadsNoBanner() {
		assertEquals(View.GONE, banner(GameHelper.start()).getVisibility());
	}
}
