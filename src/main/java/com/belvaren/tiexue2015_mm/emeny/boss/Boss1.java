/*
 * A two-part boss that drifts inside a box near the top of the screen, takes turns between its
 * three guns and speeds up the background while it fights. Each doUpdate runs the parent update,
 * then doMove (drift plus gun switching), then changeBgSpeed. move() starts the fight with a
 * camera zoom, a danger warning and the boss1 music. resetStatu() ends it by reporting mission
 * success to the role and pausing that music. Hits are tested against two hidden rectangles
 * attached as children of the sprite.
 */
package com.belvaren.tiexue2015_mm.emeny.boss;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.emeny.AnimatedEmeny;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;
import com.belvaren.tiexue2015_mm.gun.emeny.Boss1Gun1;
import com.belvaren.tiexue2015_mm.gun.emeny.Boss1Gun11;
import com.belvaren.tiexue2015_mm.gun.emeny.Boss1Gun12;
import com.belvaren.tiexue2015_mm.role.Role;
import com.belvaren.tiexue2015_mm.util.Constants;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Boss1 extends AnimatedEmeny {
    private Boss1Gun1 gun1;
    private Boss1Gun11 gun11;
    private Boss1Gun12 gun12;

    private Rectangle collisionBody;
    private Rectangle collisionBody2;

    /**
     * Counts the updates left before doMove picks a new random direction. It starts at 50 and is
     * later reset to a random 0 to 99.
     */
    private int moveCount = 50;
    private float xSpeed;
    private float ySpeed;

    private int fireCount = 1500;
    private boolean isFire = true;
    /**
     * Frame durations in milliseconds for the eight animation frames 0 to 7, which the constructor
     * loops.
     */
    private long[] action = {150, 150, 150, 150, 150, 250, 250, 250};

    /**
     * tmpFire is the index of the gun now firing (0 gun1, 1 gun11, 2 gun12). tmpCount counts
     * updates since the last gun change.
     */
    private int tmpFire;
    private int tmpCount;

    /**
     * These are bounds on the boss's centre: x from 50 to 480, y from -50 to 100. They only steer
     * the next random direction, so the centre can overshoot a bound until the next re-pick.
     */
    private float moveLeftLimit = 50;
    private float moveRightLimit = 480;
    private float moveTopLimit = -50;
    private float moveBottom = 100;

    /**
     * Cleared once the scene's bgSpeed reaches 100. After that, changeBgSpeed does nothing.
     */
    private boolean isChangingBgSpeed = true;
    /**
     * The margin beyond the screen bounds that isShoudRecovery allows.
     */
    private int recoveryGap = 3000;

    public Boss1(float pX, float pY) {
        super(pX,
                pY,
                (TiledTextureRegion) MyGame.getInstance().getmTextureLoader()
                        .bossMap.get("boss1Body2"));
        emenyType = 1001;
        originalBlood = 1500;
        currentBlood = originalBlood;
        animate(action, 0, 7, true);
        mScaleX = 1.5f;
        mScaleY = 1.5f;
        collisionHurt = 50;
    }

    @Override
    protected void initCollision() {
        // A cross of two hidden rectangles in local coordinates: a 16×250 vertical bar at (125,
        // 35) and a 260×35 horizontal bar at (10, 190). Both go into collider, which
        // collisionWithRoleGun walks.
        collider = new Shape[2];

        collisionBody = new Rectangle(125, 35, 16, 250);
        attachChild(collisionBody);
        collisionBody2 = new Rectangle(10, 190, 260, 35);
        collisionBody.setVisible(false);
        collisionBody2.setVisible(false);
        attachChild(collisionBody2);
        collider[0] = collisionBody;
        collider[1] = collisionBody2;
    }

    @Override
    public boolean collideWithRole(Role role) {
        if (collidesWith(role.getCollisionBodys())) {
            return true;
        }
        return false;
    }

    @Override
    public void makeExplode() {
        IExplodeAble explode = MyGame.getInstance().getGameScene()
                .getGameControler().getExplode(2);
        explode.move(getX(), getY());
        MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
        explode = MyGame
                .getInstance()
                .getGameScene()
                .getGameControler()
                .getExplode(2);
        explode.move(getX() + getWidth() / 2, getY() + getHeight() / 2);
        MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
        explode = MyGame
                .getInstance()
                .getGameScene()
                .getGameControler()
                .getExplode(2);
        explode.move(getX() + mWidth, getY() + mHeight);
        MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
        explode = MyGame
                .getInstance()
                .getGameScene()
                .getGameControler()
                .getExplode(2);
        explode.move(getX(), getY() + mHeight);
        MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
        explode = MyGame
                .getInstance()
                .getGameScene()
                .getGameControler()
                .getExplode(2);
        explode.move(getX() + mWidth, getY());
        MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
        explode = MyGame
                .getInstance()
                .getGameScene()
                .getGameControler()
                .getExplode(2);
        explode.move(getX() + 300, getY());
        MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
    }

    @Override
    protected void initShoot() {
        // Fills gunList in the order gun1, gun11, gun12. Only gun1 starts firing, which matches
        // tmpFire's initial 0, so the first exchangeStatu switches to gun11.
        super.initShoot();
        gun1 = new Boss1Gun1(this);
        gun12 = new Boss1Gun12(this);
        gun11 = new Boss1Gun11(this);
        gunList.add(gun1);
        gunList.add(gun11);
        gunList.add(gun12);
        gun1.setFire(true);
        gun11.setFire(false);
        gun12.setFire(false);
    }

    @Override
    public void move(float x, float y, String modifierNum, int prize) {
        setPosition(x, y);
        // Zoom is set to 0.9 here at the start of the fight and again in resetStatu.
        MyGame.getInstance().mCamera.setZoomFactor(0.9f);
        MyGame.getInstance().getGameScene().getMyHUD().showDanger();
        MyGame.getInstance().getGameScene().stopAllMusic();
        MyGame.getInstance().getmSoundLoader().getGameMusicMap()
                .get("boss1").play();
        MyGame.getInstance().getGameScene().setFightingBoss();
    }

    private void changeBgSpeed() {
        // bgSpeed rises by 1 per call; from 40 it takes 60 calls to reach 100. If it is already at
        // or above 100, it gets one more increment before the flag clears.
        if (isChangingBgSpeed) {
            MyGame.getInstance().getGameScene().bgSpeed += 1f;

            if (MyGame.getInstance().getGameScene().bgSpeed >= 100) {
                isChangingBgSpeed = false;
            }
        }
    }

    private void doMove(float pSecondsElapsed) {
        // Each call moves one fixed step. xSpeed and ySpeed lie in [-0.5, 0.5), so the boss moves
        // at most 2.5 horizontally and 4 vertically per update.
        setPosition(getX() + xSpeed * 5, getY() + ySpeed * 8);
        /*-----------------改变移动方向-------------------------*/
        moveCount--;
        if (moveCount <= 0) {
            // The new speeds are random. Their sign is then forced back toward the box when the
            // centre is at or past a bound; inside the box the random sign is kept.
            xSpeed = (float) (Math.random() - 0.5);
            ySpeed = (float) (Math.random() - 0.5);

            if (getY() + getHeight() / 2 >= moveBottom) {
                ySpeed = -Math.abs(ySpeed);
            } else if (getY() + getHeight() / 2 <= moveTopLimit) {
                ySpeed = Math.abs(ySpeed);
            }

            if (getX() + getWidth() / 2 <= moveLeftLimit) {
                xSpeed = Math.abs(xSpeed);
            } else if (getX() + getWidth() / 2 >= moveRightLimit) {
                xSpeed = -Math.abs(xSpeed);
            }
            // A result of 0 makes the next update re-pick at once, since moveCount drops to -1.
            moveCount = (int) (Math.random() * 100);
        }
        // The check runs before the increment. So the first gun change comes on the 551st update,
        // and later ones every 550 updates.
        if (tmpCount >= 550) {
            exchangeStatu();
            tmpCount = 0;
        }
        tmpCount++;
    }

    /**
     * Same computation as Boss.getAngle. It returns the angle between 0 and 2π from pFrom's centre
     * to pTo's centre, with exact alignment on an axis nudged into a quadrant by plus or minus
     * Double.MIN_VALUE.
     */
    public double getAngle(BaseSprite pFrom, BaseSprite pTo) {
        float toX = pTo.getX() + pTo.getWidth() / 2;
        float toY = pTo.getY() + pTo.getHeight() / 2;

        float fromX = pFrom.getX() + pFrom.getWidth() / 2;
        float fromY = pFrom.getY() + pFrom.getHeight() / 2;

        double offsetX = toX - fromX;
        double offsetY = toY - fromY;

        if (offsetX == 0) {
            if (toY >= fromY) {
                offsetX = Double.MIN_VALUE;
            } else if (toY < fromY) {
                offsetX = -Double.MIN_VALUE;
            }
        }
        if (offsetY == 0) {
            if (toX >= fromX) {
                offsetY = Double.MIN_VALUE;
            } else if (toX < fromX) {
                offsetY = -Double.MIN_VALUE;
            }
        }
        double angle;
        if (offsetX > 0 && offsetY > 0)
            angle = Math.atan(Math.abs(offsetY / offsetX));
        else if (offsetX < 0 && offsetY > 0)
            angle = Math.PI - Math.atan(Math.abs(offsetY / offsetX));
        else if (offsetX < 0 && offsetY < 0)
            angle = Math.PI + Math.atan(Math.abs(offsetY / offsetX));
        else
            angle = Math.PI * 2 - Math.atan(Math.abs(offsetY / offsetX));
        return angle;

    }

    /**
     * Advances tmpFire through 0, 1, 2 and back to 0. It enables that one gun and disables the
     * other two, so exactly one gun fires at a time.
     */
    private void exchangeStatu() {
        tmpFire++;
        if (tmpFire > 2) {
            tmpFire = 0;
        }
        switch (tmpFire) {
            case 0:
                gun1.setFire(true);
                gun11.setFire(false);
                gun12.setFire(false);
                break;
            case 1:
                gun1.setFire(false);
                gun11.setFire(true);
                gun12.setFire(false);
                break;
            case 2:
                gun1.setFire(false);
                gun11.setFire(false);
                gun12.setFire(true);
                break;

            default:
                break;
        }
    }


    @Override
    public boolean collisionWithRoleGun(Bullet gun) {
        // Stops at the first collider shape that the bullet overlaps.
        boolean isCrash = false;
        for (int i = 0; i < collider.length; i++) {
            Shape body = collider[i];
            if (gun.collidesWith(body)) {
                isCrash = true;
                break;
            }
        }
        return isCrash;
    }

    @Override
    public void resetStatu() {
        // Resetting this boss counts as finishing the mission: the role is notified before the
        // sprite is hidden and its blood is restored.
        MyGame.getInstance().getGameScene().getRole().onMissionOK();
        setRotation(0.f);
        setVisible(false);
        setIgnoreUpdate(true);
        this.currentBlood = originalBlood;
        if (gunList != null) {
            for (int i = 0; i < gunList.size(); i++) {
                gunList.get(i).resetStatu();
            }
        }
        MyGame.getInstance().mCamera.setZoomFactor(0.9f);
        // Also clears the scene's check flag and pauses, rather than stops, the boss1 music.
        MyGame.getInstance().getGameScene().setCheck(false);
        MyGame.getInstance().getmSoundLoader().getGameMusicMap()
                .get("boss1").pause();
    }


    @Override
    public boolean isShoudRecovery() {
        // True only when the boss is more than 3000 past a screen edge, so drifting just
        // off-screen does not recycle it.
        return getY() > Constants.BOTTOMY + recoveryGap
                || getX() > Constants.RIGHTX + recoveryGap
                || getX() < Constants.LEFTX - recoveryGap
                || getY() < Constants.TOPY - recoveryGap;
    }

    @Override
    public void doUpdate(float pSecondsElapsed) {
        // Runs the parent update first, then movement and gun switching, then the background
        // speed-up, on each call.
        super.doUpdate(pSecondsElapsed);
        doMove(pSecondsElapsed);
        changeBgSpeed();
    }

}
