/* Stand-in for AndEngine (GLES2 AnchorCenter API): resolution policy marker. */
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
