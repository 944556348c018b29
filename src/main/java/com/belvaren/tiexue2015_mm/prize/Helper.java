/*
 * A helper pickup. On contact it plays a sound and moves to the exit position. It then summons a
 * helper for the role, or, if the role already has one, adds mPrizeExtra (10) to the HUD's prize
 * extra instead.
 */
package com.belvaren.tiexue2015_mm.prize;

import android.util.Log;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.util.Constants;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Helper extends Prize {

    public Helper(float pX, float pY) {
        super(pX, pY, ((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().prizeMap.get("helper")).deepCopy());
        // Cycles its frames at 300 ms each.
        this.animate(300);
        emenyType = 10005;
    }

    @Override
    protected void initCollision() {
        super.initCollision();

        body = new Rectangle(0, 0, 27, 38);

        body.setVisible(false);
        body.setIgnoreUpdate(true);
        this.attachChild(body);
        collider[0] = body;
    }

    @Override
    protected void onCollideWithRole() {
        MyGame.getInstance().getmSoundLoader().gameSoundMap.get("gunUp").play();
        this.setPosition(Constants.EXITX, Constants.EXITY);
        // A duplicate turns into the bonus, so callHelper is never reached while isHaveHelper
        // reports true.
        if (MyGame.getInstance().getGameScene().getRole().isHaveHelper()) {
            int prizeExtra = MyGame.getInstance().getGameScene().getMyHUD().getPrizeExtra();
            MyGame.getInstance().getGameScene().getMyHUD().setPrizeExtra(prizeExtra + mPrizeExtra);
            Log.d("s", "+宝石");
        } else {
            MyGame.getInstance().getGameScene().getRole().callHelper();
        }
    }

}
