/*
 * Builds and runs the roulette screen as one entity. mTableLayer holds the printed table, the
 * invisible BaseCell touch areas and, one camera width to the right, the wheel and ball. The task
 * bar buttons, the amount texts and the insufficient-balance label are attached to the container
 * itself, so they stay put when the layer slides. A touch on a cell goes through placeChips, which
 * lays a Chips over the covered cells and takes the stake from the balance. spin slides the layer
 * left and starts the wheel and ball. setSelectedNumberText pays out through BetCalculation and
 * stores the balance, and moveRightModifier slides back and clears the chips. isSpinning rejects
 * new bets and spins from spin until that slide back ends.
 */
package com.solnodor.game.roulette.game;

import com.solnodor.game.roulette.Roulette;
import com.solnodor.game.roulette.cell.BaseCell;
import com.solnodor.game.roulette.common.Constants;
import com.solnodor.game.roulette.manager.AudioManager;
import com.solnodor.game.roulette.manager.DataManager;
import com.solnodor.game.roulette.manager.GameManager;
import com.solnodor.game.roulette.manager.TextureManager;
import com.solnodor.game.roulette.objects.Ball;
import com.solnodor.game.roulette.objects.Chips;
import com.solnodor.game.roulette.objects.Wheel;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;

/**
 * The betting table and, one screen to its right, the wheel. Spin slides the two to the wheel and
 * moveRightModifier slides them back. The task bar with the chip and action buttons stays put.
 */
public class Container extends Entity {

	/**
	 * Lower left corner of the 0 and 00 cells; the numbers follow to the right, 1 at the bottom.
	 */
	private static final float TABLE_X = 70;
	private static final float TABLE_Y = 270;
	/**
	 * Below the first row sits a STREET_HEIGHT strip for streets and six lines, then two
	 * OUTSIDE_HEIGHT strips, dozens on top and even-money bets under them.
	 */
	private static final float STREET_HEIGHT = 30;
	private static final float SIX_LINE_WIDTH = 20;
	private static final float OUTSIDE_HEIGHT = 50;

	/**
	 * The chip values are strings that placeChips parses. Index i matches chipsTileRegionList and
	 * gameChipsRegionList entry i, and the button at x = 60 + 90i.
	 */
	private static final String[] CHIPS_VALUES = { Constants.CHIPS_1, Constants.CHIPS_5, Constants.CHIPS_10,
		Constants.CHIPS_25, Constants.CHIPS_100 };
	/**
	 * Index 0 is the bottom row, the one holding 1, 4, 7 and so on up to 34.
	 */
	private static final String[] ROWS = { Constants.CELL_FIRST_ROW, Constants.CELL_SECOND_ROW, Constants.CELL_THIRD_ROW };
	/**
	 * STREETS[c] is column c, twelve in all. SIX_LINES[c] lies on the border between columns c and
	 * c + 1, so there are eleven.
	 */
	private static final String[] STREETS = { Constants.CELL_1TO3, Constants.CELL_4TO6, Constants.CELL_7TO9,
		Constants.CELL_10TO12, Constants.CELL_13TO15, Constants.CELL_16TO18, Constants.CELL_19TO21, Constants.CELL_22TO24,
		Constants.CELL_25TO27, Constants.CELL_28TO30, Constants.CELL_31TO33, Constants.CELL_34TO36 };
	private static final String[] SIX_LINES = { Constants.CELL_1TO6, Constants.CELL_4TO9, Constants.CELL_7TO12,
		Constants.CELL_10TO15, Constants.CELL_13TO18, Constants.CELL_16TO21, Constants.CELL_19TO24, Constants.CELL_22TO27,
		Constants.CELL_25TO30, Constants.CELL_28TO33, Constants.CELL_31TO36 };
	private static final String[] DOZENS = { Constants.CELL_1TO12, Constants.CELL_13TO24, Constants.CELL_25TO36 };
	/**
	 * These run left to right, each two columns wide.
	 */
	private static final String[] EVEN_MONEY = { Constants.CELL_1TO18, Constants.CELL_EVEN, Constants.CELL_COLOR_RED,
		Constants.CELL_COLOR_BLACK, Constants.CELL_ODD, Constants.CELL_19TO36 };

