/*
 * A coin that stays still for a delay, then homes in on the role with rising speed; on contact it
 * adds 500 to the scene's score and increments the scene's gold counter. domove replaces the base
 * bouncing drift, and getAngle supplies the heading it follows on each update. resetStatu restores
 * the delay and the speed, so a reused coin goes through the same cycle.
 */
package com.belvaren.tiexue2015_mm.prize;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.util.Constants;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Gold extends Prize {

    private double angle;
    /**
     * Updates left before homing starts; starting from 50, the coin first moves on the 51st
     * update.
     */
    private int delayCount = 50;
    private int originalSpeed;
    /**
     * Pixels per second; grows by 18 on each homing update.
     */
    private int currentSpeed;

    public Gold(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pTiledTextureRegion);
        this.animate(300);
        emenyType = 10001;
        point = 500;
        originalSpeed = 200;
        currentSpeed = originalSpeed;

        this.mScaleX = 1.2f;
        this.mScaleY = 1.2f;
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
        MyGame.getInstance().getGameScene().setPoint(MyGame.getInstance().getGameScene().getPoint() + point);

        MyGame.getInstance().getGameScene().gold++;
        super.onCollideWithRole();
    }

    @Override
    protected void domove(float pSecondsElapsed) {
        delayCount--;

        if (delayCount < 0) {
            this.setAngle(getAngle(this, MyGame.getInstance().getGameScene().getRole()));

            // Step is speed times elapsed seconds: with currentSpeed 200 and 0.02 s, the coin
            // moves 4 px along the heading, and the next step uses 218.
            this.setPosition((float) (this.getX() + currentSpeed * pSecondsElapsed * Math.cos(angle)), (float) (this.getY() + currentSpeed * pSecondsElapsed * Math.sin(angle)));
            currentSpeed = currentSpeed + 18;
        }
    }

    /**
     * Returns the direction from the owner's center to the opponent's center in [0, 2π), built by
     * quadrant from atan of |dy/dx|. Example: dx 3, dy 4 gives about 0.93; dx -3, dy 4 gives
     * π-0.93, about 2.21.
     */
    public double getAngle(BaseSprite owner, BaseSprite opponent) {
        float opponentX = opponent.getX() + opponent.getWidth() / 2;
        float opponentY = opponent.getY() + opponent.getHeight() / 2;
        float ownerX = owner.getX() + owner.getWidth() / 2;
        float ownerY = owner.getY() + owner.getHeight() / 2;
        double deltax = opponentX - ownerX;
        double deltay = opponentY - ownerY;
        double angle = 0;
        // A zero delta becomes a tiny signed value so the quadrant tests always see a sign; when
        // the two centers coincide, both deltas become positive and the result is π/4.
        if (deltax == 0) {
            if (opponentY >= ownerY) {
                deltax = Double.MIN_VALUE;
            } else {
                deltax = -Double.MIN_VALUE;
            }
        }
        if (deltay == 0) {
            if (opponentX >= ownerX) {
                deltay = Double.MIN_VALUE;
            } else {
                deltay = -Double.MIN_VALUE;
            }
        }
        if (deltax > 0 && deltay > 0) {
            angle = Math.atan(Math.abs(deltay / deltax));
        } else if (deltax < 0 && deltay > 0) {
            angle = Math.PI - Math.atan(Math.abs(deltay / deltax));
        } else if (deltax < 0 && deltay < 0) {
            angle = Math.PI + Math.atan(Math.abs(deltay / deltax));
        } else {
            angle = 2 * Math.PI - Math.atan(Math.abs(deltay / deltax));
        }

        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    @Override
    public void resetStatu() {
        super.resetStatu();
        // The base reset parks and hides the coin; these lines restore its homing state.
        currentSpeed = originalSpeed;
        delayCount = 50;
    }
}
