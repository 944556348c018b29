// Stand-in for AndEngine GLES1 (not served by any registry): helper letting the engine reach a scene's child scene, background and touch dispatch.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.input.touch.TouchEvent;

public final class SceneTree {
    private SceneTree() {
    }

    public static Scene getChildScene(Scene pScene) {
        return pScene.childScene();
    }

    public static boolean isChildSceneModalDraw(Scene pScene) {
        return pScene.childSceneModalDraw();
    }

    /** The EntityBackground's entity when the background is enabled, else null. */
    public static IEntity getBackgroundEntity(Scene pScene) {
        return pScene.backgroundEntity();
    }

    /** Hands a touch (in this scene's coordinates) to the scene; true when something handled it. */
    public static boolean dispatchTouch(Scene pScene, TouchEvent pEvent) {
        return pScene.dispatchTouch(pEvent);
    }
}
