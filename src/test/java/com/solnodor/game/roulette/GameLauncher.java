package com.solnodor.game.roulette;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric and prints what the screen holds (README: start the game).
 * Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

	@Test
	public void launch() {
		Roulette roulette = GameHelper.start();
		GameHelper.idle(3);
		System.out.println("Scene " + GameHelper.sceneId(roulette) + ": " + GameHelper.texts(roulette));
	}
}
