// Stand-in for AndEngine GLES1 (not served by any registry): the heads-up scene shown over the camera's scene, in camera coordinates.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
    public HUD() {
    }
}
