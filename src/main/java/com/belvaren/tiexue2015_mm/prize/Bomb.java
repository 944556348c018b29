/*
 * A bomb pickup. On contact it plays a sound and moves to the exit position. It then raises two
 * counts, one kept in SharedPreferences and the in-memory BombProp.quantity, and redraws the HUD
 * with refresh instead of the base class's HUD update.
 */
package com.belvaren.tiexue2015_mm.prize;

import android.app.Activity;
import android.content.SharedPreferences;

import com.belvaren.equipment.BombProp;
import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.util.Constants;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Bomb extends Prize {

    public Bomb(float pX, float pY) {
        super(pX, pY, ((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().prizeMap.get("bomb")).deepCopy());
        emenyType = 10007;

    }

    @Override
    protected void initCollision() {
        super.initCollision();

        body = new Rectangle(0, 0, 25, 24);

        body.setVisible(false);
        body.setIgnoreUpdate(true);
        this.attachChild(body);
        collider[0] = body;

    }

    @Override
    protected void onCollideWithRole() {
        MyGame.getInstance().getmSoundLoader().gameSoundMap.get("gunUp").play();
        this.setPosition(Constants.EXITX, Constants.EXITY);
        // 核弹
        addItemsAmount(32);
        BombProp.quantity++;
        MyGame.getInstance().getGameScene().getMyHUD().refresh();
    }

    // 核弹碰到飞机+1
    private void addItemsAmount(int pID) {
        // Writes under the key "amount" plus the ID, so ID 32 uses "amount32"; the new value is
        // the stored one plus one.
        SharedPreferences preferences = MyGame.getInstance().getSharedPreferences("amount", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("amount" + pID, getItemsAmount(pID) + 1);
        // commit writes synchronously before it returns.
        editor.commit();
    }

    protected int getItemsAmount(int ID) {
        SharedPreferences preferences = MyGame.getInstance().getSharedPreferences("amount", Activity.MODE_PRIVATE);
        // Gives 0 when the key has never been written, so the first pickup stores 1.
        return preferences.getInt("amount" + ID, 0);
    }


}
