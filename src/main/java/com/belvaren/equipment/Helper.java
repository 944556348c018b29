/*
 * A helper craft driven by move() through four states. Standby (3) parks it hidden below the
 * screen. makeCome sets state 0, where it climbs until y is 300. State 2 wanders around the role.
 * leavesStage sets state 1, where it flies off and resets to standby. A shadow sprite mirrors its
 * tilt animations, and its one HelperGun fires via shoot() only while isFire is set.
 */
package com.belvaren.equipment;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.gun.Gun;
import com.belvaren.tiexue2015_mm.gun.role.HelperGun;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Helper extends AnimatedSprite {
	
	public AnimatedSprite shadow;
	
	public List<Gun> gunList;
	
	private boolean isFire = true;
	
	/**
	 * Calls left before doMoveAI picks a new random heading.
	 */
	private int moveCount = 10;
	/*
	 * 辅助机摇动范围
	 * */
	private float moveBottom = 50;
	private float moveTop = 50;
	private float moveLeft = 50;
	private float moveRight = 50;
	
	/**
	 * Per-call step factors in [-0.5, 0.5), multiplied by 15 in doMoveAI, so each axis moves at
	 * most 7.5 units per call.
	 */
	private float xSpeed;
	private float ySpeed;
	
	/**
	 * Five durations for left frames 0-4 and four for right frames 9-12, matching the tile ranges
	 * in actionLeft and actionRight.
	 */
	private long leftAction[] = {100,100,100,100,100};
	private long rightAction[] = {100,100,100,100};
	
	/**
	 * Statu 0 : Just come
	 * Statu 1 : Just leave
	 * Statu 2 : In stage gameing
	 * Statu 3 : Just standby*/
	private int statu = 3;
	
	private boolean isInstage;
	
	public Helper(float pX, float pY) {
		super(pX, pY, MyGame.getInstance().getmTextureLoader().roleMap.get("helper").deepCopy());
		initShadow();
		initShoot();
		setCurrentTileIndex(4);
		setVisible(false);
		setIgnoreUpdate(true);
	}
	
	public boolean isInstage() {
		return isInstage;
	}
	
	public void setRelativeXY(float top, float bottom, float left, float right) {
		this.moveTop = top;
		this.moveBottom = bottom;
		this.moveLeft = left;
		this.moveRight = right;
	}
	
	public void shoot() {
		if(!isFire || gunList == null) {
			return;
		}
		for(int i=0 ; i<gunList.size() ; ++i) {
			Gun gun =  gunList.get(i);
			if(gun.isFire()) {
				gun.shoot();
			}
		}
	}
	
	public void move(float pSecondsElapsed) {
		switch(statu) {
			case 0 :
				comeToStage(pSecondsElapsed);
				break;
			case 1 :
				leaveToStage(pSecondsElapsed);
				break;
			case 2 :
				doMoveAI(pSecondsElapsed);
				break;
			case 3 :
				onStandby();
				break;
		}
		
	}
	
	private void onStandby() {
		// Parks the helper at y 1300, keeping its x, and stops updates and firing.
		setPosition(mX, 1300f);
		setVisible(false);
		setIgnoreUpdate(true);
		isFire = false;
		isInstage = false;
	}

	public void makeCome(float x, float y) {
		setReady();
		setPosition(x, y);
	}
	
	private void comeToStage(float pSecondsElapsed) {
		// Rises at 2200 units per second; once y is at or below 300, it is marked in stage and
		// switches to wandering.
		if(mY > 300) {
			setPosition(mX, mY - 2200*pSecondsElapsed);
			
		} else {
			isInstage =true;
			statu = 2;
		}
	}
	
	private void leaveToStage(float pSecondsElapsed) {
		if(mY >= -200) {
			setPosition(mX, mY - 600*pSecondsElapsed);
		} else {
			resetStatu();
		}
	}
	
	/**辅助机是有智慧的* ^_^ */
	private void doMoveAI(float pSecondsElapsed) {
		
		// The step is not scaled by pSecondsElapsed, so drift speed follows the call rate.
		setPosition(this.getX()+xSpeed*15.0f, this.getY()+ySpeed*15.0f);
		
		moveCount--;;
		if(moveCount <= 0) {
			xSpeed = (float)(Math.random() - 0.5);
			ySpeed = (float)(Math.random() - 0.5);
			// Outside the box around the role, the random direction is forced back toward it. For
			// example, role y 400, moveBottom 50 and helper y 460 give a negative ySpeed.
			// Horizontal corrections also play the tilt animation.
			if(MyGame.getInstance().getGameScene().getRole().getY() + moveBottom <= mY) {
				ySpeed = -Math.abs(ySpeed);
			} else if(MyGame.getInstance().getGameScene().getRole().getY() - moveTop >= mY) {
				ySpeed = Math.abs(ySpeed);
			}
			if(MyGame.getInstance().getGameScene().getRole().getX() + moveRight <= mX) {
				xSpeed = -Math.abs(xSpeed);
				actionLeft();
			} else if(MyGame.getInstance().getGameScene().getRole().getX() - moveLeft >= mX) {
				xSpeed = Math.abs(xSpeed);
				actionRight();
			}
			// The next heading change comes after 0 to 29 calls.
			moveCount = (int) (Math.random()*30);
		}
		
	}

	private void initShoot() {
		gunList = new ArrayList<Gun>();
		HelperGun gun = new HelperGun(this);
		gun.setFire(true);
		gunList.add(gun);
	}
	
	private void actionLeft() {
		animate(leftAction, 0, 4, false);
		shadow.animate(leftAction, 0, 4, false);
	}
	
	private void actionRight() {
		animate(rightAction, 9, 12, false);
		shadow.animate(rightAction, 9, 12, false);
	}
	
	private void initShadow() {
		
		shadow = new AnimatedSprite(50.0f, 60.0f, MyGame.getInstance().getmTextureLoader().roleMap.get("helperShadow"));
		attachChild(shadow);
		
	}
	
	public void leavesStage() {
		statu = 1;
	}
	
	public int getStatu() {
		return statu;
	}
	
	public void resetStatu() {
		setVisible(false);
		setIgnoreUpdate(true);
		statu = 3;
	}
	
	public void setReady() {
		setVisible(true);
		setIgnoreUpdate(false);
		isFire = true;
		statu = 0;
		//Is doing come to stage then enter AI do move...
	}
}
