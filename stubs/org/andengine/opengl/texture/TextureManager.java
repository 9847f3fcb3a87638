/* Stand-in for AndEngine (GLES2 AnchorCenter API): texture manager (empty). */
package org.andengine.opengl.texture;

public class TextureManager {
}
