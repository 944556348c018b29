// Stand-in for AndEngine GLES1 (not served by any registry): how the game surface is fitted to the screen.
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
