/* Stand-in for AndEngine (GLES2 AnchorCenter API): font manager (empty). */
package org.andengine.opengl.font;

public class FontManager {
}
