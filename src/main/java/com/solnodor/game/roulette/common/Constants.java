/*
 * Shared compile-time values for the roulette game: screen and design resolution, scene ids,
 * amount multipliers, table cell sizes, and the string labels stored as cell and chip user data.
 * BetCalculation compares a cell's user-data string against the CELL_ labels with equals, so each
 * label must stay distinct and must match the text attached to the cell objects. No label in one
 * group is a prefix match problem for another, because comparison is exact: "1-6" and "1-3" never
 * collide.
 */
package com.solnodor.game.roulette.common;

public class Constants {

	/**
	 * 스크린(에뮬레이터) 해상도
	 */
	public static int CAMERA_WIDTH = 1024;
	/**
	 * Unlike the design size below, the camera width and height are not final, so other code can
	 * assign them at run time, while DESIGN_WIDTH and DESIGN_HEIGHT stay fixed at 1024 by 600.
	 */
	public static int CAMERA_HEIGHT = 600;
	
	/**
	 * 기획 해상도
	 */
	public static final int DESIGN_WIDTH = 1024;
	public static final int DESIGN_HEIGHT = 600;

	/**
	 * 씬 아이디
	 */
	public static final int LOADING_SCENE = 0;
	/**
	 * Scene ids run from 0 to 5 with no gaps; a new scene needs a value not already used here.
	 */
	public static final int MENU_SCENE = 1;
	public static final int LEVEL_SELECT_SCENE = 2;
	public static final int GAME_SCENE = 3;
	public static final int GAME_OVER_SCENE = 4;
	public static final int REWARD_SCENE = 5;

	/**
	 * K(1천), M(100만), B(10억)
	 */
	public static final long K = 1000;
	/**
	 * Held as long so the largest multiplier, B = 1,000,000,000, and products of it with chip
	 * counts stay well inside range where an int would overflow sooner.
	 */
	public static final long M = 1000000;
	public static final long B = 1000000000;

	/**
	 * NativeX SDK 앱 아이디
	 */
	public static final String NativeX_ID = "NATIVEX_APP_ID";
	
	/**
	 * 정사각형 셀 가로,세로 길이.
	 */
	public final static float NORMAL_CELL_WIDTH  = 60.3f;
	/**
	 * Ordinary number cells are square, 60.3 by 60.3 units.
	 */
	public final static float NORMAL_CELL_HEIGHT = 60.3f;
	
	/**
	 * ZERO 셀 가로,세로 길이.
	 */
	public final static float ZERO_CELL_WIDTH    = 60.3f;
	/**
	 * The zero cell keeps the normal width but is one and a half cells tall: 60.3 × 1.5 = 90.45.
	 */
	public final static float ZERO_CELL_HEIGHT   = 90.45f;
	
	/**
	 * 거리 제한값.
	 */
	public final static float DISTANCE_LIMIT = 10.0f;
	
	/**
	 * 공통 UserData 상수
	 */
	public final static String DUMMY_CHIPS = "DUMMY_CHIPS";
	/**
	 * RED, BLACK, ODD and EVEN are the outside-bet names BetCalculation pays at double the stake.
	 */
	public final static String CELL_COLOR_RED = "RED";
	public final static String CELL_COLOR_BLACK = "BLACK";
	public final static String CELL_COLOR_BLANK = "BLANK";
	public final static String CELL_ODD = "ODD";
	public final static String CELL_EVEN = "EVEN";
	public final static String CELL_ZERO_ROW = "0TH";
	/**
	 * Column labels; BetCalculation matches 1ST, 2ND and 3RD against its FIRST_ROW, SECOND_ROW and
	 * THIRD_ROW tables.
	 */
	public final static String CELL_FIRST_ROW = "1ST";
	public final static String CELL_SECOND_ROW = "2ND";
	public final static String CELL_THIRD_ROW = "3RD";
	
	/**
	 * Chips Value 상수
	 * 1, 5, 10, 25, 100, 10K, 50K, 100K, 500K, 1M, 5M, 10M, 50M, 100M, 500M, 1B
	 */
	public final static String CHIPS_1    = "1";
	/**
	 * Chip denominations kept as display strings with K, M or B suffixes rather than as numbers.
	 */
	public final static String CHIPS_5    = "5";
	public final static String CHIPS_10   = "10";
	public final static String CHIPS_25   = "25";
	public final static String CHIPS_100  = "100";
	public final static String CHIPS_10K  = "10K";
	public final static String CHIPS_50K  = "50K";
	public final static String CHIPS_100K = "100K";
	public final static String CHIPS_500K = "500K";
	public final static String CHIPS_1M   = "1M";
	public final static String CHIPS_5M   = "5M";
	public final static String CHIPS_10M  = "10M";
	public final static String CHIPS_50M  = "50M";
	public final static String CHIPS_100M = "100M";
	public final static String CHIPS_500M = "500M";
	public final static String CHIPS_1B   = "1B";
	
	/**
	 * Three-number street labels, each naming its lowest and highest number; BetCalculation pays
	 * these at RATE[4], six times the stake.
	 */
	public final static String CELL_1TO3 = "1-3";
	public final static String CELL_4TO6 = "4-6";
	public final static String CELL_7TO9 = "7-9";
	public final static String CELL_10TO12 = "10-12";
	public final static String CELL_13TO15 = "13-15";
	public final static String CELL_16TO18 = "16-18";
	public final static String CELL_19TO21 = "19-21";
	public final static String CELL_22TO24 = "22-24";
	public final static String CELL_25TO27 = "25-27";
	public final static String CELL_28TO30 = "28-30";
	public final static String CELL_31TO33 = "31-33";
	public final static String CELL_34TO36 = "34-36";
	
	/**
	 * Six-number line labels covering two adjacent streets, for example "4-9" is 4 through 9; paid
	 * at RATE[2], four times the stake.
	 */
	public final static String CELL_1TO6 = "1-6";
	public final static String CELL_4TO9 = "4-9";
	public final static String CELL_7TO12 = "7-12";
	public final static String CELL_10TO15 = "10-15";
	public final static String CELL_13TO18 = "13-18";
	public final static String CELL_16TO21 = "16-21";
	public final static String CELL_19TO24 = "19-24";
	public final static String CELL_22TO27 = "22-27";
	public final static String CELL_25TO30 = "25-30";
	public final static String CELL_28TO33 = "28-33";
	public final static String CELL_31TO36 = "31-36";
	
	/**
	 * Dozen labels, paid at RATE[1], three times the stake.
	 */
	public final static String CELL_1TO12 = "1-12";
	public final static String CELL_13TO24 = "13-24";
	public final static String CELL_25TO36 = "25-36";
	
	/**
	 * Low and high half labels; zero lies in neither, so a 0 result loses both.
	 */
	public final static String CELL_1TO18 = "1-18";
	public final static String CELL_19TO36 = "19-36";
}
