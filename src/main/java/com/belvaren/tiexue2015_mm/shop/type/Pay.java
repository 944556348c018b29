/*
 * Shop entry of the pay type: its picture, taken from propsMap rather than propsPicMap, sits on
 * the shared dialog sprite and appears only on frames where the dialog's showingId equals this
 * entry's ID.
 */
package com.belvaren.tiexue2015_mm.shop.type;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.shop.Props;
import com.belvaren.tiexue2015_mm.shop.ShopHelper;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;

public class Pay extends Props {
    private Sprite propsPic;
    public Pay(Scene pScene,int pID){
        super(pScene,pID);
        type = ShopHelper.PROPS_PAY;
        propsPic = new Sprite(60,60, MyGame.getInstance().getmTextureLoader().
                propsMap.get(pID+""));
        dialog.dialogSprite.attachChild(propsPic);
    }
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // Checked on every update, so changing showingId hides this picture by the next frame.
        if(dialog.showingId==getID()){
            propsPic.setVisible(true);
        }else{
            propsPic.setVisible(false);
        }
    }
}
