/*
 * Defines a large animated crab with 100 blood, drawn at 1.5 times size, animating at 400 ms per
 * frame and firing one Crab1Gun. It builds no collider shapes; role bullets are tested against the
 * whole sprite instead. move places it and zooms the camera to 0.9, each frame it creeps down
 * until y reaches 50, and resetStatu hides it, refills blood, resets its guns and restores zoom
 * 0.7. makePrize drops up to three controller objects around its centre.
 */
package com.belvaren.tiexue2015_mm.emeny.esne;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.emeny.AnimatedEmeny;
import com.belvaren.tiexue2015_mm.emeny.IEmenyAction;
import com.belvaren.tiexue2015_mm.gun.Gun;
import com.belvaren.tiexue2015_mm.gun.emeny.Crab1Gun;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * 大螃蟹.
 * 
 * @package com.belvaren.tiexue2015_mm.emeny.esne
 * @file Crab.java
 */
public class Crab extends AnimatedEmeny {
	public Crab(float fromX, float fromY) {
		super(
				fromX,
				fromY,
				((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().emenyMap
						.get("crab")).deepCopy());
		this.emenyType = 26;
		animate(400);
		this.originalBlood = 100;
		this.currentBlood = originalBlood;
		this.mScaleX=1.5F;
		this.mScaleY=1.5F;
	}

	/**
	 * collider is left unset; bullet hits go through collisionWithRoleGun below instead.
	 */
	@Override
	protected void initCollision() {
	}

	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		// Hits are tested against the crab's own shape rather than against child hit rectangles.
		return gun.collidesWith(this);
	}

	@Override
	public void makeExplode() {
	}

	@Override
	protected void initShoot() {
		super.initShoot();
		Gun gun = new Crab1Gun(this);
		gun.setFire(true);
		gunList.add((EmenyGun) gun);
	}


	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		doMove(pSecondsElapsed);
	}
	
	private void doMove(float pSecondsElapsed) {
		// The crab moves 4 px down per frame while above y 50, independent of elapsed time.
		// Entering at y -30, it needs 20 frames to reach 50 and then stops.
		if (mY < 50) {
			// 开始从远而近
				this.setPosition(this.getX(), this.getY() + 4);
		}
	}
	
	@Override
	public void move(float x, float y, String modifierNum, int prize) {
		this.setPosition(x, y);
		// The camera zooms to 0.9 while the crab is on stage; resetStatu sets it back to 0.7.
		MyGame.getInstance().mCamera.setZoomFactor(0.9f);
	}
	@Override
    public void resetStatu() {
        this.setRotation(0);
        this.setVisible(false);
        this.setIgnoreUpdate(true);
        currentBlood = originalBlood;
        //处理怪物武器回收
        if (gunList != null) {
            // Each gun in gunList is reset along with the crab.
            for (int i = 0; i < gunList.size(); i++) {
                gunList.get(i).resetStatu();
            }
        }
        MyGame.getInstance().mCamera.setZoomFactor(0.7f);
    }
	@Override
	public void makePrize() {
		super.makePrize();
		IEmenyAction action = MyGame.getInstance().getGameScene()
				.getGameControler().getObject(10001);
		if (action != null) {
			// Each drop is fetched from the controller by id and placed relative to the crab's
			// centre. With mX 100 and width 60, the three x positions are 130, 170 and 100. A null
			// lookup skips that drop only.
			action.move(mX + getWidth() / 2, mY-15 + getHeight() / 2, null,0);
		}
		IEmenyAction action40 = MyGame.getInstance().getGameScene()
				.getGameControler().getObject(10004);
		if (action40 != null) {
			action40.move(mX + getWidth() / 2+40, mY + getHeight() / 2, null,0);
		}
		IEmenyAction action30 = MyGame.getInstance().getGameScene()
				.getGameControler().getObject(10001);
		if (action30 != null) {
			action30.move(mX + getWidth() / 2-30, mY-20 + getHeight() / 2, null,0);
		}
	}
}
