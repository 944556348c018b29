/*
 * A final boss enemy. Its move places it, shows the danger warning, stops other music, marks the
 * scene as a boss fight and plays its own track. Each frame it drifts on a random heading inside a
 * fixed rectangle, ramps up the background speed, and every 450 frames passes the firing turn to
 * the next of its three guns. makeExplode scatters six explosions around it, and resetStatu
 * reports the mission complete before resetting guns, camera, the scene check and music.
 */
package com.belvaren.tiexue2015_mm.emeny.boss;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.emeny.AnimatedEmeny;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;
import com.belvaren.tiexue2015_mm.gun.emeny.Boss1Gun12;
import com.belvaren.tiexue2015_mm.gun.emeny.Boss1Gun4;
import com.belvaren.tiexue2015_mm.gun.emeny.BossGun_4;
import com.belvaren.tiexue2015_mm.util.Constants;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Boss5 extends AnimatedEmeny {

	

	
	private Boss1Gun12 gun1;
	private BossGun_4 gun2;
	private Boss1Gun4 gun3;
	
	/**
	 * tmpCount counts frames since the last gun switch; tmpFire is the index of the gun now
	 * firing.
	 */
	private int tmpCount;
	private int tmpFire;
	/**
	 * Random heading components in [-0.5, 0.5), turned into steps of at most 2.5 px across and 4
	 * px vertically per frame.
	 */
	private float xSpeed;
	private float ySpeed;
	
	/**
	 * Frames left until the next random heading; later refilled with a random 0 to 99.
	 */
	private int moveCount =50;	
	
	private float moveLeftLimit =50;
	private float moveRightLimit =480;
	/**
	 * Used negated, so the centre's vertical band is y 50 to 100.
	 */
	private float moveTopLimit =-50;
	private float moveBottom =100;		
	 private float colorRate =0.08f;
	private boolean colorDirector1;
	private boolean colorDirector2;
	
	private Rectangle collisionBody;


	 private boolean isChangingBgSpeed =true;
	 /**
	  * Margin in pixels past each screen edge before isShoudRecovery reports true.
	  */
	 private int recoveryGap =3000;
	
	public Boss5(float pX, float pY) {
		super(pX, pY,
				(TiledTextureRegion)MyGame.getInstance().getmTextureLoader().bossMap.get("boss5"));
		emenyType =1005;
		originalBlood=5000;
		currentBlood=originalBlood;
		animate(200);
		collisionHurt =50;
		

	}

	@Override
	protected void initCollision() {
		collider =new Shape[3];		
		
		// A single 160 by 200 box offset by (50, 10) inside the sprite, hidden so it acts only as
		// a hit area.
		collisionBody =new Rectangle(50, 10, 160, 200);
		attachChild(collisionBody);
		collider[0] =collisionBody;					
	
		
		collisionBody.setVisible(false);	
	}

	@Override
	public void makeExplode() {
				
				// Six explosions of kind 2 go to the four corners of the mWidth by mHeight box,
				// its centre, and 300 px right of its top-left corner.
				IExplodeAble explodeTopLeft =MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
				explodeTopLeft.move(getX(), getY());
				MyGame.getInstance().getGameScene().getExplodeVector().add(explodeTopLeft);
				
				IExplodeAble explodeCenter =MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
				explodeCenter.move(getX()+getWidth()/2, getY()+getHeight()/2);
				MyGame.getInstance().getGameScene().getExplodeVector().add(explodeCenter);
				
				
				IExplodeAble explodeBottomRight =MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
				explodeBottomRight.move(getX()+mWidth, getY()+mHeight);
				MyGame.getInstance().getGameScene().getExplodeVector().add(explodeBottomRight);	
			
				
				
				IExplodeAble explodeBottomLeft =MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
				explodeBottomLeft.move(getX(), getY()+mHeight);
				MyGame.getInstance().getGameScene().getExplodeVector().add(explodeBottomLeft);	
				
				
				IExplodeAble explodeTopRight =MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
				explodeTopRight.move(getX()+mWidth, getY());
				MyGame.getInstance().getGameScene().getExplodeVector().add(explodeTopRight);
				
				IExplodeAble explodeTopFar =MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
				explodeTopFar.move(getX()+300, getY());
				MyGame.getInstance().getGameScene().getExplodeVector().add(explodeTopFar);
				
		
	}
	
	
	@Override
	protected void initShoot() {
		super.initShoot();
		
		gun1 =new Boss1Gun12(this);		
		gun2 =new BossGun_4(this);		
		gun3 =new Boss1Gun4(this);		
		
		gunList.add(gun1);
		gunList.add(gun2);
		gunList.add(gun3);
		
		// gun1 fires first; later switches go gun2, gun3, then gun1 again.
		gun1.setFire(true);
		gun2.setFire(false);
		gun3.setFire(false);
		
		
	}

	public void attachChildEx(Scene scene) {
	}
	
	@Override
	public void move(float x, float y, String modifierNum, int prize) {
		setPosition(x, y);
		// Zoom stays at 0.9, the same value resetStatu sets.
		MyGame.getInstance().mCamera.setZoomFactor(0.9f);
		MyGame.getInstance().getGameScene().getMyHUD().showDanger();
		
		
		MyGame.getInstance().getGameScene().stopAllMusic();
		MyGame.getInstance().getGameScene().setFightingBoss();
		MyGame.getInstance().getmSoundLoader().getGameMusicMap().get("boss5").play();
		
	}

	@Override
	public void doUpdate(float pSecondsElapsed) {
		// Runs after the base update; movement and the background ramp use fixed per-frame steps,
		// not elapsed time.
		super.doUpdate(pSecondsElapsed);		
		doMove(pSecondsElapsed);
		changeBgSpeed();
		
	}

	private void changeBgSpeed() {
		if (isChangingBgSpeed){
			// Adds 1 per frame until the scene's bgSpeed reaches 100, then the cleared flag stops
			// the ramp for the life of this instance.
			MyGame.getInstance().getGameScene().bgSpeed+=1;
			if (MyGame.getInstance().getGameScene().bgSpeed>=100){
				isChangingBgSpeed=false;
			}
		}
		
	}

	

	private void doMove(float pSecondsElapsed) {

		setPosition(getX()+xSpeed*5, getY()+ySpeed*8);				
		
		moveCount--;
		if (moveCount<=0){
						

			xSpeed =(float)(Math.random()-0.5);
			ySpeed =(float)(Math.random()-0.5);
			// Example: centre y 110 forces ySpeed negative, centre y 45 forces it positive; inside
			// 50 to 100 the random sign stays.
			if (getY()+getHeight()/2>=moveBottom){
				ySpeed =-Math.abs(ySpeed);
				
			}else if (getY()+getHeight()/2<=-moveTopLimit){
				ySpeed =Math.abs(ySpeed);
			}
			// Unlike the vertical check, x is held between fixed bounds: centre x 30 forces
			// rightward, 500 forces leftward.
			if (getX()+getWidth()/2<=moveLeftLimit){
				xSpeed =Math.abs(xSpeed);				
			}else if (getX()+getWidth()/2>=moveRightLimit){
				xSpeed =-Math.abs(xSpeed);
			}
			

			
			
			
			// A draw of 0 makes the next frame pick a heading again, since the counter goes to -1.
			moveCount =(int)(Math.random()*100);
		}
		// The check comes before the increment, so the first switch happens on frame 451 and each
		// later one 450 frames after.
		if (tmpCount>=450){
			exchangeStatu();
			tmpCount =0;
		}
		tmpCount++;
		
	}

	private void exchangeStatu() {
		// Wraps 2 back to 0, giving the cycle 1, 2, 0.
		tmpFire++;
		if (tmpFire>2){
			tmpFire =0;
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

	/**
	 * Angle of the line from owner's centre to opponent's centre, in radians from 0 up to 2π. Zero
	 * deltas become ±Double.MIN_VALUE so the ratio is always defined and each sign pair maps to
	 * one quadrant; coincident centres yield π/4.
	 */
	public double getAngle(BaseSprite owner, BaseSprite opponent) {

		float x2=opponent.getX()+opponent.getWidth()/2;
		float y2=opponent.getY()+opponent.getHeight()/2;
		float x1=owner.getX()+owner.getWidth()/2;		
		float y1=owner.getY()+owner.getHeight()/2;
		double deltax =x2-x1;		
		double deltay =y2-y1;	
		if (deltax==0){
			if (y2>=y1){
				deltax =Double.MIN_VALUE;
			}else {
				deltax =-Double.MIN_VALUE;
			}
		}
		if (deltay==0){
			if (x2>=x1){
				deltay =Double.MIN_VALUE;
			}else {
				deltay =-Double.MIN_VALUE;
			}
		}
		double angle =0;  
		
		// Example: deltax -10, deltay -10 reaches the third branch and gives π + π/4 = 5π/4.
		if (deltax>0 && deltay>0 ){ //第一象限                    
			angle =Math.atan(Math.abs(deltay/deltax));
					
		}else if (deltax<0 &&deltay>0){//第二象限			
			angle =Math.PI-Math.atan(Math.abs(deltay/deltax));						
		}else if (deltax<0 &&deltay<0){ //第三象限
			angle =Math.PI+Math.atan(Math.abs(deltay/deltax));			
		}else { //第四象限
			angle =Math.PI*2-Math.atan(Math.abs(deltay/deltax));			
		}		
		return angle;
	}
	
	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		boolean collided =false;
		
		// Returns true at the first collider shape the bullet touches; later shapes are not
		// tested.
		for (int i = 0; i  < collider.length; i++) {
			Shape body = collider[i];
			if (gun.collidesWith(body)) {
				collided=true;
				break;
			}
		}
		
		return collided;
	}
	
	@Override
	public void resetStatu() {
		// The role is told the mission is complete before the boss is hidden and its state reset.
		MyGame.getInstance().getGameScene().getRole().onMissionOK();
		setRotation(0);
		setVisible(false);
		setIgnoreUpdate(true);
		// Restoring full blood and resetting each gun leaves the instance ready to be placed again
		// by move.
		currentBlood =originalBlood;	
		if (gunList!=null){
			for (int i = 0; i < gunList.size(); i++) {
				gunList.get(i).resetStatu();
			}
			
		}
		MyGame.getInstance().mCamera.setZoomFactor(0.9f);
		
		// Clears the scene check and pauses the boss5 track that move started.
		MyGame.getInstance().getGameScene().setCheck(false);
		MyGame.getInstance().getmSoundLoader().getGameMusicMap().get("boss5").pause();
		
	}

	@Override
	protected void showHitEffect() {
		super.showHitEffect();
	}

	@Override
	protected void disShowHitEffect() {
		super.disShowHitEffect();
	}
	
	@Override		
	public boolean isShoudRecovery(){		
			// Example: with recoveryGap 3000, x = RIGHTX + 3001 gives true, while x = RIGHTX +
			// 2000 gives false if y is also within its margins.
			return getY()>Constants.BOTTOMY+recoveryGap || getX()>Constants.RIGHTX+recoveryGap||getX()<Constants.LEFTX-recoveryGap||getY()<Constants.TOPY-recoveryGap;
		}
	

	
	

}
