/*
 * Menu sprite that acts on release only while MyGame reports touches as allowed. It plays the push
 * sound and branches on sceneNum. For 12 it asks MenuScene for the new-game prompt. For any other
 * value it plays a scale pulse, disables touch-area binding on the menu's childScene as the pulse
 * starts, and passes sceneNum to onPushItem. Both branches set isCurrentSceneMenu to false.
 */
package com.belvaren.tiexue2015_mm.scene.util;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.scene.MenuScene;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class MenuItem extends Sprite {
	MenuScene mMainMenu;

	int sceneNum;

	public MenuItem(float pX, float pY,
			TextureRegion pTextureRegion, MenuScene mMainMenu, int sceneNum) {
		super(pX, pY, pTextureRegion);
		this.mMainMenu = mMainMenu;
		this.sceneNum = sceneNum;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (MyGame.getInstance().isTouchable()) {
			if (pSceneTouchEvent.isActionUp()) {

				// Value 12 bypasses the pulse animation and onPushItem entirely.
				if (sceneNum == 12) {

					MyGame.getInstance()
							.getmSoundLoader().getGameSoundMap()
							.get("mainMenuPush").play();
					mMainMenu.showIsNewGame();
					MyGame.getInstance().isCurrentSceneMenu = false;
				} else {
					// Pulse scales 1 to 2 over 0.2 s, then 2 back to 1 over 0.2 s, 0.4 s in total.
					// The finish callback is empty, so touch binding is not re-enabled here.
					SequenceEntityModifier entityModifier = new SequenceEntityModifier(
							new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									mMainMenu.childScene
											.setTouchAreaBindingEnabled(false);
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
								}

							}, new SequenceEntityModifier(
									new ScaleModifier(0.2f, 1, 2),
									new ScaleModifier(0.2f, 2, 1)));
					MyGame.getInstance()
							.getmSoundLoader().getGameSoundMap()
							.get("mainMenuPush").play();

						registerEntityModifier(entityModifier);
					

					
					// Called right after the modifier is registered, so the menu acts while the
					// pulse is still playing rather than after it.
					mMainMenu.onPushItem(sceneNum);
					MyGame.getInstance().isCurrentSceneMenu = false;

				}

			}
		}

		// Returns true even when touches are disallowed, so the event is still consumed.
		return true;
	}

}
