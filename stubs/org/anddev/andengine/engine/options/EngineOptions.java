// Stand-in for AndEngine GLES1 (not served by any registry): the engine's settings; only the camera matters here (sound and music are always on).
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
    private final Camera mCamera;

    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
            IResolutionPolicy pResolutionPolicy, Camera pCamera) {
        mCamera = pCamera;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public void setNeedsSound(boolean pNeedsSound) {
    }

    public void setNeedsMusic(boolean pNeedsMusic) {
    }

    public enum ScreenOrientation {
        LANDSCAPE, PORTRAIT
    }
}
