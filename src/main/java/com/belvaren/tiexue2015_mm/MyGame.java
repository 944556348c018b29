/*
 * Android game activity on AndEngine's BaseGameActivity. It sets up a portrait camera and engine
 * and loads the startup textures. When loading completes it shows an init child scene, loads the
 * prop and shop textures, builds the shop data and creates five prop items. Screen changes go
 * through Into, which clears the root scene's child and attaches the requested screen, building
 * most screens the first time they are needed. The static Instance gives other code this activity,
 * and the lifecycle callbacks start and stop the engine and report to Umeng analytics.
 */
package com.belvaren.tiexue2015_mm;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.belvaren.equipment.BombProp;
import com.belvaren.equipment.DoubleFireProp;
import com.belvaren.equipment.HPProp;
import com.belvaren.equipment.HelperProp;
import com.belvaren.equipment.ShieldProp;
import com.belvaren.equipment.ShopTransfer;
import com.belvaren.tiexue2015_mm.scene.GameScene;
import com.belvaren.tiexue2015_mm.scene.Help;
import com.belvaren.tiexue2015_mm.scene.Init;
import com.belvaren.tiexue2015_mm.scene.LoadScene;
import com.belvaren.tiexue2015_mm.scene.MenuHUD;
import com.belvaren.tiexue2015_mm.scene.MenuScene;
import com.belvaren.tiexue2015_mm.scene.SettingScene;
import com.belvaren.tiexue2015_mm.scene.Shop;
import com.belvaren.tiexue2015_mm.scene.StartScene;
import com.belvaren.tiexue2015_mm.scene.StoryScene;
import com.belvaren.tiexue2015_mm.shop.ShopData;
import com.belvaren.tiexue2015_mm.shop.ShopDataImpl;
import com.belvaren.tiexue2015_mm.shop.ShopHelper;
import com.belvaren.tiexue2015_mm.shop.WiYunPay;
import com.belvaren.tiexue2015_mm.sound.SoundLoader;
import com.belvaren.tiexue2015_mm.texture.TextureLoader;
import com.belvaren.tiexue2015_mm.util.Constants;
import com.belvaren.tiexue2015_mm.util.SceneCallBack;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.List;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.SmoothCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MyGame extends BaseGameActivity implements SceneCallBack {

    /**
     * Set to true when Into enters the home menu; onKeyDown reads it to decide whether Back opens
     * the menu's exit prompt.
     */
    public boolean isCurrentSceneMenu;
    public SmoothCamera mCamera;
    /**
     * Built in onLoadEngine and returned there to the base activity.
     */
    private Engine mEngine;
    public GameScene mGameScene;
    public LoadScene mLoadScene;
    public MenuScene mMenu;
    /**
     * Root scene returned from onLoadScene; each screen is shown by attaching its scene as this
     * scene's child.
     */
    private Scene mScene;
    private SettingScene mSettingScene;
    public Shop mShop;
    private StartScene mStartScene;
    private StoryScene mStoryScene;
    private Init init;
    private Help mHelp;
    private MenuHUD menuHUD;
    /**
     * Both loaders are created with the activity, so they already exist when onLoadResources and
     * reLoadRes use them.
     */
    private TextureLoader mTextureLoader = new TextureLoader();
    private SoundLoader mSoundLoader = new SoundLoader();
    private ShopData mShopData;
    private ShopTransfer mShopTransfer;
    private BombProp bombProp;
    private DoubleFireProp doubleFire;
    private HPProp HPProp;
    private HelperProp helperProp;
    private ShieldProp shieldProp;

    /**
     * Returns null until onLoadComplete has called initShopData; getmShopDataImpl returns the same
     * object.
     */
    public ShopData getmShopData() {
        return this.mShopData;
    }

    /**
     * Assigned in onLoadEngine, so getInstance returns null before the engine has been created.
     */
    private static MyGame Instance;

    public static boolean isTest = false;

    /**
     * Set to false while Into swaps screens and back to true when the swap ends.
     */
    private boolean isTouchable;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        myLoads();
        // Payment setup runs after the analytics and update checks in myLoads.
        WiYunPay.getInstance().init(this);
    }

    @Override
    public Engine onLoadEngine() {
        Instance = this;
        // Uses AndEngine's SmoothCamera argument order: x, y, width, height, max X speed, max Y
        // speed, then max zoom change rate.
        this.mCamera = new SmoothCamera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, Constants.CAMERA_MAXVELOCITYX, Constants.CAMERA_MAXVELOCITYY, 1);
        // setBounds takes minX, maxX, minY, maxY, so the camera is clamped to a single
        // screen-sized area starting at the origin.
        this.mCamera.setBounds(0, Constants.CAMERA_WIDTH, 0, Constants.CAMERA_HEIGHT);
        this.mCamera.setBoundsEnabled(true);
        // The engine runs fullscreen in portrait, and RatioResolutionPolicy keeps the camera's
        // width-to-height ratio on any display.
        EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT), this.mCamera);
        engineOptions.setNeedsMusic(true);
        engineOptions.setNeedsSound(true);
        this.mEngine = new Engine(engineOptions);

        // Devices or Android versions without multi-touch keep the engine's default touch
        // controller; only a log line records the case.
        try {
            if (MultiTouch.isSupported(this)) {
                mEngine.setTouchController(new MultiTouchController());
                MultiTouch.isSupportedDistinct(this);
            } else {
                Log.d("s", "device does NOT support MultiTouch!");
            }
        } catch (MultiTouchException e) {
            Log.d("s", "Android Version does NOT support MultiTouch!");
        }

        return this.mEngine;
    }

    /**
     * Must run before any getLoad* call on mShopData; onLoadComplete calls it before reading the
     * saved ship, weapon and item IDs.
     */
    private void initShopData() {
        mShopData = new ShopDataImpl();
        mShopData.initOnce();
    }

    @Override
    public void onLoadResources() {
        // Only the startup textures are loaded here; prop and shop textures wait until
        // onLoadComplete.
        this.mTextureLoader.loadInit(this);
    }

    @Override
    public Scene onLoadScene() {
        this.mScene = new Scene();
        return this.mScene;
    }

    @Override
    public void onLoadComplete() {

        // The HUD must exist before the camera is given it below.
        this.menuHUD = new MenuHUD();

        this.init = new Init(this);
        // Arguments are modal draw, modal update and modal touch, so while the init scene is
        // attached the root scene's own update is held.
        this.mScene.setChildScene(init.getChildrenScene(), false, true, false);
        this.menuHUD.setBackgroundEnabled(false);
        this.mCamera.setHUD(this.menuHUD);
        this.init.gotoMenu();
        // After gotoMenu the init object is dropped, so getInit returns null from here on.
        this.init = null;

        // Prop textures must be loaded before initItems constructs the prop objects.
        mTextureLoader.loadProp(this);

        initShopData();

        int userShipID = mShopData.getLoadShipID();
        List<Integer> listGunID = mShopData.getLoadWeaponsID();
        List<Integer> listItemID = mShopData.getLoadItemsID();
        // Prints the saved loadout to standard output; an empty item list prints a note instead of
        // IDs.
        System.out.println("shipID :" + userShipID);
        for (int i = 0; i < listGunID.size(); i++) {
            System.out.println("weaponsID: " + listGunID.get(i));
        }
        if (listItemID.size() != 0) {
            for (int i = 0; i < listItemID.size(); i++) {
                System.out.println("itemsID: " + listItemID.get(i));
            }
        } else {
            System.out.println("itemsID is null... ");
        }

        mTextureLoader.loadShopRes(this);
        initItems();
    }

    private void initItems() {
        // Each prop is created at negative coordinates outside the camera bounds, which start at
        // 0.
        bombProp = new BombProp(-20000, -20000);
        doubleFire = new DoubleFireProp(-20000, -20000);
        HPProp = new HPProp(-20000, -20000);
        helperProp = new HelperProp(-20000, -20000);
        shieldProp = new ShieldProp(-20000, -20000);
    }

    /**
     * Needs onLoadComplete to have run first, because it reads mShopData and the five prop objects
     * created there. It seeds a new transfer with the saved ship and weapons, then refreshes each
     * prop's quantity.
     */
    public void initShopTransfer() {
        mShopTransfer = new ShopTransfer();
        mShopTransfer.setRole(mShopData.getLoadShipID());
        mShopTransfer.setGun(mShopData.getLoadWeaponsID());
        bombProp.refreshQuantity();
        doubleFire.refreshQuantity();
        HPProp.refreshQuantity();
        helperProp.refreshQuantity();
        shieldProp.refreshQuantity();
    }

    /**
     * Stops the engine and analytics session first, then pauses the game only when a game scene
     * with a HUD exists.
     */
    @Override
    protected void onPause() {
        super.onPause();
        myPause();

        if (this.mGameScene != null
                && this.mGameScene.getMyHUD() != null) {
            this.mGameScene.pause();
        }

    }

    /**
     * Replaces the transfer with a new one without seeding ship or weapons.
     */
    public void resetShopTransfer() {
        this.mShopTransfer = new ShopTransfer();
    }

    @Override
    public void Into(int pNextSceneNum, int[] pTmp) {
        isTouchable = false;
        switch (pNextSceneNum) {
            case SCENE_HOME:
                this.isCurrentSceneMenu = true;
                // The menu is built on the first visit only, but its position is reset on every
                // entry.
                if (this.mMenu == null) {
                    this.mMenu = new MenuScene(this, this);
                    this.mMenu.loadScene();
                }
                this.mScene.clearChildScene();
                this.mMenu.resetPosition();
                this.mScene.setChildScene(this.mMenu.childScene, false, true, true);

                break;
            case SCENE_GAME:
                // Relies on mGameScene having been set through setmGame. Dropping mLoadScene makes
                // the next SCENE_LOADING build a new LoadScene.
                this.mScene.clearChildScene();
                // Modal touch is false only for the game scene; every other screen is attached
                // with modal touch true.
                this.mScene.setChildScene(this.mGameScene.childScene, false, true, false);
                this.mLoadScene = null;
                break;
            case SCENE_SETTING:
                this.mScene.clearChildScene();
                if (this.mSettingScene == null) {
                    this.mSettingScene = new SettingScene(this, this);
                    this.mSettingScene.loadScene();
                }
                this.mScene.setChildScene(this.mSettingScene.childScene, false, true, true);
                break;
            case SCENE_HELP:
                this.mScene.clearChildScene();
                if (this.mHelp == null) {
                    this.mHelp = new Help(this, this);
                    this.mHelp.loadScene();
                }
                this.mScene.setChildScene(this.mHelp.childScene, false, true, true);
                break;
            case SCENE_SHOP:
                this.mScene.clearChildScene();
                if (this.mShop == null) {
                    this.mShop = new Shop(this, this);
                    this.mShop.loadScene();
                }
                // ShowProps receives 3 when a game scene exists and 1 otherwise; the gold text is
                // refreshed on every entry.
                if (getInstance().getGameScene() != null) {
                    mShop.ShowProps(3);
                } else {
                    mShop.ShowProps(1);
                }
                mShop.setLoadProps();
                this.mScene.setChildScene(this.mShop.childScene, false, true, true);
                mShop.money.setText(ShopHelper.getGold() + "", true);
                break;
            case SCENE_LOADING:
                this.mScene.clearChildScene();
                if (this.mLoadScene == null) {
                    // The constructor gets pTmp on first use, and setParameters passes pTmp again
                    // so a reused LoadScene gets the new values. loadGame starts only after the
                    // scene is attached.
                    this.mLoadScene = new LoadScene(this, this, pTmp);
                    this.mLoadScene.loadScene();
                }
                this.mLoadScene.setParameters(pTmp);
                this.mScene.setChildScene(this.mLoadScene.childScene, false, true, true);
                this.mLoadScene.loadGame();
                break;
            case SCENE_STORY:
                this.mScene.clearChildScene();
                if (this.mStoryScene == null) {
                    this.mStoryScene = new StoryScene(this, this);
                    this.mStoryScene.loadScene();
                }
                // Clearing the menu makes the next SCENE_HOME build a fresh MenuScene.
                this.mMenu = null;
                this.mScene.setChildScene(this.mStoryScene.childScene, false, true, true);

                break;
            case SCENE_START:
                this.mScene.clearChildScene();
                if (this.mStartScene == null) {
                    this.mStartScene = new StartScene(this, this);
                    this.mStartScene.loadScene();
                }
                this.mScene.setChildScene(this.mStartScene.childScene, false, true, true);
                break;
            default:
                break;
        }
        isTouchable = true;
    }

    /**
     * Forces the next SCENE_LOADING to construct a new LoadScene.
     */
    public void resetLoad() {
        this.mLoadScene = null;
    }

    /**
     * After this, SCENE_GAME has no scene to attach until setmGame is called again.
     */
    public void resetGame() {
        this.mGameScene = null;
    }

    @Override
    public void Back(int pSceneNum) {
    }

    public static MyGame getInstance() {
        return Instance;
    }

    public GameScene getGameScene() {
        return mGameScene;
    }

    public void setmGame(GameScene mGame) {
        this.mGameScene = mGame;
    }

    public Init getInit() {
        return this.init;
    }

    public MenuHUD getMenuHUD() {
        return this.menuHUD;
    }

    public TextureLoader getmTextureLoader() {
        return this.mTextureLoader;
    }

    public SoundLoader getmSoundLoader() {
        return this.mSoundLoader;
    }

    public void recoverMainRes() {

    }

    /**
     * Loads again whatever the loaders' ready flags say is not loaded. Called from loading threads.
     */
    public void reLoadRes() {
        if (!TextureLoader.isGameResOK()) {
            mTextureLoader.loadGameRes(this);
        }
        // Shop textures have no ready check here, so they are loaded again on every call.
        mTextureLoader.loadShopRes(this);
        if (!mSoundLoader.isMenuResOK()) {
            mSoundLoader.loadMenuRes(this);
        }
        if (!mSoundLoader.isGameResOK()) {
            mSoundLoader.loadGameRes(this);
        }
        if (!mSoundLoader.isShopResOK()) {
            mSoundLoader.loadShopRes(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                // Back gives a 35 ms vibration, opens the exit prompt only when the menu is
                // current, and returns false without calling super.onKeyDown.
                getInstance().getEngine().enableVibrator(getInstance());
                getInstance().getEngine().vibrate(35);
                if (this.isCurrentSceneMenu) {
                    this.mMenu.showIsExit();
                }
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Always builds a new MenuScene, replacing any existing one.
     */
    public void initMenuScene() {
        this.mMenu = new MenuScene(this, this);
        this.mMenu.loadScene();
    }

    public Scene getmScene() {
        return this.mScene;
    }

    public void setmStartScene(StartScene mStartScene) {
        this.mStartScene = mStartScene;
    }

    public void doMyGameResume() {

    }

    public void resetStoryScene() {
        this.mStoryScene = null;
    }

    /**
     * Null until initShopTransfer or resetShopTransfer has run.
     */
    public ShopTransfer getShopTransfer() {
        return this.mShopTransfer;
    }

    public ShopData getmShopDataImpl() {
        return mShopData;
    }

    /**
     * Prepares the shop the same way Into does for SCENE_SHOP, but does not attach it to the root
     * scene.
     */
    public void initShop() {
        if (this.mShop == null) {
            this.mShop = new Shop(this, this);
            this.mShop.loadScene();
        }
        if (getInstance().getGameScene() != null) {
            mShop.ShowProps(3);
        } else {
            mShop.ShowProps(1);
        }
    }

    /**
     * @return isTouchable
     */
    public boolean isTouchable() {
        return isTouchable;
    }

    /**
     * @param isTouchable 要设置的 isTouchable
     */
    public void setTouchable(boolean isTouchable) {
        this.isTouchable = isTouchable;
    }

    public MenuScene getmMenu() {
        return mMenu;
    }

    @Override
    protected void onResume() {
        super.onResume();
        myResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myDestroy();
    }


    /**
     * 第三方统计
     */
    private void myLoads() {
        MobclickAgent.onError(this);
        MobclickAgent.updateOnlineConfig(this);
        UmengUpdateAgent.update(this);
        UpdateManager upm = new UpdateManager(this);
        upm.checkUpdate(false, true);
    }

    private void myResume() {
        // Restarts the engine that myPause stopped.
        getEngine().start();

        MobclickAgent.onResume(this);
    }

    private void myPause() {
        getEngine().stop();

        MobclickAgent.onPause(this);
    }

    private void myDestroy() {
        MobclickAgent.onKillProcess(this);
        // The process is killed after the Umeng kill event, so every static field, Instance
        // included, starts fresh on the next launch.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
