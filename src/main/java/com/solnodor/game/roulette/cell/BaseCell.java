package com.solnodor.game.roulette.cell;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * An invisible touchable box over the printed table. Its user data names its bet: "0", "00",
 * "1".."36", or a Constants name such as Constants.CELL_ODD.
 */
public class BaseCell extends Rectangle {

	public BaseCell(float pX, float pY, float pWidth, float pHeight, String name,
			VertexBufferObjectManager mVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, mVertexBufferObjectManager);
		setUserData(name);
		setAlpha(0);
	}
}
