/* Stand-in for AndEngine (GLES2 AnchorCenter API): VBO manager (empty). */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
