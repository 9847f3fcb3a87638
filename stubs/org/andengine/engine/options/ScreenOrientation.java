/* Stand-in for AndEngine (GLES2 AnchorCenter API): screen orientation. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
