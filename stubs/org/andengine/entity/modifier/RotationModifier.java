/* Stand-in for AndEngine (GLES2 AnchorCenter API): rotation modifier. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends DurationEntityModifier {

	public RotationModifier(float pDuration, float pFrom, float pTo) { this(pDuration, pFrom, pTo, null); }
	public RotationModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) { super(pDuration, pFrom, pTo, pListener); }

	@Override
	protected void onSetValue(IEntity pItem, float pValue) { pItem.setRotation(pValue); }
}
