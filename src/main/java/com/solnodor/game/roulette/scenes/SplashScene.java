/*
 * The first scene shown. It tags itself with Constants.LOADING_SCENE and shows the menu
 * background, so menuBgRegion must be loaded before this constructor runs. A half-second timer
 * then loads the remaining textures and switches scenes.
 */
package com.solnodor.game.roulette.scenes;

import com.solnodor.game.roulette.Roulette;
import com.solnodor.game.roulette.common.Constants;
import com.solnodor.game.roulette.manager.TextureManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {

	public SplashScene(TextureManager textureManager, final Roulette roulette) {
		super(textureManager, roulette);
		setUserData(Constants.LOADING_SCENE);
		setBackground(new SpriteBackground(new Sprite(Constants.CAMERA_WIDTH * 0.5f,
				Constants.CAMERA_HEIGHT * 0.5f,
				Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT,
				mTextureManager.menuBgRegion.deepCopy(),
				roulette.getVertexBufferObjectManager())));

		// Loads the other textures once the splash shows, then opens the menu.
		registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// The timer callback runs on the engine's update thread, and the three loads block
				// it, so the splash stays still until they finish.
				mTextureManager.loadMenuTexture();
				mTextureManager.loadGameTexture();
				mTextureManager.loadDialogTextures();
				// The switch comes after all three loads, so the menu and game scenes find their
				// textures ready.
				roulette.setScene(Constants.MENU_SCENE);
			}
		}));
	}
}
