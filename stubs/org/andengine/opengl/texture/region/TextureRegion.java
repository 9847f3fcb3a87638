/* Stand-in for AndEngine (GLES2 AnchorCenter API): texture region. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion implements ITextureRegion {

	protected final BitmapTextureAtlas mTexture;
	protected final float mTextureX, mTextureY, mWidth, mHeight;

	public TextureRegion(BitmapTextureAtlas pTexture, float pTextureX, float pTextureY, float pWidth, float pHeight) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public BitmapTextureAtlas getTexture() { return mTexture; }
	public ITextureRegion deepCopy() { return new TextureRegion(mTexture, mTextureX, mTextureY, mWidth, mHeight); }
}
