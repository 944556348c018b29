/*
 * A health pickup. When it touches the role it plays a sound and moves to the exit position. It
 * then adds 50 to the role's current blood, capped at the original blood, and finally lets the
 * base class refresh the HUD.
 */
package com.belvaren.tiexue2015_mm.prize;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.util.Constants;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Blood extends Prize {
    /**
     * Amount healed per pickup.
     */
    private int blood = 50;

    public Blood(float pX, float pY) {
        super(pX, pY, ((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().prizeMap.get("blood")).deepCopy());
        emenyType = 10006;
        // Replaces the base drift with a leftward one: random*2-4 lies in [-4,-2), and the int
        // cast truncates toward zero, giving -3 or -2 (exactly -4 only when random returns 0).
        speedX = (int) (Math.random() * 2 - 4);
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

        // Worked example with original blood 100: current 30 gives 80, which is stored; current 80
        // gives 130, which takes the else branch and is clamped to 100.
        int blood = MyGame.getInstance().getGameScene().getRole().getCurrentBlood() + this.blood;

        if (blood <= MyGame.getInstance().getGameScene().getRole().getOriginalBlood()) {
            MyGame.getInstance().getGameScene().getRole().setCurrentBlood(blood);
        } else if (blood > MyGame.getInstance().getGameScene().getRole().getOriginalBlood()) {
            MyGame.getInstance().getGameScene().getRole().setCurrentBlood(MyGame.getInstance().getGameScene().getRole().getOriginalBlood());
        }

        super.onCollideWithRole();
    }

}
