/*
 * Settles one spin of the wheel against every chip on the table. Each chip's selected cells decide
 * the bet type: a single cell is matched by its user-data name against the outside, dozen, column,
 * street and six-line labels in Constants, or else read as a straight number, while two, three or
 * four cells are checked number by number. A winning chip adds stake × multiplier to
 * winTotalAmount and a losing chip adds its stake to lossTotalAmount; each chip is then marked
 * with setEarnMoney. The two totals are static and rebuilt on every call, so callers read them
 * after calculateEarningAmount returns and before the next spin.
 */
package com.solnodor.game.roulette.game;

import com.solnodor.game.roulette.cell.BaseCell;
import com.solnodor.game.roulette.common.Constants;
import com.solnodor.game.roulette.objects.Chips;

import java.util.ArrayList;

public class BetCalculation {

	/**
	 * Gross return of all winning chips for the last call, for example a 100 stake on RED that
	 * wins adds 100 × 2 = 200.
	 */
	public static long winTotalAmount = 0;
	/**
	 * Sum of the stakes of all losing chips for the last call.
	 */
	public static long lossTotalAmount = 0;
	/**
	 * Column tables: FIRST_ROW holds the numbers n with n % 3 == 1, SECOND_ROW those with n % 3 ==
	 * 2, THIRD_ROW the multiples of 3; 0 is in none of them.
	 */
	private static final int[] FIRST_ROW = { 1, 4, 7, 10, 13, 16, 19, 22, 25, 28, 31, 34 };
	private static final int[] SECOND_ROW = { 2, 5, 8, 11, 14, 17, 20, 23, 26, 29, 32, 35 };
	private static final int[] THIRD_ROW = { 3, 6, 9, 12, 15, 18, 21, 24, 27, 30, 33, 36 };
	/**
	 * Payout multipliers, indexed by bet type.
	 */
	private static int[] RATE = { 2, 3, 4, 5, 6, 7, 10 };

