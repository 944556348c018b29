// Stand-in for AndEngine GLES1 (not served by any registry): a zoom camera whose view is kept inside bounds when enabled.
package org.anddev.andengine.engine.camera;

public class BoundCamera extends ZoomCamera {
    private float mBoundsMinX;
    private float mBoundsMaxX;
    private float mBoundsMinY;
    private float mBoundsMaxY;
    private boolean mBoundsEnabled;

    public BoundCamera(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    public void setBounds(float pBoundMinX, float pBoundMaxX, float pBoundMinY, float pBoundMaxY) {
        mBoundsMinX = pBoundMinX;
        mBoundsMaxX = pBoundMaxX;
        mBoundsMinY = pBoundMinY;
        mBoundsMaxY = pBoundMaxY;
        applyCenter(mCenterX, mCenterY);
    }

    public void setBoundsEnabled(boolean pBoundsEnabled) {
        mBoundsEnabled = pBoundsEnabled;
        applyCenter(mCenterX, mCenterY);
    }

    @Override
    void applyCenter(float pCenterX, float pCenterY) {
        if (mBoundsEnabled) {
            pCenterX = clamp(pCenterX, mBoundsMinX, mBoundsMaxX, mWidth / 2 / zoom());
            pCenterY = clamp(pCenterY, mBoundsMinY, mBoundsMaxY, mHeight / 2 / zoom());
        }
        super.applyCenter(pCenterX, pCenterY);
    }

    /** Keeps [c-half, c+half] inside [min, max]; a view larger than the bounds is centred on them. */
    private static float clamp(float pCenter, float pMin, float pMax, float pHalf) {
        if (pMax - pMin <= 2 * pHalf) {
            return (pMin + pMax) / 2;
        }
        return Math.max(pMin + pHalf, Math.min(pMax - pHalf, pCenter));
    }
}
