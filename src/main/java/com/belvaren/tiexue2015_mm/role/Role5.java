/*
 * Concrete role that loads the "role5" texture, with a fixed speed of 60 and 200 blood. Hits count
 * only inside a hidden 10×40 rectangle at (26,50), and the shadow is created at an offset of
 * (20,20).
 */
package com.belvaren.tiexue2015_mm.role;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Role5 extends Role{
   public Rectangle body1;

	public Role5(float pX, float pY ) {
		super(pX, pY,MyGame.getInstance().getmTextureLoader().roleMap.get("role5").deepCopy());
		originalSpeed = 60;
		currentSpeed = 60;
		maxSpeed = 60;
		initBlood(200);
		
	}

	@Override
	public boolean collidesWith(IShape pOtherShape) {
		// Hit tests use the narrow hidden rectangle, not the whole sprite.
		return collisionBodys.collidesWith(pOtherShape);
	}
	@Override
	protected void initCollision() {
		collisionBodys = new Rectangle(26, 50, 10, 40); // XY位置和 长宽
		
		attachChild(collisionBodys);
		collisionBodys.setVisible(false);
	}
	protected void initShadow() {
		shadow =new AnimatedSprite(0 + 20, 0 + 20 ,(MyGame.getInstance().getmTextureLoader().roleMap.get("role5Shadow"))){
	
				};
			
	}

	public Role deepCopy() {		
		// Builds a fresh Role5 parked at (-20000,-20000) instead of copying this one's state.
		return new Role5(-20000, -20000);		
	}
	

}
