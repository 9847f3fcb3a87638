/* Stand-in for AndEngine (GLES2 AnchorCenter API): tiled sprite. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {

	public TiledSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVbom) {
		super(pX, pY, pTiledTextureRegion, pVbom);
	}

	public ITiledTextureRegion getTiledTextureRegion() { return (ITiledTextureRegion) getTextureRegion(); }
	public void setCurrentTileIndex(int pIndex) { getTiledTextureRegion().setCurrentTileIndex(pIndex); }
	public int getCurrentTileIndex() { return getTiledTextureRegion().getCurrentTileIndex(); }
}
