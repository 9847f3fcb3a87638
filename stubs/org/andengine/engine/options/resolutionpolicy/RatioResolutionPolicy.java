/* Stand-in for AndEngine (GLES2 AnchorCenter API): ratio resolution policy. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) { }
}