	private Scene mScene;
	private TextureManager mTextureManager;
	private AudioManager mAudioManager;
	private DataManager mDataManager;
	private Roulette roulette;
	private VertexBufferObjectManager mVertexBufferObjectManager;

	/**
	 * Everything that slides between table and wheel goes here. Its x is 0 for the table and
	 * -CAMERA_WIDTH for the wheel.
	 */
	private Entity mTableLayer;
	private Wheel mWheel;
	private Ball mBall;
	private Sprite mInsufficientBalanceSprite;
	private Text mTotalAmountText, mBetAmountText, mPaidAmountText, mSelectedNumberText;
	private ArrayList<TiledSprite> mChipsButtonList = new ArrayList<TiledSprite>();
	/**
	 * Holds only the 38 number cells: 0 and 00 at indexes 0 and 1, then 1 to 36. placeChips checks
	 * membership here to tell an inside bet from an outside one.
	 */
	private ArrayList<BaseCell> mNumberCellList = new ArrayList<BaseCell>();
	/**
	 * The chips now on the table, handed to BetCalculation at payout and emptied after the slide
	 * back.
	 */
	private ArrayList<Chips> mChipsList = new ArrayList<Chips>();

	/**
	 * mSelectedChipsIndex indexes CHIPS_VALUES. mTotalAmount is the in-memory balance. It is
	 * stored only by setSelectedNumberText and addChips, so stakes taken by placeChips reach
	 * storage together with the payout.
	 */
	private int mSelectedChipsIndex = 0;
	private long mTotalAmount, mBetAmount;
	private boolean isSpinning = false;

