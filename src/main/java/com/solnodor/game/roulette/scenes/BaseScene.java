package com.solnodor.game.roulette.scenes;

import com.solnodor.game.roulette.Roulette;
import com.solnodor.game.roulette.manager.TextureManager;

import org.andengine.entity.scene.Scene;

/**
 * What every scene of the game holds: the textures and the activity.
 */
public class BaseScene extends Scene {

	protected TextureManager mTextureManager;
	protected Roulette roulette;

	public BaseScene(TextureManager textureManager, Roulette roulette) {
		this.mTextureManager = textureManager;
		this.roulette = roulette;
	}

	/**
	 * Empties the scene before the next one is shown: children, touch areas and handlers.
	 */
	public void clearScene() {
		clearTouchAreas();
		clearUpdateHandlers();
		clearEntityModifiers();
		detachChildren();
	}
}
