/*
 * Builds a shop entry for a weapon in two places: a dialog background on the shared dialog sprite
 * and markers on the entry itself. The background holds a centred picture, a price with diamond
 * and an intro. The entry carries diamond, price, bought and equipped markers, and an off-screen
 * touchable sprite opens the dialog. onManagedUpdate reads dialog.showingId, getEquip and
 * getAmount on each update. Once the amount is above zero it swaps both price displays for the
 * bought marker, so a purchase shows up without an explicit refresh.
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

public class Weapon extends Props {
    /**
     * Kept so the touch handler can write this entry's ID into dialog.showingId.
     */
    private int myID;
    //-----分页显示的物件
    private Sprite propsBg;
    /**
     * These four are attached to the entry, not to the dialog, so they show independently of which
     * item the dialog displays.
     */
    private Sprite diamond;
    private Sprite hadBuy;
    private Sprite hadEquip;
    private ChangeableText priceText;
    //-----显示对话框中的物件
    private Sprite dialogDiamond;
    private ChangeableText dialogPrice;
    private Text aboutMe;

    public Weapon(Scene pScene, int pID) {
        super(pScene,pID);
        myID = pID;
        type = ShopHelper.PROPS_WEAPON;
        //道具背景
        propsBg = new Sprite(PROPS_BG_X, PROPS_BG_Y, MyGame.getInstance().getmTextureLoader().shopMap.get("propsBg"));
        //左边显示物品的Sprite
        TextureRegion PicTexture = MyGame.getInstance().getmTextureLoader().propsPicMap.get(pID + "");
        // Centres the picture in the background: background width 200 and picture width 80 give x
        // = 60.
        Sprite propsPic = new Sprite((propsBg.getWidth() - PicTexture.getWidth()) / 2,
                (propsBg.getHeight() - PicTexture.getHeight()) / 2, PicTexture);
        propsBg.attachChild(propsPic);
        // Every entry shares this dialog sprite; only the showingId check in onManagedUpdate keeps
        // other entries' backgrounds hidden.
        dialog.dialogSprite.attachChild(propsBg);
        //加载出来的对象
        propsLoad = new Sprite(-500, -500, MyGame.getInstance().getmTextureLoader().
                propsPicMap.get(pID + "").deepCopy()){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // showingId is set before toRefresh and openDialog so the dialog and the next
                // frame agree on the selected weapon. False leaves the touch unconsumed.
                if (pSceneTouchEvent.isActionDown()) {
                    dialog.showingId = myID;
                    dialog.toRefresh(Weapon.this, sh);
                    dialog.openDialog();
                    // The last flag routes touches modally to the dialog scene, while the shop
                    // keeps drawing and updating.
                    shopScene.setChildScene(dialog.scene_dialog, false, false, true);
                }
                return false;
            }
        };
        // Starts hidden and off screen at (-500, -500), yet already registered as a touch area.
        propsLoad.setSize(60,60);
        propsLoad.setVisible(false);
        pScene.attachChild(propsLoad);
        pScene.registerTouchArea(propsLoad);
        diamond = new Sprite(DIAMOND_X, DIAMOND_Y, MyGame.getInstance().getmTextureLoader().shopMap.
                get("diamond").deepCopy());
        hadBuy = new Sprite(97, 107, MyGame.getInstance().getmTextureLoader().
                shopMap.get("buyText").deepCopy());
        hadEquip = new Sprite(EQUIP_X, EQUIP_Y, MyGame.getInstance().getmTextureLoader().
                shopMap.get("equipText").deepCopy());
        priceText = new ChangeableText(TEXT_X, TEXT_Y, MyGame.getInstance().getmTextureLoader().
                priceFont, "" + getPrice());
        dialogDiamond = new Sprite(20, 135, MyGame.getInstance().getmTextureLoader().shopMap.
                get("diamond").deepCopy());
        // Both price texts take getPrice once here; later only their visibility changes. aboutMe,
        // as plain Text, stays fixed at construction.
        dialogPrice = new ChangeableText(60, 135, MyGame.getInstance().getmTextureLoader().priceFont,
                "" + getPrice());
        aboutMe = new Text(150,10, MyGame.getInstance().getmTextureLoader().priceFont,""+getIntro());
        propsBg.attachChild(dialogDiamond);
        propsBg.attachChild(dialogPrice);
        propsBg.attachChild(aboutMe);
        attachChild(diamond);
        attachChild(hadBuy);
        attachChild(hadEquip);
        attachChild(priceText);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // Runs on every engine update, so visibility follows the shared dialog state and this
        // entry's equip and amount flags with at most one frame of delay.
        super.onManagedUpdate(pSecondsElapsed);
        //---------------------------------------------状态更新---------------------------------------------//
        //propsBg显示?
        if (dialog.showingId == getID()) {
            propsBg.setVisible(true);
        } else {
            propsBg.setVisible(false);
        }
        if(getEquip()){
            hadEquip.setVisible(true);
        }else{
            hadEquip.setVisible(false);
        }

        // A purchase hides the price in both places at once. Amount 1 leaves only the bought
        // marker, while amount 0 shows both diamonds and both prices.
        if (getAmount() > 0) {
            dialogDiamond.setVisible(false);
            dialogPrice.setVisible(false);
            diamond.setVisible(false);
            priceText.setVisible(false);
            hadBuy.setVisible(true);
        } else {
            //更新主界面中的钻石显示
            dialogDiamond.setVisible(true);
            dialogPrice.setVisible(true);
            diamond.setVisible(true);
            priceText.setVisible(true);
            hadBuy.setVisible(false);
        }
    }
}
