/*
 * Loads the single background music track and the three sound effects when constructed, and keeps
 * them in public fields that other classes play. The constructor throws IOException if any asset
 * fails to load.
 */
package com.solnodor.game.roulette.manager;

import com.solnodor.game.roulette.Roulette;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

/**
 * The background music and the sound effects, loaded from the "sfx/" assets.
 */
public class AudioManager {

	public Music gameBgMusic;

	public Sound spinWheelSound, ballPlaceSound, buttonClickSound;

	public AudioManager(Roulette roulette) throws IOException {
		// These base paths are static settings of the factories. They must be set before the
		// create calls, and they apply to later loads through those factories too.
		MusicFactory.setAssetBasePath("sfx/");
		SoundFactory.setAssetBasePath("sfx/");

		gameBgMusic = MusicFactory.createMusicFromAsset(roulette.getMusicManager(), roulette, "gameBg.ogg");
		// The track loops. DataManager.setSoundEnable plays or pauses it.
		gameBgMusic.setLooping(true);

		spinWheelSound = SoundFactory.createSoundFromAsset(roulette.getSoundManager(), roulette, "spinWheel.ogg");
		ballPlaceSound = SoundFactory.createSoundFromAsset(roulette.getSoundManager(), roulette, "ballPlace.ogg");
		buttonClickSound = SoundFactory.createSoundFromAsset(roulette.getSoundManager(), roulette, "buttonClick.ogg");
	}
}
