/*
 * A shield pickup that drifts left and spins. On contact it moves away, then either gives the role
 * a shield and refreshes the HUD through the base class, or, if the role is already invincible,
 * adds mPrizeExtra (10) to the HUD's prize extra.
 */
package com.belvaren.tiexue2015_mm.prize;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.util.Constants;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Shield extends Prize {

    public Shield(float pX, float pY) {
        super(pX, pY, ((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().prizeMap.get("shield")).deepCopy());
        emenyType = 10008;
        // Leftward drift of -3 or -2 (exactly -4 only when random returns 0), since the int cast
        // truncates toward zero.
        speedX = (int) (Math.random() * 2 - 4);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // Adds 100 degrees per second, so 0.5 s turns it 50 degrees.
        this.setRotation(this.getRotation() + 100 * pSecondsElapsed);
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


        // Only the shield path calls the base HUD update.
        if (MyGame.getInstance().getGameScene().getRole().isInvincible()) {
            int prizeExtra = MyGame.getInstance().getGameScene().getMyHUD().getPrizeExtra();
            MyGame.getInstance().getGameScene().getMyHUD().setPrizeExtra(prizeExtra + mPrizeExtra);
        } else {
            MyGame.getInstance().getGameScene().getRole().useShield();
            super.onCollideWithRole();
        }
    }

}
