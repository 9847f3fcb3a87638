/*
 * Checks the payouts of BetCalculation.calculateEarningAmount by building chips over named cells
 * and reading its static winTotalAmount and lossTotalAmount after each call. Each call overwrites
 * those fields, so every assertion reads them straight after its own call. The pocket index passed
 * in comes from the Wheel's WHEEL_NUMBER array, where indexes 0 and 19 both hold 0, and 00 has no
 * separate int. Amounts paid include the stake, so a chip of 100 on one number returns 1000.
 */
package com.solnodor.game.roulette;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;

import com.solnodor.game.roulette.cell.BaseCell;
import com.solnodor.game.roulette.common.Constants;
import com.solnodor.game.roulette.game.BetCalculation;
import com.solnodor.game.roulette.objects.Chips;
import com.solnodor.game.roulette.objects.Wheel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BetCalculationTest {

	/**
	 * A 40 by 40 region without a texture, enough to construct sprites that are never drawn.
	 */
	private static final TextureRegion REGION = new TextureRegion(null, 0, 0, 40, 40);
	private static final List<Integer> RED = Arrays.asList(1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36);

	private final Font font = new Font(Typeface.DEFAULT, 16, true, 0);
	/**
	 * A wheel built without scene objects, read only for its pocket order.
	 */
	private final int[] wheel = new Wheel(0, 0, REGION, null, null).WHEEL_NUMBER;

	private Chips chips(long amount, String... cells) {
		ArrayList<BaseCell> cellList = new ArrayList<BaseCell>();
		for (String cell : cells) {
			// The cell's name is what the calculation matches: a number or an outside bet
			// constant.
			cellList.add(new BaseCell(0, 0, 10, 10, cell, null));
		}
		return new Chips(0, 0, REGION, amount, cellList, font, null);
	}

	/**
	 * Returns the first index holding the number, so 0 maps to index 0 and never to the 00 pocket
	 * at 19; a number not on the wheel fails the test.
	 */
	private int position(int number) {
		for (int i = 0; i < wheel.length; i++) {
			if (wheel[i] == number)
				return i;
		}
		throw new AssertionError(number);
	}

	/**
	 * What a chip of 100 on the cells wins when the number comes up in its pocket.
	 */
	private long win(int number, String... cells) {
		BetCalculation.calculateEarningAmount(number, position(number), new ArrayList<Chips>(Arrays.asList(chips(100, cells))));
		return BetCalculation.winTotalAmount;
	}

	@Test
	public void singleNumbersZeroAndDoubleZero() {
		assertEquals(1000, win(17, "17"));
		assertEquals(0, win(18, "17"));
		assertEquals(1000, win(0, "0"));
		// 00 is 0 as an int: a chip on 00 or on 0 wins on either pocket.
		BetCalculation.calculateEarningAmount(0, 19, new ArrayList<Chips>(Arrays.asList(chips(100, "00"), chips(100, "0"))));
		// Number 0 at pocket 19 is the 00 pocket; each chip of 100 returns 1000, giving 2000.
		assertEquals(2000, BetCalculation.winTotalAmount);
	}

	@Test
	public void theWheelHoldsEveryPocketOnceAndColoursPayTheirOwn() {
		assertEquals(38, wheel.length);
		assertEquals(0, wheel[0]);
		assertEquals(0, wheel[19]);
		// 38 entries of 37 distinct numbers, 1 to 36 among them: each pocket once.
		for (int number = 1; number <= 36; number++) {
			position(number);
		}
		// 38 pockets holding 37 distinct values means 0 is the only value repeated.
		assertEquals(37, Arrays.stream(wheel).distinct().count());
		for (int i = 0; i < wheel.length; i++) {
			// Both zero pockets lose either colour; a winning colour returns 200 for 100.
			boolean zero = i == 0 || i == 19;
			ArrayList<Chips> bets = new ArrayList<Chips>(Arrays.asList(chips(100, Constants.CELL_COLOR_RED)));
			BetCalculation.calculateEarningAmount(wheel[i], i, bets);
			assertEquals("RED at " + wheel[i], !zero && RED.contains(wheel[i]) ? 200 : 0, BetCalculation.winTotalAmount);
			bets = new ArrayList<Chips>(Arrays.asList(chips(100, Constants.CELL_COLOR_BLACK)));
			BetCalculation.calculateEarningAmount(wheel[i], i, bets);
			assertEquals("BLACK at " + wheel[i], !zero && !RED.contains(wheel[i]) ? 200 : 0, BetCalculation.winTotalAmount);
		}
	}

	@Test
	public void oddAndEvenWithZero() {
		assertEquals(200, win(7, Constants.CELL_ODD));
		assertEquals(0, win(0, Constants.CELL_ODD));
		assertEquals(200, win(20, Constants.CELL_EVEN));
		assertEquals(0, win(7, Constants.CELL_EVEN));
		// Zero loses EVEN as it loses every other outside bet.
		assertEquals(0, win(0, Constants.CELL_EVEN));
	}

	@Test
	public void rangesPayInsideTheirEdgesOnly() {
		// Each row lists the cell, its rate and numbers to try; a win returns 100 times the rate,
		// so the dozen 1TO12 pays 300 on 1 and on 12 and nothing on 0 or 13.
		Object[][] cases = {
			// cell, rate, winning edges, losing neighbours
			{ Constants.CELL_1TO18, 2, new int[] { 1, 18 }, new int[] { 0, 19 } },
			{ Constants.CELL_19TO36, 2, new int[] { 19, 36 }, new int[] { 18 } },
			{ Constants.CELL_1TO12, 3, new int[] { 1, 12 }, new int[] { 0, 13 } },
			{ Constants.CELL_13TO24, 3, new int[] { 13, 24 }, new int[] { 12, 25 } },
			{ Constants.CELL_25TO36, 3, new int[] { 25, 36 }, new int[] { 24 } },
			{ Constants.CELL_FIRST_ROW, 3, new int[] { 1, 34 }, new int[] { 0, 2, 3 } },
			{ Constants.CELL_SECOND_ROW, 3, new int[] { 2, 35 }, new int[] { 1, 36 } },
			{ Constants.CELL_THIRD_ROW, 3, new int[] { 3, 36 }, new int[] { 34, 35 } },
			{ Constants.CELL_1TO3, 6, new int[] { 1, 3 }, new int[] { 0, 4 } },
			{ Constants.CELL_34TO36, 6, new int[] { 34, 36 }, new int[] { 33 } },
			{ Constants.CELL_1TO6, 4, new int[] { 1, 6 }, new int[] { 0, 7 } },
			{ Constants.CELL_31TO36, 4, new int[] { 31, 36 }, new int[] { 30 } },
		};
		for (Object[] range : cases) {
			for (int number : (int[]) range[2]) {
				assertEquals(range[0] + " on " + number, 100L * (Integer) range[1], win(number, (String) range[0]));
			}
			for (int number : (int[]) range[3]) {
				assertEquals(range[0] + " on " + number, 0, win(number, (String) range[0]));
			}
		}
	}

	@Test
	public void chipsOnTwoThreeAndFourNumbers() {
		// Two numbers return 700 for 100, three return 600 and four return 500.
		assertEquals(700, win(20, "17", "20"));
		assertEquals(0, win(18, "17", "20"));
		assertEquals(600, win(0, "0", "1", "2"));
		assertEquals(500, win(21, "17", "18", "20", "21"));
		assertEquals(0, win(22, "17", "18", "20", "21"));
	}

	@Test
	public void severalChipsAddUpTheirWinsAndLosses() {
		Chips straight = chips(100, "17"), red = chips(50, Constants.CELL_COLOR_RED), black = chips(50, Constants.CELL_COLOR_BLACK),
				dozen = chips(10, Constants.CELL_1TO12), split = chips(20, "17", "20");
		// With 17 drawn, the chips on 17, black and the split win, and those on red and the dozen
		// lose.
		BetCalculation.calculateEarningAmount(17, position(17), new ArrayList<Chips>(Arrays.asList(straight, red, black, dozen, split)));
		// 17 is black.
		assertEquals(1000 + 100 + 140, BetCalculation.winTotalAmount);
		// The split of 20 at rate 7 returns 140, and black returns 100 for 50; red's 50 and the
		// dozen's 10 make the 60 lost.
		assertEquals(50 + 10, BetCalculation.lossTotalAmount);
		assertEquals(1f, black.getAlpha(), 0);
		// A losing chip is dimmed to half alpha, while a winning one stays opaque.
		assertEquals(0.5f, red.getAlpha(), 0);
	}
}
