// Stand-in for AndEngine GLES1 (not served by any registry): keeps the given aspect ratio (here touches arrive already in 480x800).
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
    public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
    }
}
