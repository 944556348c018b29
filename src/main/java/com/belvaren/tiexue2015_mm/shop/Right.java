/*
 * Drives the shop's next-page arrow. work() shows tile 1, starts a looping sideways nudge and
 * registers the arrow for touches on shop.childScene; stopWork() and stopAndBack() undo those
 * steps. work() and stopAndBack() set shop.nextShow to false and stopWork() sets it to true. A
 * touch plays the shop sound, stops this arrow and activates shop.left, so the two arrows pass the
 * active state between them.
 */
package com.belvaren.tiexue2015_mm.shop;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.scene.Shop;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;

// 和Shop 进行通信 修改和使用全局的Scene childScene;
public class Right extends AnimatedSprite {

	private Shop shop;
	private LoopEntityModifier loopModifier;

	public Right(float pX, float pY, Shop mShop) {
		super(pX, pY, MyGame.getInstance().getmTextureLoader().shopTiledMap
				.get("right"));
		this.shop = mShop;
		init();
	}

	// 一次性初始化结构
	private void init() {
		// 动态初始化Modifier
		loopModifier = new LoopEntityModifier(new SequenceEntityModifier(
				new MoveXModifier(0.3f, getX(), getX() + 10), new MoveXModifier(
						0.3f, getX() + 10, getX())));
	}

	// 激活按钮
	public void work() {
		// 标记没有了下一页
		shop.nextShow = false;
		this.setCurrentTileIndex(1);
		// Clearing first keeps the loop from being registered twice when work() is called again.
		this.clearEntityModifiers();
		this.registerEntityModifier(loopModifier);
		shop.childScene.registerTouchArea(this);
	}

	public void stopWork() {
		this.setCurrentTileIndex(0);
		this.unregisterEntityModifier(loopModifier);
		// 因为会重复使用Modifier 才有这样重置的必要
		loopModifier.reset();
		shop.childScene.unregisterTouchArea(this);
		// 标记 有下一页了
		shop.nextShow = true;
	}

	// 当页面切换时 立即停止下张业的显示
	public void stopAndBack() {

		shop.childScene.unregisterTouchArea(this);
		this.setCurrentTileIndex(0);
		this.unregisterEntityModifier(loopModifier);
		loopModifier.reset();

		// 标记 没有下一页了
		shop.nextShow = false;
	}

	// 触发下一张图片按钮
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		shop.toSound();
		stopWork();
		shop.left.work();
		return false;
	}
}
