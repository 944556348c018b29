/*
 * Concrete role that loads the "role2" texture, with a fixed speed of 60 and 300 blood. Hits count
 * only inside a hidden 10×60 rectangle at (25,20), and the shadow is created at an offset of
 * (20,20).
 */
package com.belvaren.tiexue2015_mm.role;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Role2 extends Role{
   public Rectangle body1;

	public Role2(float pX, float pY ) {
		super(pX, pY,MyGame.getInstance().getmTextureLoader().roleMap.get("role2").deepCopy());
		originalSpeed = 60;
		currentSpeed = 60;
		maxSpeed = 60;
		initBlood(300);
		
	}

	@Override
	public boolean collidesWith(IShape pOtherShape) {
		// Hit tests use the narrow hidden rectangle, not the whole sprite.
		return collisionBodys.collidesWith(pOtherShape);
	}
	@Override
	protected void initCollision() {
		collisionBodys = new Rectangle(25, 20, 10, 60); // XY位置和 长宽
		
		attachChild(collisionBodys);
		collisionBodys.setVisible(false);
	}
	protected void initShadow() {
		shadow =new AnimatedSprite(0 + 20, 0 + 20 ,(MyGame.getInstance().getmTextureLoader().roleMap.get("role2Shadow"))){
	
				};
			
	}

	public Role deepCopy() {		
		// Builds a fresh Role2 parked at (-20000,-20000) instead of copying this one's state.
		return new Role2(-20000, -20000);		
	}
	

}
