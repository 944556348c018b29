/*
 * Base for the tappable item slots. onAreaTouched gates a tap on the HUD and isCanUseProp, then
 * runs the subclass's logic(), persistent() and a HUD refresh. Stock lives in the private
 * SharedPreferences file "amount" under keys "amount"+ID; getItemsAmount reads it and
 * cutItemsAmount decrements it. matchID, transformBuyPropFastStr and buyProp map item IDs 31, 32,
 * 34, 35 and 36 to names and purchase views.
 */
package com.belvaren.equipment;

import static javax.microedition.khronos.opengles.GL10.GL_ONE_MINUS_SRC_ALPHA;
import static javax.microedition.khronos.opengles.GL10.GL_SRC_ALPHA;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.scene.MyHUD;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Prop extends Sprite {
	
	/**
	 * True while no press has landed on this prop; move events pass through unconsumed while it is
	 * set.
	 */
	protected boolean pushMove = true;
	
	public Prop(float pX, float pY, final TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		setBlendFunction(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
	}
	
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(!MyGame.getInstance().getGameScene().getMyHUD().isCanUseProp()) {
			// Touches are consumed but ignored while the HUD forbids item use.
			return true;
		}
		if(pSceneTouchEvent.isActionDown()) {
			pushMove = false;
			if(isCanUseProp()) {
				logic();
				persistent();
				MyGame.getInstance().getGameScene().getMyHUD().refresh();			
			}
		} 
		if(pSceneTouchEvent.isActionMove() && pushMove) {
			// Returning false lets a drag that did not start here reach other touch areas.
			return false;
		} 
		if(pSceneTouchEvent.isActionUp()){
			pushMove = true;
		}
		if(pSceneTouchEvent.isActionCancel()) {
			pushMove = true;
		}
		
		return true;
	}
	
	protected void persistent() {
		
	}
	
	protected void logic() {
		
	}
	
	protected int getItemsAmount(int ID) {
		SharedPreferences pre = MyGame.getInstance().getSharedPreferences("amount", Context.MODE_PRIVATE);
		return pre.getInt("amount"+ID, 0);
	}
	
	protected void cutItemsAmount(int pID) {
		SharedPreferences.Editor edit = MyGame.getInstance().getSharedPreferences("amount", Context.MODE_PRIVATE).edit();
		edit.putInt("amount"+pID, 
				getItemsAmount(pID)>=1?getItemsAmount(pID) - 1: isZero(pID));
		// commit writes synchronously, so the getItemsAmount that subclasses call next sees the
		// new count.
		edit.commit();
	}
	
	protected int isZero(int pid) {
		return 0;
	}
	
	public Prop deepCopy() {
		return null;
	}
	
	public static String matchID(int pID) {
		// Unknown IDs return "Not found...".
		String result = "Not found...";
		switch(pID) {
		case 34 :
			result = "HP";
			break;
		case 32 :
			result = "bomb";
			break;
		case 31 :
			result = "helper";
			break;
		case 36 :
			result = "doubleFire";
			break;
		case 35 :
			result = "shield";
			break;
		}
		return result;
	}
	
	protected static void updateQuantity() {
		
	}
	
	public void refresh() {
		
	};
	
	protected boolean isCanUseProp() {
		return MyGame.getInstance().getGameScene().getRole().isLive() && MyGame.getInstance().getGameScene().getMyHUD().isCanUseProp();
	}
	
	/**道具不足时，快捷购买<br>
	 * @param ID : 道具ID <br>
	 * @param count : 按钮的等级(数量)<br>
	 * */
	protected void buyProp(int ID, int count) {
		// Skipped entirely in test mode. IDs without a branch below still get the fast-track
		// offer, but no buy view.
		if(!MyGame.isTest) {
			String name = transformBuyPropFastStr(ID);
			MyGame.getInstance().getGameScene().getMyHUD().showBuyPropFastTrack(ID, name, count);
			if(ID == 32) {
				MyGame.getInstance().getGameScene().getMyHUD().buyView(MyHUD.BUY_SHIYONG_ZHADAN);
			} else if(ID == 31) {
				MyGame.getInstance().getGameScene().getMyHUD().buyView(MyHUD.BUY_SHIYONG_LIAOJI);
			} else if(ID == 36) {
				MyGame.getInstance().getGameScene().getMyHUD().buyView(MyHUD.BUY_SHIYONG_HUOLI);
			} else if(ID == 34) {
				MyGame.getInstance().getGameScene().getMyHUD().buyView(MyHUD.BUY_SHIYONG_HPZY);
			} else if(ID == 35) {
				MyGame.getInstance().getGameScene().getMyHUD().buyView(MyHUD.BUY_SHIYONG_NLD);
			} 
		}
	}
	
	protected String transformBuyPropFastStr(int pPropID) {
		String result = "";
		switch(pPropID) {
			case 32 : 
				result = "炸弹";
				break;
			case 36 : 
				result = "火力升级"; 
				break;
			case 34 : 
				result = "HP增益模块"; 
				break;
			case 31 : 
				result = "僚机";
				break;
			case 35 : 
				result = "能量罩";
				break;
		}
		
		return result;
	}
	
}
