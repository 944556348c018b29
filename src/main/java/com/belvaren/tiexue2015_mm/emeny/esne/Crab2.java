/*
 * Defines an animated crab with 150 blood that animates at 100 ms per frame, fires one Crab2Gun
 * and builds no collider shapes. It descends every frame, quickly above y 50 and slowly below.
 * move shows its shadow, places it and zooms the camera to 0.9; resetStatu reverses all of that
 * and restores zoom 0.7. On makeExplode it hands an explosion from the controller to the scene,
 * and makePrize drops up to three controller objects around its centre.
 */
package com.belvaren.tiexue2015_mm.emeny.esne;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.emeny.AnimatedEmeny;
import com.belvaren.tiexue2015_mm.emeny.IEmenyAction;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;
import com.belvaren.tiexue2015_mm.gun.Gun;
import com.belvaren.tiexue2015_mm.gun.emeny.Crab2Gun;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * 螃蟹怪.
 * 
 * @package com.belvaren.tiexue2015_mm.emeny.esne
 * @file Crab2.java
 */
public class Crab2 extends AnimatedEmeny {

	/**
	 * Descent rate in px per second; doMove multiplies it by 5 while the crab is above y 50.
	 */
	private int speed = 10;

	public Crab2(float fromX, float fromY) {
		super(
				fromX,
				fromY,
				((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().emenyMap
						.get("crab2")).deepCopy());
		this.emenyType = 27;
		animate(100);
		this.originalBlood = 150;
		this.currentBlood = originalBlood;
	}

	@Override
	protected void initCollision() {
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// First the crab descends by speed times elapsed time, then doMove applies its own step in
		// the same frame.
		this.setPositionEx(mX, mY + speed * pSecondsElapsed);
		doMove(pSecondsElapsed);
	}

	private void doMove(float pSecondsElapsed) {
		// Above y 50 the step is 50 px/s and below it is 10 px/s. At 0.02 s per frame that is 1 px
		// versus 0.2 px.
		if (mY < 50) {
			// 开始从远而近
				this.setPosition(this.getX(), this.getY() + speed * pSecondsElapsed * 5);
		} else {
			this.setPosition(this.getX(), this.getY() + speed * pSecondsElapsed);
		}
	}

	@Override
	public void makePrize() {
		super.makePrize();
		// Drops go at the centre 15 px lower, 40 px right of centre, and 30 px left and 20 px
		// lower. Any lookup that returns null is skipped.
		IEmenyAction action = MyGame.getInstance().getGameScene()
				.getGameControler().getObject(10003);
		if (action != null) {
			action.move(mX + getWidth() / 2, mY + 15 + getHeight() / 2, null,0);
		}
		IEmenyAction action40 = MyGame.getInstance().getGameScene()
				.getGameControler().getObject(10004);
		if (action40 != null) {
			action40.move(mX + getWidth() / 2+40, mY + getHeight() / 2, null,0);
		}
		IEmenyAction action30 = MyGame.getInstance().getGameScene()
				.getGameControler().getObject(10004);
		if (action30 != null) {
			action30.move(mX + getWidth() / 2-30, mY+20 + getHeight() / 2, null,0);
		}
	}

	@Override
	public void makeExplode() {
		// The controller is asked for explosion kind 1, which is placed at the crab's top-left and
		// added to the scene's explode vector. A null result adds nothing.
		IExplodeAble explode = MyGame.getInstance().getGameScene()
				.getGameControler().getExplode(1);
		if (explode != null) {
			explode.move(mX, mY);
			MyGame.getInstance().getGameScene().getExplodeVector()
					.add(explode);
		}
	}

	@Override
	public void move(float x, float y, String modifierNum, int prize) {
		// The shadow is shown and woken before the crab is placed; resetStatu hides and stops it
		// again.
		shadow.setVisible(true);
		shadow.setIgnoreUpdate(false);
		this.setPosition(x, y);
		MyGame.getInstance().mCamera.setZoomFactor(0.9f);
	}

	 @Override
	    public void resetStatu() {
		 // The crab's shadow, visibility, updates, blood, rotation and guns are all returned to
		 // the idle state, and the camera zoom goes back to 0.7.
		 shadow.setVisible(false);
		 shadow.setIgnoreUpdate(true);
	        this.setRotation(0);
	        this.setVisible(false);
	        this.setIgnoreUpdate(true);
	        currentBlood = originalBlood;
	        //处理怪物武器回收
	        if (gunList != null) {
	            for (int i = 0; i < gunList.size(); i++) {
	                gunList.get(i).resetStatu();
	            }
	        }
	        MyGame.getInstance().mCamera.setZoomFactor(0.7f);
	    }
	 
		@Override
		protected void initShoot() {
			super.initShoot();
			Gun gun = new Crab2Gun(this);
			gun.setFire(true);
			gunList.add((EmenyGun) gun);
		}
		@Override
		protected void initShadow() {
			// The shadow is built from a deep copy of the ballShadow region, off-screen and hidden
			// until move shows it.
			shadow = new AnimatedSprite(
					-20000,
					-20000,
					((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().emenyShadowMap
							.get("ballShadow")).deepCopy());
			shadow.setIgnoreUpdate(true);
			shadow.setVisible(false);
		}
}