	public Container(Scene scene, TextureManager textureManager, AudioManager audioManager, DataManager dataManager, Roulette roulette) {
		this.mScene = scene;
		this.mTextureManager = textureManager;
		this.mAudioManager = audioManager;
		this.mDataManager = dataManager;
		this.roulette = roulette;
		this.mVertexBufferObjectManager = roulette.getVertexBufferObjectManager();
		// The balance is read from storage once, here, and then kept in mTotalAmount.
		this.mTotalAmount = dataManager.getTotalAmount();

		// The layer is attached before the task bar, texts and label, so it draws under them.
		mTableLayer = new Entity();
		attachChild(mTableLayer);
		addTable();
		addWheel();
		addTaskBar();
		addTexts();

		// Attached last, so the label draws above everything else in the container.
		mInsufficientBalanceSprite = new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f,
				mTextureManager.insufficientBalanceLblRegion.deepCopy(), mVertexBufferObjectManager);
		mInsufficientBalanceSprite.setVisible(false);
		attachChild(mInsufficientBalanceSprite);
	}

	private void addTable() {
		// numbersX is the left edge of column 0, just right of the zero cells.
		float numbersX = TABLE_X + Constants.ZERO_CELL_WIDTH;
		float tableWidth = Constants.ZERO_CELL_WIDTH + 13 * Constants.NORMAL_CELL_WIDTH;
		// The table image extends below TABLE_Y by the street strip and two outside strips: 270 -
		// 30 - 2 × 50 = 140.
		float tableBottom = TABLE_Y - STREET_HEIGHT - 2 * OUTSIDE_HEIGHT;
		// The height runs from that bottom to the top of the third row. The sprite is placed by
		// its center, so half the width and half the height are added to the corner.
		float tableHeight = TABLE_Y + 3 * Constants.NORMAL_CELL_HEIGHT - tableBottom;
		mTableLayer.attachChild(new Sprite(TABLE_X + tableWidth * 0.5f, tableBottom + tableHeight * 0.5f, tableWidth, tableHeight,
				mTextureManager.tableNumberRegion.deepCopy(), mVertexBufferObjectManager));

		// 0 lies beside the first row, 00 beside the third.
		for (int i = 0; i < 2; i++) {
			// i = 0 is centered half a zero-cell height above TABLE_Y, and i = 1 one full
			// zero-cell height above that.
			mNumberCellList.add(addCell(TABLE_X + Constants.ZERO_CELL_WIDTH * 0.5f, TABLE_Y + Constants.ZERO_CELL_HEIGHT * (i + 0.5f),
					Constants.ZERO_CELL_WIDTH, Constants.ZERO_CELL_HEIGHT, i == 0 ? "0" : "00"));
		}
		// Column c holds 3c+1 (first row), 3c+2 and 3c+3.
		for (int number = 1; number <= 36; number++) {
			// For example, 14 gives column 13 / 3 = 4 and row 13 % 3 = 1, so it is the fifth
			// column of the second row.
			int column = (number - 1) / 3, row = (number - 1) % 3;
			mNumberCellList.add(addCell(numbersX + (column + 0.5f) * Constants.NORMAL_CELL_WIDTH,
					TABLE_Y + (row + 0.5f) * Constants.NORMAL_CELL_HEIGHT,
					Constants.NORMAL_CELL_WIDTH, Constants.NORMAL_CELL_HEIGHT, String.valueOf(number)));
		}
		// The three column bets form a thirteenth column, right of 34 to 36.
		for (int row = 0; row < 3; row++) {
			addCell(numbersX + 12.5f * Constants.NORMAL_CELL_WIDTH, TABLE_Y + (row + 0.5f) * Constants.NORMAL_CELL_HEIGHT,
					Constants.NORMAL_CELL_WIDTH, Constants.NORMAL_CELL_HEIGHT, ROWS[row]);
		}
		// Streets run along the first row's edge, one per column; the six lines sit on the same edge
		// where two columns meet, added later so that they are touched first.
		float streetY = TABLE_Y - STREET_HEIGHT * 0.5f;
		// Streets and the cells after them are not in mNumberCellList, so a touch on them takes
		// the outside-bet path.
		for (int column = 0; column < 12; column++) {
			addCell(numbersX + (column + 0.5f) * Constants.NORMAL_CELL_WIDTH, streetY,
					Constants.NORMAL_CELL_WIDTH, STREET_HEIGHT, STREETS[column]);
		}
		for (int column = 0; column < 11; column++) {
			// Each six line is centered on the border x between two columns and is only
			// SIX_LINE_WIDTH wide, so it covers the inner edges of the two streets beside it.
			addCell(numbersX + (column + 1) * Constants.NORMAL_CELL_WIDTH, streetY, SIX_LINE_WIDTH, STREET_HEIGHT, SIX_LINES[column]);
		}
		float dozenY = TABLE_Y - STREET_HEIGHT - OUTSIDE_HEIGHT * 0.5f;
		for (int i = 0; i < 3; i++) {
			// Dozen i spans columns 4i to 4i + 3 and is centered at 4i + 2. For example, i = 1 is
			// centered 6 cell widths past numbersX and covers 13 to 24.
			addCell(numbersX + (4 * i + 2) * Constants.NORMAL_CELL_WIDTH, dozenY,
					4 * Constants.NORMAL_CELL_WIDTH, OUTSIDE_HEIGHT, DOZENS[i]);
		}
		for (int i = 0; i < 6; i++) {
			// Even-money cell i is centered at column 2i + 1 and sits one strip below the dozens.
			addCell(numbersX + (2 * i + 1) * Constants.NORMAL_CELL_WIDTH, dozenY - OUTSIDE_HEIGHT,
					2 * Constants.NORMAL_CELL_WIDTH, OUTSIDE_HEIGHT, EVEN_MONEY[i]);
		}
	}

	private BaseCell addCell(float x, float y, float width, float height, String name) {
		BaseCell cell = new BaseCell(x, y, width, height, name, mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// getX and getY are the cell's center, so the left and bottom edges are half a
					// size less. For example, a cell at x = 100 with width 60 touched at local x
					// 10 gives a layer x of 80.
					placeChips(this, getX() - getWidth() * 0.5f + pTouchAreaLocalX, getY() - getHeight() * 0.5f + pTouchAreaLocalY);
				}
				// Returning true on every event consumes the touch, so the cells under this one
				// never see it.
				return true;
			}
		};
		mScene.registerTouchArea(cell);
		mTableLayer.attachChild(cell);
		return cell;
	}

	private void addWheel() {
		// 1.5 camera widths is the center of the second screen. Once the layer has moved by
		// -CAMERA_WIDTH, the wheel shows at screen center.
		float wheelX = Constants.CAMERA_WIDTH * 1.5f;
		float wheelY = Constants.CAMERA_HEIGHT * 0.5f + 64;
		mTableLayer.attachChild(new Sprite(wheelX, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				mTextureManager.wheelBgRegion.deepCopy(), mVertexBufferObjectManager));
		mTableLayer.attachChild(new Sprite(wheelX, wheelY, mTextureManager.wheelContainerRegion.deepCopy(), mVertexBufferObjectManager));
		// The wheel and ball share one center, and the ball is attached after the wheel so it
		// draws on top.
		mWheel = new Wheel(wheelX, wheelY, mTextureManager.wheelRegion, mVertexBufferObjectManager, mAudioManager);
		mTableLayer.attachChild(mWheel);
		mBall = new Ball(wheelX, wheelY, mTextureManager.ballRegion, mVertexBufferObjectManager, mAudioManager);
		mTableLayer.attachChild(mBall);
	}

	private void addTaskBar() {
		// The bar is placed by its center, so half its height puts its bottom edge at y = 0.
		float barY = mTextureManager.taskBarRegion.getHeight() * 0.5f;
		attachChild(new Sprite(Constants.CAMERA_WIDTH * 0.5f, barY, mTextureManager.taskBarRegion.deepCopy(), mVertexBufferObjectManager));

		for (int i = 0; i < CHIPS_VALUES.length; i++) {
			// A final copy of i is kept, because the anonymous Runnable cannot capture the
			// changing loop variable.
			final int index = i;
			mChipsButtonList.add(addButton(60 + i * 90, barY, mTextureManager.chipsTileRegionList.get(i), new Runnable() {
				public void run() {
					selectChips(index);
				}
			}));
		}
		// Called after every chip button exists, so the first chip starts highlighted.
		selectChips(0);

		addButton(600, barY, mTextureManager.playBtnTileRegion, new Runnable() {
			public void run() {
				spin();
			}
		});
		addButton(680, barY, mTextureManager.settingBtnTileRegion, new Runnable() {
			public void run() {
				showSettingDialog();
			}
		});
		addButton(760, barY, mTextureManager.faceBookBtnTileRegion, new Runnable() {
			public void run() {
				roulette.shareFacebookWall(Container.this);
			}
		});
		addButton(840, barY, mTextureManager.rateBtnTileRegion, new Runnable() {
			public void run() {
				roulette.giveRating(Container.this);
			}
		});
		addButton(920, barY, mTextureManager.coinBtnTileRegion, new Runnable() {
			public void run() {
				roulette.buyCoin(Container.this);
			}
		});
	}

	/**
	 * A button touched like the menu's: down darkens it and clicks, a move restores it, up acts.
	 */
	private TiledSprite addButton(float x, float y, ITiledTextureRegion region, final Runnable action) {
		TiledSprite button = new TiledSprite(x, y, region.deepCopy(), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (GameManager.isSoundEnable)
						mAudioManager.buttonClickSound.play();
					// Down only tints the button grey; nothing runs until up.
					setColor(0.54509807f, 0.5372549f, 0.5372549f);
				} else if (pSceneTouchEvent.isActionMove()) {
					// A drag only clears the tint. A later up still runs the action.
					setColor(Color.WHITE);
				} else if (pSceneTouchEvent.isActionUp()) {
					setColor(Color.WHITE);
					action.run();
				}
				return true;
			}
		};
		mScene.registerTouchArea(button);
		attachChild(button);
		return button;
	}

	private void addTexts() {
		float labelY = Constants.CAMERA_HEIGHT - 40;
		attachChild(new Sprite(100, labelY, mTextureManager.creditsRegion.deepCopy(), mVertexBufferObjectManager));
		mTotalAmountText = addText(170, labelY, GameManager.getStringAmount(mTotalAmount));
		attachChild(new Sprite(400, labelY, mTextureManager.betLblRegion.deepCopy(), mVertexBufferObjectManager));
		mBetAmountText = addText(470, labelY, "0");
		attachChild(new Sprite(680, labelY, mTextureManager.paidRegion.deepCopy(), mVertexBufferObjectManager));
		mPaidAmountText = addText(730, labelY, "0");
		attachChild(new Sprite(960, Constants.CAMERA_HEIGHT - 100, mTextureManager.selectedNumberDialogRegion.deepCopy(), mVertexBufferObjectManager));
		mSelectedNumberText = addText(960, Constants.CAMERA_HEIGHT - 100, "");
		mSelectedNumberText.setAnchorCenterX(0.5f);
	}

	private Text addText(float x, float y, String text) {
		// The text has room for 15 characters, enough for an amount such as "999,999,999,999".
		Text amountText = new Text(x, y, mTextureManager.selectNumberFont, text, 15, mVertexBufferObjectManager);
		// The anchor is the left edge, so the amount grows to the right of its label.
		amountText.setAnchorCenterX(0);
		attachChild(amountText);
		return amountText;
	}

	private void selectChips(int index) {
		// Tile 1 marks the selected button and tile 0 the others.
		mSelectedChipsIndex = index;
		for (int i = 0; i < mChipsButtonList.size(); i++) {
			mChipsButtonList.get(i).setCurrentTileIndex(i == index ? 1 : 0);
		}
	}

	/**
	 * A touch on a number covers each number cell within DISTANCE_LIMIT of the point: one cell, or
	 * two, three or four where cells meet. A touch on an outside bet covers that cell.
	 */
	private void placeChips(BaseCell touchedCell, float x, float y) {
		// Bets are refused from spin until the slide back in moveRightModifier ends.
		if (isSpinning)
			return;
		ArrayList<BaseCell> selectedCellList = new ArrayList<BaseCell>();
		if (mNumberCellList.contains(touchedCell)) {
			for (BaseCell cell : mNumberCellList) {
				// dx and dy are the gaps from the point to the cell's rectangle, 0 along an axis
				// the point falls inside. The touched cell itself always measures 0. On a corner
				// shared by four cells, all four measure 0, which gives a corner bet.
				float dx = Math.max(Math.abs(x - cell.getX()) - cell.getWidth() * 0.5f, 0);
				float dy = Math.max(Math.abs(y - cell.getY()) - cell.getHeight() * 0.5f, 0);
				if (Math.sqrt(dx * dx + dy * dy) <= Constants.DISTANCE_LIMIT)
					selectedCellList.add(cell);
			}
		} else {
			selectedCellList.add(touchedCell);
			// Outside-bet chips are centered on their cell. Inside-bet chips stay where the finger
			// lifted.
			x = touchedCell.getX();
			y = touchedCell.getY();
		}

		long amount = Long.parseLong(CHIPS_VALUES[mSelectedChipsIndex]);
		// The check comes before any state changes, so a bet can never push the balance below
		// zero.
		if (amount > mTotalAmount) {
			showInsufficientBalance();
			return;
		}
		// The click sounds only once a bet is accepted.
		if (GameManager.isSoundEnable)
			mAudioManager.buttonClickSound.play();
		// The chip keeps its stake and the covered cells, which BetCalculation reads through
		// mChipsList at payout.
		Chips chips = new Chips(x, y, mTextureManager.gameChipsRegionList.get(mSelectedChipsIndex), amount, selectedCellList,
				mTextureManager.chipsAmountFont, mVertexBufferObjectManager);
		mTableLayer.attachChild(chips);
		mChipsList.add(chips);
		// This moves the stake from the balance to the bet total, and nothing is stored yet.
		mTotalAmount -= amount;
		mBetAmount += amount;
		mTotalAmountText.setText(GameManager.getStringAmount(mTotalAmount));
		mBetAmountText.setText(GameManager.getStringAmount(mBetAmount));
	}

	private void showInsufficientBalance() {
		mInsufficientBalanceSprite.setVisible(true);
		// The timer hides the label after 2 seconds, then unregisters itself so it fires once.
		registerUpdateHandler(new TimerHandler(2, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mInsufficientBalanceSprite.setVisible(false);
				unregisterUpdateHandler(pTimerHandler);
			}
		}));
	}

	private void spin() {
		// A second press during a spin, or a press with no chips down, does nothing.
		if (isSpinning || mChipsList.isEmpty())
			return;
		isSpinning = true;
		// The layer slides a camera width left over 1 second, bringing the wheel on screen.
		mTableLayer.registerEntityModifier(new MoveXModifier(1, 0, -Constants.CAMERA_WIDTH));
		mWheel.rotateWheel(roulette);
		// The ball gets this container and the wheel, so it can report the result back.
		mBall.rotateBall(this, mWheel);
	}

	/**
	 * Called by the ball when it settles: shows the number, stops the wheel and settles every chip.
	 */
	public void setSelectedNumberText(int number, int wheelPosition) {
		// Index 19 is the 00 pocket, which holds 0 as an int.
		mSelectedNumberText.setText(wheelPosition == 19 ? "00" : String.valueOf(number));
		// This stops the wheel's running rotation modifiers.
		mWheel.clearEntityModifiers();

		// The payout is left in the static BetCalculation.winTotalAmount, so it must be read after
		// this call and before another calculation.
		BetCalculation.calculateEarningAmount(number, wheelPosition, mChipsList);
		// The stakes were already taken, so the balance becomes the post-bet balance plus the
		// payout.
		mTotalAmount += BetCalculation.winTotalAmount;
		mDataManager.setTotalAmount(mTotalAmount);
		mTotalAmountText.setText(GameManager.getStringAmount(mTotalAmount));
		mPaidAmountText.setText(GameManager.getStringAmount(BetCalculation.winTotalAmount));
		Roulette.isPaid = true;
	}

	/**
	 * Slides back to the table, then takes the chips off for the next bet.
	 */
	public void moveRightModifier() {
		// The chips are cleared in the finish listener, so they stay visible on the table until
		// the 1-second slide back completes.
		mTableLayer.registerEntityModifier(new MoveXModifier(1, -Constants.CAMERA_WIDTH, 0, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				for (Chips chips : mChipsList) {
					chips.detachSelf();
				}
				mChipsList.clear();
				mBetAmount = 0;
				mBetAmountText.setText("0");
				// This is cleared last, so new bets and spins open only after the table is empty.
				isSpinning = false;
			}
		}));
	}

	/**
	 * The amount is added and stored immediately, with no check on its size or sign.
	 */
	public void addChips(long chipsNumber) {
		mTotalAmount += chipsNumber;
		mDataManager.setTotalAmount(mTotalAmount);
		mTotalAmountText.setText(GameManager.getStringAmount(mTotalAmount));
	}

	/**
	 * The sound setting over the table: its button turns music and sounds off or on, back closes it.
	 */
	private void showSettingDialog() {
		final Entity dialog = new Entity();
		// The dialog's touch areas are collected here so that back can unregister exactly these.
		final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>();
		float centerX = Constants.CAMERA_WIDTH * 0.5f, centerY = Constants.CAMERA_HEIGHT * 0.5f;

		// The shade takes every touch so the table under it stays still.
		Sprite shade = new Sprite(centerX, centerY, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				mTextureManager.semiTransparentBgRegion.deepCopy(), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				return true;
			}
		};
		// The shade is registered before the buttons.
		touchAreas.add(shade);
		dialog.attachChild(shade);
		dialog.attachChild(new Sprite(centerX, centerY, mTextureManager.dialogBg.deepCopy(), mVertexBufferObjectManager));
		dialog.attachChild(new Sprite(centerX - 100, centerY, mTextureManager.soundLabelRegion.deepCopy(), mVertexBufferObjectManager));

		// Tile 0 shows sound on, tile 1 sound off.
		TiledSprite soundButton = new TiledSprite(centerX + 150, centerY, mTextureManager.soundBtnTileRegion.deepCopy(), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// The flag is flipped, then stored, which also plays or pauses the music, and
					// then shown by the tile.
					GameManager.isSoundEnable = !GameManager.isSoundEnable;
					mDataManager.setSoundEnable(GameManager.isSoundEnable);
					setCurrentTileIndex(GameManager.isSoundEnable ? 0 : 1);
				}
				return true;
			}
		};
		// The tile starts out matching the current setting.
		soundButton.setCurrentTileIndex(GameManager.isSoundEnable ? 0 : 1);
		touchAreas.add(soundButton);
		dialog.attachChild(soundButton);

		Sprite backButton = new Sprite(centerX + 300, centerY + 80, mTextureManager.backBtnRegion.deepCopy(), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// Unregistering before detaching stops the removed sprites from still taking
					// touches.
					for (ITouchArea touchArea : touchAreas) {
						mScene.unregisterTouchArea(touchArea);
					}
					dialog.detachSelf();
				}
				return true;
			}
		};
		touchAreas.add(backButton);
		dialog.attachChild(backButton);

		// The touch areas are registered only once the whole dialog is built.
		for (ITouchArea touchArea : touchAreas) {
			mScene.registerTouchArea(touchArea);
		}
		// Attached last, so the dialog draws over the table, the task bar and the texts.
		attachChild(dialog);
	}
}
