/* Stand-in for AndEngine (GLES2 AnchorCenter API): x move modifier. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends DurationEntityModifier {

	public MoveXModifier(float pDuration, float pFromX, float pToX) { this(pDuration, pFromX, pToX, null); }
	public MoveXModifier(float pDuration, float pFromX, float pToX, IEntityModifierListener pListener) { super(pDuration, pFromX, pToX, pListener); }

	@Override
	protected void onSetValue(IEntity pItem, float pValue) { pItem.setX(pValue); }
}
