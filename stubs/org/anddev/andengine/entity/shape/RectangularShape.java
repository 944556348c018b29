// Stand-in for AndEngine GLES1 (not served by any registry): shape with a width and height; rotation and scale centres default to its middle.
package org.anddev.andengine.entity.shape;

public abstract class RectangularShape extends Shape {
    protected float mWidth;
    protected float mHeight;
    private final float mBaseWidth;
    private final float mBaseHeight;

    public RectangularShape(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
        mBaseWidth = pWidth;
        mBaseHeight = pHeight;
        setRotationCenter(pWidth / 2, pHeight / 2);
        setScaleCenter(pWidth / 2, pHeight / 2);
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public float getBaseWidth() {
        return mBaseWidth;
    }

    public float getBaseHeight() {
        return mBaseHeight;
    }

    public void setWidth(float pWidth) {
        mWidth = pWidth;
    }

    public void setSize(float pWidth, float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }
}
