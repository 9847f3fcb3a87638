package com.solnodor.game.roulette.objects;

import com.solnodor.game.roulette.cell.BaseCell;
import com.solnodor.game.roulette.manager.GameManager;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A chip on the table: its stake and the cells it covers (one cell, or two to four numbers).
 */
public class Chips extends Sprite {

	private ArrayList<BaseCell> mSelectedCellList;
	private long mChipsAmount;

	public Chips(float pX, float pY, ITextureRegion pTextureRegion, long chipsAmount, ArrayList<BaseCell> selectedCellList,
			Font amountFont, VertexBufferObjectManager mVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.deepCopy(), mVertexBufferObjectManager);
		this.mChipsAmount = chipsAmount;
		this.mSelectedCellList = selectedCellList;
		attachChild(new Text(getWidth() * 0.5f, getHeight() * 0.5f, amountFont, GameManager.getStringAmount(chipsAmount),
				mVertexBufferObjectManager));
	}

	public ArrayList<BaseCell> getSelectedCellList() {
		return mSelectedCellList;
	}

	public long getChipsAmount() {
		return mChipsAmount;
	}

	/**
	 * A losing chip is dimmed until the table is cleared.
	 */
	public void setEarnMoney(boolean isEarnMoney) {
		setAlpha(isEarnMoney ? 1f : 0.5f);
	}
}
