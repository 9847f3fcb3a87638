/*
 * Builds the redeem screen in its constructor: a background, the balance line at the top, a gift
 * card with its price, a back button, an email field and a submit button. On release, submit
 * checks that the email text is not empty and that the stored balance is at least 1500 before it
 * calls roulette.submitRequestReward. If either check fails, it shows an AlertDialog instead;
 * Android dialogs must be built on the UI thread, so each one is posted through runOnUiThread. The
 * 1500 figure appears in the price label, the balance check and the submitted amount, and all
 * three must change together.
 */
package com.solnodor.game.roulette.scenes;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.solnodor.game.roulette.Roulette;
import com.solnodor.game.roulette.common.Constants;
import com.solnodor.game.roulette.manager.AudioManager;
import com.solnodor.game.roulette.manager.DataManager;
import com.solnodor.game.roulette.manager.GameManager;
import com.solnodor.game.roulette.manager.TextureManager;
import com.solnodor.game.roulette.objects.InputText;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class RewardScene extends BaseScene{
	private AudioManager mAudioManager;
    private DataManager mDataManager;
	private VertexBufferObjectManager mVertexBufferObjectManager;
	/**
	 * Set only once, when the scene is built, with room for 10 characters.
	 */
	public Text totalAmountText;
	
	/**
	 * The managers are assigned before initScene because it uses the buffer manager, and the
	 * button handlers use the audio and data managers.
	 */
	public RewardScene(TextureManager textureManager, AudioManager audioManager, DataManager dataManager, Roulette roulette) {
		super(textureManager, roulette);
		this.mAudioManager = audioManager;
		this.mDataManager = dataManager;
		this.mVertexBufferObjectManager = roulette.getVertexBufferObjectManager();
		initScene();
	}

	/**
	 * Load dữ liệu ban đầu
	 */
	private void initScene() {
		// The back button returns to the menu.
		setUserData(Constants.REWARD_SCENE);
		setBackground(new SpriteBackground(new Sprite(Constants.CAMERA_WIDTH * 0.5f, 
				Constants.CAMERA_HEIGHT * 0.5f,
				Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT,
				mTextureManager.menuBgRegion.deepCopy(),
				mVertexBufferObjectManager)));

        // The label is left-anchored at the horizontal centre, 50 pixels below the top.
        float startX = Constants.CAMERA_WIDTH/2;
        float startY = Constants.CAMERA_HEIGHT - 50;
        Text totalAmountLblText = new Text(startX, startY, mTextureManager.selectNumberFont, "TOTAL MONEY", mVertexBufferObjectManager);
        totalAmountLblText.setAnchorCenterX(0);
        totalAmountLblText.setColor(Color.BLACK);
        attachChild(totalAmountLblText);

        // The value starts 50 pixels after the label's right end: with an 800-wide camera and a
        // 200-wide label, the label spans 400 to 600 and the value starts at 650.
        startX = Constants.CAMERA_WIDTH/2 + totalAmountLblText.getWidth() + 50;
        totalAmountText = new Text(startX, startY, mTextureManager.selectNumberFont, GameManager.getStringAmount(
                mDataManager.getTotalAmount()), 10, mVertexBufferObjectManager);
        totalAmountText.setAnchorCenterX(0);
        totalAmountText.setColor(Color.BLACK);
        attachChild(totalAmountText);

		startX = Constants.CAMERA_WIDTH/2;
		startY = Constants.CAMERA_HEIGHT/2 + 100;
		// add gift card
		Sprite giftCardSprite = new Sprite(startX, startY, mTextureManager.giftCardRegion.deepCopy(),
				mVertexBufferObjectManager);
		attachChild(giftCardSprite);

		// The card is centred at mid-width, so its right edge is half a card width from centre;
		// starting the label one full card width from centre leaves a gap of half a card.
		startX = Constants.CAMERA_WIDTH/2 + giftCardSprite.getWidth();
		Text numberAmountRedeemLbl = new Text(startX, startY, mTextureManager.selectNumberFont, "=  $1500",
				mVertexBufferObjectManager);
		numberAmountRedeemLbl.setAnchorCenterX(0);
		numberAmountRedeemLbl.setColor(Color.BLACK);
		attachChild(numberAmountRedeemLbl);

		// Add back button
        startX = 50;
        startY = 50;
        // A centre of (50, 50) places the button in the bottom-left corner.
        Sprite backSprite = new Sprite(startX, startY, mTextureManager.backBtnRegion.deepCopy(), mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
                if (pSceneTouchEvent.isActionDown()) {
                    if( GameManager.isSoundEnable )
                        mAudioManager.buttonClickSound.play();
                    setColor(0.54509807f, 0.5372549f, 0.5372549f);
                } else if (pSceneTouchEvent.isActionMove()) {
                    setColor(Color.WHITE);
                } else if (pSceneTouchEvent.isActionUp()) {
                    roulette.setScene(Constants.MENU_SCENE);
                    setColor(Color.WHITE);
                }
                return true;
            };
        };
        registerTouchArea(backSprite);
        attachChild(backSprite);

		//Add input email textfield
		startX = Constants.CAMERA_WIDTH/2;
		startY = Constants.CAMERA_HEIGHT/2 - 50;
		// Declared final so the submit handler can read its text; it is both attached and
		// registered, so it is drawn and receives taps.
		final InputText txtEmail = new InputText(startX, startY, "Email", "Enter your email", mTextureManager.textBoxTileRegion,
				mTextureManager.selectNumberFont, 250, 50, mVertexBufferObjectManager, Roulette.self);
		txtEmail.setPassword(false);
		txtEmail.setTextColor(0, 0, 0);
		attachChild(txtEmail);
		registerTouchArea(txtEmail);

		startX = Constants.CAMERA_WIDTH/2;
        startY = Constants.CAMERA_HEIGHT/2 - 150;
		Sprite submitSprite = new Sprite(startX, startY, mTextureManager.submitBtnRegion.deepCopy(),
				mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()) {
					if( GameManager.isSoundEnable )
						mAudioManager.buttonClickSound.play();
					setColor(0.54509807f, 0.5372549f, 0.5372549f);
				} else if (pSceneTouchEvent.isActionMove()) {
					setColor(Color.WHITE);
				} else if (pSceneTouchEvent.isActionUp()) {
					// Only null or empty text is rejected, so any non-empty string passes to the
					// balance check.
					if( txtEmail.getText() == null || txtEmail.getText().equals("") ){
						Roulette.self.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								AlertDialog.Builder dialog = new AlertDialog.Builder(Roulette.self);
								dialog.setTitle("Invalid Email");
								dialog.setMessage("Your email is invalid. Please input again.");
								// The listener is empty, so OK only closes the dialog.
								dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {

									}
								});

								dialog.show();
							}
						});
					} else {
						// A balance strictly below 1500 is refused: 1499 shows this dialog, and
						// exactly 1500 goes on to submit.
						if( mDataManager.getTotalAmount() < 1500 ) {
							Roulette.self.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									AlertDialog.Builder dialog = new AlertDialog.Builder(Roulette.self);
									dialog.setTitle("Not enough amount");
									dialog.setMessage("Your balance isn't enough to redeem.");
									dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
										}
									});
									dialog.show();
								}
							});
						} else {
							// This handler does not change the stored balance or totalAmountText
							// itself.
							roulette.submitRequestReward(1500.0, txtEmail.getText());
						}
					}
					// The tint is cleared after every release, whichever of the three outcomes
					// ran.
					setColor(Color.WHITE);
				}
				return true;
			};
		};
		registerTouchArea(submitSprite);
		attachChild(submitSprite);
	}}
