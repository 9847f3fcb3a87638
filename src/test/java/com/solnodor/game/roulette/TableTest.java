/*
 * Plays on the table scene by touches and by time on the main Looper. Before each test the game
 * starts, the play button leads to the table (scene 3), and the GameScene's container is kept for
 * reading private fields. Chips hold the touched cells and an amount, and they come off the
 * balance at once. A spin settles after the ball stops, pays into the stored total and clears the
 * chips, which lets a later round start from the stored value.
 */
package com.solnodor.game.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;

import com.solnodor.game.roulette.cell.BaseCell;
import com.solnodor.game.roulette.common.Constants;
import com.solnodor.game.roulette.game.Container;
import com.solnodor.game.roulette.manager.AudioManager;
import com.solnodor.game.roulette.manager.GameManager;
import com.solnodor.game.roulette.manager.TextureManager;
import com.solnodor.game.roulette.objects.Ball;
import com.solnodor.game.roulette.objects.Chips;
import com.solnodor.game.roulette.objects.Wheel;
import com.solnodor.game.roulette.scenes.GameScene;
import com.solnodor.game.roulette.utils.DownloadApps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TableTest {

	private static final List<Integer> RED = Arrays.asList(1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36);

	private Roulette roulette;
	private TextureManager textures;
	private Container container;

	@Before
	public void openTable() {
		roulette = GameHelper.start();
		textures = GameHelper.textures(roulette);
		GameHelper.tap(roulette, textures.playGameBtnRegion);
		container = ((GameScene) GameHelper.scene(roulette)).mContainer;
	}

	/**
	 * Touches the table at (dx, dy) from the named cell's centre.
	 */
	private void tapCell(String name, float dx, float dy) {
		// Cells are found by the name in their user data, as the game names them.
		BaseCell cell = GameHelper.findByName(GameHelper.scene(roulette), BaseCell.class, name);
		GameHelper.tap(roulette, cell.getX() + dx, cell.getY() + dy);
	}

	private List<Chips> chips() {
		return GameHelper.findAll(GameHelper.scene(roulette), Chips.class);
	}

	private List<String> lastChipsCells() {
		List<String> names = new ArrayList<String>();
		// The newest chip is the last one in the scene, and its cells come back in the order the
		// game lists them.
		for (BaseCell cell : chips().get(chips().size() - 1).getSelectedCellList()) {
			names.add(cell.getUserData().toString());
		}
		return names;
	}

	private long stored() {
		return GameHelper.preferences().getLong(Roulette.TOTAL_POINTS, -1);
	}

	private String drawn() {
		// The number shown after a spin, with "00" for double zero.
		return ((Text) GameHelper.field(container, "mSelectedNumberText")).getText().toString();
	}

	/**
	 * A chip of 1 on 17 and one on RED, a spin, and what the drawn number pays.
	 */
	private void playRound(long before) {
		tapCell("17", 0, 0);
		tapCell(Constants.CELL_COLOR_RED, 0, 0);
		// The default chip is 1, so two chips take 2 from the balance before the spin.
		assertTrue(GameHelper.texts(roulette).contains(GameManager.getStringAmount(before - 2)));
		GameHelper.tap(roulette, textures.playBtnTileRegion);
		// isPaid drops when the spin starts and comes back once the round is settled; 15 s covers
		// both.
		assertFalse(Roulette.isPaid);
		GameHelper.idle(15);
		assertTrue(Roulette.isPaid);

		String number = drawn();
		boolean red = !number.equals("00") && RED.contains(Integer.parseInt(number));
		// A chip of 1 on the drawn 17 returns 10 and a winning red returns 2, so 17 (black) pays
		// 10 and 19 pays 2.
		long paid = (number.equals("17") ? 10 : 0) + (red ? 2 : 0);
		assertEquals(before - 2 + paid, stored());
		assertTrue(GameHelper.texts(roulette).contains(GameManager.getStringAmount(before - 2 + paid)));
		assertTrue(chips().isEmpty());
	}

	@Test
	public void aRoundBetsSpinsAndSettlesTwice() {
		assertEquals(3, GameHelper.sceneId(roulette));
		playRound(1000);
		playRound(stored());
	}

	@Test
	public void backKeyLeavesTheTableOnlyWhenNoBallTurns() {
		tapCell("17", 0, 0);
		GameHelper.tap(roulette, textures.playBtnTileRegion);
		// Back is ignored while the ball turns; after the spin it returns to the menu, and from
		// the menu it closes the activity.
		roulette.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(3, GameHelper.sceneId(roulette));
		GameHelper.idle(15);
		roulette.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, GameHelper.sceneId(roulette));
		roulette.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(roulette.isFinishing());
	}

	@Test
	public void soundSettingTurnsSoundOffAndIsStored() {
		AudioManager audio = (AudioManager) GameHelper.field(roulette, "mAudioManager");
		assertTrue(audio.gameBgMusic.isPlaying());
		GameHelper.tap(roulette, textures.settingBtnTileRegion);
		// Sound off stops the music and stores false under sound_enable.
		GameHelper.tap(roulette, textures.soundBtnTileRegion);
		assertFalse(GameManager.isSoundEnable);
		assertFalse(GameHelper.preferences().getBoolean("sound_enable", true));
		assertFalse(audio.gameBgMusic.isPlaying());

		// Back closes the dialog and the table takes touches again.
		GameHelper.tap(roulette, textures.backBtnRegion);
		// No sound button remains, and the placed chip shows that the table takes touches again.
		assertTrue(GameHelper.findAll(GameHelper.scene(roulette), Sprite.class).stream()
				.noneMatch(s -> s.getTextureRegion().getTexture() == textures.soundBtnTileRegion.getTexture()));
		tapCell("17", 0, 0);
		assertEquals(1, chips().size());
	}

	@Test
	public void rateAndCoinAddTheirChips() {
		GameHelper.tap(roulette, textures.rateBtnTileRegion);
		// Accepting the rating adds 100 chips, marks given_review and opens the store page.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameHelper.idle(0.1);
		assertEquals(1100, stored());
		assertTrue(GameHelper.preferences().getBoolean("given_review", false));
		assertEquals("market://details?id=com.quatedex.americanroulette",
				shadowOf(roulette).getNextStartedActivity().getData().toString());

		// The free-chips timer is cleared so the coin button pays at once: 1100 becomes 1200.
		GameHelper.resetChipsTimer();
		GameHelper.tap(roulette, textures.coinBtnTileRegion);
		assertEquals(1200, stored());
		assertTrue(GameHelper.texts(roulette).contains("1,200"));
		AlertDialog coinDialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(roulette.getText(com.quatedex.americanroulette.R.string.buy_coin_question), shadowOf(coinDialog).getMessage());
		// The neutral button opens the first of DownloadApps.links.
		coinDialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		GameHelper.idle(0.1);
		assertEquals(DownloadApps.links[0], shadowOf(roulette).getNextStartedActivity().getData().toString());
	}

	@Test
	public void chipsCoverTheCellsAroundTheTouch() {
		// Half a cell from 17's centre lands on its border with 20 (a split), and half across both
		// ways lands on the corner of 17, 18, 20 and 21.
		float half = Constants.NORMAL_CELL_WIDTH * 0.5f;
		tapCell("17", 0, 0);
		assertEquals(Arrays.asList("17"), lastChipsCells());
		tapCell("17", half, 0);
		assertEquals(Arrays.asList("17", "20"), lastChipsCells());
		tapCell("17", half, half);
		assertEquals(Arrays.asList("17", "18", "20", "21"), lastChipsCells());
		// Where 0 meets 1 and 2.
		tapCell("1", -half, half);
		assertEquals(Arrays.asList("0", "1", "2"), lastChipsCells());
		for (String outside : new String[] { Constants.CELL_13TO15, Constants.CELL_13TO18, Constants.CELL_THIRD_ROW,
				Constants.CELL_25TO36, Constants.CELL_ODD }) {
			tapCell(outside, 0, 0);
			assertEquals(Arrays.asList(outside), lastChipsCells());
		}
		// Nine chips of 1 leave 991 of 1000, and the shown balance matches their sum.
		assertTrue(GameHelper.texts(roulette).contains("991"));
		assertEquals(991, 1000 - chips().stream().mapToLong(Chips::getChipsAmount).sum());
	}

	@Test
	public void aChipOverTheBalanceIsRefused() {
		// The fifth chip tile selects chips of 100, so 1000 allows ten; the eleventh is refused.
		GameHelper.tap(roulette, textures.chipsTileRegionList.get(4));
		for (int i = 0; i < 11; i++) {
			tapCell("17", 0, 0);
		}
		assertEquals(10, chips().size());
		assertEquals(100, chips().get(0).getChipsAmount());
		assertTrue(GameHelper.texts(roulette).contains("0"));
		Sprite label = (Sprite) GameHelper.field(container, "mInsufficientBalanceSprite");
		assertTrue(label.isVisible());
		// The insufficient-balance label hides by itself within 2.5 s.
		GameHelper.idle(2.5);
		assertFalse(label.isVisible());
	}

	@Test
	public void theBallDrawsEveryPocket() {
		// Sound is off so that the free-standing ball plays nothing.
		GameManager.isSoundEnable = false;
		Wheel wheel = new Wheel(0, 0, textures.wheelRegion, null, null);
		Ball ball = new Ball(0, 0, textures.ballRegion, null, null);
		Set<String> drawn = new HashSet<String>();
		for (int i = 0; i < 800; i++) {
			ball.rotateBall(container, wheel);
			// A 30 s update is long enough to finish a spin and set the drawn number.
			ball.onUpdate(30);
			drawn.add(drawn());
			// The ball rests on the drawn pocket (00 at index 19), whatever the spin before left.
			int number = drawn().equals("00") ? -1 : Integer.parseInt(drawn());
			// 00 becomes -1 because parsing it gives 0, which would match pocket 0 instead of 19.
			int pocket = number < 0 ? 19 : IntStream.range(0, 38).filter(p -> wheel.WHEEL_NUMBER[p] == number).findFirst().getAsInt();
			assertEquals(drawn(), pocket * wheel.CELL_SIZE, ball.getRotation(), 0.01f);
		}
		// After 800 spins every one of the 38 pockets has come up at least once.
		assertEquals(38, drawn.size());
		assertTrue(drawn.contains("0") && drawn.contains("00") && drawn.contains("23"));
	}
}
