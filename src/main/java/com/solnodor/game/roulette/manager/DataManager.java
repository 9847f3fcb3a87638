/*
 * Reads and writes the player's balance and three flags in SharedPreferences. Every setter commits
 * at once, so values survive a restart. When a key is missing, the getters fall back to
 * START_AMOUNT, sound and timer on, and no review given. Setting the sound flag also plays or
 * pauses the music from the AudioManager.
 */
package com.solnodor.game.roulette.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.solnodor.game.roulette.Roulette;

/**
 * The stored balance and settings, kept in the preferences named Roulette.PREFER.
 */
public class DataManager {

	/**
	 * The balance of a first start.
	 */
	private static final long START_AMOUNT = 1000;
	private static final String SOUND_ENABLE = "sound_enable";
	private static final String TIMER_ENABLE = "timer_enable";
	private static final String GIVEN_REVIEW = "given_review";

	private AudioManager mAudioManager;
	private SharedPreferences mPreferences;

	public DataManager(AudioManager audioManager, Roulette roulette) {
		this.mAudioManager = audioManager;
		this.mPreferences = roulette.getSharedPreferences(Roulette.PREFER, Context.MODE_PRIVATE);
	}

	public long getTotalAmount() {
		// On a new install, or after the key is removed, this returns 1000.
		return mPreferences.getLong(Roulette.TOTAL_POINTS, START_AMOUNT);
	}

	public void setTotalAmount(long amount) {
		// commit writes synchronously, so the value is stored before this returns.
		mPreferences.edit().putLong(Roulette.TOTAL_POINTS, amount).commit();
	}

	public boolean isSoundEnable() {
		return mPreferences.getBoolean(SOUND_ENABLE, true);
	}

	/**
	 * Stores the setting and plays or pauses the background music to match.
	 */
	public void setSoundEnable(boolean enable) {
		// The setting is stored first, then the music is changed to match.
		mPreferences.edit().putBoolean(SOUND_ENABLE, enable).commit();
		if (enable) {
			mAudioManager.gameBgMusic.play();
		} else {
			mAudioManager.gameBgMusic.pause();
		}
	}

	public boolean isTimerEnable() {
		return mPreferences.getBoolean(TIMER_ENABLE, true);
	}

	public boolean hasGivenReview() {
		return mPreferences.getBoolean(GIVEN_REVIEW, false);
	}

	public void setGiveReviews(boolean given) {
		mPreferences.edit().putBoolean(GIVEN_REVIEW, given).commit();
	}
}
