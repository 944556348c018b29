// Stand-in for AndEngine GLES1 (not served by any registry): the camera's view rect (centre and size), its HUD and a chased entity.
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.shape.Shape;

public class Camera {
    float mCenterX;
    float mCenterY;
    final float mWidth;
    final float mHeight;
    private HUD mHUD;
    private IEntity mChaseEntity;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
        mCenterX = pX + pWidth / 2;
        mCenterY = pY + pHeight / 2;
    }

    float zoom() {
        return 1;
    }

    public float getMinX() {
        return mCenterX - mWidth / 2 / zoom();
    }

    public float getMaxX() {
        return mCenterX + mWidth / 2 / zoom();
    }

    public float getMinY() {
        return mCenterY - mHeight / 2 / zoom();
    }

    public float getMaxY() {
        return mCenterY + mHeight / 2 / zoom();
    }

    void setCenter(float pCenterX, float pCenterY) {
        applyCenter(pCenterX, pCenterY);
    }

    /** Moves the view now (BoundCamera clamps it). */
    void applyCenter(float pCenterX, float pCenterY) {
        mCenterX = pCenterX;
        mCenterY = pCenterY;
    }

    public HUD getHUD() {
        return mHUD;
    }

    public void setHUD(HUD pHUD) {
        mHUD = pHUD;
    }

    public void setChaseEntity(IEntity pChaseEntity) {
        mChaseEntity = pChaseEntity;
    }

    /** Overlap of the shape's scene-space bounds with the view (visibility flag ignored). */
    public boolean isRectangularShapeVisible(RectangularShape pShape) {
        float[] b = Shape.sceneBounds(pShape);
        return b[0] < getMaxX() && b[2] > getMinX() && b[1] < getMaxY() && b[3] > getMinY();
    }

    /** Once per update pass: follow the chased entity's scene centre. */
    public void onUpdate(float pSecondsElapsed) {
        IEntity chase = mChaseEntity;
        if (chase != null) {
            float[] c = chase instanceof RectangularShape
                    ? chase.convertLocalToSceneCoordinates(((RectangularShape) chase).getWidth() / 2,
                            ((RectangularShape) chase).getHeight() / 2)
                    : chase.convertLocalToSceneCoordinates(0, 0);
            setCenter(c[0], c[1]);
        }
    }
}
