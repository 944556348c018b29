/*
 * Concrete role that loads the "role3" texture, with a fixed speed of 60 and 400 blood. Hits count
 * only inside a hidden 18×50 rectangle at (61,20), and the shadow is created at an offset of
 * (20,20). It also replaces the base shield placement with its own.
 */
package com.belvaren.tiexue2015_mm.role;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Role3 extends Role{
   public Rectangle body1;

	public Role3(float pX, float pY ) {
		super(pX, pY,MyGame.getInstance().getmTextureLoader().roleMap.get("role3").deepCopy());
		originalSpeed = 60;
		currentSpeed = 60;
		maxSpeed = 60;
		initBlood(400);
		
	}

	@Override
	public boolean collidesWith(IShape pOtherShape) {
		// Hit tests use the small hidden rectangle, not the whole sprite.
		return collisionBodys.collidesWith(pOtherShape);
	}
	@Override
	protected void initCollision() {
		collisionBodys = new Rectangle(61, 20, 18, 50); // XY位置和 长宽
		
		attachChild(collisionBodys);
		collisionBodys.setVisible(false);
	}
	protected void initShadow() {
		shadow =new AnimatedSprite(0 + 20, 0 + 20 ,(MyGame.getInstance().getmTextureLoader().roleMap.get("role3Shadow"))){
	
				};
			
	}

	public Role deepCopy() {		
		// Builds a fresh Role3 parked at (-20000,-20000) instead of copying this one's state.
		return new Role3(-20000, -20000);		
	}
	@Override
	protected void initShield() {
		shield=new AnimatedSprite(0, 0,MyGame.getInstance().getmTextureLoader().roleMap.get("shield").deepCopy()) ;
		float offsetX=Math.abs(shield.getWidth()/2-this.getWidth()/2);
		float offsetY=Math.abs(shield.getHeight()/2-this.getHeight()/2);
		// The shield is shifted right by offsetX and up by offsetY. With a role 100 wide and a
		// shield 160 wide, x is +30, where the base class uses -30.
		shield.setPosition(offsetX, -offsetY);
		shield.animate(60);
		attachChild(shield);
		shield.setVisible(false);
		shield.setIgnoreUpdate(true);
	}
	

}
