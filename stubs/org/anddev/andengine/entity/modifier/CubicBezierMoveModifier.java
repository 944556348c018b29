// Stand-in for AndEngine GLES1 (not served by any registry): moves x/y along a cubic Bezier curve, with an ease function.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class CubicBezierMoveModifier extends BaseDurationModifier {
    private final float mX1, mY1, mX2, mY2, mX3, mY3, mX4, mY4;
    private final float mDuration;
    private final IEaseFunction mEase;

    public CubicBezierMoveModifier(float pDuration, float pX1, float pY1, float pX2, float pY2, float pX3, float pY3,
            float pX4, float pY4, IEaseFunction pEaseFunction) {
        super(pDuration);
        mDuration = pDuration;
        mX1 = pX1;
        mY1 = pY1;
        mX2 = pX2;
        mY2 = pY2;
        mX3 = pX3;
        mY3 = pY3;
        mX4 = pX4;
        mY4 = pY4;
        mEase = pEaseFunction;
    }

    @Override
    void apply(IEntity pItem, float p) {
        float t = p >= 1 ? 1 : mEase.getPercentage(p * mDuration, mDuration);
        float u = 1 - t;
        float a = u * u * u;
        float b = 3 * u * u * t;
        float c = 3 * u * t * t;
        float d = t * t * t;
        pItem.setPosition(a * mX1 + b * mX2 + c * mX3 + d * mX4, a * mY1 + b * mY2 + c * mY3 + d * mY4);
    }
}
