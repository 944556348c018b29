/*
 * Builds and runs the pop-up for one shop item on its own background-free scene. toRefresh stores
 * the item and the ShopHelper and works out nowStata. An update handler copies nowStata into the
 * main button's tile on every frame, and the main button's touch handler acts on that same state.
 * The update handler reads showingProps, so toRefresh has to run before the dialog scene is
 * updated. openDialog and closeDialog only play the scale animations; clickClose also removes the
 * child scene after a short delay and resets the widgets.
 */
package com.belvaren.tiexue2015_mm.shop;

import android.util.Log;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.shop.type.Items;
import com.belvaren.tiexue2015_mm.shop.type.Ship;
import com.belvaren.tiexue2015_mm.shop.type.Weapon;
import com.belvaren.tiexue2015_mm.util.Constants;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MyDialog {

	private Sound openDialog;
	private Sound closeDialog;
	private Sound button;
	public Sprite dialogSprite;
	private MyButton dialogButton;
	private MyButton itemsBuy;
	public Sprite close;

	private Scene scene_shop;
	public Scene scene_dialog;
	private ScaleModifier showModifier;
	private ScaleModifier hideModifier;
	private MyGame mContext;
	private boolean isBuy;
	public int showingId = -1;
	private float dialogButtonY = 235;
	/**
	 * Created only when a tap happens in STATE_BUY_NO; NoMoneyDialog.closeDialog sets this back to
	 * null, so the next such tap builds a new one.
	 */
	public NoMoneyDialog noMoneyDialog;
	private int nowStata;// 0--pay 1--noGold 2--equip 3--equip Full 4--Unequip
							// 5--can't--Unequip ;
	private ChangeableText isFull;
	private ChangeableText isOne;
	private ChangeableText equipweapons;
	private ChangeableText equipItems;
	private Props showingProps;
	private ShopHelper shopHelper;

	public MyDialog(MyGame pContext, Scene pScene) {
		this.scene_shop = pScene;
		this.mContext = pContext;
		init();
	}

	private void init() {
		openDialog = mContext.getmSoundLoader().shopSoundMap.get("openDialog");
		closeDialog = mContext.getmSoundLoader().shopSoundMap
				.get("closeDialog");
		button = mContext.getmSoundLoader().shopSoundMap.get("button");
		// Both animations last 0.12s: showing grows from 0.8 wide by 0.01 high to full size, and
		// hiding shrinks back.
		showModifier = new ScaleModifier(0.12f, 0.8f, 1.0f, 0.01f, 1.0f);
		hideModifier = new ScaleModifier(0.12f, 1.0f, 0.8f, 1.0f, 0.01f);
		scene_dialog = new Scene();
		scene_dialog.setBackgroundEnabled(false);

		final TextureRegion dialogTexture;
		TiledTextureRegion dialogButtonTexture;
		final TextureRegion closeTexture;

		dialogTexture = mContext.getmTextureLoader().shopMap.get("dialog_shop");
		dialogButtonTexture = mContext.getmTextureLoader().shopTiledMap.get("dialogButton");
		closeTexture = mContext.getmTextureLoader().shopMap.get("close");

		dialogSprite = new Sprite((Constants.CAMERA_WIDTH - dialogTexture.getWidth()) / 2.0f, 220, dialogTexture);
		// Starts flattened to match the first frame of showModifier.
		dialogSprite.setScale(0.8f, 0.01f);

		// The blank text's length sets how many characters setText can show later; for example,
		// isOne has 11 spaces for its 11-character warning.
		isFull = new ChangeableText(155, 203,
				mContext.getmTextureLoader().priceFont, "         ");
		isOne = new ChangeableText(140, 200,
				mContext.getmTextureLoader().priceFont, "           ");
		isFull.setVisible(false);
		isOne.setVisible(false);

		equipweapons = new ChangeableText(80, 185,
				mContext.getmTextureLoader().priceFont, "      ");
		equipweapons.setColor(0.5f, 0.9f, 0.6f);
		equipweapons.setVisible(false);

		equipItems = new ChangeableText(73, 159,
				mContext.getmTextureLoader().priceFont, "      ");
		equipItems.setColor(0.5f, 0.9f, 0.6f);
		equipItems.setVisible(false);

		// The sprite is a child of dialogSprite, so 364,5 is measured from the dialog's corner; it
		// returns true for every event, so touches on it are consumed.
		close = new Sprite(364, 5, closeTexture) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					clickClose();
				}
				return true;
			}
		};
		dialogButton = new MyButton((dialogTexture.getWidth() - dialogButtonTexture.getTileWidth()) / 2, dialogButtonY,
				dialogButtonTexture) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// The tile shown on this button equals nowStata, so what the player sees
					// always matches the action chosen here.
					switch (nowStata) {
					case ShopHelper.STATE_BUY_OK: {
						hitToDo(button);
						// Type 4 goes through toPay instead of spending in-game gold.
						if (showingProps.getType() == 4) {
							toPay();
						} else {
							// Takes the price off the gold, raises the owned amount and updates
							// the shop's money label. toRefresh then recomputes the state from the
							// new gold and amount.
							ShopHelper.setGold(showingProps.getPrice(), false);
							showingProps.setAmount();
							MyGame.getInstance().mShop.money.setText(""
									+ ShopHelper.getGold());
							toRefresh(showingProps, shopHelper);
						}
					}
						break;
					case ShopHelper.STATE_BUY_NO: {
						if (noMoneyDialog == null) {
							noMoneyDialog = new NoMoneyDialog(mContext,
									scene_dialog, MyDialog.this);
						}
						;
					}
						break;
					case ShopHelper.STATE_EQUIP_OK: {

						hitToDo(button);
						switch (showingProps.getType()) {
						case 1:
							;
							break;
						case 2:;
						case 3: {

						}
							break;
						}
						toEquip(showingProps);
					}
						break;

					case ShopHelper.STATE_UNEQUIP_OK: {
						System.out
								.println("mydialog 140   .touch----------------------------touch----");
						hitToDo(button);
						toUnequip(showingProps);
					}
						break;

					case ShopHelper.STATE_EQUIP_NO: {

					};
						break;
					}
				} else if (!pSceneTouchEvent.isActionDown()) {
					setPressed(false);
					return false;
				}
				return true;
			}
		};
		// deepCopy gives this button its own tiled region, so its tile index changes apart from
		// dialogButton's; it starts off screen at -300,-100.
		itemsBuy = new MyButton(-300, -100, dialogButtonTexture.deepCopy()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					Log.d("tag", "itemsBuy="+itemsBuy.getCurrentTileIndex());
					// The update handler sets tile 1 when the price is above the gold, so a
					// nonzero tile refuses the purchase.
					if (itemsBuy.getCurrentTileIndex() != 0) {
						Log.d("tag", "不能购买时 你点了购买");
						return false;
					}
					hitToDo(button);
					ShopHelper.setGold(showingProps.getPrice(), false);
					showingProps.setAmount();
					MyGame.getInstance().mShop.money.setText(""
							+ ShopHelper.getGold());
					toRefresh(showingProps, shopHelper);
				} else if (!pSceneTouchEvent.isActionDown()) {
					setPressed(false);
					return false;
				}
				return true;
			}
		};

		scene_dialog.attachChild(dialogSprite);
		dialogSprite.attachChild(close);
		dialogSprite.attachChild(dialogButton);
		dialogSprite.attachChild(itemsBuy);

		dialogSprite.attachChild(isFull);
		dialogSprite.attachChild(isOne);
		dialogSprite.attachChild(equipweapons);
		dialogSprite.attachChild(equipItems);

		scene_dialog.registerTouchArea(close);
		scene_dialog.registerTouchArea(dialogButton);
		scene_dialog.registerTouchArea(itemsBuy);
		dialogSprite.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				dialogButton.setCurrentTileIndex(nowStata);
				// Tile 0 comes back only for items, while tile 1 is set for any type. Example:
				// price 500 with gold 300 gives tile 1; if gold later reaches 600, only an item
				// switches back to 0.
				if (showingProps.getType() == ShopHelper.PROPS_ITEMS) {

					if (showingProps.getPrice() <= ShopHelper.getGold()) {
						itemsBuy.setCurrentTileIndex(0);
					}
				}
				if (showingProps.getPrice() > ShopHelper.getGold()) {
					itemsBuy.setCurrentTileIndex(1);
				}
			}
		});
	}

	/**
	 * Chooses the charge tier from the price. Example: 750 falls in the second branch and calls
	 * buyEquip with "002", 1000 and 1, while 2500 calls it with "003", 1900 and 2.
	 */
	public void playProp(int price) {
		if (price <= 200) {
			WiYunPay.getInstance(this).buyEquip(showingProps.getName(), "001",
					200, 1);
		} else if (price <= 1000) {
			WiYunPay.getInstance(this).buyEquip(showingProps.getName(), "002",
					1000, 1);
		} else if (price <= 1900) {
			WiYunPay.getInstance(this).buyEquip(showingProps.getName(), "003",
					1900, 1);
		} else if (price > 1900) {
			WiYunPay.getInstance(this).buyEquip(showingProps.getName(), "003",
					1900, 2);
		}
	}

	/**
	 * Applies the same gold, amount, label and refresh steps as an in-game gold purchase.
	 */
	public void successPlayProp() {
		ShopHelper.setGold(showingProps.getPrice(), false);
		showingProps.setAmount();
		MyGame.getInstance().mShop.money.setText("" + ShopHelper.getGold());
		toRefresh(showingProps, shopHelper);
	}

	public void clickClose() {
		closeDialog.play();
		showingId = -1;
		closeDialog();
		// The 0.13s wait is just longer than the 0.12s hide animation, so the child scene is
		// removed only after the shrink has played.
		scene_shop.registerUpdateHandler(new TimerHandler(0.13f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						scene_shop.unregisterUpdateHandler(pTimerHandler);
						scene_shop.clearChildScene();
					}
				}));
		isBuy = false;
		dialogButton.setInitialPosition();
		itemsBuy.setInitialPosition();
		isFull.setVisible(false);
		isOne.setVisible(false);
		equipweapons.setVisible(false);
		equipItems.setVisible(false);
		// Resetting showModifier lets the next openDialog play the grow animation again.
		showModifier.reset();

	}

	protected void toPay() {
		// When MyGame.isTest is set, the code calls setGold(10000, true) and skips the WiYunPay
		// purchase.
		if (MyGame.isTest) {
			ShopHelper.setGold(10000, true);
		} else {
			 WiYunPay.getInstance().buyProp(showingProps);
		}
	}

	protected void toEquip(Props pShowingProps) {
		Props toLoadProps = pShowingProps;
		int type = pShowingProps.getType();

		switch (toLoadProps.getType()) {
		case ShopHelper.PROPS_SHIP: {
			// Only one ship can be loaded at a time: the old one is marked unequipped and its load
			// marker is hidden and moved back to its starting position before the new one takes
			// its place.
			if (shopHelper.loadShip == null) {
				shopHelper.loadShip = (Ship) toLoadProps;
			} else {
				Ship oldShip = shopHelper.loadShip;
				shopHelper.loadShip.setEquip(false);
				shopHelper.loadShip = (Ship) toLoadProps;
				oldShip.propsLoad.setVisible(false);
				oldShip.propsLoad.setInitialPosition();
			}
		}
			break;
		case ShopHelper.PROPS_WEAPON: {

			// Weapons and items each raise their type's load count and join the matching loaded
			// list.
			ShopHelper.setLoadNum(type, true);
			shopHelper.loadWeapons.add((Weapon) toLoadProps);
		}
			break;
		case ShopHelper.PROPS_ITEMS: {
			ShopHelper.setLoadNum(type, true);
			shopHelper.loadItems.add((Items) toLoadProps);
			// When a fifth item is loaded (count above 4) and the next page is not showing, the
			// left arrow starts so the player can reach the rest.
			if (ShopHelper.getLoadNum(type) > 4) {
				if (!MyGame.getInstance().mShop.nextShow) {
					MyGame.getInstance().mShop.left.work();
				}
			}

		}
			break;

		}
		toLoadProps.setEquip(true);

		toRefresh(toLoadProps, shopHelper);
	}

	protected void toUnequip(Props pShowingProps) {

		Props unLoadProps = pShowingProps;
		int type = unLoadProps.getType();
		// Ships have no case here; they only have their flag and load marker cleared below.
		switch (unLoadProps.getType()) {
		case ShopHelper.PROPS_WEAPON: {

			ShopHelper.setLoadNum(type, false);
			shopHelper.loadWeapons.remove((Weapon) unLoadProps);
		}
			break;
		case ShopHelper.PROPS_ITEMS: {
			ShopHelper.setLoadNum(type, false);
			shopHelper.loadItems.remove((Items) unLoadProps);
			System.out.println("Mydialog   280  001 -- getLoadNum  "
					+ ShopHelper.getLoadNum(type));
			// When the item count drops back to exactly 4, the arrows are turned off: the right
			// arrow if the next page is not showing, otherwise the left one.
			if (ShopHelper.getLoadNum(type) == 4) {

				if (!MyGame.getInstance().mShop.nextShow) {
					System.out.println("Mydialog   283  002 --NOT nextShow");
					MyGame.getInstance().mShop.right.stopAndBack();
				} else {
					System.out.println("Mydialog   286  003 --nextShow");
					MyGame.getInstance().mShop.left.stopWork();
				}
			}
		}
			break;

		}
		unLoadProps.setEquip(false);
		unLoadProps.propsLoad.setVisible(false);
		unLoadProps.propsLoad.setInitialPosition();
		toRefresh(unLoadProps, shopHelper);
	}

	/**
	 * Starts from the gold check (BUY_NO or BUY_OK) and lets the ship and weapon cases override
	 * it. PROPS_PAY is always BUY_OK. Items get no further case, so only gold decides for them.
	 * The texts this method makes visible are hidden again only by clickClose.
	 */
	public void toRefresh(Props pProps,ShopHelper shopHelper) {
		this.shopHelper=shopHelper;
		showingProps = pProps;
		int type = pProps.getType();
		int price = pProps.getPrice();
		boolean isEquip = pProps.getEquip();
		if (type == ShopHelper.PROPS_PAY) {
			nowStata = ShopHelper.STATE_BUY_OK;
		} else {
			if (price > ShopHelper.getGold()) {
				nowStata = ShopHelper.STATE_BUY_NO;
			}
			if (price <= ShopHelper.getGold()) {
				nowStata = ShopHelper.STATE_BUY_OK;
			}
			switch (type) {
			case ShopHelper.PROPS_SHIP: {
				if (isEquip) {
					nowStata = ShopHelper.STATE_UNEQUIP_NO;
				} else {

					if (pProps.getAmount() > 0) {
						nowStata = ShopHelper.STATE_EQUIP_OK;
					}
				}
			}
				break;
			case ShopHelper.PROPS_WEAPON: {
				if (isEquip) {
					// If this is the only loaded weapon (count 1), unequipping is refused and a
					// warning is shown.
					if (ShopHelper.getLoadNum(type) > 1) {
						nowStata = ShopHelper.STATE_UNEQUIP_OK;
						equipweapons.setText("(已装备)");
						equipweapons.setVisible(true);
					} else {
						nowStata = ShopHelper.STATE_UNEQUIP_NO;
						isOne.setText("(必须保留一件武器！)");
						isOne.setVisible(true);
					}
				} else {

					if (pProps.getAmount() > 0) {
						equipweapons.setText("(未装备)");
						equipweapons.setVisible(true);
						// Example: if the weapon is owned but LOAD_WEAPONS_MAX weapons are already
						// loaded, the state becomes EQUIP_NO and the full-slots text appears.
						if (ShopHelper.getLoadNum(type) < ShopHelper.LOAD_WEAPONS_MAX) {
							nowStata = ShopHelper.STATE_EQUIP_OK;
						} else {
							nowStata = ShopHelper.STATE_EQUIP_NO;
							isFull.setText("(装备栏已满!)");
							isFull.setVisible(true);
						}
					}

				}
			}
				break;
			}
		}
	}

	public void openDialog() {
		openDialog.play();
		dialogSprite.registerEntityModifier(showModifier);
		// Resetting hideModifier lets the next close play the shrink animation again.
		hideModifier.reset();
	}

	public void closeDialog() {
		// Only starts the shrink; clickClose does the scene removal and widget reset.
		dialogSprite.registerEntityModifier(hideModifier);
	}
}
