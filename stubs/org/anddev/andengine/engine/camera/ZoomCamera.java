// Stand-in for AndEngine GLES1 (not served by any registry): a camera with a zoom factor (below 1 shows more of the scene).
package org.anddev.andengine.engine.camera;

public class ZoomCamera extends Camera {
    private float mZoomFactor = 1;

    public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    @Override
    float zoom() {
        return mZoomFactor;
    }

    public float getZoomFactor() {
        return mZoomFactor;
    }

    public void setZoomFactor(float pZoomFactor) {
        applyZoom(pZoomFactor);
    }

    void applyZoom(float pZoomFactor) {
        mZoomFactor = pZoomFactor;
        applyCenter(mCenterX, mCenterY);
    }
}
