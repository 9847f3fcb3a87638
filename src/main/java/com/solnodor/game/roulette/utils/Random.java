package com.solnodor.game.roulette.utils;

public class Random {
	/**
	 * One generator shared by the whole game.
	 */
	public static java.util.Random random = new java.util.Random();
}
