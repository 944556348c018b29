/*
 * Controls the stage boss with 4000 blood. On each update it raises the background scroll speed
 * toward 100, wanders on randomly redrawn velocities that are pushed back toward a central band,
 * and hands firing to the next of three guns every 450 updates. move() opens the fight with a
 * camera zoom, a warning and the boss4 music, and resetStatu() closes it by hiding the boss,
 * restoring its guns and blood, and telling the role the mission is done. Bullet hits are checked
 * against a hidden child rectangle stored in collider.
 */
package com.belvaren.tiexue2015_mm.emeny.boss;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.emeny.AnimatedEmeny;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;
import com.belvaren.tiexue2015_mm.gun.emeny.Boss1Gun1;
import com.belvaren.tiexue2015_mm.gun.emeny.Boss1Gun4;
import com.belvaren.tiexue2015_mm.gun.emeny.BossGun_1;
import com.belvaren.tiexue2015_mm.util.Constants;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Boss4 extends AnimatedEmeny {
	// 关卡4的boss类，血量为4000，使用gun1,gun_1,gun4;
	private Boss1Gun1 gun1;
	private BossGun_1 gun2;
	private Boss1Gun4 gun3;
	/**
	 * Both speeds lie in [-0.5, 0.5); doMove scales x by 5 and y by 8, giving at most 2.5 and 4
	 * units of travel per update.
	 */
	private float xSpeed;
	private float ySpeed;
	/**
	 * Updates remaining until speeds are redrawn; the initial 50 means the first redraw happens on
	 * the 50th update.
	 */
	private int moveCount = 50;
	/**
	 * Tested against the boss's centre only at redraw time; the top test negates moveTopLimit,
	 * giving a vertical band of centre y 50 to 100.
	 */
	private float moveLeftLimit = 50;
	private float moveRightLimit = 480;
	private float moveTopLimit = -50;
	private float moveBottom = 100;

	/**
	 * tmpFire selects the active gun (0 to 2); tmpCount counts updates since firing last changed
	 * hands.
	 */
	private int tmpFire;
	private int tmpCount;

	// 碰撞区域
	private Rectangle collisionBody;

	private boolean isChangingBgSpeed = true;// 是否正在变化背景移动速度

	/**
	 * Margin beyond each Constants edge the boss must cross before isShoudRecovery returns true.
	 */
	private int recoveryGap = 3000;//移出屏幕范围回收判断

	public Boss4(float pX, float pY) {
		// Blood starts full at 4000, and animate(200) advances one tile frame every 200 ms.
		super(pX, pY, (TiledTextureRegion) MyGame.getInstance().getmTextureLoader().bossMap.get("boss4"));
		this.emenyType = 1004;
		this.originalBlood = 4000;
		this.currentBlood = originalBlood;
		animate(200);
		collisionHurt = 50;
	}

	@Override
	protected void initCollision() {
		collider = new Shape[3];

		// Child rectangle at offset (60, 35), 200 wide and 130 high, so it follows the boss; it is
		// made invisible but remains the shape tested for hits.
		collisionBody = new Rectangle(60, 35, 200, 130);
		attachChild(collisionBody);
		collisionBody.setVisible(false);
		collider[0] = collisionBody;
	}

	@Override
	public void makeExplode() {
		// Six type-2 explosions from the controller go to the top-left, centre, bottom-right,
		// bottom-left, top-right, and a point 300 right of the top-left, and each is added to the
		// scene's explode vector.
		IExplodeAble explode1 = MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
		explode1.move(this.getX(), this.getY());
		MyGame.getInstance().getGameScene().getExplodeVector().add(explode1);

		IExplodeAble explode2 = MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
		explode2.move(this.getX() + getWidth() / 2, this.getY() + getHeight() / 2);
		MyGame.getInstance().getGameScene().getExplodeVector().add(explode2);

		IExplodeAble explode3 = MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
		explode3.move(this.getX() + mWidth, this.getY() + mHeight);
		MyGame.getInstance().getGameScene().getExplodeVector().add(explode3);

		IExplodeAble explode4 = MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
		explode4.move(this.getX(), this.getY() + mHeight);
		MyGame.getInstance().getGameScene().getExplodeVector().add(explode4);

		IExplodeAble explode5 = MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
		explode5.move(this.getX() + mWidth, this.getY());
		MyGame.getInstance().getGameScene().getExplodeVector().add(explode5);

		IExplodeAble explode6 = MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
		explode6.move(this.getX() + 300, this.getY());
		MyGame.getInstance().getGameScene().getExplodeVector().add(explode6);
	}

	@Override
	protected void initShoot() {
		// Base setup comes before gunList is used; gun1, gun2 and gun3 are added in that order,
		// and only gun1 fires at first, matching tmpFire = 0.
		super.initShoot();
		gun1 = new Boss1Gun1(this);
		this.gunList.add(gun1);

		gun2 = new BossGun_1(this);
		this.gunList.add(gun2);

		gun3 = new Boss1Gun4(this);
		this.gunList.add(gun3);
		
		gun1.setFire(true);
		gun2.setFire(false);
		gun3.setFire(false);
	}

	@Override
	public void move(float pX, float pY, String pModifierNum, int prize) {
		// 释放boss
		this.setPosition(pX, pY);
		// Starts the fight: zoom 0.9, the danger warning on the HUD, all music stopped, then the
		// boss4 track played and the scene marked as fighting a boss.
		MyGame.getInstance().mCamera.setZoomFactor(0.9f);
		MyGame.getInstance().getGameScene().getMyHUD().showDanger();
		MyGame.getInstance().getGameScene().stopAllMusic();
		MyGame.getInstance().getmSoundLoader().getGameMusicMap().get("boss4").play();
		MyGame.getInstance().getGameScene().setFightingBoss();
	}

	@Override
	public void doUpdate(float pSecondsElapsed) {
		super.doUpdate(pSecondsElapsed);
		changeBgSpeed();
		doMove(pSecondsElapsed);
	}

	private void changeBgSpeed() {
		// 缓慢增加bg的速度，使boss进场更有有气势
		if (isChangingBgSpeed) {
			// Grows by 1 each update; from 70 it would take 30 updates to reach 100, and the flag
			// then freezes it.
			MyGame.getInstance().getGameScene().bgSpeed += 1f;
			if (MyGame.getInstance().getGameScene().bgSpeed >= 100) {
				isChangingBgSpeed = false;
			}
		}
	}

	private void doMove(float pSecondsElapsed) {
		// 移动.
		this.setPosition(this.getX() + xSpeed * 5, this.getY() + ySpeed * 8);
		moveCount -= 1;
		if (moveCount <= 0) {
			xSpeed = (float) (Math.random() - 0.5);
			ySpeed = (float) (Math.random() - 0.5);
			// Only at redraw are speeds forced back: a centre y at or past 100 goes toward
			// negative y and one at or under 50 goes toward positive y, and x turns at 50 and 480.
			// Between draws the boss can travel up to 99 × 4 = 396 in y beyond the band.
			if (getY() + getHeight() / 2 >= moveBottom) {
				ySpeed = -Math.abs(ySpeed);
			} else if (getY() + getHeight() / 2 <= -moveTopLimit) {
				ySpeed = Math.abs(ySpeed);
			}

			if (getX() + getWidth() / 2 <= moveLeftLimit)
				xSpeed = Math.abs(xSpeed);
			else if (getX() + getWidth() / 2 >= moveRightLimit)
				xSpeed = -Math.abs(xSpeed);
			// Waits 0 to 99 updates; a 0 leads to -1 on the next call, which redraws immediately.
			moveCount = (int) (Math.random() * 100);
		}
		// 火力切换
		if (tmpCount >= 450) {
			exchangeStatu();
			tmpCount = 0;
		}
		tmpCount++;
	}

	private void exchangeStatu() {
		// Advances tmpFire and wraps 3 back to 0, enabling exactly one gun so that gun1, gun2 and
		// gun3 each fire in turn.
		tmpFire++;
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
		default:
			break;
		}

	}

	// 计算两个元素之间的夹角
	public double getAngle(BaseSprite owner, BaseSprite opponent) {
		// 坐标转换
		float x2 = opponent.getX() + opponent.getWidth() / 2;
		float y2 = opponent.getY() + opponent.getHeight() / 2;
		// 坐标转换
		float x1 = owner.getX() + owner.getWidth() / 2;
		float y1 = owner.getY() + owner.getHeight() / 2;

		// The angle is in radians in [0, 2π), from the owner's centre to the opponent's centre,
		// and grows from +x toward +y.
		double deltax = x2 - x1;
		double deltay = y2 - y1;
		double result = 0;
		// Zero deltas are swapped for ±Double.MIN_VALUE so the ratio is defined and a quadrant
		// applies; equal centres yield π/4.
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

		// Example: deltax 10 and deltay -10 fall to the else branch, giving 2π - atan(1) = 7π/4.
		if (deltax > 0 && deltay > 0)
			// 第一象限
			result = Math.atan(Math.abs(deltay / deltax));
		else if (deltax < 0 && deltay > 0) // 第二象限
			result = Math.PI - Math.atan(Math.abs(deltay / deltax));
		else if (deltax < 0 && deltay < 0) // 第三象限
			result = Math.PI + Math.atan(Math.abs(deltay / deltax));
		else
			// 第四象限
			result = Math.PI * 2 - Math.atan(Math.abs(deltay / deltax));

		return result;
	}

	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		boolean result = false;
		// Stops at the first collider shape hit by the bullet and returns true; otherwise returns
		// false.
		for (int i = 0; i < collider.length; i++) {
			Shape body = collider[i];
			if (gun.collidesWith(body)) {
				result = true;
				break;
			}
		}
		return result;
	}

	@Override
	public void resetStatu() {
		// Ends the boss: mission completion is reported to the role, the boss is hidden and
		// excluded from updates, blood and every gun are reset, the zoom is set to 0.9,
		// setCheck(false) is called and the boss4 track is paused.
		MyGame.getInstance().getGameScene().getRole().onMissionOK();
		this.setRotation(0);
		this.setVisible(false);
		this.setIgnoreUpdate(true);
		this.currentBlood = originalBlood;
		if (gunList != null)
			for (int i = 0; i < gunList.size(); i++) {
				gunList.get(i).resetStatu();
			}
		// zoom
		MyGame.getInstance().mCamera.setZoomFactor(0.9f);
		MyGame.getInstance().getGameScene().setCheck(false);
		MyGame.getInstance().getmSoundLoader().getGameMusicMap().get("boss4").pause();
	}

	@Override
	public boolean isShoudRecovery() {
		// Example: x = RIGHTX + 3001 qualifies, while RIGHTX + 3000 does not, because each edge
		// test is strict.
		return this.getY() > Constants.BOTTOMY + recoveryGap
				|| this.getX() > Constants.RIGHTX + recoveryGap
				|| this.getX() < Constants.LEFTX - recoveryGap
				|| this.getY() < Constants.TOPY - recoveryGap;
	}
}