	/**
	 * Multiplier indexes used below: RATE[0]=2 for even-money bets, RATE[1]=3 for dozens and
	 * columns, RATE[2]=4 for six-lines, RATE[3]=5 for four cells, RATE[4]=6 for streets and three
	 * cells, RATE[5]=7 for two cells, RATE[6]=10 for a straight number. selectedNumber is the
	 * number that came up and drives most bets; wheelPosition is used only for colour.
	 */
	public static void calculateEarningAmount(int selectedNumber,
			int wheelPosition, ArrayList<Chips> chipsList) {
		// Reset first so the totals describe this spin alone and not earlier ones.
		winTotalAmount = 0;
		lossTotalAmount = 0;
		for (Chips mChips : chipsList) {
			boolean isEarningBet = false;
			// The cell count selects the bet type; a chip with zero cells or more than four adds
			// to neither total and is marked as not earning.
			ArrayList<BaseCell> mCellList = mChips.getSelectedCellList();
			if (mCellList.size() == 1) {
				// Requires non-null user data on the cell, since toString is called on it
				// directly.
				String cellName = mCellList.get(0).getUserData().toString();
				int mPos;
				if (cellName.equals(Constants.CELL_ODD)) {
					// Zero gives 0 % 2 == 0, so it never wins an ODD bet.
					if (selectedNumber % 2 == 1) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[0]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_EVEN)) {
					// 0 is not counted as even, so it falls to the loss branch.
					if (selectedNumber % 2 == 0 && selectedNumber != 0) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[0]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_COLOR_RED)) {
					// Colour is decided by wheel position parity, not by the number: even
					// positions are red, odd ones black, and positions 0 and 19 are excluded from
					// both, so a bet on either colour loses there. For example, position 4 wins
					// RED and position 19 loses RED and BLACK.
					if (wheelPosition % 2 == 0
							&& wheelPosition != 19
							&& wheelPosition != 0) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[0]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_COLOR_BLACK)) {
					if (wheelPosition % 2 == 1
							&& wheelPosition != 19
							&& wheelPosition != 0) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[0]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_1TO18)) {
					// Zero is below 1, so it loses both the 1-18 and the 19-36 bets.
					if (selectedNumber >= 1 && selectedNumber <= 18) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[0]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_19TO36)) {
					if (selectedNumber >= 19 && selectedNumber <= 36) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[0]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_1TO12)) {
					if (selectedNumber >= 1 && selectedNumber <= 12) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[1]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_13TO24)) {
					if (selectedNumber >= 13 && selectedNumber <= 24) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[1]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_25TO36)) {
					if (selectedNumber >= 25 && selectedNumber <= 36) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[1]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_FIRST_ROW)) {
					// Linear search; a hit breaks out with mPos below the length, while no hit
					// leaves mPos equal to FIRST_ROW.length, which is the loss test below. For a
					// result of 7 the search stops at index 2 and pays three times the stake.
					for (mPos = 0; mPos < FIRST_ROW.length; mPos++) {
						if (FIRST_ROW[mPos] == selectedNumber) {
							isEarningBet = true;
							winTotalAmount += (mChips.getChipsAmount() * RATE[1]);
							break;
						}
					}
					if(mPos == FIRST_ROW.length){
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_SECOND_ROW)) {
					for (mPos = 0; mPos < SECOND_ROW.length; mPos++) {
						if (SECOND_ROW[mPos] == selectedNumber) {
							isEarningBet = true;
							winTotalAmount += (mChips.getChipsAmount() * RATE[1]);
							break;
						}
					}
					if(mPos == SECOND_ROW.length){
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_THIRD_ROW)) {
					for (mPos = 0; mPos < THIRD_ROW.length; mPos++) {
						if (THIRD_ROW[mPos] == selectedNumber){
							isEarningBet = true;
							winTotalAmount += (mChips.getChipsAmount() * RATE[1]);
							break;
						}
					}
					if(mPos == THIRD_ROW.length){
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_1TO3)) {
					// A three-number street pays six times the stake, for example 50 on "1-3" with
					// result 2 adds 300.
					if (selectedNumber >= 1 && selectedNumber <= 3) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[4]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_4TO6)) {
					if (selectedNumber >= 4 && selectedNumber <= 6) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[4]);
					} else {
						lossTotalAmount +=  mChips.getChipsAmount() ;
					}
				} else if (cellName.equals(Constants.CELL_7TO9)) {
					if (selectedNumber >= 7 && selectedNumber <= 9) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[4]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_10TO12)) {
					if (selectedNumber >= 10 && selectedNumber <= 12) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[4]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_13TO15)) {
					if (selectedNumber >= 13 && selectedNumber <= 15) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[4]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_16TO18)) {
					if (selectedNumber >= 16 && selectedNumber <= 18) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[4]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_19TO21)) {
					if (selectedNumber >= 19 && selectedNumber <= 21) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[4]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_22TO24)) {
					if (selectedNumber >= 22 && selectedNumber <= 24) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[4]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_25TO27)) {
					if (selectedNumber >= 25 && selectedNumber <= 27) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[4]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_28TO30)) {
					if (selectedNumber >= 28 && selectedNumber <= 30) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[4]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_31TO33)) {
					if (selectedNumber >= 31 && selectedNumber <= 33) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[4]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_34TO36)) {
					if (selectedNumber >= 34 && selectedNumber <= 36) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[4]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_1TO6)) {
					// Six-line bets use inclusive bounds across two streets and pay four times the
					// stake.
					if (selectedNumber >= 1 && selectedNumber <= 6) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[2]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_4TO9)) {
					if (selectedNumber >= 4 && selectedNumber <= 9) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[2]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_7TO12)) {
					if (selectedNumber >= 7 && selectedNumber <= 12) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[2]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_10TO15)) {
					if (selectedNumber >= 10 && selectedNumber <= 15) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[2]);
					} else {
						lossTotalAmount +=  mChips.getChipsAmount() ;
					}
				} else if (cellName.equals(Constants.CELL_13TO18)) {
					if (selectedNumber >= 13 && selectedNumber <= 18) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[2]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_16TO21)) {
					if (selectedNumber >= 16 && selectedNumber <= 21) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[2]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_19TO24)) {
					if (selectedNumber >= 19 && selectedNumber <= 24) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[2]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_22TO27)) {
					if (selectedNumber >= 22 && selectedNumber <= 27) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[2]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_25TO30)) {
					if (selectedNumber >= 25 && selectedNumber <= 30) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[2]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_28TO33)) {
					if (selectedNumber >= 28 && selectedNumber <= 33) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[2]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (cellName.equals(Constants.CELL_31TO36)) {
					if (selectedNumber >= 31 && selectedNumber <= 36) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[2]);
					} else {
						lossTotalAmount += mChips.getChipsAmount();
					}
				} else if (Integer.parseInt(cellName) == selectedNumber) {
					isEarningBet = true;
					winTotalAmount += (mChips.getChipsAmount() * RATE[6]);
				} else {
					lossTotalAmount += mChips.getChipsAmount();
				}
			} else if (mCellList.size() == 2) {
				int mPos;
				for (mPos = 0; mPos < mCellList.size(); mPos++) {
					String cellName = mCellList.get(mPos).getUserData().toString();
					if (Integer.parseInt(cellName) == selectedNumber) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[5]);
						break;
					}
				}
				if(mPos ==  mCellList.size()){
					lossTotalAmount += mChips.getChipsAmount();
				}
			} else if (mCellList.size() == 3) {
				int mPos;
				for (mPos = 0; mPos < mCellList.size(); mPos++) {
					String cellName = mCellList.get(mPos).getUserData().toString();
					if (Integer.parseInt(cellName) == selectedNumber) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[4]);
						break;
					}
				}
				if(mPos ==  mCellList.size()){
					lossTotalAmount += mChips.getChipsAmount();
				}
			} else if (mCellList.size() == 4) {
				int mPos;
				for (mPos = 0; mPos < mCellList.size(); mPos++) {
					String cellName = mCellList.get(mPos).getUserData().toString();
					if (Integer.parseInt(cellName) == selectedNumber) {
						isEarningBet = true;
						winTotalAmount += (mChips.getChipsAmount() * RATE[3]);
						break;
					}
				}
				if(mPos ==  mCellList.size()){
					lossTotalAmount += mChips.getChipsAmount();
				}
			}
			// Called for every chip, so a flag left over from an earlier spin is replaced with
			// false whenever this chip did not win.
			mChips.setEarnMoney(isEarningBet);
		}

	}

}
