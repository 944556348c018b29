/*
 * Builds a shop entry for a consumable item and keeps its markers in step with the shared dialog
 * on every frame. The constructor adds a background, with a centred picture, price and intro, to
 * the dialog sprite that all entries share. It also adds an off-screen touchable sprite that opens
 * that dialog, plus an owned-count line and two amount labels. onManagedUpdate then checks
 * dialog.showingId, getEquip and getAmount on each update to choose what is visible, so no extra
 * refresh call is needed after those values change.
 */
package com.belvaren.tiexue2015_mm.shop.type;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.shop.Props;
import com.belvaren.tiexue2015_mm.shop.ShopHelper;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Items extends Props {
    /**
     * Kept so the anonymous touch handler can write this entry's ID into dialog.showingId, and so
     * onManagedUpdate can compare it with ShopHelper.ID_mp_big.
     */
    private int myID;
    private Sprite propsBg;
    /**
     * Owned-count line drawn on the shared dialog sprite, visible only while the dialog shows this
     * item.
     */
    private ChangeableText numText;
    private Sprite hadEquip;

    //只现实数量标签，
    private Sprite amountBG_show;
    private ChangeableText amountText_show;
    private Sprite amountBG_load;       //从shop图集载入的数量标签
    private ChangeableText amountText_load;     //装载项目的数量标签
    // 只在对话框内显示以下三个Sprite
    private Sprite dialogDiamond;
    private Text dialogPrice;
    private Text aboutMe;

    public Items(Scene pScene, int pID) {
        super(pScene, pID);
        myID = pID;
        type = ShopHelper.PROPS_ITEMS;
        //道具背景
        propsBg = new Sprite(PROPS_BG_X, PROPS_BG_Y, MyGame.getInstance().getmTextureLoader().shopMap.get("propsBg"));
        //左边显示物品的Sprite
        TextureRegion PicTexture = MyGame.getInstance().getmTextureLoader().propsPicMap.get(pID + "");
        // Centres the picture inside the background: a 200-wide background and an 80-wide picture
        // give x = (200 - 80) / 2 = 60.
        Sprite propsPic = new Sprite((propsBg.getWidth() - PicTexture.getWidth()) / 2,
                (propsBg.getHeight() - PicTexture.getHeight()) / 2, PicTexture);
        propsBg.attachChild(propsPic);
        // Every entry adds its background to the same dialog sprite, so the per-frame showingId
        // check is what keeps all but the selected one hidden.
        dialog.dialogSprite.attachChild(propsBg);
        //加载出来的对象
        propsLoad = new Sprite(-500, -500, MyGame.getInstance().getmTextureLoader().
                propsPicMap.get(pID + "").deepCopy()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Only the down action reacts. showingId is set before toRefresh so the refresh
                // and the next frame's visibility checks both see this item. Returning false
                // leaves the touch unconsumed.
                if (pSceneTouchEvent.isActionDown()) {
                    dialog.showingId = myID;
                    dialog.toRefresh(Items.this, sh);
                    dialog.openDialog();
                    // The last flag makes the dialog scene take touches modally, while the first
                    // two leave the shop still drawn and updated.
                    shopScene.setChildScene(dialog.scene_dialog, false, false, true);
                }
                return false;
            }
        };
        // Starts hidden at (-500, -500) yet is already registered as a touch area of the scene.
        propsLoad.setSize(65, 65);
        propsLoad.setVisible(false);
        pScene.attachChild(propsLoad);
        pScene.registerTouchArea(propsLoad);

        /**
         * 是否拥有项目的数量，只有在propsBg显示时叠加
        */
        numText = new ChangeableText(200, 160, MyGame.getInstance().getmTextureLoader().priceFont, "--------");
        // The eight-character placeholder sets how many characters this ChangeableText can later
        // hold, enough for the five-character prefix plus three digits.
        numText.setVisible(false);
        //已装备
        hadEquip = new Sprite(EQUIP_X, EQUIP_Y, MyGame.getInstance().getmTextureLoader().
                shopMap.get("equipText").deepCopy());
        dialog.dialogSprite.attachChild(numText);
        attachChild(hadEquip);
        /**
         * 数量标签，出现在左上角，若数量不小于0则可见
         * 对象隐藏，所以其子集对象也自动隐藏
         */
        amountBG_show = new Sprite(160, 3, MyGame.getInstance().getmTextureLoader().
                shopMap.get("amountBG"));
        // The three-space starting text sizes each amount label for up to three characters.
        amountText_show = new ChangeableText(5, -2, MyGame.getInstance().getmTextureLoader().
                priceFont, "   ");
        amountBG_load = new Sprite(38, 42, MyGame.getInstance().getmTextureLoader().
                shopMap.get("amountBG"));
        amountText_load = new ChangeableText(5, -2, MyGame.getInstance().getmTextureLoader().
                priceFont, "   ");

        attachChild(amountBG_show);
        amountBG_show.attachChild(amountText_show);
        // The load label hangs off propsLoad, so it is not drawn whenever propsLoad is hidden.
        propsLoad.attachChild(amountBG_load);
        amountBG_load.attachChild(amountText_load);
        amountBG_show.setVisible(false);
        amountBG_load.setVisible(false);
        //对话框中的Sprite
        dialogDiamond = new Sprite(20, 135, MyGame.getInstance().getmTextureLoader().shopMap.
                get("diamond").deepCopy());
        // Plain Text, so price and intro stay at what getPrice and getIntro returned during
        // construction.
        dialogPrice = new Text(60, 135, MyGame.getInstance().getmTextureLoader().priceFont, "" +
                getPrice());
        aboutMe = new Text(150, 10, MyGame.getInstance().getmTextureLoader().priceFont, "" + getIntro());
        propsBg.attachChild(dialogDiamond);
        propsBg.attachChild(dialogPrice);
        propsBg.attachChild(aboutMe);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        //---------------------------------------------状态更新---------------------------------------------//
        //propsBg显示?
        if (dialog.showingId == getID()) {
            propsBg.setVisible(true);
        } else {
            propsBg.setVisible(false);
        }
        //已装备?
        if (getEquip()) {
            hadEquip.setVisible(true);
        } else {
            hadEquip.setVisible(false);
        }
        /**
         * 更新数量标签：数量不小于0且ID不为33时显示
         */
        if ((getAmount() >= 0) && (myID != ShopHelper.ID_mp_big)) {
            amountBG_show.setVisible(true);
            amountText_show.setText("" + getAmount());
            amountBG_load.setVisible(true);
            amountText_load.setText("" + getAmount());
            amountText_show.setPosition((amountBG_show.getWidth() - amountText_show.getWidth()) / 2,
                    (amountBG_show.getHeight() - amountText_show.getHeight()) / 2);
            amountText_load.setPosition((amountBG_load.getWidth() - amountText_load.getWidth()) / 2,
                    (amountBG_load.getHeight() - amountText_show.getHeight()) / 2);
        } else {
            amountBG_show.setVisible(false);
            amountBG_load.setVisible(false);
        }
        /**
         * 更新显示剩余数量，且拥有数量已经更新过了的情况下
         */
        if ((dialog.showingId == getID()) && (getAmount() >= 0)) {
            numText.setText("拥有数量：" + getAmount());
            numText.setVisible(true);
        } else {
            numText.setVisible(false);
        }
    }

}
