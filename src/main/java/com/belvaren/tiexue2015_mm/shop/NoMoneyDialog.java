/*
 * Builds a warning pop-up inside the main dialog's scene when the gold is too low, with a close
 * button and a confirm button. The constructor positions the sprites, attaches them and registers
 * their touch areas, and it also takes the main dialog's close button out of touch handling. Both
 * buttons call closeDialog, which puts back that touch area, detaches and drops the sprites, and
 * clears mainDialog.noMoneyDialog, so each instance is used only once. Both also close the main
 * dialog; the confirm button then opens shop page 4.
 */
package com.belvaren.tiexue2015_mm.shop;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.util.Constants;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class NoMoneyDialog {

	private Sound closeDialogSound;
	private MyGame mContext;
	private Scene scene;
	private Sprite block;
	private Sprite close;
	private Text text;
	private Sprite button;
	private MyDialog mainDialog;

	public NoMoneyDialog(MyGame context, Scene pScene, MyDialog pDialog) {
		super();
		this.mContext = context;
		this.scene = pScene;
		this.mainDialog = pDialog;
		closeDialogSound = mContext.getmSoundLoader().shopSoundMap.get("closeDialog");
		// 背景
		TextureRegion dialogTexture = context.getmTextureLoader().shopMap.get(
				"dialog_shop");
		block = new Sprite((Constants.CAMERA_WIDTH - dialogTexture.getWidth()) / 2.0f,
				(Constants.CAMERA_HEIGHT - dialogTexture.getHeight()) / 2.0f, dialogTexture);
		// The sprite is first centered on both axes, then moved to y=220 so it lines up with the
		// main dialog.
		block.setPosition((Constants.CAMERA_WIDTH - dialogTexture.getWidth()) / 2.0f, 220);

		// 关闭按钮
		TextureRegion closeTexture = mContext.getmTextureLoader().shopMap.get("close");
		close = new Sprite(364, 5, closeTexture) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					closeDialog();
					mainDialog.clickClose();
				}
				return true;
			}
		};
		// 内容文字
		text = new Text(-500, -500, mContext.getmTextureLoader().priceFont,
				"您的余额不足，请立刻充值能量石！");
		// The text is built off screen so its width is known, then centered. Example: a 400-wide
		// block with a 300-wide text puts it at x=50, one fifth of the way down.
		text.setPosition((block.getWidth() - text.getWidth()) / 2,
				block.getHeight() / 5);
		// 确定按钮
		TextureRegion ensureTexture = context.getmTextureLoader().shopMap.get("ensure");
		// The confirm button is centered horizontally and placed three fifths of the way down the
		// block.
		button = new Sprite((block.getWidth() - ensureTexture.getWidth()) / 2,
				block.getHeight() * 3 / 5, ensureTexture) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					closeDialog();
					mainDialog.clickClose();
					// After both dialogs are closed, the shop is sent to page 4.
					mContext.mShop.ShowProps(4);
				}
				return true;
			}
		};
		init();
	}

	private void init() {
		scene.attachChild(block);
		block.attachChild(close);
		block.attachChild(text);
		block.attachChild(button);
		scene.registerTouchArea(close);
		scene.registerTouchArea(button);
		// While this dialog is open, only its own close button responds; closeDialog registers the
		// main one again.
		scene.unregisterTouchArea(mainDialog.close);
	}

	public void closeDialog() {
		scene.registerTouchArea(mainDialog.close);
		closeDialogSound.play();
		scene.unregisterTouchArea(close);
		scene.unregisterTouchArea(button);

		// Everything is detached and set to null, so this instance cannot be shown again; MyDialog
		// builds a new one the next time it is needed.
		block.detachChildren();
		text = null;
		button = null;
		scene.detachChild(block);
		block = null;
		mainDialog.noMoneyDialog = null;
	}

}
