// Stand-in for AndEngine GLES1 (not served by any registry): a modifier that changes an item over time.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
    void reset();

    boolean isFinished();

    /** Advances the modifier and applies its value to pItem; returns the seconds it used. */
    float onUpdate(float pSecondsElapsed, T pItem);

    interface IModifierListener<T> {
        void onModifierStarted(IModifier<T> pModifier, T pItem);

        void onModifierFinished(IModifier<T> pModifier, T pItem);
    }
}
