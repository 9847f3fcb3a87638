/* Stand-in for AndEngine (GLES2 AnchorCenter API): tiled texture region. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getCurrentTileIndex();
	void setCurrentTileIndex(int pCurrentTileIndex);
	ITiledTextureRegion deepCopy();
}
