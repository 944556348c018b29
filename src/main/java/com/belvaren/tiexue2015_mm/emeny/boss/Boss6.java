/*
 * A boss enemy that, once placed by move, zooms the camera, shows the HUD danger warning, swaps to
 * its own music and marks the scene as a boss fight. Each doUpdate call then raises the scene's
 * background speed toward 100 and drifts the boss randomly inside a box. Every 450 updates it
 * rotates which one of its three guns fires. Bullets are tested against its hidden collider boxes.
 * resetStatu reports the mission done to the role, hides the boss and rearms it for reuse.
 */
package com.belvaren.tiexue2015_mm.emeny.boss;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.emeny.AnimatedEmeny;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;
import com.belvaren.tiexue2015_mm.gun.emeny.Boss1Gun1;
import com.belvaren.tiexue2015_mm.gun.emeny.Boss1Gun4;
import com.belvaren.tiexue2015_mm.gun.emeny.BossGun_4;
import com.belvaren.tiexue2015_mm.util.Constants;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Boss6 extends AnimatedEmeny {

	private Rectangle collisionBody;

	private Boss1Gun1 gun1;

	public Boss6(float pX, float pY) {
		super(pX, pY, (TiledTextureRegion) MyGame.getInstance().getmTextureLoader().bossMap
				.get("boss6"));

		// Full health is 6000, and currentBlood starts equal to it; animate(200) advances the
		// tiled texture one frame every 200 ms.
		emenyType = 1006;
		originalBlood = 6000;
		currentBlood = originalBlood;
		this.animate(200);
		collisionHurt = 50;

	}

	@Override
	protected void initCollision() {

		// Only slot 0 is filled here. It is a hidden 160x200 box at offset (50,10), attached as a
		// child so it moves with the boss.
		collider = new Shape[3];
		collisionBody = new Rectangle(50, 10, 160, 200);

		this.attachChild(collisionBody);

		collisionBody.setVisible(false);
		collider[0] = collisionBody;

	}

	@Override
	public void makeExplode() {

		// Six type-2 explosions are placed: at the top-left corner, the centre, the bottom-right,
		// the bottom-left, the top-right, and 300 px right of the top-left.
		IExplodeAble explode = MyGame.getInstance().getGameScene()
				.getGameControler().getExplode(2);
		explode.move(this.getX(), this.getY());
		MyGame.getInstance().getGameScene().getExplodeVector()
				.add(explode);

		explode = MyGame.getInstance().getGameScene().getGameControler()
				.getExplode(2);
		explode.move(this.getX() + this.getWidth() / 2, this.getY()
				+ this.getHeight() / 2);
		MyGame.getInstance().getGameScene().getExplodeVector()
				.add(explode);

		explode = MyGame.getInstance().getGameScene().getGameControler()
				.getExplode(2);
		explode.move(this.getX() + this.mWidth, this.getY()
				+ this.mHeight);
		MyGame.getInstance().getGameScene().getExplodeVector()
				.add(explode);

		explode = MyGame.getInstance().getGameScene().getGameControler()
				.getExplode(2);
		explode.move(this.getX(), this.getY() + this.mHeight);
		MyGame.getInstance().getGameScene().getExplodeVector()
				.add(explode);

		explode = MyGame.getInstance().getGameScene().getGameControler()
				.getExplode(2);
		explode.move(this.getX() + this.mWidth, this.getY());
		MyGame.getInstance().getGameScene().getExplodeVector()
				.add(explode);

		explode = MyGame.getInstance().getGameScene().getGameControler()
				.getExplode(2);
		explode.move(this.getX() + 300, this.getY());
		MyGame.getInstance().getGameScene().getExplodeVector()
				.add(explode);

	}

	private BossGun_4 gun2;

	private Boss1Gun4 gun3;

	@Override
	protected void initShoot() {
		super.initShoot();

		// All three guns take this boss as owner and are appended to gunList in this order. Only
		// gun1 fires at first, which matches state 0 of exchangeStatu.
		gun1 = new Boss1Gun1(this);
		gun2 = new BossGun_4(this);
		gun3 = new Boss1Gun4(this);

		gunList.add(gun1);
		gunList.add(gun2);
		gunList.add(gun3);

		gun1.setFire(true);
		gun2.setFire(false);
		gun3.setFire(false);

	}

	public void attachChildEx(Scene scene) {

	}

	@Override
	public void move(float x, float y, String modifierNum, int prize) {

		// The boss is positioned directly, then the camera zoom, HUD warning and music switch mark
		// the start of the fight.
		this.setPosition(x, y);
		MyGame.getInstance().mCamera.setZoomFactor(0.9f);
		MyGame.getInstance().getGameScene().getMyHUD().showDanger();
		MyGame.getInstance().getGameScene().stopAllMusic();
		MyGame.getInstance().getGameScene().setFightingBoss();
		MyGame.getInstance().getmSoundLoader().getGameMusicMap()
				.get("boss6").play();

	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public void doUpdate(float pSecondsElapsed) {
		// Movement and counters advance once per call rather than per second, so every speed below
		// is in pixels per update.
		super.doUpdate(pSecondsElapsed);
		changeBgSpeed();
		doMove(pSecondsElapsed);
	}

	/**
	 * These are bounds for the boss's centre. moveTopLimit is used negated, so the upper bound is
	 * a centre y of 50.
	 */
	private float moveLeftLimit = 50;
	private float moveRightLimit = 480;
	private float moveTopLimit = -50;
	private float moveBottom = 100;
	private int moveCount = 50;
	private float ySpeed;
	private float xSpeed;
	private int tmpCount;
	private int tmpFire;
	private float colorRate = 0.08F;
	private boolean colorDirector1;
	private boolean colorDirector2;

	private boolean isChangingBgSpeed = true;

	private void changeBgSpeed() {
		// Adds 1 to the scene's bgSpeed per update until it reaches 100, then stops for good. From
		// 20 this takes 80 updates.
		if (isChangingBgSpeed) {
			MyGame.getInstance().getGameScene().bgSpeed += 1;
			if (MyGame.getInstance().getGameScene().bgSpeed >= 100) {
				isChangingBgSpeed = false;
			}
		}
	}

	private void doMove(float pSecondsElapsed) {

		// xSpeed and ySpeed lie in [-0.5, 0.5), so a step is at most 2.5 px horizontally and 4 px
		// vertically.
		this.setPosition(this.getX() + xSpeed * 5, this.getY() + ySpeed * 8);
		moveCount -= 1;
		if (moveCount <= 0) {
			xSpeed = (float) (Math.random() - 0.5);
			ySpeed = (float) (Math.random() - 0.5);

			// A new random direction is chosen when the countdown ends. If the centre is past a
			// bound, the sign is forced back inward: a centre y of 120 (>= 100) forces an upward
			// ySpeed, and a centre x of 30 (<= 50) forces a rightward xSpeed.
			if (this.getY() + this.getHeight() / 2 >= moveBottom) {
				ySpeed = -Math.abs(ySpeed);
			} else if (this.getY() + this.getHeight() / 2 <= -moveTopLimit) {
				ySpeed = Math.abs(ySpeed);
			}

			if (this.getX() + this.getWidth() / 2 <= moveLeftLimit) {
				xSpeed = Math.abs(xSpeed);
			} else if (this.getX() + this.getWidth() / 2 >= moveRightLimit) {
				xSpeed = -Math.abs(xSpeed);
			}

			// The next leg lasts 0-99 updates. A 0 makes the next call decrement to -1 and pick
			// again at once.
			moveCount = (int) (Math.random() * 100);

		}

		// tmpCount is checked before it is incremented. The first switch therefore happens on the
		// 451st update, and each later one 450 updates after that.
		if (tmpCount >= 450) {

			exchangeStatu();
			tmpCount = 0;

		}

		tmpCount += 1;

	}

	private void exchangeStatu() {
		// tmpFire cycles 1, 2, 0, 1… and exactly one gun fires in each state. The first switch
		// turns on gun2.
		tmpFire += 1;

		if (tmpFire > 2) {
			tmpFire = 0;
		}

		switch (tmpFire) {
		case 0:
			gun1.setFire(true);
			gun2.setFire(false);
			gun3.setFire(false);

			break;
		case 1:
			gun1.setFire(false);
			gun2.setFire(true);
			gun3.setFire(false);
			break;
		case 2:
			gun1.setFire(false);
			gun2.setFire(false);
			gun3.setFire(true);
			break;

		}

	}

	/**
	 * Angle from the centre of owner to the centre of opponent, measured from +x toward +y, in [0,
	 * 2π). A target 3 px right and 3 px down gives π/4; one 3 px left and 3 px down gives 3π/4.
	 */
	public double getAngle(BaseSprite owner, BaseSprite opponent) {
		double x2 = opponent.getX() + opponent.getWidth() / 2;
		double y2 = opponent.getY() + opponent.getHeight() / 2;

		double x1 = owner.getX() + owner.getWidth() / 2;
		double y1 = owner.getY() + owner.getHeight() / 2;

		double deltax = x2 - x1;
		double deltay = y2 - y1;

		// A zero delta is replaced by the smallest double with a sign, so one of the quadrant
		// branches applies and the division never becomes 0/0. For a target straight below, deltax
		// becomes +MIN_VALUE, atan of a huge ratio is π/2, and the result is π/2. When both
		// centres coincide, the result is π/4.
		if (deltax == 0) {
			if (y2 >= y1) {
				deltax = Double.MIN_VALUE;
			} else {
				deltax = -Double.MIN_VALUE;
			}
		}

		if (deltay == 0) {
			if (x2 >= x1) {
				deltay = Double.MIN_VALUE;
			} else {
				deltay = -Double.MIN_VALUE;
			}
		}

		double angle = 0;

		if (deltax > 0 && deltay > 0) {
			angle = Math.atan(Math.abs(deltay / deltax));
		} else if (deltax < 0 && deltay > 0) {
			angle = Math.PI - Math.atan(Math.abs(deltay / deltax));
		} else if (deltax < 0 && deltay < 0) {
			angle = Math.PI + Math.atan(Math.abs(deltay / deltax));
		} else {
			// This branch covers deltax > 0 and deltay < 0. A target 3 px right and 3 px up gives
			// 2π − π/4 = 7π/4.
			angle = 2 * Math.PI - Math.atan(Math.abs(deltay / deltax));
		}

		return angle;

	}

	@Override
	public boolean collisionWithRoleGun(Bullet bullet) {

		boolean hit = false;
		// Returns true at the first collider shape the bullet collides with. Later shapes are not
		// checked.
		for (int i = 0; i < collider.length; i++) {
			Shape shape = collider[i];
			if (bullet.collidesWith(shape)) {
				hit = true;
				break;
			}

		}
		return hit;

	}

	@Override
	public void resetStatu() {

		// The role is told the mission is complete before the boss is hidden. Updates are then
		// stopped, health is restored to full and every gun is reset, so the instance can be
		// reused.
		MyGame.getInstance().getGameScene().getRole().onMissionOK();

		this.setRotation(0f);
		this.setVisible(false);
		this.setIgnoreUpdate(true);
		this.currentBlood = originalBlood;
		if (gunList != null) {

			for (int i = 0; i < gunList.size(); i++) {
				gunList.get(i).resetStatu();
			}

		}

		MyGame.getInstance().mCamera.setZoomFactor(0.9f);

		MyGame.getInstance().getGameScene().setCheck(false);

		MyGame.getInstance().getmSoundLoader().getGameMusicMap()
				.get("boss6").pause();

	}

	@Override
	protected void showHitEffect() {
		super.showHitEffect();
	}

	@Override
	protected void disShowHitEffect() {
		super.disShowHitEffect();
	}

	private int recoveryGap = 3000;

	@Override
	public boolean isShoudRecovery() {

		// Recovery is due only when the boss is more than 3000 px past a screen edge in any
		// direction. For example, its x must exceed Constants.RIGHTX + 3000.
		return this.getY() > Constants.BOTTOMY + recoveryGap
				|| this.getX() > Constants.RIGHTX + recoveryGap
				|| this.getX() < Constants.LEFTX - recoveryGap
				|| this.getY() < Constants.TOPY - recoveryGap;

	}

}
