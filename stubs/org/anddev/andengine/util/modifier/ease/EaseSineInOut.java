// Stand-in for AndEngine GLES1 (not served by any registry): sine ease-in-out.
package org.anddev.andengine.util.modifier.ease;

public class EaseSineInOut implements IEaseFunction {
    private static final EaseSineInOut INSTANCE = new EaseSineInOut();

    private EaseSineInOut() {
    }

    public static EaseSineInOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pDuration <= 0 ? 1 : Math.min(1, pSecondsElapsed / pDuration);
        return (float) (-0.5 * (Math.cos(Math.PI * t) - 1));
    }
}
