// Stand-in for AndEngine GLES1 (not served by any registry): a scene in camera coordinates (0..480 x 0..800 here), unaffected by zoom.
package org.anddev.andengine.entity.scene;

public class CameraScene extends Scene {
    public CameraScene() {
    }
}
