/*
 * Builds a shop entry for a ship, with an animated role sprite that opens the shop dialog when
 * pressed. The ship's picture goes on the shared dialog sprite, and diamond, price, bought and
 * equipped markers go on the entry itself. The constructor picks the role texture through matchID
 * and sizes the sprite by ship ID. onManagedUpdate reads dialog.showingId, getEquip and getAmount
 * on each update to switch the picture and markers, so changes to those values appear on the next
 * frame without other calls.
 */
package com.belvaren.tiexue2015_mm.shop.type;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.shop.Props;
import com.belvaren.tiexue2015_mm.shop.ShopHelper;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;

public class Ship extends Props {
    private int myID;
    private Sprite propsPic;
    /**
     * Declared here as an AnimatedSprite, this field hides the inherited propsLoad of the same
     * name. Code that reads propsLoad through a Props reference sees the inherited field, not this
     * sprite.
     */
    public AnimatedSprite propsLoad;
    private Sprite diamond;
    private Sprite hadBuy;
    private Sprite hadEquip;

    private ChangeableText priceText;

    public Ship(Scene pScene,int pID) {
        super(pScene,pID);
        myID = pID;
        type = ShopHelper.PROPS_SHIP;
        propsPic = new Sprite(0, 35, MyGame.getInstance().getmTextureLoader().
                propsPicMap.get(pID+""));
        // The role texture key comes from matchID, and deepCopy gives this sprite its own copy of
        // the region.
        propsLoad = new AnimatedSprite(-500, -500, MyGame.getInstance().getmTextureLoader().
                roleMap.get(matchID(pID)).deepCopy()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // The ID is written to showingId before toRefresh and openDialog so both see this
                // ship. Returning false leaves the touch for other handlers.
                if (pSceneTouchEvent.isActionDown()) {
                    dialog.showingId = myID;
                    dialog.toRefresh(Ship.this, sh);
                    dialog.openDialog();
                    shopScene.setChildScene(dialog.scene_dialog, false, false, true);
                }
                return false;
            }
        };
        dialog.dialogSprite.attachChild(propsPic);
        // Shows frame 4 of the role animation. The 80 by 135 box is replaced for ship_3 (100 by
        // 62) and ship_6 (57 by 126).
        propsLoad.setCurrentTileIndex(4);
        propsLoad.setSize(80, 135);
        if (myID == ShopHelper.ID_ship_3) {
            propsLoad.setSize(100, 62);
        }
        if (myID == ShopHelper.ID_ship_6) {
            propsLoad.setSize(57,126);
        }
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
        // All four markers start hidden and get their real state from the first update.
        diamond.setVisible(false);
        hadBuy.setVisible(false);
        hadEquip.setVisible(false);
        priceText.setVisible(false);
        attachChild(diamond);
        attachChild(hadBuy);
        attachChild(hadEquip);
        attachChild(priceText);

    }
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        //---------------------------------------------状态更新---------------------------------------------//
        //propsPic显示?
        if (dialog.showingId == getID()) {
            propsPic.setVisible(true);
        } else {
            propsPic.setVisible(false);
        }
        if(getEquip()){
            hadEquip.setVisible(true);
        }else{
            hadEquip.setVisible(false);
        }

        // An amount above zero counts as owned, so the bought marker replaces diamond and price;
        // zero or a negative amount shows the price again.
        if (getAmount() > 0) {
            diamond.setVisible(false);
            priceText.setVisible(false);
            hadBuy.setVisible(true);
        } else {
            //更新主界面中的钻石显示
            diamond.setVisible(true);
            priceText.setVisible(true);
            hadBuy.setVisible(false);
        }
    }

    /**
     * 匹配图集中的Key和角色的ID
     * @return String,图集中的Key字符串
     */
    private String matchID(int pID){
        String key = "Not found...";
        // IDs 1 to 6 map to role keys out of order, e.g. 1 gives "role5" and 5 gives "role6". Any
        // other ID returns the "Not found..." string, which the constructor then uses as the
        // roleMap key.
        switch (pID){
            case 1:    key = "role5";
                break;
            case 2:    key = "role2";
                break;
            case 3:    key = "role3";
                break;
            case 4:    key = "role4";
                break;
            case 5:    key = "role6";
                break;
            case 6:    key = "role7";
                break;
            default:break;
        }
        return key;
    }
}
