/*
 * A star pickup that waits in place for a delay and then chases the role, speeding up on each
 * update. On contact it adds 200 to the scene's score and increments the scene's start1 counter.
 * domove overrides the base drift and asks getAngle for a fresh heading on every homing update.
 * resetStatu rewinds the delay and the speed, so a reused star repeats the wait.
 */
package com.belvaren.tiexue2015_mm.prize;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.util.Constants;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Start1 extends Prize {

    /**
     * Heading in radians from this star's center toward the role's center.
     */
    private double angle;
    /**
     * Counts down once per update; movement begins only after it drops below zero, on the 51st
     * update.
     */
    private int delayCount = 50;
    private int originalSpeed;
    /**
     * Pixels per second for the current step.
     */
    private int currentSpeed;

    public Start1(float pX, float pY) {
        super(pX, pY, ((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().prizeMap.get("start1")).deepCopy());
        this.animate(300);
        emenyType = 10003;
        point = 200;
        originalSpeed = 200;
        currentSpeed = originalSpeed;


        this.mScaleX = 1.2f;
        this.mScaleY = 1.2f;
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
        MyGame.getInstance().getGameScene().setPoint(MyGame.getInstance().getGameScene().getPoint() + point);
        MyGame.getInstance().getGameScene().start1++;
        super.onCollideWithRole();
    }

    @Override
    protected void domove(float pSecondsElapsed) {
        delayCount--;

        if (delayCount < 0) {
            // 飞向主角
            this.setAngle(getAngle(this, MyGame.getInstance().getGameScene().getRole()));

            // Moves speed times elapsed seconds along the heading: at 200 px/s and 0.02 s that is
            // 4 px, then 218 px/s on the next update.
            this.setPosition((float) (this.getX() + currentSpeed * pSecondsElapsed * Math.cos(angle)), (float) (this.getY() + currentSpeed * pSecondsElapsed * Math.sin(angle)));
            currentSpeed = currentSpeed + 18;
        }
    }

    /**
     * Gives the angle in [0, 2π) from the owner's center to the opponent's, chosen by the quadrant
     * of dx and dy from atan of |dy/dx|. For dx 4, dy -3 the last branch gives 2π-atan(0.75),
     * about 5.64.
     */
    public double getAngle(BaseSprite owner, BaseSprite opponent) {
        float opponentX = opponent.getX() + opponent.getWidth() / 2;
        float opponentY = opponent.getY() + opponent.getHeight() / 2;
        float ownerX = owner.getX() + owner.getWidth() / 2;
        float ownerY = owner.getY() + owner.getHeight() / 2;
        double deltax = opponentX - ownerX;
        double deltay = opponentY - ownerY;
        double angle = 0;
        // Zero deltas are replaced by tiny signed values so each quadrant test sees a sign; if the
        // centers coincide, both become positive and the angle is π/4.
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
        // Runs the base parking first, then restores the delay and the speed.
        super.resetStatu();
        currentSpeed = originalSpeed;
        delayCount = 50;
    }

}
