/*
 * Concrete role that loads the "role1" texture. It keeps a speed of 45, can boost to 60, and has
 * 100 blood. Hits count only inside a hidden 35×40 rectangle at (15,50), and the shadow is created
 * at an offset of (20,20).
 */
package com.belvaren.tiexue2015_mm.role;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Role1 extends Role{
   public Rectangle body1;

	public Role1(float pX, float pY ) {
		super(pX, pY,MyGame.getInstance().getmTextureLoader().roleMap.get("role1").deepCopy());
		originalSpeed = 45;
		currentSpeed = 45;
		maxSpeed = 60;
		initBlood(100);
		
	}

	@Override
	public boolean collidesWith(IShape pOtherShape) {
		// Hit tests use the small hidden rectangle, not the whole sprite.
		return collisionBodys.collidesWith(pOtherShape);
	}
	@Override
	protected void initCollision() {
		collisionBodys = new Rectangle(15, 50, 35, 40); // XY位置和 长宽
		
		attachChild(collisionBodys);
		collisionBodys.setVisible(false);
	}
	protected void initShadow() {
		shadow =new AnimatedSprite(0 + 20, 0 + 20 ,(MyGame.getInstance().getmTextureLoader().roleMap.get("role1Shadow"))){
	
				};
			
	}

	public Role deepCopy() {		
		// Builds a fresh Role1 parked at (-20000,-20000) instead of copying this one's state.
		return new Role1(-20000, -20000);		
	}
	

}
