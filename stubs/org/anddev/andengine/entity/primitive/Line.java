// Stand-in for AndEngine GLES1 (not served by any registry): a line from (x1,y1) to (x2,y2); mX/mY is its first point.
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;

public class Line extends Shape {
    private float mDeltaX;
    private float mDeltaY;

    public Line(float pX1, float pY1, float pX2, float pY2) {
        this(pX1, pY1, pX2, pY2, 1);
    }

    public Line(float pX1, float pY1, float pX2, float pY2, float pLineWidth) {
        super(pX1, pY1);
        mDeltaX = pX2 - pX1;
        mDeltaY = pY2 - pY1;
        setRotationCenter(mDeltaX / 2, mDeltaY / 2);
        setScaleCenter(mDeltaX / 2, mDeltaY / 2);
    }

    public float getX1() {
        return mX;
    }

    public float getY1() {
        return mY;
    }

    public float getX2() {
        return mX + mDeltaX;
    }

    public float getY2() {
        return mY + mDeltaY;
    }

    public void setPosition(float pX1, float pY1, float pX2, float pY2) {
        mX = pX1;
        mY = pY1;
        mDeltaX = pX2 - pX1;
        mDeltaY = pY2 - pY1;
    }
}
