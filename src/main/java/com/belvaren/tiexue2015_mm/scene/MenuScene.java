/*
 * Builds and runs the main menu as an AndEngine scene: a background, board and banner, five menu
 * items stacked in one centred column, and two confirmation dialogs (new game and exit) that stay
 * attached at near-zero scale until shown. A menu push first makes the column slide off screen,
 * with alternate items going to opposite sides. Once both slide animations report finished, jump
 * switches scene through the SceneCallBack and restores positions and touch areas. The show and
 * hide dialog methods share one pattern: dim or undim the menu, swap which sprites receive
 * touches, and scale the dialog over 0.15 seconds.
 */
package com.belvaren.tiexue2015_mm.scene;

import android.opengl.GLES20;
import android.util.Log;
import android.widget.Toast;

import com.belvaren.data.Share;
import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.UpdateManager;
import com.belvaren.tiexue2015_mm.scene.util.MenuItem;
import com.belvaren.tiexue2015_mm.shop.ShopHelper;
import com.belvaren.tiexue2015_mm.util.Constants;
import com.belvaren.tiexue2015_mm.util.SceneCallBack;
import com.orange.promotion.control.OnGetGoldListener;
import com.orange.promotion.control.PromotionTool;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.ScaleAtModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class MenuScene {
    /**
     * Root scene that holds every menu sprite; it stays null until loadScene runs, so initSprite
     * and every method after it require loadScene first.
     */
    public Scene childScene;
    /**
     * Read once in the constructor from Share; jump uses it to choose between the story scene and
     * the start scene, and nothing in this class changes it afterwards.
     */
    public boolean isNewGame;
    private Sprite bg;
    private Sprite banner;
    private Sprite board;
    /**
     * Dialog sprites kept attached to the scene the whole time; they are hidden by scale rather
     * than detached, and their yes/no children move with them.
     */
    private Sprite isNewGameButton;
    private Sprite isExit;
    private Sprite more;
    private Sprite yes;
    private Sprite no;
    private Sprite right;
    private Sprite wrong;
    private MenuItem goonGame;
    private MenuItem startGame;
    private MenuItem setting;
    private MenuItem help;
    private MenuItem shop;
    /**
     * Set by the finish listeners of the right and left slide modifiers; jump acts only when both
     * are true and then clears them for the next push.
     */
    private boolean rightMovement;
    private boolean leftMovement;
    private SceneCallBack mSceneCallBack;
    public MyGame mContext;

    public MenuScene(MyGame pContext, SceneCallBack pSceneCallBack) {
        this.mContext = pContext;
        this.mSceneCallBack = pSceneCallBack;
        // isNewGame is taken at construction, so a later change to the stored value is not seen by
        // an existing MenuScene.
        this.isNewGame = Share.getIsNewGame(this.mContext);
    }


    public void loadScene() {
        childScene = new Scene();
        initSprite();
        // The update check is posted to the UI thread through runOnUiThread instead of running on
        // the caller's thread.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new UpdateManager(mContext).checkUpdate(false, true);
            }
        });
    }

    public void initSprite() {
        // Centres the goonGame texture horizontally, and every menu item uses this x; for example,
        // with a 480-wide camera and a 300-wide texture, x = (480 - 300) / 2 = 90.
        float newX = (Constants.CAMERA_WIDTH - MyGame.getInstance().getmTextureLoader().mainMenu.get("goonGame").getWidth()) / 2.0F;
        bg = new Sprite(0, 0, MyGame.getInstance()
                .getmTextureLoader().mainMenu.get("bg").deepCopy());
        bg.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // The board is centred the same way and then shifted 5 pixels to the right, and later
        // scaled to 1.1.
        board = new Sprite(5 + (Constants.CAMERA_WIDTH - MyGame.getInstance()
                .getmTextureLoader().mainMenu.get("board").getWidth()) / 2.0F, 230,
                MyGame.getInstance().getmTextureLoader().mainMenu.get("board").deepCopy());
        board.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        banner = new Sprite(0, 0, MyGame.getInstance()
                .getmTextureLoader().mainMenu.get("banner").deepCopy());
        banner.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // The items sit 81 pixels apart vertically (265, 346, 427, 508, 589); the trailing number
        // is the code that jump later switches on, and startGame's 12 has no case there.
        goonGame = new MenuItem(newX, 265,
                MyGame.getInstance().getmTextureLoader().mainMenu.get("goonGame"), this, 2);
        startGame = new MenuItem(newX, 346,
                MyGame.getInstance().getmTextureLoader().mainMenu.get("startGame"), this, 12);
        setting = new MenuItem(newX, 427,
                MyGame.getInstance().getmTextureLoader().mainMenu.get("setting"), this, 3);
        help = new MenuItem(newX, 508,
                MyGame.getInstance().getmTextureLoader().mainMenu.get("help"), this, 4);
        shop = new MenuItem(newX, 589,
                MyGame.getInstance()
                        .getmTextureLoader().mainMenu.get("moreGame"), this, 6);
        more = new Sprite(118, 725, MyGame.getInstance().getmTextureLoader().mainMenu.get("more")
                .deepCopy()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Grows the sprite to 1.5 and plays the push sound on press, then restores scale 1
                // on release; it returns true, so the event is always consumed.
                if (pSceneTouchEvent.isActionDown()) {
                    this.setScale(1.5f);
                    MyGame.getInstance().getmSoundLoader().getGameSoundMap()
                            .get("mainMenuPush").play();

                }
                if (pSceneTouchEvent.isActionUp()) {
                    this.setScale(1);
                }
                return true;
            }
        };
        more.setWidth(240);
        // Centres the dialog in a fixed 480 by 480 box and moves it down 100 pixels; for example,
        // a 400 by 300 texture lands at x = 40, y = 100 + 90 = 190.
        isNewGameButton = new Sprite(
                (480.0F - MyGame.getInstance().getmTextureLoader().mainMenu.get("isNewGame").getWidth()) / 2.0F, 100 + (480.0F - MyGame.getInstance().getmTextureLoader().mainMenu.get("isNewGame").getHeight()) / 2.0F,
                MyGame.getInstance().getmTextureLoader().mainMenu.get("isNewGame").deepCopy());
        // Near-zero scale hides the dialog while it stays attached; showIsNewGame later scales it
        // from this value up to 1.
        isNewGameButton.setScale(0.0001f);
        isExit = new Sprite(
                (480.0F - MyGame.getInstance().getmTextureLoader().mainMenu.get("isExit").getWidth()) / 2.0F, 100 + (480.0F - MyGame.getInstance().getmTextureLoader().mainMenu.get("isExit").getHeight()) / 2.0F,
                MyGame.getInstance().getmTextureLoader().mainMenu.get("isExit").deepCopy());
        isExit.setScale(0.0001f);

        yes = new Sprite(35, 110,
                MyGame.getInstance().getmTextureLoader().mainMenu.get("yes").deepCopy()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Touches are ignored while the game reports itself untouchable, and only a
                // release acts, so a press alone does nothing.
                if (mContext.isTouchable()) {
                    if (pSceneTouchEvent.isActionUp()) {
                        mContext.getmSoundLoader().getGameSoundMap()
                                .get("mainMenuPush").play();
                        mSceneCallBack.Into(SceneCallBack.SCENE_STORY, null);
                        // The current level is reset to 1 right after the callback asks for the
                        // story scene.
                        Share.setCurrentLevel(mContext, 1);
                    }
                }
                return true;
            }
        };
        no = new Sprite(270, 110,
                MyGame.getInstance().getmTextureLoader().mainMenu.get("no").deepCopy()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (mContext.isTouchable()) {
                    if (pSceneTouchEvent.isActionUp()) {
                        mContext.getmSoundLoader().getGameSoundMap()
                                .get("mainMenuBack").play();
                        // Closes the dialog and restores the menu's touch areas, then marks the
                        // menu as the current scene again.
                        disShowIsNewGame();
                        MyGame.getInstance().isCurrentSceneMenu = true;
                    }
                }
                return true;
            }
        };
        right = new Sprite(40, 130,
                MyGame.getInstance().getmTextureLoader().mainMenu.get("yes").deepCopy()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (mContext.isTouchable()) {
                    // Any touch action, including a press, finishes the activity and ends the
                    // process, provided the game is touchable.
                    MyGame.getInstance().finish();
                    System.exit(0);
                }
                return true;
            }
        };
        wrong = new Sprite(235, 130,
                MyGame.getInstance().getmTextureLoader().mainMenu.get("no").deepCopy()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Only a release closes the exit dialog, which restores the dimmed menu.
                if (mContext.isTouchable() && pSceneTouchEvent.isActionUp()) {
                    disShowIsExit();
                }
                return true;
            }
        };

        board.setScale(1.1f);
        isExit.attachChild(right);
        isExit.attachChild(wrong);
        isNewGameButton.attachChild(yes);
        isNewGameButton.attachChild(no);
        // Attach order sets draw order: the banner draws over the board and the first four items,
        // shop draws over the banner, and the two dialogs come last so they cover everything.
        childScene.attachChild(bg);
        childScene.attachChild(board);
        childScene.attachChild(goonGame);
        childScene.attachChild(setting);
        childScene.attachChild(help);
        childScene.attachChild(startGame);
        childScene.attachChild(banner);
        childScene.attachChild(shop);

        childScene.attachChild(isNewGameButton);
        childScene.attachChild(isExit);

        // Only the five menu items get touch areas at first; the dialog buttons are registered
        // only while their dialog is shown.
        childScene.registerTouchArea(startGame);
        childScene.registerTouchArea(goonGame);
        childScene.registerTouchArea(setting);
        childScene.registerTouchArea(help);
        childScene.registerTouchArea(shop);
    }


    public void onPushItem(int sceneNum) {
        // Copied into a final local so the anonymous listeners below can read it when the
        // animations finish.
        final int currentScene = sceneNum;
        float newX = (Constants.CAMERA_WIDTH - MyGame.getInstance()
                .getmTextureLoader().mainMenu.get("goonGame").getWidth()) / 2.0F;
        // The left slide waits 0.5 seconds, then moves from the centred x to -1000 over 1.5
        // seconds; its start listener removes the menu touch areas so no second push can begin
        // mid-animation.
        SequenceEntityModifier leftModifier = new SequenceEntityModifier(
                new IEntityModifier.IEntityModifierListener() {
                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier,
                                                  IEntity pItem) {
                        setdisTouchable();
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier,
                                                   IEntity pItem) {
                        // Each finish listener sets its own flag before calling jump, so the scene
                        // switch happens on whichever side finishes second.
                        leftMovement = true;
                        jump(currentScene);
                    }
                },
                new SequenceEntityModifier(new DelayModifier(0.5f),
                        new MoveXModifier(1.5f, newX, -1000)));
        SequenceEntityModifier rightModifier = new SequenceEntityModifier(
                new IEntityModifier.IEntityModifierListener() {
                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier,
                                                  IEntity pItem) {
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier,
                                                   IEntity pItem) {
                        // The right slide has no start action; touch removal relies on the left
                        // modifier starting, since both have the same 0.5-second delay.
                        rightMovement = true;
                        jump(currentScene);
                    }
                },
                new SequenceEntityModifier(new DelayModifier(0.5f),
                        new MoveXModifier(1.5f, newX, Constants.CAMERA_WIDTH)));
        // One right modifier instance goes to goonGame, setting and shop, and one left instance
        // goes to startGame and help, so the items slide out to opposite sides.
        goonGame.registerEntityModifier(rightModifier);
        startGame.registerEntityModifier(leftModifier);
        setting.registerEntityModifier(rightModifier);
        help.registerEntityModifier(leftModifier);
        shop.registerEntityModifier(rightModifier);
    }

    public void resetPosition() {

        float newX = (Constants.CAMERA_WIDTH - MyGame.getInstance()
                .getmTextureLoader().mainMenu.get("goonGame").getWidth()) / 2.0F;
        // Only x is reset, back to the centred column value; each item keeps its y, which the
        // slide never changed.
        goonGame.setPosition(newX, goonGame.getY());
        startGame.setPosition(newX, startGame.getY());
        setting.setPosition(newX, setting.getY());
        help.setPosition(newX, help.getY());
        shop.setPosition(newX, shop.getY());

    }


    /**
     * Used only while the slide animation runs; it mirrors the registration done in setTouchable.
     */
    private void setdisTouchable() {
        childScene.unregisterTouchArea(startGame);
        childScene.unregisterTouchArea(goonGame);
        childScene.unregisterTouchArea(setting);
        childScene.unregisterTouchArea(help);
        childScene.unregisterTouchArea(shop);
    }

    private void setTouchable() {
        childScene.registerTouchArea(startGame);
        childScene.registerTouchArea(goonGame);
        childScene.registerTouchArea(setting);
        childScene.registerTouchArea(help);
        childScene.registerTouchArea(shop);
        // Unlike initSprite, this also registers more, so after the first scene switch more has a
        // touch area as well.
        childScene.registerTouchArea(more);
    }

    public void showIsNewGame() {
        // Multiplying the colour by 0.5 dims the menu to half brightness behind the dialog;
        // disShowIsNewGame sets it back to 1.
        bg.setColor(0.5f, 0.5f, 0.5f);
        goonGame.setColor(0.5f, 0.5f, 0.5f);
        setting.setColor(0.5f, 0.5f, 0.5f);
        help.setColor(0.5f, 0.5f, 0.5f);
        startGame.setColor(0.5f, 0.5f, 0.5f);
        banner.setColor(0.5f, 0.5f, 0.5f);
        shop.setColor(0.5f, 0.5f, 0.5f);
        board.setColor(0.5f, 0.5f, 0.5f);
        childScene.unregisterTouchArea(goonGame);
        childScene.unregisterTouchArea(setting);
        childScene.unregisterTouchArea(help);
        childScene.unregisterTouchArea(startGame);
        childScene.unregisterTouchArea(shop);
        childScene.unregisterTouchArea(more);
        // Scales the dialog from near zero to 1 over 0.15 seconds around its own scale centre.
        isNewGameButton.registerEntityModifier(new ScaleAtModifier(0.15f,
                0.0001f, 1, isNewGameButton.getScaleCenterX(), isNewGameButton
                .getScaleCenterY()));
        // The dialog buttons become touchable only now, after the menu items were unregistered
        // above.
        childScene.registerTouchArea(yes);
        childScene.registerTouchArea(no);
    }

    public void disShowIsNewGame() {
        bg.setColor(1, 1, 1);
        goonGame.setColor(1, 1, 1);
        setting.setColor(1, 1, 1);
        help.setColor(1, 1, 1);
        startGame.setColor(1, 1, 1);
        banner.setColor(1, 1, 1);
        shop.setColor(1, 1, 1);
        board.setColor(1, 1, 1);
        childScene.registerTouchArea(goonGame);
        childScene.registerTouchArea(setting);
        childScene.registerTouchArea(help);
        childScene.registerTouchArea(startGame);
        childScene.registerTouchArea(shop);
        childScene.registerTouchArea(more);
        // Shrinks the dialog back to near zero, which hides it while it stays attached.
        isNewGameButton.registerEntityModifier(new ScaleAtModifier(0.15f, 1,
                0.0001f, isNewGameButton.getScaleCenterX(), isNewGameButton
                .getScaleCenterY()));
        childScene.unregisterTouchArea(yes);
        childScene.unregisterTouchArea(no);
    }

    public void showIsExit() {
        bg.setColor(0.5f, 0.5f, 0.5f);
        goonGame.setColor(0.5f, 0.5f, 0.5f);
        setting.setColor(0.5f, 0.5f, 0.5f);
        help.setColor(0.5f, 0.5f, 0.5f);
        startGame.setColor(0.5f, 0.5f, 0.5f);
        banner.setColor(0.5f, 0.5f, 0.5f);
        shop.setColor(0.5f, 0.5f, 0.5f);
        board.setColor(0.5f, 0.5f, 0.5f);
        childScene.unregisterTouchArea(goonGame);
        childScene.unregisterTouchArea(setting);
        childScene.unregisterTouchArea(help);
        childScene.unregisterTouchArea(startGame);
        childScene.unregisterTouchArea(shop);
        childScene.unregisterTouchArea(more);
        // Same grow animation as the new-game dialog, applied to the exit dialog.
        isExit.registerEntityModifier(new ScaleAtModifier(0.15f, 0.0001f, 1,
                isExit.getScaleCenterX(), isExit.getScaleCenterY()));
        childScene.registerTouchArea(right);
        childScene.registerTouchArea(wrong);
    }

    public void disShowIsExit() {
        bg.setColor(1, 1, 1);
        goonGame.setColor(1, 1, 1);
        setting.setColor(1, 1, 1);
        help.setColor(1, 1, 1);
        startGame.setColor(1, 1, 1);
        banner.setColor(1, 1, 1);
        shop.setColor(1, 1, 1);
        board.setColor(1, 1, 1);
        childScene.registerTouchArea(goonGame);
        childScene.registerTouchArea(setting);
        childScene.registerTouchArea(help);
        childScene.registerTouchArea(startGame);
        childScene.registerTouchArea(shop);
        childScene.registerTouchArea(more);
        isExit.registerEntityModifier(new ScaleAtModifier(0.15f, 1, 0.0001f,
                isExit.getScaleCenterX(), isExit.getScaleCenterY()));
        childScene.unregisterTouchArea(right);
        childScene.unregisterTouchArea(wrong);
    }

    // Switches scene only once both the left and right slide-out animations have finished.
    private void jump(int sceneNum) {
        // A single finish listener firing is not enough; both sides must have finished, so the
        // callback runs once per push.
        if (leftMovement && rightMovement) {
            switch (sceneNum) {
                case 2:
                    // A player not marked as new goes to the story scene; a new player goes to the
                    // start scene.
                    if (!isNewGame) {

                        mSceneCallBack.Into(SceneCallBack.SCENE_STORY, null);
                    } else {
                        mSceneCallBack.Into(SceneCallBack.SCENE_START, null);
                    }
                    break;
                case 3:
                    mSceneCallBack.Into(SceneCallBack.SCENE_SETTING, null);
                    break;
                case 4:
                    mSceneCallBack.Into(SceneCallBack.SCENE_HELP, null);
                    break;
                case 6:
                    mSceneCallBack.Into(SceneCallBack.SCENE_SHOP, null);
                    break;
                // Any other code, such as startGame's 12, switches no scene but still falls
                // through to the touch and position reset below.
                default:
                    break;
            }
            // Touch areas and centred positions are restored after the callback, so the menu is
            // ready when it is shown again.
            setTouchable();
            resetPosition();
            // Clearing both flags is what lets the next push trigger jump again; without it the
            // first finish listener would switch scene on its own.
            rightMovement = false;
            leftMovement = false;
        }
    }



    private void insterOnCreateApp() {
        // Asks the promotion tool for a pending reward and adds the reported gold to the stored
        // balance.
        PromotionTool.getInstance().checkPromotion(new OnGetGoldListener() {
            @Override
            public void getGold(int gold) {
                //领取奖励的金币
                Log.i("领取奖励", "这是在退出游戏后安装成功，再进入游戏后检查 领取奖励的金币:"
                        + gold);
                // Reads the current balance and writes back the sum; a gold value of 0 leaves the
                // balance unchanged.
                int lateGold = ShopHelper.getGold();
                ShopHelper.setGold(lateGold + gold, true);
                Toast.makeText(mContext, "恭喜您获得安装奖励金币:" + gold, 10000);
            }
        });
    }

    private void insterOnResumeApp() {
        // Same reward handling as insterOnCreateApp, but requested through the tool's resume-time
        // check.
        PromotionTool.getInstance().onResume_getGold(new OnGetGoldListener() {
            @Override
            public void getGold(int gold) {
                //领取奖励的金币
                int lateGold = ShopHelper.getGold();
                ShopHelper.setGold(lateGold + gold, true);
                Toast.makeText(mContext, "恭喜您获得安装奖励金币:" + gold, 10000);
            }
        });
    }
}
