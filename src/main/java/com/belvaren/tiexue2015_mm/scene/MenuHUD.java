/*
 * An AndEngine HUD subclass that adds no members, so it behaves exactly like the base HUD.
 */
package com.belvaren.tiexue2015_mm.scene;

import org.anddev.andengine.engine.camera.hud.HUD;

public class MenuHUD extends HUD {

}
