/*
 * The playing scene: a full-screen table background plus one Container that builds and runs the
 * game. The constructor passes this scene to the Container, so the cells and buttons it makes
 * register as touch areas here. mContainer is public.
 */
package com.solnodor.game.roulette.scenes;

import com.solnodor.game.roulette.Roulette;
import com.solnodor.game.roulette.common.Constants;
import com.solnodor.game.roulette.game.Container;
import com.solnodor.game.roulette.manager.AudioManager;
import com.solnodor.game.roulette.manager.DataManager;
import com.solnodor.game.roulette.manager.TextureManager;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;

public class GameScene extends BaseScene {

	public Container mContainer;

	public GameScene(TextureManager textureManager, AudioManager audioManager, DataManager dataManager, Roulette roulette) {
		super(textureManager, roulette);
		// Scene number 3; the back key returns from it to the menu.
		setUserData(Constants.GAME_SCENE);
		// The background is sized to the camera, so it fills the screen whatever the image's size.
		setBackground(new SpriteBackground(new Sprite(Constants.CAMERA_WIDTH * 0.5f,
				Constants.CAMERA_HEIGHT * 0.5f,
				Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT,
				mTextureManager.tableBgRegion.deepCopy(),
				roulette.getVertexBufferObjectManager())));

		// The Container is built after the background is set, and it registers its touch areas on
		// this scene while constructing.
		mContainer = new Container(this, textureManager, audioManager, dataManager, roulette);
		attachChild(mContainer);
	}
}
