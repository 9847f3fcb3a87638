/* Stand-in for AndEngine (GLES2 AnchorCenter API): background marker. */
package org.andengine.entity.scene.background;

public interface IBackground {
}
