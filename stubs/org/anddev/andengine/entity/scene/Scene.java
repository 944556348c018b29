// Stand-in for AndEngine GLES1 (not served by any registry): scene with a child scene, touch areas, a scene touch listener and a background.
package org.anddev.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.background.EntityBackground;
import org.anddev.andengine.entity.scene.background.IBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private Scene mChildScene;
    private boolean mChildSceneModalDraw;
    private boolean mChildSceneModalUpdate;
    private boolean mChildSceneModalTouch;
    private final List<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<ITouchArea>();
    private boolean mTouchAreaBindingEnabled;
    /**
     * Only one area is bound at a time, and it serves every pointer, whereas AndEngine keeps a
     * separate binding for each pointer ID.
     */
    private ITouchArea mBoundTouchArea;
    private IOnSceneTouchListener mOnSceneTouchListener;
    private IBackground mBackground; // null: the default opaque black colour
    private boolean mBackgroundEnabled = true;

    public Scene() {
    }

    public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
        mChildSceneModalDraw = pModalDraw;
        mChildSceneModalUpdate = pModalUpdate;
        mChildSceneModalTouch = pModalTouch;
        mChildScene = pChildScene;
    }

    public void clearChildScene() {
        mChildScene = null;
    }

    public void registerTouchArea(ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(ITouchArea pTouchArea) {
        return mTouchAreas.remove(pTouchArea);
    }

    public List<ITouchArea> getTouchAreas() {
        return mTouchAreas;
    }

    public void setTouchAreaBindingEnabled(boolean pTouchAreaBindingEnabled) {
        mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
        if (!pTouchAreaBindingEnabled) {
            mBoundTouchArea = null;
        }
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
        mOnSceneTouchListener = pOnSceneTouchListener;
    }

    public void setBackground(IBackground pBackground) {
        mBackground = pBackground;
    }

    public void setBackgroundEnabled(boolean pEnabled) {
        mBackgroundEnabled = pEnabled;
    }

    /** The scene itself (skipped when a modal-update child is shown), then the child scene. */
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (mChildScene == null || !mChildSceneModalUpdate) {
            // Nothing updates the background here, whereas AndEngine updates an enabled background
            // along with the scene.
            super.onManagedUpdate(pSecondsElapsed);
        }
        Scene child = mChildScene;
        if (child != null) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    Scene childScene() {
        return mChildScene;
    }

    boolean childSceneModalDraw() {
        return mChildSceneModalDraw;
    }

    IEntity backgroundEntity() {
        return mBackgroundEnabled && mBackground instanceof EntityBackground
                ? ((EntityBackground) mBackground).getEntity() : null;
    }

    /** Child scene first; then touch areas in registration order (bound area first); then the listener. */
    boolean dispatchTouch(TouchEvent pEvent) {
        Scene child = mChildScene;
        if (child != null) {
            if (child.dispatchTouch(pEvent)) {
                return true;
            }
            if (mChildSceneModalTouch) {
                return false;
            }
        }
        float x = pEvent.getX();
        float y = pEvent.getY();
        ITouchArea bound = pEvent.isActionDown() ? null : mBoundTouchArea;
        if (pEvent.isActionDown() || pEvent.isActionUp() || pEvent.isActionCancel()) {
            mBoundTouchArea = null;
        }
        // Both onAreaTouched calls are given scene coordinates, whereas AndEngine converts them to
        // the touch area's local coordinates first.
        if (bound != null && mTouchAreas.contains(bound) && bound.onAreaTouched(pEvent, x, y)) {
            return true;
        }
        for (ITouchArea area : mTouchAreas) {
            if (area != bound && area.contains(x, y) && area.onAreaTouched(pEvent, x, y)) {
                if (mTouchAreaBindingEnabled && pEvent.isActionDown()) {
                    mBoundTouchArea = area;
                }
                return true;
            }
        }
        IOnSceneTouchListener listener = mOnSceneTouchListener;
        return listener != null && listener.onSceneTouchEvent(this, pEvent);
    }

    public interface ITouchArea {
        boolean contains(float pX, float pY);

        boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    public interface IOnSceneTouchListener {
        boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
    }
}
