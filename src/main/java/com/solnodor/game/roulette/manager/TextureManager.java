/*
 * Holds the texture regions and fonts that the roulette scenes draw with, loaded in four groups:
 * game, menu, splash and dialog. Each load method first points the shared static asset base path
 * at its folder (game/, menu/ or dialog/), then loads every asset through Utility into public
 * fields that other code reads directly. A field stays null until its group's method has run. The
 * two chip lists are created empty in the constructor and are filled only by loadGameTexture.
 */
package com.solnodor.game.roulette.manager;

import android.graphics.Color;

import com.solnodor.game.roulette.Roulette;
import com.solnodor.game.roulette.common.Utility;

import java.util.ArrayList;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TextureManager {

	/**
	 * Activity passed as the last argument to every Utility load call; it is set once in the
	 * constructor.
	 */
	private Roulette roulette;
	
	/**
	 * Five tiled chip regions loaded from chips_1.png to chips_5.png, with index i holding file
	 * i+1; each is a 256×64 image cut into three columns.
	 */
	public ArrayList<ITiledTextureRegion> chipsTileRegionList;
	
	/**
	 * Single-frame chips from gameChips1.png to gameChips5.png, indexed like chipsTileRegionList,
	 * so index i in both lists refers to chip i+1.
	 */
	public ArrayList<ITextureRegion> gameChipsRegionList;

	// Texture of gameScene 
	public ITextureRegion ballRegion, wheelRegion, selectedRegion, popUpRegion, chipsNextBtnRegion, selectedNumberDialogRegion,
						  scoreBoxRegion, taskBarRegion, tableBgRegion, wheelContainerRegion, tableNumberRegion, wheelBgRegion,
						  
						  // Labels
						  boxRegion, creditsRegion, paidRegion, dollarRegion, betLblRegion;
	
	public ITiledTextureRegion playBtnTileRegion, faceBookBtnTileRegion, rateBtnTileRegion,
		settingBtnTileRegion, coinBtnTileRegion, replayBtnTileRegion, homeBtnTileRegion;
	
	/**
	 * Both fonts are created only at the end of loadGameTexture: size 22 in white and size 16 in
	 * black.
	 */
	public Font selectNumberFont, chipsAmountFont;
	
	
	// TextureRegion of menuScene
	public ITextureRegion playGameBtnRegion, moreGameBtnRegion, rewardBtnRegion, submitBtnRegion, giftCardRegion,
							textBoxLblRegion, menuBgRegion;
	
	public ITiledTextureRegion textBoxTileRegion;
	
	
	//Texture of dialog 
	public ITextureRegion backBtnRegion, timerLabelRegion, soundLabelRegion, dialogBg, yourBetRegion,
		betLimitExceedLabelRegion, okBtnRegion, cancelButtonRegion, winLblRegion, lossLblRegion, digitDisplayBoxRegion,
		insufficientBalanceLblRegion, betConfirmationLblRegion, semiTransparentBgRegion;
		
	public ITiledTextureRegion cancelBtnTileRegion, soundBtnTileRegion;
	
	
	/**
	 * Creates the two chip lists up front so that loadGameTexture can append to them; no asset is
	 * loaded here.
	 */
	public TextureManager(Roulette roulette) {
		
		this.roulette = roulette;
		chipsTileRegionList = new ArrayList<ITiledTextureRegion>();
		gameChipsRegionList = new ArrayList<ITextureRegion>();
	}
	
	
	/**
	 * The base path is static factory state, so it must be set before any load below. Every
	 * relative path here then resolves under game/ as long as no other load method runs in
	 * between.
	 */
	public void loadGameTexture() {
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");
		
		tableBgRegion = Utility.loadTexture(1024, 1024, "bg/tableBg.png", roulette);
		tableNumberRegion = Utility.loadTexture(1024, 512, "bg/tableNumbers.png", roulette);
		wheelBgRegion = Utility.loadTexture(1024, 1024, "bg/wheelBg.png", roulette);
		
		// These buttons are cut into two columns of one row; replay is wider, 256×64 split into
		// three.
		playBtnTileRegion = Utility.loadTiledTexture(128, 64, 2, 1, "button/playBtn.png", roulette);
		faceBookBtnTileRegion = Utility.loadTiledTexture(128, 64, 2, 1, "button/fecbookBtn.png", roulette);
		rateBtnTileRegion = Utility.loadTiledTexture(128, 64, 2, 1, "button/rateBtn.png", roulette);
		settingBtnTileRegion = Utility.loadTiledTexture(128, 64, 2, 1, "button/settingBtn.png", roulette);
		coinBtnTileRegion = Utility.loadTiledTexture(128, 64, 2, 1, "button/coinBtn.png", roulette);
		replayBtnTileRegion = Utility.loadTiledTexture(256, 64, 3, 1, "button/replayBtn.png", roulette);
		
		ballRegion = Utility.loadTexture(32, 32, "object/ball.png", roulette);
		popUpRegion = Utility.loadTexture(64, 64, "object/popup.png", roulette);
		
		selectedNumberDialogRegion = Utility.loadTexture(128, 512, "bar/selectedNumberDialog.png", roulette);
		chipsNextBtnRegion = Utility.loadTexture(64, 64, "button/chipsNextBtn.png", roulette);
		
		wheelContainerRegion = Utility.loadTexture(1024, 1024, "wheel/wheelContainer.png", roulette);
		wheelRegion = Utility.loadTexture(512, 512, "wheel/wheel.png", roulette);
		
		taskBarRegion = Utility.loadTexture(1024, 128, "bar/taskBar.png", roulette);
		
		
		// Each pass adds one tiled and one plain chip, so a call yields five of each; a second
		// call appends five more rather than replacing them.
		for (int i = 0; i < 5; i++) {
			
			// Tiled files are named with an underscore (chips_1.png) and plain ones without it
			// (gameChips1.png).
			String chipsPath = "chips/chips_"+ (i+1) + ".png";
			chipsTileRegionList.add(Utility.loadTiledTexture(256, 64, 3, 1, chipsPath, roulette));
			
			String gameChipsPath = "chips/gameChips"+ (i+1) + ".png";
			gameChipsRegionList.add(Utility.loadTexture(64, 64, gameChipsPath, roulette));
		}
		
		selectedRegion = Utility.loadTexture(64, 64, "object/selected.png", roulette);
		scoreBoxRegion = Utility.loadTexture(256, 128, "object/scorebox.png", roulette);
		
		//Label texture region...
		dollarRegion = Utility.loadTexture(32, 32, "labels/$.png", roulette);
		boxRegion = Utility.loadTexture(128, 64, "labels/box.png", roulette);
		creditsRegion = Utility.loadTexture(128, 32, "labels/credits.png", roulette);
		betLblRegion = Utility.loadTexture(128, 32, "labels/bet.png", roulette);
		paidRegion = Utility.loadTexture(64, 32, "labels/paid.png", roulette);
		
		//Font loading...
		selectNumberFont = Utility.loadFont(22, Color.WHITE, roulette);
		chipsAmountFont = Utility.loadFont(16, Color.BLACK, roulette);
	}
	
	
	/**
	 * Loads the menu buttons and text box from menu/; menuBgRegion, which lives in the same
	 * folder, is loaded only by loadSplashTexture.
	 */
	public void loadMenuTexture() {
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");
		
		playGameBtnRegion = Utility.loadTexture(512, 128, "button/playGameBtn.png", roulette);
		moreGameBtnRegion = Utility.loadTexture(512, 128, "button/moreGameBtn.png", roulette);
		rewardBtnRegion = Utility.loadTexture(512, 128, "button/rewardBtn.png", roulette);
		submitBtnRegion = Utility.loadTexture(512, 128, "button/submitBtn.png", roulette);
		giftCardRegion = Utility.loadTexture(512, 128, "button/amazon-gift.png", roulette);
		
		textBoxLblRegion = Utility.loadTexture(512, 256, "label/textBoxLbl.png", roulette);
		textBoxTileRegion = Utility.loadTiledTexture(512, 128, 1, 1, "button/textBoxLbl.png", roulette);
	}
	
	
	/**
	 * Sets the same menu/ base path as loadMenuTexture but loads only the background, so it can be
	 * loaded apart from the menu buttons.
	 */
	public void loadSplashTexture() {
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");

		menuBgRegion = Utility.loadTexture(1024, 1024, "bg/menubg.png", roulette);
	}
	
	
	/**
	 * Dialog assets sit in buttons/ and labels/ subfolders (plural), unlike the button/ folder
	 * used under game/.
	 */
	public void loadDialogTextures() {
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("dialog/");

		backBtnRegion = Utility.loadTexture(64, 64, "buttons/backbtn.png", roulette);
		timerLabelRegion = Utility.loadTexture(256, 64, "labels/timerlbl.png", roulette);
		soundLabelRegion = Utility.loadTexture(256, 64, "labels/soundlbl.png", roulette);
		soundBtnTileRegion = Utility.loadTiledTexture(256, 64, 2, 1, "buttons/soundbtn.png", roulette);
		
		dialogBg = Utility.loadTexture(1024, 256,"bg/dialogBg.png",roulette);
		betLimitExceedLabelRegion = Utility.loadTexture(512, 64,"labels/betlimitexceedslbl.png",roulette);
		okBtnRegion = Utility.loadTexture(256, 64, "buttons/okbtn.png",roulette);
		cancelButtonRegion = Utility.loadTexture(256, 64,"buttons/cancelbtn.png",roulette);
		winLblRegion = Utility.loadTexture(512, 128,"labels/winlbl.png",roulette);
		lossLblRegion = Utility.loadTexture(512, 128,"labels/losslbl.png",roulette);
		
		digitDisplayBoxRegion = Utility.loadTexture(512, 64,"labels/digitDisplayBox.png",roulette);
		insufficientBalanceLblRegion = Utility.loadTexture(1024, 64, "labels/insufficientbalancelbl.png", roulette);
		betConfirmationLblRegion = Utility.loadTexture(512, 64, "labels/betconfirmationlbl.png", roulette);
		yourBetRegion = Utility.loadTexture(512, 64, "labels/yourbetlbl.png", roulette);
		
		semiTransparentBgRegion = Utility.loadReapitingTexture(64, 64, "bg/semitransparentBg.png", roulette);
	}
	
	
	
}
