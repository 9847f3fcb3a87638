/* Stand-in for AndEngine (GLES2 AnchorCenter API): tiled texture region. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {

	private final int mColumns, mRows;
	private int mCurrentTileIndex;

	public TiledTextureRegion(BitmapTextureAtlas pTexture, float pTextureX, float pTextureY, float pWidth, float pHeight, int pTileColumns, int pTileRows) {
		super(pTexture, pTextureX, pTextureY, pWidth, pHeight);
		mColumns = pTileColumns;
		mRows = pTileRows;
	}

	public float getWidth() { return mWidth / mColumns; }
	public float getHeight() { return mHeight / mRows; }
	public int getCurrentTileIndex() { return mCurrentTileIndex; }
	public void setCurrentTileIndex(int pCurrentTileIndex) { mCurrentTileIndex = pCurrentTileIndex; }

	public TiledTextureRegion deepCopy() {
		TiledTextureRegion copy = new TiledTextureRegion(mTexture, mTextureX, mTextureY, mWidth, mHeight, mColumns, mRows);
		copy.mCurrentTileIndex = mCurrentTileIndex;
		return copy;
	}
}
