// Stand-in for AndEngine GLES1 (not served by any registry): entity with position, rotation, scale, colour, children, modifiers and update handlers.
package org.anddev.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
    protected float mX;
    protected float mY;
    protected float mAlpha = 1;
    protected float mRotation;
    protected float mScaleX = 1;
    protected float mScaleY = 1;
    protected boolean mVisible = true;
    protected boolean mIgnoreUpdate;

    private final float mInitialX;
    private final float mInitialY;
    private float mRed = 1;
    private float mGreen = 1;
    private float mBlue = 1;
    private float mRotationCenterX;
    private float mRotationCenterY;
    private float mScaleCenterX;
    private float mScaleCenterY;
    private IEntity mParent;
    // Copy-on-write: loading threads and callbacks change these while a pass iterates them.
    final List<IEntity> mChildren = new CopyOnWriteArrayList<IEntity>();
    private final List<IEntityModifier> mEntityModifiers = new CopyOnWriteArrayList<IEntityModifier>();
    private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();

    public Entity() {
        this(0, 0);
    }

    public Entity(float pX, float pY) {
        mX = pX;
        mY = pY;
        mInitialX = pX;
        mInitialY = pY;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public void setInitialPosition() {
        mX = mInitialX;
        mY = mInitialY;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public void setAlpha(float pAlpha) {
        mAlpha = pAlpha;
    }

    public float getRed() {
        return mRed;
    }

    public float getGreen() {
        return mGreen;
    }

    public float getBlue() {
        return mBlue;
    }

    public void setColor(float pRed, float pGreen, float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public void setScale(float pScale) {
        mScaleX = pScale;
        mScaleY = pScale;
    }

    public void setScale(float pScaleX, float pScaleY) {
        mScaleX = pScaleX;
        mScaleY = pScaleY;
    }

    public void setScaleCenter(float pScaleCenterX, float pScaleCenterY) {
        mScaleCenterX = pScaleCenterX;
        mScaleCenterY = pScaleCenterY;
    }

    public float getScaleCenterX() {
        return mScaleCenterX;
    }

    public float getScaleCenterY() {
        return mScaleCenterY;
    }

    public float getRotation() {
        return mRotation;
    }

    public void setRotation(float pRotation) {
        mRotation = pRotation;
    }

    public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
        mRotationCenterX = pRotationCenterX;
        mRotationCenterY = pRotationCenterY;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    public void setIgnoreUpdate(boolean pIgnoreUpdate) {
        mIgnoreUpdate = pIgnoreUpdate;
    }

    public void attachChild(IEntity pEntity) {
        // An entity is in one parent's list at a time: attaching it again moves it to the end.
        IEntity oldParent = pEntity.getParent();
        if (oldParent instanceof Entity) {
            ((Entity) oldParent).mChildren.remove(pEntity);
        }
        mChildren.add(pEntity);
        pEntity.setParent(this);
    }

    public boolean detachChild(IEntity pEntity) {
        boolean removed = mChildren.remove(pEntity);
        if (removed) {
            pEntity.setParent(null);
        }
        return removed;
    }

    public void detachChildren() {
        for (IEntity child : mChildren) {
            child.setParent(null);
        }
        mChildren.clear();
    }

    public IEntity getParent() {
        return mParent;
    }

    public void setParent(IEntity pEntity) {
        mParent = pEntity;
    }

    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
        return mEntityModifiers.remove(pEntityModifier);
    }

    public void clearEntityModifiers() {
        mEntityModifiers.clear();
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
        return mUpdateHandlers.remove(pUpdateHandler);
    }

    public void clearUpdateHandlers() {
        mUpdateHandlers.clear();
    }

    public void onUpdate(float pSecondsElapsed) {
        if (!mIgnoreUpdate) {
            onManagedUpdate(pSecondsElapsed);
        }
    }

    protected void onManagedUpdate(float pSecondsElapsed) {
        for (IEntityModifier modifier : mEntityModifiers) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                mEntityModifiers.remove(modifier);
            }
        }
        for (IUpdateHandler handler : mUpdateHandlers) {
            handler.onUpdate(pSecondsElapsed);
        }
        for (IEntity child : mChildren) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /** Local point -> scene: scale about the scale centre, rotate about the rotation centre, translate; then each parent's. */
    public float[] convertLocalToSceneCoordinates(float pX, float pY) {
        float x = pX;
        float y = pY;
        for (Entity e = this; e != null; e = e.mParent instanceof Entity ? (Entity) e.mParent : null) {
            x = e.mScaleCenterX + (x - e.mScaleCenterX) * e.mScaleX;
            y = e.mScaleCenterY + (y - e.mScaleCenterY) * e.mScaleY;
            double rad = Math.toRadians(e.mRotation);
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);
            float dx = x - e.mRotationCenterX;
            float dy = y - e.mRotationCenterY;
            x = e.mRotationCenterX + dx * cos - dy * sin + e.mX;
            y = e.mRotationCenterY + dx * sin + dy * cos + e.mY;
        }
        // A new array comes back on each call in this stub, while AndEngine's returns one shared
        // static buffer that the next conversion overwrites.
        return new float[] { x, y };
    }

    /** Kind (the stand-in class) and, for a project subclass, its class name; shapes add scene bounds and content. */
    @Override
    public String toString() {
        Class<?> kind = getClass();
        while (!kind.getName().startsWith("org.anddev.")) {
            kind = kind.getSuperclass();
        }
        String name = getClass().getName();
        return kind == getClass() ? kind.getSimpleName()
                : kind.getSimpleName() + " " + name.substring(name.lastIndexOf('.') + 1);
    }
}
