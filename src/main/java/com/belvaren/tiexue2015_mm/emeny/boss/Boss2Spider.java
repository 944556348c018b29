/*
 * An animated spider boss with two hit boxes: a small body box that bullets are tested against,
 * and a tall box for touching the role. move places it, shows the danger warning, switches to the
 * boss2 music and marks the boss fight. Each update it drifts inside fixed bounds and about every
 * 500 frames switches between three guns. resetStatu tells the role the mission is done, hides the
 * boss, resets its guns and pauses the music.
 */
package com.belvaren.tiexue2015_mm.emeny.boss;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.emeny.AnimatedEmeny;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;
import com.belvaren.tiexue2015_mm.gun.emeny.Boss1Gun1;
import com.belvaren.tiexue2015_mm.gun.emeny.BossGun_1;
import com.belvaren.tiexue2015_mm.gun.emeny.BossGun_2;
import com.belvaren.tiexue2015_mm.role.Role;
import com.belvaren.tiexue2015_mm.util.Constants;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

//蜘蛛
public class Boss2Spider extends AnimatedEmeny  {
	
	private float xSpeed;
	private float ySpeed;
	private int moveCount = 50;

	
	private float moveLeftLimit = 50.0f; 
	private float moveRightLimit = 480.0f;
	private float moveTopLimit = -50f ;
	/**
	 * The body's centre may go down to y 450 before the vertical heading is forced upward.
	 */
	private float moveBottom = 450.0f;
	private Rectangle collisionBody;
	private Rectangle collisionHurtBody;
	
	private Boss1Gun1 gun1; 
	private BossGun_1 gun2; 
	private BossGun_2 gun3; 

	

	public Boss2Spider(float fromX, float fromY) {
		super(fromX, fromY, (TiledTextureRegion) MyGame.getInstance().getmTextureLoader().bossMap.get("boss2Body"));
	    emenyType = 1002;
		originalBlood = 2000;
		currentBlood = originalBlood;
		// Runs the animation at 200 ms per frame and scales the sprite by 1.4 by setting the scale
		// fields directly.
		this.animate(200);
		this.mScaleX=1.4f;
		this.mScaleY=1.4f;
		collisionHurt=50;
	}

	@Override
	protected void initCollision() {

		collider = new Shape[3];
		collisionBody= new Rectangle (120,35,110,65);
		collisionHurtBody= new Rectangle (110,0,130,250);

		collisionHurtBody.setVisible(false);
		attachChild(collisionBody);
		attachChild(collisionHurtBody);

		collisionBody.setVisible(false);

		// Only collisionBody goes into collider, so bullets are tested against the 110x65 box
		// alone. collisionHurtBody is used only by collideWithRole.
		collider[0] = collisionBody;
	}
	
	@Override
	public void makeExplode(){

		// Spawns six explosions: at the top-left, the centre, the bottom-right, the bottom-left,
		// the top-right, and 300 px right of the origin.
		IExplodeAble e = MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
		e.move(getX(),getY());
		MyGame.getInstance().getGameScene().getExplodeVector().add(e);
		
		e = MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
		e.move(getX()+getWidth()/2,getY()+getHeight()/2);
		MyGame.getInstance().getGameScene().getExplodeVector().add(e);
		
		e = MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
		e.move(getX()+mWidth,getY()+mHeight);
		MyGame.getInstance().getGameScene().getExplodeVector().add(e);
		
		e = MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
		e.move(getX(),getY()+mHeight);
		MyGame.getInstance().getGameScene().getExplodeVector().add(e);
		
		e = MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
		e.move(getX()+mWidth,getY());
		MyGame.getInstance().getGameScene().getExplodeVector().add(e);
		
		e = MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
		e.move(getX()+300,getY());
		MyGame.getInstance().getGameScene().getExplodeVector().add(e);
	}
	@Override
	public boolean collideWithRole(Role role){
		// Contact with the role uses the taller 130x250 box.
		return collisionHurtBody.collidesWith(role.getCollisionBodys());
	}

	@Override
	protected void initShoot() {
		super.initShoot();
		
		gun1 = new Boss1Gun1(this);
		gunList.add(gun1);
		
		gun2 = new BossGun_1(this);
		gunList.add(gun2);
		
		gun3 = new BossGun_2(this);
		gunList.add(gun3);
		
		

		// The boss starts in phase 0 of exchangeStatu, with only gun1 firing.
		gun1.setFire(true);
		gun2.setFire(false);
		gun3.setFire(false);
		
	
	}

	@Override
	public void move(float x, float y , String modifierNum , int prize){
	    // Does not call super.move, and ignores modifierNum and prize. It stops all music and
	    // plays the boss2 track, which resetStatu pauses.
	    this.setPosition(x,y);
	    MyGame.getInstance().mCamera.setZoomFactor(0.9f);
	    MyGame.getInstance().getGameScene().getMyHUD().showDanger();
	    MyGame.getInstance().getGameScene().stopAllMusic();
	    MyGame.getInstance().getmSoundLoader().getGameMusicMap().get("boss2").play();
	    MyGame.getInstance().getGameScene().setFightingBoss();
        }
	
