/*
 * Builds the main menu once, in the constructor: loadInitialData tags the scene, sets a
 * full-screen background and starts music, and then addButtons lays out the balance box, three
 * touchable buttons and the balance text. The sound setting is read from DataManager into the
 * static GameManager.isSoundEnable flag, which each button checks before playing its click. All
 * three buttons share the same down, move and up handling and differ only in what release does.
 * The shown code sets the balance string only once, when the scene is built.
 */
package com.solnodor.game.roulette.scenes;

import com.solnodor.game.roulette.Roulette;
import com.solnodor.game.roulette.common.Constants;
import com.solnodor.game.roulette.manager.AudioManager;
import com.solnodor.game.roulette.manager.DataManager;
import com.solnodor.game.roulette.manager.GameManager;
import com.solnodor.game.roulette.manager.TextureManager;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class MenuScene extends BaseScene{
	private AudioManager mAudioManager;
    private DataManager mDataManager;
	/**
	 * Taken from roulette once, so every sprite and text in this scene uses the same buffer
	 * manager.
	 */
	private VertexBufferObjectManager mVertexBufferObjectManager;
	/**
	 * Public so other code can reach the balance label; it is built with room for 10 characters,
	 * so later text set on it is limited to that length.
	 */
	public Text totalAmountText;
	
	/**
	 * Order matters: super runs first so mTextureManager is set, and the managers are assigned
	 * before the two builders that use them.
	 */
	public MenuScene(TextureManager textureManager, AudioManager audioManager, DataManager dataManager, Roulette roulette) {
		super(textureManager, roulette);
		this.mAudioManager = audioManager;
		this.mDataManager = dataManager;
		this.mVertexBufferObjectManager = roulette.getVertexBufferObjectManager();
		loadInitialData();
		addButtons();
	}
	/**
	 * Load dữ liệu ban đầu
	 */
	private void loadInitialData() {
		// Tags the scene with MENU_SCENE, the same id the reward scene's back button passes to
		// roulette.setScene.
		setUserData(Constants.MENU_SCENE);
		// AndEngine places a sprite by its centre, so half the camera size plus full camera size
		// fills the screen; deepCopy gives this sprite its own region copy.
		setBackground(new SpriteBackground(new Sprite(Constants.CAMERA_WIDTH*0.5f, 
				Constants.CAMERA_HEIGHT*0.5f, 
				Constants.CAMERA_WIDTH, 
				Constants.CAMERA_HEIGHT, 
				mTextureManager.menuBgRegion.deepCopy(), 
				mVertexBufferObjectManager)));
		
		// The static flag is overwritten from the stored setting each time a MenuScene is built;
		// the isPlaying check keeps a rebuilt menu from restarting music that is already playing.
		GameManager.isSoundEnable = mDataManager.isSoundEnable();
		if( GameManager.isSoundEnable ) {
			if( !mAudioManager.gameBgMusic.isPlaying() ) {
				mAudioManager.gameBgMusic.play();
			}
		}
	}
	
	/**
	 * Thêm các nút bấm
	 */
	private void addButtons() {
		// The centre is half a box away from the right and bottom edges, so the box sits in the
		// bottom-right corner: for an 800-wide camera and a 300×100 box, it is centred at (650,
		// 50).
		float startX = Constants.CAMERA_WIDTH - mTextureManager.textBoxLblRegion.getWidth()*0.5f;
		float startY = mTextureManager.textBoxLblRegion.getHeight()*0.5f;
		attachChild(new Sprite(startX, startY, mTextureManager.textBoxLblRegion.deepCopy(), mVertexBufferObjectManager));
		
		// The play button keeps the box's x and drops by 30% of its own height: with a button 100
		// high and the box above, y = 50 − 30 = 20.
		startY -= mTextureManager.playGameBtnRegion.getHeight()* 0.3f;
		Sprite playGameSprite = new Sprite(startX, startY, mTextureManager.playGameBtnRegion.deepCopy(), mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
					// Down darkens the button, any move restores it, and up switches to the table.
					// Returning true consumes every event.
					if (pSceneTouchEvent.isActionDown()) {
						if( GameManager.isSoundEnable )
							mAudioManager.buttonClickSound.play();
						// A grey tint of about (139, 137, 137) out of 255 marks the pressed state.
						setColor(0.54509807f, 0.5372549f, 0.5372549f);
					} else if (pSceneTouchEvent.isActionMove()) {
						setColor(Color.WHITE);
					} else if (pSceneTouchEvent.isActionUp()) {
                        roulette.setScene(Constants.GAME_SCENE);
						setColor(Color.WHITE);
					}
					return true;
				};
			};
			// Registering routes touches to the sprite, and attaching draws it; a button needs
			// both.
			registerTouchArea(playGameSprite);
			attachChild(playGameSprite);

		// The reward and more games buttons stand one above the other at the left edge.
		float leftX = mTextureManager.rewardBtnRegion.getWidth()*0.5f + 20;
		// With both button regions h high, the reward button is centred at 1.5h + 40 and the more
		// games button at 0.5h + 20. For h = 80 those are 160 and 60, leaving a 20-pixel gap
		// between them.
		Sprite rewardSprite = new Sprite(leftX, mTextureManager.rewardBtnRegion.getHeight()*1.5f + 40, mTextureManager.rewardBtnRegion.deepCopy(), mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
					if (pSceneTouchEvent.isActionDown()) {
						if( GameManager.isSoundEnable )
							mAudioManager.buttonClickSound.play();
						setColor(0.54509807f, 0.5372549f, 0.5372549f);
					} else if (pSceneTouchEvent.isActionMove()) {
						setColor(Color.WHITE);
					} else if (pSceneTouchEvent.isActionUp()) {
                        roulette.setScene(Constants.REWARD_SCENE);
						setColor(Color.WHITE);
					}
					return true;
				};
			};
			registerTouchArea(rewardSprite);
			attachChild(rewardSprite);

		Sprite moreGameSprite = new Sprite(leftX, mTextureManager.moreGameBtnRegion.getHeight()*0.5f + 20, mTextureManager.moreGameBtnRegion.deepCopy(), mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
					if (pSceneTouchEvent.isActionDown()) {
						if( GameManager.isSoundEnable )
							mAudioManager.buttonClickSound.play();
						setColor(0.54509807f, 0.5372549f, 0.5372549f);
					} else if (pSceneTouchEvent.isActionMove()) {
						setColor(Color.WHITE);
					} else if (pSceneTouchEvent.isActionUp()) {
                        // Unlike the other buttons, release here calls into roulette instead of
                        // switching scenes.
                        roulette.openNativeX();
						setColor(Color.WHITE);
					}
					return true;
				};
			};
			registerTouchArea(moreGameSprite);
			attachChild(moreGameSprite);
		
        // The label is left-anchored at 5% of the box width in from the box's left edge, in its
        // upper part: for an 800-wide camera and a 300×100 box, x = 515 and y = 80.
        startX = Constants.CAMERA_WIDTH - mTextureManager.textBoxLblRegion.getWidth()*0.95f;
        startY = mTextureManager.textBoxLblRegion.getHeight()*0.8f;
        Text totalAmountLblText = new Text(startX, startY, mTextureManager.selectNumberFont, "TOTAL MONEY", mVertexBufferObjectManager);
        totalAmountLblText.setAnchorCenterX(0);
        totalAmountLblText.setColor(Color.BLACK);
        attachChild(totalAmountLblText);

        // The value starts at 70% of the box width, on the same line as the label: x = 800 − 90 =
        // 710 in the same example.
        startX = Constants.CAMERA_WIDTH - mTextureManager.textBoxLblRegion.getWidth()*0.3f;
        totalAmountText = new Text(startX, startY, mTextureManager.selectNumberFont, GameManager.getStringAmount(
                mDataManager.getTotalAmount()), 10, mVertexBufferObjectManager);
        totalAmountText.setAnchorCenterX(0);
        totalAmountText.setColor(Color.BLACK);
        attachChild(totalAmountText);
	}}
