/* Stand-in for AndEngine (GLES2 AnchorCenter API): renderer listener marker. */
package org.andengine.opengl.view;

public interface IRendererListener {
}
