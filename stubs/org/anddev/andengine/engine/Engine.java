// Stand-in for AndEngine GLES1 (not served by any registry): the engine without a renderer. Update passes run on the main
// looper (60 per second of its clock), touches arrive in 480x800 camera coordinates, and the screen can be printed as text.
package org.anddev.andengine.engine;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.EntityTree;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.SceneTree;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;

public class Engine {
    private final Camera mCamera;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFrame = new Runnable() {
        public void run() {
            onFrame();
        }
    };
    private Scene mScene;
    private ITouchController mTouchController;
    private Vibrator mVibrator;
    private boolean mRunning;
    private long mStartMillis;
    private long mLastMillis;
    private long mFrames;

    public Engine(EngineOptions pEngineOptions) {
        mCamera = pEngineOptions.getCamera();
    }

    public Camera getCamera() {
        return mCamera;
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public MusicManager getMusicManager() {
        return mMusicManager;
    }

    /**
     * This stub only stores the controller and never reads it, so touches reach the HUD and scene
     * only through onTouch, whereas the AndEngine engine delivers touch events through its touch
     * controller.
     */
    public void setTouchController(ITouchController pTouchController) {
        mTouchController = pTouchController;
    }

    public boolean enableVibrator(Context pContext) {
        mVibrator = (Vibrator) pContext.getSystemService(Context.VIBRATOR_SERVICE);
        return true;
    }

    public void vibrate(long pMilliseconds) {
        if (mVibrator == null) {
            throw new IllegalStateException("You need to enable the Vibrator before you can use it!");
        }
        mVibrator.vibrate(pMilliseconds);
    }

    /** Runs the Runnable at the start of the next update pass. */
    public void runOnUpdateThread(Runnable pRunnable) {
        synchronized (mUpdateThreadRunnables) {
            mUpdateThreadRunnables.add(pRunnable);
        }
    }

    public void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mStartMillis = SystemClock.uptimeMillis();
        mLastMillis = mStartMillis;
        mFrames = 0;
        scheduleFrame();
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mFrame);
    }

    private void scheduleFrame() {
        mFrames++;
        long at = mStartMillis + mFrames * 1000 / 60;
        mHandler.postDelayed(mFrame, Math.max(0, at - SystemClock.uptimeMillis()));
    }

    private void onFrame() {
        if (!mRunning) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        float secondsElapsed = (now - mLastMillis) / 1000f;
        mLastMillis = now;
        onUpdate(secondsElapsed);
        if (mRunning) {
            scheduleFrame();
        }
    }

    /** One pass: queued runnables, scene (with its child scenes), camera, HUD. */
    private void onUpdate(float pSecondsElapsed) {
        List<Runnable> runnables;
        synchronized (mUpdateThreadRunnables) {
            runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
            mUpdateThreadRunnables.clear();
        }
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        Scene scene = mScene;
        if (scene != null) {
            scene.onUpdate(pSecondsElapsed);
        }
        mCamera.onUpdate(pSecondsElapsed);
        HUD hud = mCamera.getHUD();
        if (hud != null) {
            hud.onUpdate(pSecondsElapsed);
        }
    }

    /** A touch in 480x800 camera coordinates (a MotionEvent action): the HUD first, then the scene in scene coordinates. */
    public void onTouch(int pAction, float pX, float pY) {
        HUD hud = mCamera.getHUD();
        if (hud != null && SceneTree.dispatchTouch(hud, new TouchEvent(pAction, pX, pY))) {
            return;
        }
        Scene scene = mScene;
        if (scene != null) {
            float zoom = mCamera instanceof ZoomCamera ? ((ZoomCamera) mCamera).getZoomFactor() : 1;
            SceneTree.dispatchTouch(scene,
                    new TouchEvent(pAction, mCamera.getMinX() + pX / zoom, mCamera.getMinY() + pY / zoom));
        }
    }

    /** The shown scenes and HUD, then every visible entity in draw order (scene coordinates; HUD ones in camera coordinates). */
    public String describeScreen() {
        StringBuilder sb = new StringBuilder("scenes:");
        for (Scene s = mScene; s != null; s = SceneTree.getChildScene(s)) {
            sb.append(s == mScene ? " " : " > ").append(s);
        }
        HUD hud = mCamera.getHUD();
        sb.append("\nhud: ").append(hud == null ? "none" : hud.toString()).append('\n');
        describeScene(sb, mScene, 0);
        describeScene(sb, hud, 0);
        return sb.toString();
    }

    private static void describeScene(StringBuilder pOut, Scene pScene, int pDepth) {
        if (pScene == null || !pScene.isVisible()) {
            return;
        }
        Scene child = SceneTree.getChildScene(pScene);
        if (child == null || !SceneTree.isChildSceneModalDraw(pScene)) {
            describeEntity(pOut, pScene, pDepth, false);
            IEntity background = SceneTree.getBackgroundEntity(pScene);
            if (background != null) {
                describeEntity(pOut, background, pDepth + 1, true);
            }
            for (IEntity entity : EntityTree.getChildren(pScene)) {
                describeEntity(pOut, entity, pDepth + 1, true);
            }
        }
        describeScene(pOut, child, pDepth + 1);
    }

    private static void describeEntity(StringBuilder pOut, IEntity pEntity, int pDepth, boolean pChildren) {
        if (!pEntity.isVisible()) {
            return;
        }
        for (int i = 0; i < pDepth; i++) {
            pOut.append("  ");
        }
        pOut.append(pEntity).append('\n');
        if (pChildren) {
            for (IEntity child : EntityTree.getChildren(pEntity)) {
                describeEntity(pOut, child, pDepth + 1, true);
            }
        }
    }
}
