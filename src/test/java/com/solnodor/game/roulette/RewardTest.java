/*
 * Drives the reward scene, the version check and redeemed balances against a local WebService that
 * each test starts before it runs and stops after it ends. Tests reach the scenes by touches
 * through GameHelper, wait with waitFor for work the game does off the main thread, and then check
 * three things: the stored total in preferences, the texts on screen and what the service
 * received. Started with 2 instead of 1, the service makes the game announce a newer version.
 */
package com.solnodor.game.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.EditText;

import com.nativex.monetization.MonetizationManager;
import com.solnodor.game.roulette.cell.BaseCell;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {

	private static final int PORT = 8642;

	private WebService service;

	@Before
	public void startService() throws IOException {
		// A fresh service for each test, so each one starts with no recorded requests.
		service = WebService.start(PORT, 1);
	}

	@After
	public void stopService() {
		if (service != null)
			service.stop();
	}

	private Roulette openReward(long balance) {
		// The balance is written before start so that the game reads it when it loads.
		GameHelper.preferences().edit().putLong(Roulette.TOTAL_POINTS, balance).commit();
		Roulette roulette = GameHelper.start();
		GameHelper.tap(roulette, GameHelper.textures(roulette).rewardBtnRegion);
		assertEquals(5, GameHelper.sceneId(roulette));
		return roulette;
	}

	private void typeEmail(Roulette roulette, String email) {
		// Touching the text box opens a dialog with an EditText, and its OK button hands the typed
		// text to the scene.
		GameHelper.tap(roulette, GameHelper.textures(roulette).textBoxTileRegion);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(email);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameHelper.idle(0.1);
	}

	private String latestDialogTitle() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getTitle().toString();
	}

	private long stored() {
		// -1 marks a total that was never stored.
		return GameHelper.preferences().getLong(Roulette.TOTAL_POINTS, -1);
	}

	@Test
	public void aRewardIsSubmittedAndPaidFromTheBalance() {
		Roulette roulette = openReward(2000);
		typeEmail(roulette, "player@example.com");
		GameHelper.tap(roulette, GameHelper.textures(roulette).submitBtnRegion);
		// From 2000, a reward of 1500 is sent, leaving 500; waitFor is needed because the request
		// completes off the main thread.
		assertTrue(GameHelper.waitFor(() -> stored() == 500));
		assertTrue(GameHelper.texts(roulette).contains("500"));
		assertEquals("Submit successfully!", latestDialogTitle());
		assertEquals(1, service.rewardRequests().size());
		assertTrue(service.rewardRequests().get(0).contains("email=player@example.com, point=1500"));
	}

	@Test
	public void aRewardIsRefusedForAnEmptyEmail() {
		Roulette roulette = openReward(2000);
		GameHelper.tap(roulette, GameHelper.textures(roulette).submitBtnRegion);
		assertEquals("Invalid Email", latestDialogTitle());
		assertTrue(service.rewardRequests().isEmpty());
	}

	@Test
	public void aRewardIsRefusedUnder1500OrWithTheServiceDown() {
		// 1499 is refused before any request, while 1500 is enough.
		Roulette roulette = openReward(1499);
		typeEmail(roulette, "player@example.com");
		GameHelper.tap(roulette, GameHelper.textures(roulette).submitBtnRegion);
		assertEquals("Not enough amount", latestDialogTitle());

		roulette = openReward(1500);
		typeEmail(roulette, "player@example.com");
		// With the service gone the request fails, and the balance stays unspent.
		service.stop();
		service = null;
		GameHelper.tap(roulette, GameHelper.textures(roulette).submitBtnRegion);
		assertTrue(GameHelper.waitFor(() -> "Submit failed!".equals(latestDialogTitle())));
		assertEquals(1500, stored());
	}

	@Test
	public void aNewerVersionIsAnnouncedAtStart() throws IOException {
		GameHelper.start();
		// waitFor returns false once 5 s pass without any dialog.
		assertFalse(GameHelper.waitFor(() -> latestDialogTitle() != null));
		service.stop();
		service = WebService.start(PORT, 2);
		GameHelper.start();
		assertTrue(GameHelper.waitFor(() -> "New version available".equals(latestDialogTitle())));
	}

	@Test
	public void aRedeemedNativeXBalanceIsStoredAndShown() {
		Roulette roulette = GameHelper.start();
		GameHelper.tap(roulette, GameHelper.textures(roulette).moreGameBtnRegion);
		// The progress dialog stays up until the redeemed amount is stored.
		assertTrue(roulette.progress.isShowing());
		long redeemed = (long) MonetizationManager.STAND_IN_REDEEM_AMOUNT;
		assertTrue(GameHelper.waitFor(() -> stored() == redeemed));
		assertFalse(roulette.progress.isShowing());
		assertTrue(GameHelper.texts(roulette).contains(String.valueOf(redeemed)));
		String androidId = Settings.Secure.getString(roulette.getContentResolver(), Settings.Secure.ANDROID_ID);
		// The redeemed amount is also sent to the service under the device's ANDROID_ID, or an
		// empty id when it is null.
		assertEquals(redeemed, service.pointTotal(androidId == null ? "" : androidId));
	}

	@Test
	public void aBalanceRedeemedOnTheTableOrTheRewardSceneIsStoredAndShownThere() {
		Roulette roulette = GameHelper.start();
		GameHelper.tap(roulette, GameHelper.textures(roulette).playGameBtnRegion);
		GameHelper.tap(roulette, GameHelper.findByName(GameHelper.scene(roulette), BaseCell.class, "17"));
		roulette.openNativeX();
		long redeemed = (long) MonetizationManager.STAND_IN_REDEEM_AMOUNT;
		assertTrue(GameHelper.waitFor(() -> stored() == redeemed));
		// Redeeming while on the table keeps the table scene (3).
		assertEquals(3, GameHelper.sceneId(roulette));
		// The table takes the new total, less the chip of 1 on it.
		assertTrue(GameHelper.texts(roulette).contains(String.valueOf(redeemed - 1)));

		roulette.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		GameHelper.tap(roulette, GameHelper.textures(roulette).rewardBtnRegion);
		roulette.openNativeX();
		// The second redeem, on the reward scene (5), doubles the stored total.
		assertTrue(GameHelper.waitFor(() -> stored() == 2 * redeemed));
		assertEquals(5, GameHelper.sceneId(roulette));
		assertTrue(GameHelper.texts(roulette).contains(String.valueOf(2 * redeemed)));
	}
}