	@Override
	public void doUpdate(float pSecondsElapsed){
		// Called each update by the base class, then moves the boss and ramps up the background
		// speed.
		super.doUpdate( pSecondsElapsed);
		
		doMove(pSecondsElapsed);
		
		changeBgSpeed();
	}
	
	private boolean isChangingBgSpeed = true;
	private void changeBgSpeed() {
		//背景放慢进行移动
		if (isChangingBgSpeed) {
			// Adds 1 per frame until bgSpeed reaches 100, then stops for good.
			MyGame.getInstance().getGameScene().bgSpeed+=1f;
			if (MyGame.getInstance().getGameScene().bgSpeed >= 100) {
				isChangingBgSpeed = false;
			}
		}
	}
	
	private int tmpCount; 
	private int tmpFire;
	private void doMove(float pSecondsElapsed){
		// One frame moves at most 1 px across but up to 4.5 px down or up, because xSpeed and
		// ySpeed lie in [-0.5, 0.5).
		this.setPosition(getX()+xSpeed*2, getY()+ySpeed*9);

		moveCount --;
		if(moveCount<=0){
			
			xSpeed =(float) (Math.random()-0.5);
			ySpeed =(float) (Math.random()-0.5);
			
			if(getY()+getHeight()/2>=moveBottom){//向下移动上限制
				ySpeed =-Math.abs(ySpeed);
			}else if(getY()+getHeight()/2<=-moveTopLimit){
				ySpeed = Math.abs(ySpeed);
			}
	
			// Horizontal bounds are fixed: the centre is held between x 50 and x 480, and it does
			// not follow the role.
			if(getX()+getWidth()/2<=moveLeftLimit){//向右移动上限制
				xSpeed = Math.abs(xSpeed);
			}else if(getX()+getWidth()/2>=moveRightLimit){//v向左移动上限制
				xSpeed = -Math.abs(xSpeed);
			}
			// The next heading lasts 0 to 249 frames.
			moveCount = (int) (Math.random()*250);
		}
		
		if(tmpCount>=500){
			exchangeStatu();
			tmpCount=0;
		}
		tmpCount++;
	}

	
	/**
	 * tmpFire cycles 1, 2, 0, so exactly one of the three guns fires in each phase.
	 */
	private void exchangeStatu(){
		tmpFire ++;
		if(tmpFire>2)
			tmpFire = 0;
			
		switch(tmpFire){
			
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
	 * Same angle rule as the guns use: radians in [0, 2π), centre to centre, clockwise on screen.
	 */
	public double getAngle(BaseSprite owner, BaseSprite opponent){
		double angle = 0;

		float x2 = opponent.getX()+opponent.getWidth()/2;
		float y2 = opponent.getY()+opponent.getHeight()/2;
		float x3 = owner.getX()+owner.getWidth()/2;
		float y3 = owner.getY()+owner.getHeight()/2;

		double deltax = x2 - x3;
		double deltay = y2 - y3;

		if (deltax == 0){

			if (y2 >= y3)
				deltax = Double.MIN_VALUE;
			else
				deltax = -Double.MIN_VALUE;

		}
		if (deltay == 0){

			if (x2 >= x3)
				deltay = Double.MIN_VALUE;
			else
				deltay = -Double.MIN_VALUE;

		}

		if (deltax > 0 && deltay > 0){

			angle = Math.atan(Math.abs(deltay / deltax));

		}else if (deltax < 0 && deltay > 0){

			angle = Math.PI - Math.atan(Math.abs(deltay / deltax));

		}else if (deltax < 0 && deltay < 0){

			angle = Math.PI + Math.atan(Math.abs(deltay / deltax));

		}else{
			angle = 2 * Math.PI - Math.atan(Math.abs(deltay / deltax));
		}
		return angle;
	}
	
	
	
	@Override
	public boolean collisionWithRoleGun(Bullet gun){
		boolean hit = false;
		for(int i=0;i<collider.length;i++)

		{

			Shape body = collider[i];
			if(gun.collidesWith(body)){
				hit = true;
				break;
			}
		}
		return hit;
	}
	

	@Override
	public void resetStatu(){	
		// Resetting this boss counts as finishing the mission, so anything that recovers it also
		// triggers onMissionOK.
		MyGame.getInstance().getGameScene().getRole().onMissionOK();
		this.setRotation(0);
	    this.setVisible(false);
	    this.setIgnoreUpdate(true);	
		currentBlood = originalBlood;
		if(gunList != null){
			for(int i=0;i<gunList.size();i++)
			    gunList.get(i).resetStatu();
		}
		MyGame.getInstance().mCamera.setZoomFactor(0.9f);
		MyGame.getInstance().getGameScene().setCheck(false);
		MyGame.getInstance().getmSoundLoader().getGameMusicMap().get("boss2").pause();
	}
	
	private int recoveryGap = 3000;
	@Override
	public boolean isShoudRecovery(){
		// The boss is recovered only once it is more than 3000 px past any screen edge constant.
		return getY() > (Constants.BOTTOMY+recoveryGap)|| getX() > (Constants.RIGHTX+ recoveryGap) || getX() < (Constants.LEFTX - recoveryGap)
				|| getY() < (Constants.TOPY - recoveryGap);
	}
	
	


}
