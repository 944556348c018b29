/*
 * A weapon upgrade pickup. On contact it moves to the exit position and plays a sound. It then
 * raises the fire level of the role's first gun, or, once that level is 3 or more, adds
 * mPrizeExtra (10) to the HUD's prize extra instead; the base HUD update is not called.
 */
package com.belvaren.tiexue2015_mm.prize;

import android.util.Log;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.util.Constants;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * 武器升级道具   枪口火焰
 */
public class GunPower extends Prize {

    public GunPower(float pX, float pY) {
        super(pX, pY, ((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().prizeMap.get("gun")).deepCopy());
        emenyType = 10002;

    }

    @Override
    protected void initCollision() {
        super.initCollision();

        body = new Rectangle(0, 0, 28, 42);

        body.setVisible(false);
        body.setIgnoreUpdate(true);
        this.attachChild(body);
        collider[0] = body;

    }

    @Override
    protected void onCollideWithRole() {
        this.setPosition(Constants.EXITX, Constants.EXITY);
        MyGame.getInstance().getmSoundLoader().gameSoundMap.get("gunUp").play();

        int fireLevel = MyGame.getInstance().getGameScene().getRole().getGunList().get(0).getFireLevel();
        // Only the first entry of the gun list decides: levels below 3 upgrade, and higher levels
        // give the bonus.
        if (fireLevel >= 3) {
            int prizeExtra = MyGame.getInstance().getGameScene().getMyHUD().getPrizeExtra();
            // Adds to the value read just above, so each surplus pickup raises the bonus by 10.
            MyGame.getInstance().getGameScene().getMyHUD().setPrizeExtra(prizeExtra + mPrizeExtra);
            Log.d("s", "+宝石");
        } else {
            MyGame.getInstance().getGameScene().getRole().upgradeFire();
        }
    }
}
