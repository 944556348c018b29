/*
 * A star pickup worth 100 points. It holds still for a delay, then homes in on the role with
 * growing speed; on contact it adds its points to the scene's score and increments the scene's
 * start2 counter. domove takes the place of the base drift and calls getAngle on every homing
 * update to re-aim. resetStatu resets the delay and the speed so a reused star repeats the
 * pattern.
 */
package com.belvaren.tiexue2015_mm.prize;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.util.Constants;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Start2 extends Prize {

    /**
     * Heading in radians, center to center, toward the role.
     */
    private double angle;
    /**
     * Updates to wait; with 50, homing starts on the 51st call to domove.
     */
    private int delayCount = 50;
    private int originalSpeed;
    /**
     * Step speed in pixels per second; rises by 18 per homing update.
     */
    private int currentSpeed;

    public Start2(float pX, float pY) {
        super(pX, pY, ((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().prizeMap.get("start2")).deepCopy());
        this.animate(300);
        emenyType = 10004;
        point = 100;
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

        MyGame.getInstance().getGameScene().start2++;
        super.onCollideWithRole();
    }

    @Override
    protected void domove(float pSecondsElapsed) {
        delayCount--;

        if (delayCount < 0) {
            // 飞向主角
            this.setAngle(getAngle(this, MyGame.getInstance().getGameScene().getRole()));

            // Displacement is speed times elapsed seconds, so 200 px/s over 0.02 s moves 4 px; the
            // next step uses 218 px/s.
            this.setPosition((float) (this.getX() + currentSpeed * pSecondsElapsed * Math.cos(angle)), (float) (this.getY() + currentSpeed * pSecondsElapsed * Math.sin(angle)));
            currentSpeed = currentSpeed + 18;
        }
    }

    /**
     * Computes the direction from the owner's center to the opponent's in [0, 2π) by quadrant. For
     * dx -3 and dy -4 the third branch gives π+atan(4/3), about 4.07.
     */
    public double getAngle(BaseSprite owner, BaseSprite opponent) {
        float opponentX = opponent.getX() + opponent.getWidth() / 2;
        float opponentY = opponent.getY() + opponent.getHeight() / 2;
        float ownerX = owner.getX() + owner.getWidth() / 2;
        float ownerY = owner.getY() + owner.getHeight() / 2;
        double deltax = opponentX - ownerX;
        double deltay = opponentY - ownerY;
        double angle = 0;
        // Forcing a tiny signed delta in place of zero leaves every quadrant test a sign; with
        // coincident centers both deltas become positive, giving π/4.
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
        // The base reset hides and parks the star; the homing fields are restored after it.
        super.resetStatu();
        currentSpeed = originalSpeed;
        delayCount = 50;
    }

}
