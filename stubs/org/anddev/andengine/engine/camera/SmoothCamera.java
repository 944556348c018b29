// Stand-in for AndEngine GLES1 (not served by any registry): a bound camera that moves its centre and zoom toward targets at limited speeds.
package org.anddev.andengine.engine.camera;

public class SmoothCamera extends BoundCamera {
    private final float mMaxVelocityX;
    private final float mMaxVelocityY;
    private final float mMaxZoomFactorChange;
    private float mTargetCenterX;
    private float mTargetCenterY;
    private float mTargetZoomFactor = 1;

    public SmoothCamera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX, float pMaxVelocityY,
            float pMaxZoomFactorChange) {
        super(pX, pY, pWidth, pHeight);
        mMaxVelocityX = pMaxVelocityX;
        mMaxVelocityY = pMaxVelocityY;
        mMaxZoomFactorChange = pMaxZoomFactorChange;
        mTargetCenterX = mCenterX;
        mTargetCenterY = mCenterY;
    }

    /** Sets the target; the centre moves there over the next updates. */
    @Override
    void setCenter(float pCenterX, float pCenterY) {
        mTargetCenterX = pCenterX;
        mTargetCenterY = pCenterY;
    }

    public void setCenterDirect(float pCenterX, float pCenterY) {
        mTargetCenterX = pCenterX;
        mTargetCenterY = pCenterY;
        applyCenter(pCenterX, pCenterY);
    }

    /** Sets the target; the zoom changes by at most maxZoomFactorChange per second. */
    @Override
    public void setZoomFactor(float pZoomFactor) {
        mTargetZoomFactor = pZoomFactor;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);
        applyZoom(step(getZoomFactor(), mTargetZoomFactor, mMaxZoomFactorChange * pSecondsElapsed));
        applyCenter(step(mCenterX, mTargetCenterX, mMaxVelocityX * pSecondsElapsed),
                step(mCenterY, mTargetCenterY, mMaxVelocityY * pSecondsElapsed));
    }

    private static float step(float pCurrent, float pTarget, float pMaxStep) {
        return pCurrent + Math.max(-pMaxStep, Math.min(pMaxStep, pTarget - pCurrent));
    }
}
