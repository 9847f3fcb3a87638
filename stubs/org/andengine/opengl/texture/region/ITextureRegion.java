/* Stand-in for AndEngine (GLES2 AnchorCenter API): texture region. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public interface ITextureRegion {
	float getWidth();
	float getHeight();
	BitmapTextureAtlas getTexture();
	ITextureRegion deepCopy();
}
