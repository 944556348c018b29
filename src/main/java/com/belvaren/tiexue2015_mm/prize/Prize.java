/*
 * Base class for pickups, built on the enemy class. On each update it runs the inherited update
 * and then domove, which by default drifts a few pixels and bounces off the camera bounds. Role
 * bullets never hit a pickup, and touching the role calls onCollideWithRole, which subclasses
 * extend.
 */
package com.belvaren.tiexue2015_mm.prize;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.emeny.AnimatedEmeny;
import com.belvaren.tiexue2015_mm.role.Role;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Prize extends AnimatedEmeny {

    /**
     * Bonus given when the pickup's effect is already in place.
     */
    protected final int mPrizeExtra = 10;

    /**
     * Hidden hitbox child set up by subclasses; it moves with the sprite.
     */
    Rectangle body;
    protected int speedX;
    protected int speedY;
    protected int point;

    public Prize(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pTiledTextureRegion);

        originalBlood = 1;
        currentBlood = originalBlood;

        // Gives 2 or 3 px per update toward larger x.
        speedX = (int) (Math.random() * 2 + 2);
        // Gives -2, -3 or -4, so the pickup starts toward smaller y.
        speedY = -(int) (Math.random() * 3 + 2);

    }

    @Override
    protected void initCollision() {
        // Subclasses call this first and then fill slot 0, which collideWithRole reads.
        collider = new Shape[1];

    }

    @Override
    public boolean collisionWithRoleGun(Bullet g) {
        return false;
    }

    @Override
    public boolean collideWithRole(Role p) {
        if (collider[0].collidesWith(p)) {
            onCollideWithRole();
        }

        // Returns false whether or not contact happened.
        return false;
    }

    @Override
    public void shoot() {
    }

    @Override
    public void makePrize() {
    }

    protected void onCollideWithRole() {

        MyGame.getInstance().getGameScene().getMyHUD().doUpdate();

    }

    @Override
    public void doUpdate(float pSecondsElapsed) {
        super.doUpdate(pSecondsElapsed);
        domove(pSecondsElapsed);
    }

    protected void domove(float pSecondsElapsed) {

        // The step is per update and does not depend on elapsed time. X flips sign past either
        // edge, while abs forces Y back inward.
        this.setPosition(mX + speedX, mY + speedY);
        if (mX > MyGame.getInstance().mCamera.getMaxX()) {
            speedX = -speedX;
        }
        if (mX < MyGame.getInstance().mCamera.getMinX()) {
            speedX = -speedX;
        }
        if (mY > MyGame.getInstance().mCamera.getMaxY()) {
            speedY = -Math.abs(speedY);
        }
        if (mY < MyGame.getInstance().mCamera.getMinY()) {
            speedY = Math.abs(speedY);
        }
    }

    @Override
    public void move(float pX, float pY, String modifierNum, int prize) {
        // Clears the inherited prize value, then joins the scene's enemy list.
        this.prize = 0;
        MyGame.getInstance().getGameScene().getEmenyVector().add(this);
        this.setPosition(pX, pY);
    }

    @Override
    public void attShadow(Scene s) {

    }

    @Override
    public void resetStatu() {
        currentBlood = originalBlood;
        // Parks the pickup far off screen, hidden and skipped by updates.
        this.setPosition(-20000, -20000);
        this.setVisible(false);
        this.setIgnoreUpdate(true);
    }

}
