/*
 * Builds the texture regions and fonts the game draws and keeps them in string-keyed maps, grouped
 * by screen or game object, for other code to read by name. A load method creates
 * BitmapTextureAtlas objects, all with the same filtering options, and places image assets into
 * them at fixed pixel offsets. It records the resulting regions under keys and then hands the
 * atlases to the engine's texture manager; fonts also go through the engine's font manager.
 * loadGameRes runs the in-game loaders in a fixed order and then sets a static ready flag, while
 * loadShopRes does its work only once per instance. A map field stays null until its loader has
 * run, and calling most loaders again replaces the map with a fresh one backed by new atlases.
 */
package com.belvaren.tiexue2015_mm.texture;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;

import com.belvaren.tiexue2015_mm.MyGame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Every field except the game-ready flag belongs to the instance, so the maps and fonts a caller
 * reads are those filled by whichever instance ran the loaders.
 */
public class TextureLoader {
	/**---------Texture----------*/
	private TextureOptions textureOptions = TextureOptions.BILINEAR_PREMULTIPLYALPHA;
	/**
	 * Static, so all instances share it; loadGameRes sets it to true only after all its loaders
	 * return, and nothing in this class sets it back to false.
	 */
	private static boolean isGameResOK;
	/**
	 * Per instance; loadShopRes sets it to true at the end of its work, and every later call on
	 * the same instance skips straight past, leaving the shop maps and atlases as they were.
	 */
	private boolean isShopResOK;
	/** * Font */
	public Font font;
	/**
	 * Bold default typeface, size 20, white, created and registered by loadProp with its own
	 * 512x512 glyph atlas.
	 */
	public Font propQuantityFont; // 道具数字字体
	public Font propTime;
	/**
	 * Created from font/font.ttf at size 20 in white inside the one-time body of loadShopRes.
	 */
	public Font priceFont; 
	/**
	 * Size 25 from font/font.ttf with a 1024x1024 glyph atlas, set by loadStoryRes.
	 */
	public Font storyFont; 
	/**
	 * Size 18 from font/font.ttf with a 512x512 glyph atlas, set by loadStoryRes.
	 */
	public Font guideFont; 
	/**
	 * Size 32 from font/font.ttf with a 512x512 glyph atlas, set by loadStoryRes.
	 */
	public Font utilFont;// 通用的32号字体
	/**
	 * Size 15 from font/font.ttf in rgb(128, 156, 184), set by loadBuyRes.
	 */
	public Font toastFont;
	/** resMap*/
	public Map<String, TextureRegion> initMap; 
	/**
	 * Keys are numeric product ids written by loadShopRes: "1"–"6", "11"–"16", "21"–"23" and
	 * "31"–"36".
	 */
	public Map<String, TextureRegion> propsMap; // 道具的图片
	/**
	 * Uses the same ids as propsMap except "21"–"23", which have no entry here, so a get with
	 * those keys returns null.
	 */
	public Map<String, TextureRegion> propsPicMap; // 道具的大图
	/**
	 * Tiled shop regions: the four tab buttons, dialogButton and the two arrows, each split into
	 * frames.
	 */
	public Map<String, TiledTextureRegion> shopTiledMap; 
	public Map<String, TextureRegion> shopMap; 
	/**
	 * Value type BaseTextureRegion lets this and the other maps declared the same way hold both
	 * plain and tiled regions under one key space.
	 */
	public Map<String, BaseTextureRegion> startMap; 
	public Map<String, TextureRegion> gameBgMap; 
	public Map<String, TextureRegion> mainMenu; 
	public Map<String, TextureRegion> settingMap; 
	public Map<String, BaseTextureRegion> helpMap; 
	public Map<String, BaseTextureRegion> prizeMap; 
	public Map<String, BaseTextureRegion> propHUDMap;
	/**
	 * After LoadHUDRes it holds 28 named entries plus 272 glyph cells keyed finalFont0 to
	 * finalFont271.
	 */
	public Map<String, BaseTextureRegion> HUDMap; 
	public Map<String, BaseTextureRegion> emenyMap; 
	public Map<String, BaseTextureRegion> emenyShadowMap; 
	public Map<String, BaseTextureRegion> explodeMap; 
	/**
	 * Created by loadAllBossRes; the per-boss loaders only add to it.
	 */
	public Map<String, BaseTextureRegion> bossMap; 
	/**
	 * Holds tiled regions only, since every role, shadow, helper and shield sheet is split into
	 * frames.
	 */
	public Map<String, TiledTextureRegion> roleMap; 
	public Map<String, BaseTextureRegion> loadMap;
	public Map<String, BaseTextureRegion> bulletMap;
	/**
	 * Four named story images plus 170 glyph cells from two glyph pages, all filled by
	 * loadStoryRes.
	 */
	public Map<String, TextureRegion> storyMap;
	public Map<String, TextureRegion> gameBuyMap; 
	/** * textureList  */
	public List<org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas> shopTexture;
	/** * 加载initRes */
	public void loadInit(BaseGameActivity context) {
		// First assets, loaded by loadInit: two single-image atlases whose regions go to initMap,
		// where key "load2" holds the file load.png.
		initMap = new HashMap<String, TextureRegion>();
		String basePath = "gfx/init/";
		BitmapTextureAtlas t1 = new BitmapTextureAtlas(512, 1024, textureOptions);
		BitmapTextureAtlas t2 = new BitmapTextureAtlas(512, 256, textureOptions);
		// createFromAsset reads the asset and places it with its top-left corner at (0,0) in the
		// atlas; the placed image has to fit inside the 512x1024 atlas.
		TextureRegion load1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t1, context, basePath+"load1.png", 0, 0);
		TextureRegion load2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t2, context, basePath+"load.png", 0, 0);
		initMap.put("load1", load1);
		initMap.put("load2", load2);
		// 加载所有纹理
		context.getEngine().getTextureManager().loadTextures(t1, t2);
	}
	/** * 加载 HUD RES */
	private void LoadHUDRes(BaseGameActivity context) {
		// LoadHUDRes, private and run from loadGameRes, builds the in-game overlay set: 24 image
		// atlases, one glyph atlas for a runtime font, and a grid of pre-drawn glyph cells.
		HUDMap = new HashMap<String, BaseTextureRegion>();
		String basePath = "gfx/HUD/";
		// Glyph atlas for the bold 18-point font created below; the Font draws its characters into
		// this atlas rather than into any image atlas.
		BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(512, 512, textureOptions);// 字体纹理
		BitmapTextureAtlas t1 = new BitmapTextureAtlas(64, 64, textureOptions);
		BitmapTextureAtlas t2 = new BitmapTextureAtlas(512, 128, textureOptions);
		BitmapTextureAtlas t3 = new BitmapTextureAtlas(512, 1024 , textureOptions);
		BitmapTextureAtlas t8 = new BitmapTextureAtlas(512, 256, textureOptions);
		BitmapTextureAtlas t9 = new BitmapTextureAtlas(512, 256, textureOptions);
		BitmapTextureAtlas t10 = new BitmapTextureAtlas(512, 512, textureOptions);
		BitmapTextureAtlas t15 = new BitmapTextureAtlas(512, 128, textureOptions);
		BitmapTextureAtlas t16 = new BitmapTextureAtlas(512, 128, textureOptions);
		BitmapTextureAtlas t17 = new BitmapTextureAtlas(512, 256, textureOptions);
		BitmapTextureAtlas t18 = new BitmapTextureAtlas(512, 256, textureOptions);
		BitmapTextureAtlas t19 = new BitmapTextureAtlas(512, 256, textureOptions);
		BitmapTextureAtlas t20 = new BitmapTextureAtlas(256, 16, textureOptions);
		BitmapTextureAtlas t21 = new BitmapTextureAtlas(128, 16, textureOptions);
		BitmapTextureAtlas t23 = new BitmapTextureAtlas(128, 128, textureOptions);
		BitmapTextureAtlas t24 = new BitmapTextureAtlas(512, 64, textureOptions);
		BitmapTextureAtlas t25 = new BitmapTextureAtlas(256, 128, textureOptions);
		BitmapTextureAtlas t26 = new BitmapTextureAtlas(512, 256, textureOptions);
		// 512x1024 atlas for final.jpg; JPG and PNG assets are placed the same way.
		BitmapTextureAtlas t27 = new BitmapTextureAtlas(512, 1024, textureOptions);
		BitmapTextureAtlas t28 = new BitmapTextureAtlas(256, 128, textureOptions);
		// Holds the finalFont.png glyph sheet that the loop below cuts into cells.
		BitmapTextureAtlas t29 = new BitmapTextureAtlas(512, 512, textureOptions);// 通关描述
		BitmapTextureAtlas t30 = new BitmapTextureAtlas(256, 128, textureOptions);
		BitmapTextureAtlas t31 = new BitmapTextureAtlas(64, 64, textureOptions);
		BitmapTextureAtlas t32 = new BitmapTextureAtlas(128, 256, textureOptions);
		BitmapTextureAtlas t33 = new BitmapTextureAtlas(256, 128, textureOptions);

		// The glyph sheet goes into t29 at (0,0) and the returned region is dropped, because the
		// loop below defines the usable cell regions.
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				t29, context, basePath + "finalFont.png", 0, 0);
		// Running index that names the cells in reading order, left to right and then top to
		// bottom.
		int fontCount = 0;
		// 16 rows by 17 columns of 24x26 cells gives 272 regions. Cell n sits at column n % 17 and
		// row n / 17; for example, n = 18 is row 1, column 1, taken from x = 24, y = 26. The grid
		// covers 408x416 pixels, inside the 512x512 atlas.
		for (int i = 0; i < 16; i++) {// 行数
			for (int j = 0; j < 17; j++) {// 列数
				// j selects the column and i the row, so x steps by the 24-pixel cell width and y
				// by the 26-pixel cell height.
				TextureRegion font1 = TextureRegionFactory.extractFromTexture(t29, j * 24, i * 26, 24, 26, true);
				HUDMap.put("finalFont" + fontCount, font1);
				fontCount++;
				// Writes one debug line per cell, 272 per call; the count is logged after the
				// increment, so the last line reads fontCount272.
				Log.d("s", "fontCount" + fontCount);
			}
		}
		// guide.png split into 4 columns in one row, four frames of equal width.
		TiledTextureRegion guide = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t30, context, basePath+"guide.png", 0, 0,4,1);
		TextureRegion finalBg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t27, context, basePath+"final.jpg", 0, 0);
		TextureRegion shop = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t31, context, basePath+"shop.png", 0, 0);
		// shopRing.png split the same way, 4 columns by 1 row.
		TiledTextureRegion shopRing = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t25, context, basePath+"shopRing.png", 0, 0,4,1);
		TextureRegion rebirth = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t26, context, basePath+"rebirth.png", 0, 0);
		// pauseButton.png and missionButton.png are placed whole with no region kept; the button
		// strips are cut out of them further down with extractFromTexture.
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(t32, context, basePath+"pauseButton.png", 0, 0);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(t33, context, basePath+"missionButton.png", 0, 0);
		TextureRegion hpBg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t24, context, basePath+"hpBg.png", 0, 0);
		TextureRegion exchangeGun = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t23, context, basePath+"exchangeGun.png", 0, 0);
		// Bold default typeface at size 18, white, with its glyphs rendered into fontTexture;
		// registered with the font manager near the end of this method.
		font = new Font(fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true,android.graphics.Color.WHITE);
		TextureRegion pause = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t1, context, basePath+"pause.png", 0, 0);
		TextureRegion HUDstatu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t2, context, basePath+"HUDstatu.png", 0, 0);
		TextureRegion bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t3, context, basePath+"bg.png", 0, 0);
		TextureRegion boy = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t8, context, basePath+"boy.png", 0, 0);
		TextureRegion girl = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t9, context, basePath+"girl.png", 0, 0);
		TextureRegion pointBoard = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t10, context, basePath+"pointBoard.png", 0, 0);
		// missionButton strip: three 140x35 buttons stacked at y = 0, 35 and 70, using 105 of
		// t33's 128 rows; a change to the image layout needs matching changes to these offsets.
		TextureRegion buttonMenu = TextureRegionFactory.extractFromTexture(t33, 0, 0, 140, 35, true);
		TextureRegion buttonNext = TextureRegionFactory.extractFromTexture(t33, 0, 35, 140, 35, true);
		TextureRegion buttonReplay = TextureRegionFactory.extractFromTexture(t33, 0, 70, 140, 35, true);
		// pauseButton strip: four 125x33 cells at y = 0, 33, 66 and 99. The image order is goon,
		// replay, setting, menu, which is why setting takes y = 66 and menu takes y = 99.
		TextureRegion goon = TextureRegionFactory.extractFromTexture(t32, 0, 0, 125, 33, true);
		TextureRegion replay = TextureRegionFactory.extractFromTexture(t32, 0, 33, 125, 33, true);
		TextureRegion menu = TextureRegionFactory.extractFromTexture(t32, 0, 99, 125, 33, true);
		TextureRegion setting = TextureRegionFactory.extractFromTexture(t32, 0, 66, 125, 33, true);
		TextureRegion missionOk = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t15, context, basePath+"missionOk.png", 0, 0);
		TextureRegion gameOver = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t16, context, basePath+"gameOver.png", 0, 0);
		// a, b and c each split into a 4x2 grid, eight frames each.
		TiledTextureRegion a = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t17, context, basePath+"a.png", 0, 0,4,2);
		TiledTextureRegion b = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t18, context, basePath+"b.png", 0, 0,4,2);
		TiledTextureRegion c = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t19, context, basePath+"c.png", 0, 0,4,2);
		TextureRegion hp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t20, context, basePath+"hp.png", 0, 0);
		// number.png split into ten equal tiles in one row, so each tile's width is the image
		// width divided by 10.
		TiledTextureRegion number = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t21, context, basePath+"number.png", 0, 0, 10, 1);
		// diamond.png split into a 4x2 grid, eight frames, in a 256x128 atlas.
		TiledTextureRegion diamond = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t28, context, basePath+"diamond.png", 0, 0,4,2);
		// The keys are the only link to callers; renaming one here needs the same change wherever
		// HUDMap is read.
		HUDMap.put("diamond",diamond);
		HUDMap.put("finalBg", finalBg);
		HUDMap.put("rebirth", rebirth);
		HUDMap.put("shop", shop);
		HUDMap.put("shopRing", shopRing);
		HUDMap.put("hpBg", hpBg);
		HUDMap.put("number", number);
		HUDMap.put("hp", hp);
		HUDMap.put("a", a);
		HUDMap.put("b", b);
		HUDMap.put("c", c);
		HUDMap.put("exchangeGun", exchangeGun);
		HUDMap.put("buttonMenu", buttonMenu);
		HUDMap.put("buttonNext", buttonNext);
		HUDMap.put("buttonReplay", buttonReplay);
		HUDMap.put("gameOver", gameOver);
		HUDMap.put("missionOk", missionOk);
		HUDMap.put("pointBoard", pointBoard);
		HUDMap.put("pause", pause);
		HUDMap.put("HUDstatu", HUDstatu);
		HUDMap.put("bg", bg);
		HUDMap.put("goon",goon);
		HUDMap.put("replay",replay);
		HUDMap.put("menu",menu);
		HUDMap.put("setting",setting);
		HUDMap.put("boy", boy);
		HUDMap.put("girl", girl);
		HUDMap.put("guide", guide);
		// 加载字体
		context.getEngine().getFontManager().loadFont(this.font);
		context.getEngine().getTextureManager().loadTexture(fontTexture);
		// 加载所有纹理
		context.getEngine().getTextureManager().loadTextures(t1, t2, t3, t8, t9,
				t10, t15, t16, t17, t18, t19, t20, t21, t23, t24, t25, t26, t27, t28,t29, t30, t31,t32,t33);
	}
	/** * 加载  道具  RES */
	public void loadProp(BaseGameActivity context) {
		// loadProp reads from the same gfx/HUD/ folder as LoadHUDRes but writes to its own map,
		// propHUDMap, and also sets propQuantityFont.
		String basePath = "gfx/HUD/";
		propHUDMap = new HashMap<String, BaseTextureRegion>();
		BitmapTextureAtlas t1 = new BitmapTextureAtlas(128, 64, textureOptions);
		BitmapTextureAtlas t2 = new BitmapTextureAtlas(128, 128, textureOptions);
		BitmapTextureAtlas t3 = new BitmapTextureAtlas(128, 128, textureOptions);
		BitmapTextureAtlas t4 = new BitmapTextureAtlas(128, 128, textureOptions);
		TextureRegion shield = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t2, context, basePath+"shield.png", 0, 0);// 护盾部分
		TextureRegion helper = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t3, context, basePath+"helper.png", 0, 0);
		// t1 (128x64) holds two images side by side: hpProp at x = 0 and doubleFire at x = 64, so
		// each must be at most 64 pixels wide to stay apart.
		TextureRegion hp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t1, context, basePath+"hpProp.png", 0, 0);
		TextureRegion doubleFire = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t1, context, basePath+"doubleFire.png", 64, 0);
		TextureRegion bomb = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t4, context, basePath+"bomb.png", 0, 0);

		propHUDMap.put("bomb", bomb);
		propHUDMap.put("shield", shield);
		propHUDMap.put("helper", helper);
		propHUDMap.put("doubleFire", doubleFire);
		propHUDMap.put("hp", hp);
		BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(512, 512, textureOptions);// 字体纹理
		// Bold default typeface at size 20, white, drawing into the 512x512 fontTexture.
		propQuantityFont = new Font(fontTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 20, true,android.graphics.Color.WHITE);
		context.getEngine().getFontManager().loadFont(this.propQuantityFont);
		// Here the glyph atlas is loaded in the same call as the image atlases, whereas LoadHUDRes
		// loads its glyph atlas with a separate loadTexture call.
		context.getEngine().getTextureManager().loadTextures(t1, t2, t3, t4,fontTexture);
	}
	/** * 加载  敌人阴影  RES */
	private void loadEmenyShadowRes(BaseGameActivity context) {
		// loadEmenyShadowRes is private and called only at the end of loadGameBg, so
		// emenyShadowMap is filled only when backgrounds are loaded.
		emenyShadowMap = new HashMap<String, BaseTextureRegion>();
		String basePath = "gfx/shadow/";
		BitmapTextureAtlas t1 = new BitmapTextureAtlas(64, 64, textureOptions);// 纹理
		BitmapTextureAtlas t8 = new BitmapTextureAtlas(32, 32, textureOptions);// 纹理
		BitmapTextureAtlas t2 = new BitmapTextureAtlas(128, 32, textureOptions);// 动画纹理
		BitmapTextureAtlas t3 = new BitmapTextureAtlas(128, 64, textureOptions);// 动画纹理
		BitmapTextureAtlas t4 = new BitmapTextureAtlas(128, 128, textureOptions);// 动画纹理
		BitmapTextureAtlas t5 = new BitmapTextureAtlas(256, 64, textureOptions);// 动画纹理
		BitmapTextureAtlas t6 = new BitmapTextureAtlas(32, 64, textureOptions);// 动画纹理
		BitmapTextureAtlas t7 = new BitmapTextureAtlas(256, 128, textureOptions);// 动画纹理
		BitmapTextureAtlas t9 = new BitmapTextureAtlas(64, 64, textureOptions);// 纹理
		BitmapTextureAtlas t10 = new BitmapTextureAtlas(64, 64, textureOptions);// 纹理

		TextureRegion miniShadow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t1, context, basePath + "miniShadow.png", 0, 0);
		TextureRegion clawShadow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t8, context, basePath + "clawShadow.png", 0, 0);
		// 2 columns by 1 row, two frames; wormShadow, longEarShadow and octopusShadow use the same
		// split.
		TiledTextureRegion ballShadow = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t2, context, basePath + "ballShadow.png",
						0, 0, 2, 1);
		TiledTextureRegion wormShadow = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t3, context, basePath + "wormShadow.png",
						0, 0, 2, 1);
		TiledTextureRegion longEarShadow = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t4, context, basePath
						+ "longEarShadow.png", 0, 0, 2, 1);
		// longLegShadow uses 4 columns by 1 row, four frames, in a 256x64 atlas.
		TiledTextureRegion longLegShadow = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t5, context, basePath
						+ "longLegShadow.png", 0, 0, 4, 1);
		// One column and two rows, so the two frames are stacked vertically in the image.
		TiledTextureRegion flyShadow = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t6, context, basePath + "flyShadow.png",
						0, 0, 1, 2);
		TiledTextureRegion octopusShadow = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t7, context, basePath
						+ "octopusShadow.png", 0, 0, 2, 1);

		TextureRegion twoGunShadow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t9, context, basePath + "twoGunShadow.png", 0,
						0);
		TextureRegion circleShadow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t10, context, basePath + "circleShadow.png", 0,
						0);

		// Plain and tiled shadows share this map; a caller that needs frames must cast the entry
		// for a tiled key such as "octopusShadow".
		emenyShadowMap.put("circleShadow", circleShadow);
		emenyShadowMap.put("miniShadow", miniShadow);
		emenyShadowMap.put("twoGunShadow", twoGunShadow);

		emenyShadowMap.put("octopusShadow", octopusShadow);
		emenyShadowMap.put("flyShadow", flyShadow);
		emenyShadowMap.put("longEarShadow", longEarShadow);
		emenyShadowMap.put("longLegShadow", longLegShadow);
		emenyShadowMap.put("wormShadow", wormShadow);
		emenyShadowMap.put("ballShadow", ballShadow);
		emenyShadowMap.put("clawShadow", clawShadow);

		// The order in this list differs from the order of creation; each atlas only has to appear
		// once.
		context.getEngine().getTextureManager()
				.loadTextures(t1, t8, t2, t3, t4, t5, t6, t7, t9, t10);
	}
	/** * 加载  敌人  RES */
	private void loadEmenyRes(BaseGameActivity context) {
		// loadEmenyRes fills emenyMap with sixteen enemy regions from gfx/emeny/, where the files
		// are named by number and the keys by name.
		emenyMap = new HashMap<String, BaseTextureRegion>();
		String basePath = "gfx/emeny/";
		BitmapTextureAtlas t1 = new BitmapTextureAtlas(64, 64, textureOptions);// 纹理
		BitmapTextureAtlas t8 = new BitmapTextureAtlas(64, 64, textureOptions);// 纹理
		BitmapTextureAtlas t2 = new BitmapTextureAtlas(64, 64, textureOptions);// 纹理
		BitmapTextureAtlas t3 = new BitmapTextureAtlas(64, 64, textureOptions);// 纹理
		BitmapTextureAtlas t4 = new BitmapTextureAtlas(128, 64, textureOptions);// 动画纹理
		BitmapTextureAtlas t5 = new BitmapTextureAtlas(256, 128, textureOptions);// 动画纹理
		BitmapTextureAtlas t7 = new BitmapTextureAtlas(128, 128, textureOptions);// 动画纹理
		BitmapTextureAtlas t9 = new BitmapTextureAtlas(64, 64, textureOptions);// 纹理
		BitmapTextureAtlas t10 = new BitmapTextureAtlas(64, 64, textureOptions);// 纹理
		BitmapTextureAtlas t11 = new BitmapTextureAtlas(128, 128, textureOptions);// 动画纹理
		BitmapTextureAtlas t12 = new BitmapTextureAtlas(256, 64, textureOptions);// 动画纹理
		BitmapTextureAtlas t13 = new BitmapTextureAtlas(64, 64, textureOptions);// 纹理
		BitmapTextureAtlas t14 = new BitmapTextureAtlas(64, 64, textureOptions);
		BitmapTextureAtlas t15 = new BitmapTextureAtlas(256, 256, textureOptions);
		BitmapTextureAtlas t16 = new BitmapTextureAtlas(512, 256, textureOptions);
		BitmapTextureAtlas t17 = new BitmapTextureAtlas(256, 256, textureOptions);

		TextureRegion e0 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t1, context, basePath + "0.png", 0, 0);
		// e1 reads 2.png and e2 reads 1.png, so with the puts below, "mini1" shows 2.png and
		// "mini2" shows 1.png.
		TextureRegion e1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t8, context, basePath + "2.png", 0, 0);
		TextureRegion e2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t2, context, basePath + "1.png", 0, 0);
		TextureRegion e3 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t3, context, basePath + "3.png", 0, 0);
		// ball (4.png), octopus (5.png), worm (7.png) and longEar (10.png) are split 2 columns by
		// 1 row, two frames each.
		TiledTextureRegion e4 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t4, context, basePath + "4.png", 0, 0, 2,
						1);
		TiledTextureRegion e5 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t5, context, basePath + "5.png", 0, 0, 2,
						1);
		TiledTextureRegion e7 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t7, context, basePath + "7.png", 0, 0, 2,
						1);
		TextureRegion e8 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t9, context, basePath + "8.png", 0, 0);
		// 9.png split as 1 column by 2 rows, two frames stacked vertically.
		TiledTextureRegion e9 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t10, context, basePath + "9.png", 0, 0, 1,
						2);
		TiledTextureRegion e10 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t11, context, basePath + "10.png", 0, 0,
						2, 1);
		// 11.png split as 4 columns by 1 row in a 256x64 atlas, four frames.
		TiledTextureRegion e11 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t12, context, basePath + "11.png", 0, 0,
						4, 1);
		TextureRegion e12 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t13, context, basePath + "12.png", 0, 0);
		// 13.png as a one-tile TiledTextureRegion in t14, stored under "redBody".
		TiledTextureRegion e16 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t14, context, basePath + "13.png", 0, 0,
						1, 1);
		// 14.png ("crab") split 3 columns by 2 rows, six frames; 15.png ("crab2") uses the same
		// grid in a 512x256 atlas.
		TiledTextureRegion e14 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t15, context, basePath + "14.png", 0, 0,
						3, 2);
		TiledTextureRegion e15 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t16, context, basePath + "15.png", 0, 0,
						3, 2);
		// box.png split 4 by 4, sixteen frames in a 256x256 atlas.
		TiledTextureRegion e17 = BitmapTextureAtlasTextureRegionFactory
		.createTiledFromAsset(t17, context, basePath + "box.png", 0, 0,
				4, 4);
		// The key "box" holds e17, and the variable numbering does not follow the file numbering,
		// so check the file named in the create call when changing an entry.
		emenyMap.put("box", e17);
		emenyMap.put("redBody", e16);
		emenyMap.put("crab2", e15);
		emenyMap.put("mini0", e0);
		emenyMap.put("mini1", e1);
		emenyMap.put("mini2", e2);
		emenyMap.put("mini3", e3);
		emenyMap.put("ball", e4);
		emenyMap.put("octopus", e5);
		emenyMap.put("crab", e14);
		emenyMap.put("worm", e7);
		emenyMap.put("claw", e8);
		emenyMap.put("fly", e9);
		emenyMap.put("longEar", e10);
		emenyMap.put("longLeg", e11);
		emenyMap.put("twoGun", e12);

		context.getEngine()
				.getTextureManager()
				.loadTextures(t1, t8, t2, t3, t4, t5, t7, t9, t10, t11, t12,
						t13, t14, t15, t16, t17);
	}
	/** * 加载  游戏 背景  RES */
	private void loadGameBg(BaseGameActivity context) {
		// loadGameBg creates twelve 1024x1024 background atlases plus one 256x64 atlas for
		// danger.png.
		gameBgMap = new HashMap<String, TextureRegion>();
		String basePath = "gfx/game/bg/";
		BitmapTextureAtlas t1 = new BitmapTextureAtlas(256, 64, textureOptions);// 警告纹理
		TextureRegion danger = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t1, context, basePath + "danger.png", 0, 0);
		BitmapTextureAtlas t3 = new BitmapTextureAtlas(1024, 1024, textureOptions);// 背景
		BitmapTextureAtlas t4 = new BitmapTextureAtlas(1024, 1024, textureOptions);// 背景
		BitmapTextureAtlas t5 = new BitmapTextureAtlas(1024, 1024, textureOptions);// 背景
		BitmapTextureAtlas t6 = new BitmapTextureAtlas(1024, 1024, textureOptions);// 背景
		BitmapTextureAtlas t9 = new BitmapTextureAtlas(1024, 1024, textureOptions);// 背景
		BitmapTextureAtlas t10 = new BitmapTextureAtlas(1024, 1024, textureOptions);// 背景
		BitmapTextureAtlas t11 = new BitmapTextureAtlas(1024, 1024, textureOptions);// 背景
		BitmapTextureAtlas t12 = new BitmapTextureAtlas(1024, 1024, textureOptions);// 背景
		BitmapTextureAtlas t13 = new BitmapTextureAtlas(1024, 1024, textureOptions);// 背景
		BitmapTextureAtlas t14 = new BitmapTextureAtlas(1024, 1024, textureOptions);// 背景
		BitmapTextureAtlas t15 = new BitmapTextureAtlas(1024, 1024, textureOptions);// 背景
		BitmapTextureAtlas t16 = new BitmapTextureAtlas(1024, 1024, textureOptions);// 背景
		// Each background fills its own 1024x1024 atlas from (0,0), so each image can be at most
		// 1024 pixels in each direction.
		TextureRegion bg1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t3, context, basePath+"level1bg1.jpg", 0, 0);
		TextureRegion bg2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t4, context, basePath+"level1bg2.jpg", 0, 0);
		TextureRegion bg3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t5, context, basePath+"level1bg3.jpg", 0, 0);
		TextureRegion level2bg = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t6, context, basePath + "level2bg1.jpg", 0, 0);
		TextureRegion level3bg1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t9, context, basePath + "level3bg1.jpg", 0, 0);
		TextureRegion level3bg2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t10, context, basePath + "level3bg2.jpg", 0, 0);
		TextureRegion level3bg3 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t11, context, basePath + "level3bg3.jpg", 0, 0);
		TextureRegion level4bg = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t12, context, basePath + "level4bg1.jpg", 0, 0);
		TextureRegion level5bg1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t13, context, basePath + "level5bg1.jpg", 0, 0);
		TextureRegion level6bg1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t14, context, basePath + "level6bg1.jpg", 0, 0);
		TextureRegion level6bg2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t15, context, basePath + "level6bg2.jpg", 0, 0);
		TextureRegion level6bg3 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(t16, context, basePath + "level6bg3.jpg", 0, 0);
		// Levels 1, 3 and 6 have three different images, while levels 2, 4 and 5 store one region
		// under all three keys. This way every key levelNbgM with N from 1 to 6 and M from 1 to 3
		// exists; for example, "level4bg3" returns the same region as "level4bg1".
		gameBgMap.put("level1bg1", bg1);
		gameBgMap.put("level1bg2", bg2);
		gameBgMap.put("level1bg3", bg3);
		gameBgMap.put("level2bg1", level2bg);
		gameBgMap.put("level2bg2", level2bg);
		gameBgMap.put("level2bg3", level2bg);
		gameBgMap.put("level3bg1", level3bg1);
		gameBgMap.put("level3bg2", level3bg2);
		gameBgMap.put("level3bg3", level3bg3);
		gameBgMap.put("level4bg1", level4bg);
		gameBgMap.put("level4bg2", level4bg);
		gameBgMap.put("level4bg3", level4bg);
		gameBgMap.put("level5bg1", level5bg1);
		gameBgMap.put("level5bg2", level5bg1);
		gameBgMap.put("level5bg3", level5bg1);
		gameBgMap.put("level6bg1", level6bg1);
		gameBgMap.put("level6bg2", level6bg2);
		gameBgMap.put("level6bg3", level6bg3);
		gameBgMap.put("danger", danger);
		// 加载所有纹理
		context.getEngine()
				.getTextureManager()
				.loadTextures(t1, t3, t4, t5, t6, t9, t10, t11, t12, t13, t14,
						t15, t16);
		// Loads the enemy shadows as the last step; loadGameRes gets its shadows only through this
		// call.
		loadEmenyShadowRes(context);
	}
	/** * 加载  menu  RES */
	public void loadMenuRes(BaseGameActivity context) {
		// In loadMenuRes, the 1024x1024 t1 holds four images at separate offsets: mainBg at (0,0),
		// board at (512,0), startGame at (0,800) and topPoint at (207,800). An added image must go
		// into a rectangle that none of these cover.
		mainMenu = new HashMap<String, TextureRegion>();
		String basePath = "gfx/mainMenu/";
		BitmapTextureAtlas t1 = new BitmapTextureAtlas(1024, 1024, textureOptions);// 纹理
		BitmapTextureAtlas t2 = new BitmapTextureAtlas(512, 1024, textureOptions);// 纹理
		BitmapTextureAtlas yesno = new BitmapTextureAtlas(128, 128, textureOptions);// 纹理
		BitmapTextureAtlas rightwrong = new BitmapTextureAtlas(128, 128, textureOptions);// 纹理
		BitmapTextureAtlas t3 = new BitmapTextureAtlas(512, 512, textureOptions);// 纹理
		TextureRegion bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t1, context, basePath+"mainBg.jpg", 0, 0);
		TextureRegion startGame = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t1, context, basePath+"startGame.png", 0, 800);
		// topPoint.png is stored under the key "goonGame".
		TextureRegion goonGame = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t1, context, basePath+"topPoint.png", 207, 800);
		// t2 (512x1024) holds banner at (0,0), help at (0,223), moreGame at (207,223), setting at
		// (207,303) and more at (327,722).
		TextureRegion banner = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t2, context, basePath+"banner.jpg", 0, 0);
		TextureRegion help = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t2, context, basePath+"help.png", 0, 223);
		TextureRegion moreGame = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t2, context, basePath+"moreGame.png", 207, 223);
		TextureRegion setting = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t2, context, basePath+"setting.png", 207, 303);
		TextureRegion more = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t2, context, basePath+"more.png", 327, 722);
		TextureRegion board = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t1, context, basePath+"board.png", 512, 0);
		// t3 stacks isExit at y = 0 and isNewGame at y = 229.
		TextureRegion isExit = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t3, context, basePath+"isExit.png", 0, 0);
		TextureRegion isNewGame = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t3, context, basePath+"isNewGame.png", 0, 229);
		
		// Both strips are placed whole with no region kept; the two cells in each strip are cut
		// out below.
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(yesno, context, basePath+"yesno.png", 0, 0);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(rightwrong, context, basePath+"rightwrong.png", 0, 0);
		// Each strip holds two 82x61 cells stacked vertically, the first at y = 0 and the second
		// at y = 61, using 122 of the atlas's 128 rows.
		TextureRegion yes = TextureRegionFactory.extractFromTexture(yesno, 0, 0, 82, 61, true);
		TextureRegion no = TextureRegionFactory.extractFromTexture(yesno, 0, 61, 82, 61, true);
		TextureRegion right = TextureRegionFactory.extractFromTexture(rightwrong, 0, 0, 82, 61, true);
		TextureRegion wrong = TextureRegionFactory.extractFromTexture(rightwrong, 0, 61, 82, 61, true);
		
		mainMenu.put("yes", yes);
		mainMenu.put("no", no);
		mainMenu.put("right", right);
		mainMenu.put("wrong", wrong);
		mainMenu.put("isNewGame", isNewGame);
		mainMenu.put("isExit", isExit);
		mainMenu.put("bg", bg);
		mainMenu.put("startGame", startGame);
		mainMenu.put("goonGame", goonGame);
		mainMenu.put("banner", banner);
		mainMenu.put("help", help);
		mainMenu.put("moreGame", moreGame);
		mainMenu.put("setting", setting);
		mainMenu.put("board", board);
		mainMenu.put("more", more);
		// Loads all five menu atlases, including the two strip atlases whose cut regions were made
		// above.
		context.getEngine().getTextureManager().loadTextures(t1, t2,t3,yesno,rightwrong);
	}
	/** * 加载   setting   RES */
	public void loadSettingRes(BaseGameActivity context) {
		// In loadSettingRes, t2 (128x512) stacks five images in one column at y = 0, 118, 194, 269
		// and 324; each offset has to leave room for the image above it, so back.png can be at
		// most 118 pixels tall.
		settingMap = new HashMap<String, TextureRegion>();
		String basePath = "gfx/scene/setting/";
		BitmapTextureAtlas t1 = new BitmapTextureAtlas(512, 1024, textureOptions);// 纹理
		BitmapTextureAtlas t2 = new BitmapTextureAtlas(128, 512, textureOptions);// 纹理
		TextureRegion board = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t1, context, basePath+"settingBlock.png", 0, 0);
		TextureRegion back = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t2, context, basePath+"back.png", 0, 0);
		TextureRegion vibrationOn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t2, context, basePath+"vibrationOn.png", 0, 118);
		TextureRegion vibrationOff = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t2, context, basePath+"vibrationOff.png", 0, 194);
		TextureRegion musicOn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t2, context, basePath+"musicOn.png", 0, 269);
		TextureRegion musicOff = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t2, context, basePath+"musicOff.png", 0, 324);
		
		settingMap.put("board", board);
		settingMap.put("back", back);
		settingMap.put("vibrationOn", vibrationOn);
		settingMap.put("vibrationOff", vibrationOff);
		settingMap.put("musicOn", musicOn);
		settingMap.put("musicOff", musicOff);
		context.getEngine().getTextureManager().loadTextures(t1, t2);
	}
	/** * 加载  help   RES */
	public void loadHelpRes(BaseGameActivity context) {
		// loadHelpRes loads one background into a 512x1024 atlas and stores it as "helpBg".
		helpMap = new HashMap<String, BaseTextureRegion>();
		String basePath = "gfx/scene/help/";
		BitmapTextureAtlas t1 = new BitmapTextureAtlas(512, 1024, textureOptions);// 纹理
		TextureRegion helpBg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t1, context, basePath+"bg.jpg", 0, 0);
		helpMap.put("helpBg", helpBg);
		context.getEngine().getTextureManager().loadTextures(t1);
	}
	public void loadMoreGameRes(BaseGameActivity context) {
	}
	/** * 加载  story  RES */
	public void loadStoryRes(BaseGameActivity context) {
		// loadStoryRes loads the story images, three TTF fonts and two pre-drawn glyph pages,
		// loading the atlases in two batches.
		storyMap = new HashMap<String, TextureRegion>();
		String basePath = "gfx/game/story/";
		BitmapTextureAtlas t1 = new BitmapTextureAtlas(512, 1024, textureOptions);// 纹理
		BitmapTextureAtlas t2 = new BitmapTextureAtlas(512, 512, textureOptions);// 纹理
		TextureRegion bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t1, context, basePath+"bg.jpg", 0, 0);
		TextureRegion fg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t2, context, basePath+"fg.png", 0, 0);
		// t2 holds fg at (0,0), with jump at (0,233) and turn at (150,233) side by side beneath
		// it.
		TextureRegion jump = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t2, context, basePath+"jump.png", 0, 233);
		TextureRegion turn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t2, context, basePath+"turn.png", 150, 233);
		storyMap.put("bg", bg);
		storyMap.put("fg", fg);
		storyMap.put("jump", jump);
		storyMap.put("turn", turn);
		
		//-------------------font
		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(1024, 1024, textureOptions);// 字体纹理
		// One glyph atlas per font; all three fonts come from the same font/font.ttf at sizes 25,
		// 32 and 18.
		BitmapTextureAtlas utilFontTexture= new BitmapTextureAtlas(512, 512, textureOptions);// 字体纹理
		BitmapTextureAtlas guideFontTexture= new BitmapTextureAtlas(512, 512, textureOptions);// 字体纹理
		// The FontFactory asset base path is static and stays set for every later FontFactory
		// call; setting it right before creating a font makes "font.ttf" resolve to font/font.ttf
		// whatever ran earlier.
		FontFactory.setAssetBasePath("font/");
		this.storyFont = FontFactory.createFromAsset(mFontTexture, context, "font.ttf", 25, true, 0xFFFFFFFF);
		FontFactory.setAssetBasePath("font/");
		this.utilFont = FontFactory.createFromAsset(utilFontTexture, context, "font.ttf",32, true, 0xFFFFFFFF);
		this.guideFont = FontFactory.createFromAsset(guideFontTexture, context, "font.ttf", 18, true, 0xFFFFFFFF);
		// Each font is registered with the font manager, and its glyph atlas is loaded in the
		// batch call below.
		context.getEngine().getFontManager().loadFont(this.utilFont);
		context.getEngine().getFontManager().loadFont(this.storyFont);
		context.getEngine().getFontManager().loadFont(this.guideFont);
		// First batch: the three glyph atlases and the two story image atlases; the glyph-page
		// atlases below are loaded separately at the end.
		context.getTextureManager().loadTextures(mFontTexture,utilFontTexture,guideFontTexture,t1, t2);
		//-----------------------
		BitmapTextureAtlas t3 = new BitmapTextureAtlas(512, 256, textureOptions);// 纹理
		// Each glyph-page image goes whole into its own 512x256 atlas with no region kept, and the
		// loops below cut the cells.
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(t3, context, basePath+"storyFont1.png", 0, 0);
		BitmapTextureAtlas t4 = new BitmapTextureAtlas(512, 256, textureOptions);// 纹理
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(t4, context, basePath+"storyFont2.png", 0, 0);
		// Page 0 has 5 rows by 17 columns of 24x26 cells, giving 85 regions over 408x130 pixels of
		// t3. Each key joins the prefix and the count as text, so cell 12 becomes
		// "storyFontPage012".
		int fontCount = 0;
		for (int i = 0; i < 5; i++) {// 行数
			for (int j = 0; j < 17; j++) {// 列数
				TextureRegion font1 = TextureRegionFactory.extractFromTexture(t3, j * 24, i * 26, 24, 26, true);
				this.storyMap.put("storyFontPage0" + fontCount, font1);
				fontCount++;
			}
		}
		// The counter restarts so page 1 is also numbered from 0. Page-0 keys have '0' and page-1
		// keys have '1' right after "Page", so the 170 keys never collide.
		fontCount = 0;
		for (int i = 0; i < 5; i++) {// 行数
			for (int j = 0; j < 17; j++) {// 列数
				TextureRegion font1 = TextureRegionFactory.extractFromTexture(t4, j * 24, i * 26, 24, 26, true);
				this.storyMap.put("storyFontPage1" + fontCount, font1);
				fontCount++;
			}
		}
		// Second batch: the two glyph-page atlases, loaded after their cell regions have been
		// defined.
		context.getEngine().getTextureManager().loadTextures(t3,t4);
	}
	/** * 加载  选择场景    RES */
	public void loadStartMapRes(BaseGameActivity context) {
		// In loadStartMapRes, t4 (512x1024) packs fg at (0,0), start6 at (296,0), start3 at
		// (0,646), start5 at (220,646), start2 at (0,849), start4 at (113,849) and start1 at
		// (0,962), so each image has to fit its slot without overlapping the next.
		startMap = new HashMap<String, BaseTextureRegion>();
		String basePath = "gfx/scene/startmap/";
		BitmapTextureAtlas t1 = new BitmapTextureAtlas(1024, 1024, textureOptions);// bg	纹理
		BitmapTextureAtlas t2 = new BitmapTextureAtlas(512, 512, textureOptions);// 纹理
		BitmapTextureAtlas t3 = new BitmapTextureAtlas(128, 128, textureOptions);// button	纹理
		BitmapTextureAtlas t4 = new BitmapTextureAtlas(512, 1024, textureOptions);// 绚丽的纹理
		BitmapTextureAtlas t5 = new BitmapTextureAtlas(128, 64, textureOptions);// back	纹理
		TextureRegion bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t1, context, basePath+"bg.jpg", 0, 0);
		// xing.png is drawn into t1 at (156,12), the same atlas as bg, with no region kept; it is
		// visible only through a region whose rectangle covers that spot.
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(t1, context, basePath+"xing.png", 156, 12);
		TextureRegion button = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t3, context, basePath+"button.png", 0, 0);
		TextureRegion fg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t4, context, basePath+"fg.png", 0, 0);
		TextureRegion start6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t4, context, basePath+"start6.png", 296, 0);
		TextureRegion start3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t4, context, basePath+"start3.png", 0, 646);
		TextureRegion start5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t4, context, basePath+"start5.png", 220, 646);
		TextureRegion start2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t4, context, basePath+"start2.png", 0, 849);
		TextureRegion start4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t4, context, basePath+"start4.png", 113, 849);
		TextureRegion start1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t4, context, basePath+"start1.png", 0, 962);
		// back.png fills its own 128x64 atlas and is stored under "back".
		TextureRegion back = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t5, context, basePath+"back.png", 0, 0);
		startMap.put("back", back);
		startMap.put("start1", start1);
		startMap.put("start2", start2);
		startMap.put("start3", start3);
		startMap.put("start4", start4);
		startMap.put("start5", start5);
		startMap.put("start6", start6);
		startMap.put("bg", bg);
		startMap.put("fg", fg);
		startMap.put("button", button);
		context.getEngine().getTextureManager().loadTextures(t1,t2,t3,t4,t5);
	}
	/** * 加载  prize RES */
	private void loadPrizeRes(BaseGameActivity context) {
		// In loadPrizeRes, blood, shield and bomb are one-tile TiledTextureRegions, each in its
		// own 64x64 atlas, and prizeMap's value type holds them alongside the multi-frame pickups.
		prizeMap = new HashMap<String, BaseTextureRegion>();
		String basePath = "gfx/game/prize/";
		BitmapTextureAtlas t1 = new BitmapTextureAtlas(64, 64, textureOptions);// 血包
		BitmapTextureAtlas t4 = new BitmapTextureAtlas(64, 64, textureOptions);// 护盾
		BitmapTextureAtlas t5 = new BitmapTextureAtlas(64, 64, textureOptions);// 炸弹
		TiledTextureRegion blood = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t1, context, basePath + "blood.png", 0, 0, 1, 1);
		TiledTextureRegion shield = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t4, context, basePath + "shield.png", 0, 0, 1, 1);
		TiledTextureRegion bomb = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t5, context, basePath + "bomb.png", 0, 0, 1, 1);
		BitmapTextureAtlas t2 = new BitmapTextureAtlas(512, 64, textureOptions);// 跟随着
		// helper.png split into 8 columns in one row, eight frames in a 512x64 atlas.
		TiledTextureRegion helper = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t2, context, basePath + "helper.png", 0, 0,8,1);
		BitmapTextureAtlas t3 = new BitmapTextureAtlas(256, 256, textureOptions);// 金币和枪
		// t3 (256x256) stacks four rows: gold (7 frames) at y = 0, gun at y = 38, start1 at y = 88
		// and start2 at y = 112, each with 7 frames. gold.png therefore has to be at most 38
		// pixels tall to stay clear of gun.
		TiledTextureRegion gold = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t3, context, basePath + "gold.png", 0, 0,7,1);
		TiledTextureRegion gun = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t3, context, basePath + "gun.png", 0, 38,1,1);
		TiledTextureRegion start1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t3, context, basePath + "start1.png", 0, 88,7,1);
		TiledTextureRegion start2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t3, context, basePath + "start2.png", 0, 112,7,1);
		prizeMap.put("shield", shield);
		prizeMap.put("bomb", bomb);
		prizeMap.put("blood", blood);
		prizeMap.put("helper", helper);
		prizeMap.put("gold", gold);
		prizeMap.put("gun", gun);
		prizeMap.put("start1", start1);
		prizeMap.put("start2", start2);
		context.getEngine().getTextureManager().loadTextures(t1, t2, t3, t4, t5);
	}
	/** * 加载  explode  RES */
	private void loadExplode(BaseGameActivity context) {
		// In loadExplode, t4 (256x256) holds bigExplode at (0,0) and smoke2 at (89,0), so
		// bigExplode can be at most 89 pixels wide; hitExplode and explode1 to explode3 each get
		// their own atlas.
		explodeMap = new HashMap<String, BaseTextureRegion>();
		String basePath = "gfx/game/explode/";
		BitmapTextureAtlas t1 = new BitmapTextureAtlas(128, 128, textureOptions);// 爆炸
		BitmapTextureAtlas t4 = new BitmapTextureAtlas(256, 256, textureOptions);// 爆炸
		BitmapTextureAtlas t7 = new BitmapTextureAtlas(128, 128, textureOptions);// 爆炸
		BitmapTextureAtlas t8 = new BitmapTextureAtlas(128, 128, textureOptions);// 爆炸
		BitmapTextureAtlas t9 = new BitmapTextureAtlas(256, 256, textureOptions);// 爆炸
		TextureRegion hitExpolde = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t1, context, basePath + "hitExplode.png", 0, 0);
		TextureRegion explode11 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t7, context, basePath + "explode1.png", 0, 0);
		TextureRegion explode21 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t8, context, basePath + "explode2.png", 0, 0);
		TextureRegion explode31 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t9, context, basePath + "explode3.png", 0, 0);
		// smoke2.png is stored under the key "explode9".
		TextureRegion expolde9 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t4, context, basePath + "smoke2.png", 89, 0);
		TextureRegion bigExplode = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t4, context, basePath + "bigExplode.png", 0, 0);
		explodeMap.put("bigExplode", bigExplode);
		explodeMap.put("hitExplode", hitExpolde);
		explodeMap.put("explode1", explode11);
		explodeMap.put("explode2", explode21);
		explodeMap.put("explode3", explode31);
		explodeMap.put("explode9", expolde9);
		context.getEngine().getTextureManager()
				.loadTextures(t1, t4, t7, t8, t9);
	}
	/** * 加载  bullet RES */
	private void loadGunRes(BaseGameActivity context) {
		// loadGunRes creates 20 bullet atlases, one per image, each placed at (0,0), in sizes from
		// 16x32 up to 32x128 and 64x64; each image has to fit the atlas it is given.
		bulletMap = new HashMap<String, BaseTextureRegion>();
		String basePath = "gfx/game/bullet/";
		BitmapTextureAtlas t1 = new BitmapTextureAtlas(32, 32, textureOptions);// 纹理
		BitmapTextureAtlas t2 = new BitmapTextureAtlas(32, 64, textureOptions);// 纹理
		BitmapTextureAtlas t3 = new BitmapTextureAtlas(32, 32, textureOptions);
		BitmapTextureAtlas t4 = new BitmapTextureAtlas(32, 32, textureOptions);// 纹理
		BitmapTextureAtlas t5 = new BitmapTextureAtlas(32, 64, textureOptions);// 纹理
		BitmapTextureAtlas t6 = new BitmapTextureAtlas(32, 32, textureOptions);// 纹理
		BitmapTextureAtlas t7 = new BitmapTextureAtlas(32, 32, textureOptions);// 纹理
		BitmapTextureAtlas t11 = new BitmapTextureAtlas(32, 32, textureOptions);// 纹理	
		BitmapTextureAtlas t12 = new BitmapTextureAtlas(32, 32, textureOptions);// 纹理
		BitmapTextureAtlas t13 = new BitmapTextureAtlas(32, 32, textureOptions);// 纹理
		BitmapTextureAtlas t14 = new BitmapTextureAtlas(32, 32, textureOptions);// 纹理
		BitmapTextureAtlas t15 = new BitmapTextureAtlas(32, 128, textureOptions);// 纹理
		BitmapTextureAtlas t16 = new BitmapTextureAtlas(32, 128, textureOptions);// 纹理
		BitmapTextureAtlas t17 = new BitmapTextureAtlas(32, 32, textureOptions);// 纹理
		BitmapTextureAtlas t18 = new BitmapTextureAtlas(16, 32, textureOptions);// 纹理
		BitmapTextureAtlas t19 = new BitmapTextureAtlas(32, 32, textureOptions);// 纹理
		BitmapTextureAtlas t20 = new BitmapTextureAtlas(32, 32, textureOptions);// 纹理
		BitmapTextureAtlas t21 = new BitmapTextureAtlas(32, 32, textureOptions);// 纹理
		BitmapTextureAtlas t22 = new BitmapTextureAtlas(64, 64, textureOptions);// blueBall
		BitmapTextureAtlas t23 = new BitmapTextureAtlas(32, 32, textureOptions);// blueBall2
		
		// blueBall uses the only 64x64 atlas here, t22; blueBall2 uses the 32x32 t23.
		TextureRegion blueBall = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t22, context, basePath + "blueBall.png", 0, 0);
		TextureRegion blueBall2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t23, context, basePath + "blueBall2.png", 0, 0);
		TextureRegion disperseBullet = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t20, context, basePath + "disperseBullet.png", 0, 0);
		TextureRegion blue1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t1, context, basePath + "blue1.png", 0, 0);
		TextureRegion fireball = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t2, context, basePath + "fireball.png", 0, 0);
		TextureRegion orangeCircle = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t3, context, basePath + "orangeCircle.png", 0, 0);
		TextureRegion yellowDouble = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t4, context, basePath + "yellowDouble.png", 0, 0);
		TextureRegion purpleCircle = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t5, context, basePath + "purpleCircle.png", 0, 0);
		TextureRegion purpleDouble = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t6, context, basePath + "purpleDouble.png", 0, 0);
		TextureRegion blue2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t7, context, basePath + "blue2.png", 0, 0);
		TextureRegion yellowBall = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t11, context, basePath + "yellowBall.png", 0, 0);
		TextureRegion greenBall = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t12, context, basePath + "greenBall.png", 0, 0);
		TextureRegion silverBall = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t13, context, basePath + "silverBall.png", 0, 0);
		TextureRegion monsterBullet1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t14, context, basePath + "monsterBullet1.png", 0, 0);
		// leserBullet1 and fllowBullet use the two tallest atlases, 32x128 each.
		TextureRegion leserBullet1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t15, context, basePath + "leserBullet1.png", 0, 0);
		TextureRegion fllowBullet = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t16, context, basePath + "fllowBullet.png", 0, 0);
		TextureRegion echogunBullet = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t17, context, basePath + "echogunBullet.png", 0, 0);
		TextureRegion ionsmallBullet = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t18, context, basePath + "ionsmallBullet.png", 0, 0);
		TextureRegion arcBullet = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t19, context, basePath + "arcBullet.png", 0, 0);
		TextureRegion helperBullet = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t21, context, basePath + "helperBullet.png", 0, 0);	
		
		// Each key equals its file name without the extension, and callers must use exactly these
		// strings.
		bulletMap.put("blueBall2", blueBall2);
		bulletMap.put("blueBall", blueBall);
		bulletMap.put("helperBullet", helperBullet);
		bulletMap.put("disperseBullet", disperseBullet);
		bulletMap.put("arcBullet", arcBullet);
		bulletMap.put("ionsmallBullet", ionsmallBullet);
		bulletMap.put("echogunBullet", echogunBullet);
		bulletMap.put("fllowBullet", fllowBullet);
		bulletMap.put("leserBullet1", leserBullet1);
		bulletMap.put("silverBall", silverBall);
		bulletMap.put("yellowBall", yellowBall);
		bulletMap.put("greenBall", greenBall);
		bulletMap.put("blue1", blue1);
		bulletMap.put("blue2", blue2);
		bulletMap.put("fireball", fireball);
		bulletMap.put("orangeCircle", orangeCircle);
		bulletMap.put("yellowDouble", yellowDouble);
		bulletMap.put("purpleCircle", purpleCircle);
		bulletMap.put("purpleDouble", purpleDouble);
		bulletMap.put("monsterBullet1", monsterBullet1);

		// All 20 atlases are loaded in one call; t8 to t10 are never created, so the numbering
		// skips them.
		context.getEngine().getTextureManager()
				.loadTextures(t1, t2, t3, t4, t5, t6, t7, t11, t12, t13, t14,t15,t16,t17,t18,t19,t20,t21,t22,t23);
	}
	/** * 加载 role  RES */
	public void loadRoleRes(BaseGameActivity context) {
		// loadRoleRes loads player sheets role2 to role7, each with its own shadow sheet, plus
		// helper, helperShadow and shield. Every body and shadow sheet is split 7 columns by 2
		// rows into 14 frames, so frame n points to the same grid cell in a body and its shadow.
		roleMap = new HashMap<String, TiledTextureRegion>();
		String basePath = "gfx/role/";
		BitmapTextureAtlas t2 = new BitmapTextureAtlas(512, 256, textureOptions);// 纹理
		BitmapTextureAtlas t1 = new BitmapTextureAtlas(128, 128, textureOptions);
		BitmapTextureAtlas t4 = new BitmapTextureAtlas(256, 128, textureOptions);
		BitmapTextureAtlas t5 = new BitmapTextureAtlas(512, 128, textureOptions);
		BitmapTextureAtlas t6 = new BitmapTextureAtlas(256, 128, textureOptions);
		BitmapTextureAtlas t7 = new BitmapTextureAtlas(256, 256, textureOptions);
		BitmapTextureAtlas t8 = new BitmapTextureAtlas(1024, 256, textureOptions);
		BitmapTextureAtlas t9 = new BitmapTextureAtlas(512, 256, textureOptions);
		BitmapTextureAtlas t10 = new BitmapTextureAtlas(512, 512, textureOptions);
		// role6 uses the widest atlas here, 1024x256, and its shadow sheet goes into the 512x128
		// t12.
		BitmapTextureAtlas t11 = new BitmapTextureAtlas(1024, 256, textureOptions);// 大海龟（主体）
		BitmapTextureAtlas t12 = new BitmapTextureAtlas(512, 128, textureOptions);// 大海龟（阴影）
		BitmapTextureAtlas t13 = new BitmapTextureAtlas(512, 256, textureOptions);// 矿石船（主体）
		BitmapTextureAtlas t14 = new BitmapTextureAtlas(256, 256, textureOptions);// 矿石船（阴影）
		BitmapTextureAtlas t15 = new BitmapTextureAtlas(256, 128, textureOptions);
		BitmapTextureAtlas t16 = new BitmapTextureAtlas(512, 256, textureOptions);// 跟随白（主体）
		BitmapTextureAtlas t17 = new BitmapTextureAtlas(256, 256, textureOptions);// 跟随白（阴影）
		BitmapTextureAtlas t18 = new BitmapTextureAtlas(512, 512, textureOptions);// 护盾（动画）	

		// helper and helperShadow follow the same 7x2 grid as the role sheets.
		TiledTextureRegion helper = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t16, context, basePath + "helper.png", 0, 0, 7,
				2);
		TiledTextureRegion helperShadow = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t17, context, basePath + "helperShadow.png", 0, 0, 7,
				2);
		TiledTextureRegion role2 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t2, context, basePath + "role2.png", 0, 0,
						7, 2);
		TiledTextureRegion role3 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t8, context, basePath + "role3.png", 0, 0,
						7, 2);
		TiledTextureRegion role4 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t9, context, basePath + "role4.png", 0, 0,
						7, 2);
		TiledTextureRegion role5 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t10, context, basePath + "role5.png", 0, 0,
						7, 2);
		TiledTextureRegion role6 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t11, context, basePath + "role6.png", 0, 0,
						7, 2);
		TiledTextureRegion role7 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t13, context, basePath + "role7.png", 0, 0,
						7, 2);
		TiledTextureRegion role2Shadow = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t4, context, basePath + "role2Shadow.png",
						0, 0, 7, 2);
		TiledTextureRegion role3Shadow = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t5, context, basePath + "role3Shadow.png",
						0, 0, 7, 2);
		TiledTextureRegion role4Shadow = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t6, context, basePath + "role4Shadow.png",
						0, 0, 7, 2);
		TiledTextureRegion role5Shadow = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t7, context, basePath + "role5Shadow.png",
						0, 0, 7, 2);
		TiledTextureRegion role6Shadow = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t12, context, basePath + "role6Shadow.png",
						0, 0, 7, 2);
		TiledTextureRegion role7Shadow = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t14, context, basePath + "role7Shadow.png",
						0, 0, 7, 2);
		// shield.png split 4 by 4, sixteen frames in a 512x512 atlas.
		TiledTextureRegion shield = BitmapTextureAtlasTextureRegionFactory
		.createTiledFromAsset(t18, context, basePath + "shield.png",
				0, 0, 4, 4);
		
		// Key names match the variable names, so "role5Shadow" returns the shadow sheet placed in
		// t7.
		roleMap.put("shield", shield);
		roleMap.put("helper", helper);
		roleMap.put("helperShadow", helperShadow);
		roleMap.put("role2", role2);
		roleMap.put("role3", role3);
		roleMap.put("role4", role4);
		roleMap.put("role5", role5);
		roleMap.put("role6", role6);
		roleMap.put("role7", role7);
		roleMap.put("role2Shadow", role2Shadow);
		roleMap.put("role3Shadow", role3Shadow);
		roleMap.put("role4Shadow", role4Shadow);
		roleMap.put("role5Shadow", role5Shadow);
		roleMap.put("role6Shadow", role6Shadow);
		roleMap.put("role7Shadow", role7Shadow);

		// 加载所有纹理
		context.getEngine()
				.getTextureManager()
				.loadTextures(t1, t2, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13,
						t14, t15,t16,t17,t18);
	}
	/** * 加载 boss  RES */
	public void loadAllBossRes(BaseGameActivity context) {
		// The map is created here before the six per-boss loaders run, because they only add to
		// it; calling one of them before this point finds a null map. Each boss gets its own atlas
		// and its own loadTextures call.
		bossMap = new HashMap<String, BaseTextureRegion>();
		loadBoss1Res(context);
		loadBoss2Res(context);
		loadBoss3Res(context);
		loadBoss4Res(context);
		loadBoss5Res(context);
		loadBoss6Res(context);
	}
	// -----------------------------------------
	private void loadBoss2Res(BaseGameActivity context) {
		String basePath = "gfx/emeny/boss2/";
		BitmapTextureAtlas t15 = new BitmapTextureAtlas(1024, 1024, textureOptions);// 纹理
		TiledTextureRegion boss2Body = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t15,
				context, basePath + "boss2.png", 0, 0, 3, 2);
		bossMap.put("boss2Body", boss2Body);
		context.getTextureManager().loadTextures(t15);
	}

	/**
	 * Boss 3 uses the same 3x2 grid and atlas size, stored as "boss3Body".
	 */
	private void loadBoss3Res(BaseGameActivity context) {
		String basePath = "gfx/emeny/boss3/";
		BitmapTextureAtlas t15 = new BitmapTextureAtlas(1024, 1024, textureOptions);// 纹理
		TiledTextureRegion boss3Body = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t15,
				context, basePath + "boss3.png", 0, 0, 3, 2);
		bossMap.put("boss3Body", boss3Body);
		context.getTextureManager().loadTextures(t15);
	}

	/**
	 * Boss 4 uses a 1024x512 atlas, half the height of the others, with a 3x2 grid, stored as
	 * "boss4".
	 */
	private void loadBoss4Res(BaseGameActivity context) {
		String basePath = "gfx/emeny/boss4/";
		BitmapTextureAtlas t15 = new BitmapTextureAtlas(1024, 512, textureOptions);// 纹理
		TiledTextureRegion boss4Body = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t15,
				context, basePath + "boss4.png", 0, 0, 3, 2);
		bossMap.put("boss4", boss4Body);
		context.getTextureManager().loadTextures(t15);
	}
	/**
	 * boss5new.png, split 3x2, is stored under "boss5".
	 */
	private void loadBoss5Res(BaseGameActivity context) {
		String basePath = "gfx/emeny/boss5/";
		BitmapTextureAtlas t15 = new BitmapTextureAtlas(1024, 1024, textureOptions);// 纹理
		TiledTextureRegion boss5 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t15,
				context, basePath + "boss5new.png", 0, 0, 3, 2);
		bossMap.put("boss5", boss5);
		context.getTextureManager().loadTextures(t15);
	}

	/**
	 * Boss 6 uses a 3x2 grid in 1024x1024 and is stored as "boss6".
	 */
	private void loadBoss6Res(BaseGameActivity context) {
		String basePath = "gfx/emeny/boss6/";
		BitmapTextureAtlas t15 = new BitmapTextureAtlas(1024, 1024, textureOptions);// 纹理
		TiledTextureRegion boss6Body = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t15,
				context, basePath + "boss6.png", 0, 0, 3, 2);
		bossMap.put("boss6", boss6Body);
		context.getTextureManager().loadTextures(t15);
	}
	/**
	 * Boss 1 reads boss1_2.png as a 3x3 grid of nine frames and stores it as "boss1Body2".
	 */
	private void loadBoss1Res(BaseGameActivity context) {
		String basePath = "gfx/emeny/boss1/";
		BitmapTextureAtlas t5 = new BitmapTextureAtlas(1024, 1024, textureOptions);// 纹理
		TiledTextureRegion bossBody2 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(t5, context, basePath + "boss1_2.png", 0,
						0, 3, 3);
		bossMap.put("boss1Body2", bossBody2);
		context.getTextureManager().loadTextures(t5);
	}
	/**
	 * Runs the loaders in this order: bullets, explosions, enemies, backgrounds (which also load
	 * enemy shadows), prizes, HUD, bosses and the buy screen with its toast font. The static flag
	 * is set only after all of them return, so an exception in any loader leaves it unchanged.
	 */
	public void loadGameRes(BaseGameActivity context) {
		loadGunRes(context);
		loadExplode(context);
		loadEmenyRes(context);
		loadGameBg(context);
		loadPrizeRes(context);
		LoadHUDRes(context);
		loadAllBossRes(context);
		loadBuyRes(context);
		isGameResOK = true;
	}
	/** * 加载  buy  RES */
	public void loadBuyRes(BaseGameActivity context){
		gameBuyMap = new HashMap<String, TextureRegion>();
		String basePath = "gfx/buy/";
		// One 512x512 atlas holds all seven buy-screen images, stacked in a column.
		BitmapTextureAtlas t15 = new BitmapTextureAtlas(512, 512, textureOptions);// 纹理
		// The images sit at y = 0, 215, 263, 311, 360, 400 and 448; each has to be no taller than
		// the gap to the next, so buy_bg can be at most 215 pixels tall.
		TextureRegion buy_bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t15, context, basePath+"buy_bg.png", 0, 0);
		TextureRegion buy_get = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t15, context, basePath+"buy_get.png", 0, 215);
		TextureRegion buy_jiesuo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t15, context, basePath+"buy_jiesuo.png", 0, 263);
		TextureRegion buy_next = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t15, context, basePath+"buy_next.png", 0, 311);
		TextureRegion buy_close = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t15, context, basePath+"buy_close.png", 0, 360);
		TextureRegion buy_fuhuo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t15, context, basePath+"buy_fuhuo.png", 0, 400);
		TextureRegion buy_shiyong = BitmapTextureAtlasTextureRegionFactory.createFromAsset(t15, context, basePath+"buy_shiyong.png", 0, 448);

		gameBuyMap.put("buy_bg", buy_bg);
		gameBuyMap.put("buy_get", buy_get);
		gameBuyMap.put("buy_jiesuo", buy_jiesuo);
		gameBuyMap.put("buy_next", buy_next);
		gameBuyMap.put("buy_close", buy_close);
		gameBuyMap.put("buy_fuhuo", buy_fuhuo);
		gameBuyMap.put("buy_shiyong", buy_shiyong);

		context.getEngine().getTextureManager().loadTextures(t15);
		
		// Own glyph atlas for the toast font, which is registered and loaded with its own calls
		// after the buy atlas.
		BitmapTextureAtlas toastFontTexture = new BitmapTextureAtlas(512, 512, textureOptions);// 字体
		FontFactory.setAssetBasePath("font/");
		// Size 15, with its colour built from red 128, green 156 and blue 184.
		this.toastFont = FontFactory.createFromAsset(toastFontTexture, context, "font.ttf", 15, true, Color.rgb(128, 156, 184));
		context.getEngine().getFontManager().loadFont(this.toastFont);
		context.getTextureManager().loadTextures(toastFontTexture);
	}
	/**
	 * True once any instance has finished loadGameRes, because the field it reads is static.
	 */
	public static boolean isGameResOK() {
		return isGameResOK;
	}
	/** * 加载  loadShopRes RES */
	public void loadShopRes(BaseGameActivity context) {
		// The whole body sits under the flag, and the flag is set only at the end; if an exception
		// escapes midway, the next call starts over and builds fresh maps and atlases.
		if(!isShopResOK){
			shopMap = new HashMap<String, TextureRegion>();
			propsMap = new HashMap<String, TextureRegion>();
			propsPicMap = new HashMap<String, TextureRegion>();
			shopTiledMap = new HashMap<String, TiledTextureRegion>();
			shopTexture = new ArrayList<org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas>();
			String basePath = "gfx/scene/shop/";
			// The shared shop sheet. Four 1x2 tab buttons sit on row 0 at x = 0, 113, 226 and 339,
			// with dialogButton (2x4) at (0,96) and back_shop at (202,96). Lower down are
			// dialog_shop at y = 232, a row of five at y = 537, bgMove at 670, close and hit at
			// 890, and the arrows at 945.
			BitmapTextureAtlas buttonTexture = new BitmapTextureAtlas(512, 1024, textureOptions);
			// One column by two rows, two frames stacked vertically; the four tab buttons use the
			// same split.
			TiledTextureRegion ship = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					buttonTexture, context, basePath + "ship.png", 0, 0, 1, 2);
			TiledTextureRegion weapon = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					buttonTexture, context, basePath + "weapon.png", 113, 0, 1, 2);
			TiledTextureRegion items = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					buttonTexture, context, basePath + "items.png", 226, 0, 1, 2);
			TiledTextureRegion pay = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					buttonTexture, context, basePath + "pay.png", 339, 0, 1, 2);
			TiledTextureRegion dialogButton = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(buttonTexture, context, basePath
							+ "dialogButton.png", 0, 96, 2, 4);
			TextureRegion back_shop = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonTexture, context, basePath + "back_shop.png", 202, 96);
			TextureRegion dialog_shop = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(buttonTexture, context, basePath
							+ "dialog_shop.png", 0, 232);
			TextureRegion propsBg = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(buttonTexture, context, basePath
							+ "propsBg.png", 0, 537);
			// Row y = 537 holds five images side by side: propsBg at x = 0, diamond at 133,
			// buyText at 159, equipText at 218 and amountBG at 277.
			TextureRegion diamond = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(buttonTexture, context, basePath
							+ "diamond.png", 133, 537);
			TextureRegion buyText = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(buttonTexture, context, basePath
							+ "buyText.png", 159, 537);
			TextureRegion equipText = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(buttonTexture, context, basePath
							+ "equipText.png", 218, 537);
			TextureRegion amountBG = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(buttonTexture, context, basePath
							+ "amountBG.png", 277, 537);
			TextureRegion bgMove = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(buttonTexture, context, basePath
							+ "bgMove.png", 0, 670);
			TextureRegion close = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(buttonTexture, context, basePath
							+ "close.png", 0, 890);
			TextureRegion hit = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonTexture, context, basePath + "hit.png", 60, 890);
			// left and right arrows, each split 2 columns by 1 row, sit at x = 0 and x = 140 of
			// row 945.
			TiledTextureRegion left = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(buttonTexture, context, basePath
							+ "left.png", 0, 945, 2, 1);
			TiledTextureRegion right = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(buttonTexture, context, basePath
							+ "right.png", 140, 945, 2, 1);

			// The shop background fills its own 512x1024 atlas.
			BitmapTextureAtlas shopBgTexture = new BitmapTextureAtlas(512, 1024, textureOptions);
			TextureRegion bg_shop = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					shopBgTexture, context, basePath + "bg_shop.png", 0, 0);

			// ensure.png gets its own 128x64 atlas.
			BitmapTextureAtlas ensureTexture = new BitmapTextureAtlas(128, 64, textureOptions);
			TextureRegion ensure= BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(ensureTexture, context, basePath
							+ "ensure.png", 0, 0);
			// --------------------------------------------------------------
			basePath = "gfx/scene/shop/props/";
			// Small product images for the shop list go into four 256x1024 atlases, each stacking
			// up to six images at y = 0, 130, 260, 390, 520 and 650, 130 pixels apart.
			BitmapTextureAtlas showPlanesTexture = new BitmapTextureAtlas(256, 1024,
					textureOptions);
			TextureRegion p1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					showPlanesTexture, context, basePath + "p1.png", 0, 0);
			TextureRegion p2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					showPlanesTexture, context, basePath + "p2.png", 0, 130);
			TextureRegion p3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					showPlanesTexture, context, basePath + "p3.png", 0, 260);
			TextureRegion p4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					showPlanesTexture, context, basePath + "p4.png", 0, 390);
			TextureRegion p5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					showPlanesTexture, context, basePath + "p5.png", 0, 520);
			TextureRegion p6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					showPlanesTexture, context, basePath + "p6.png", 0, 650);         // 飞机

			// The six gun images use the same 130-pixel steps as the planes.
			BitmapTextureAtlas gunTexture = new BitmapTextureAtlas(256, 1024, textureOptions);
			TextureRegion g1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					gunTexture, context, basePath + "g1.png", 0, 0);
			TextureRegion g2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					gunTexture, context, basePath + "g2.png", 0, 130);
			TextureRegion g3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					gunTexture, context, basePath + "g3.png", 0, 260);
			TextureRegion g4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					gunTexture, context, basePath + "g4.png", 0, 390);
			TextureRegion g5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					gunTexture, context, basePath + "g5.png", 0, 520);
			TextureRegion g6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					gunTexture, context, basePath + "g6.png", 0, 650);        // 炮

			// The hp images go in the first three slots and the mp images in the last three.
			BitmapTextureAtlas itemsTexture = new BitmapTextureAtlas(256, 1024, textureOptions);
			TextureRegion hp1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					itemsTexture, context, basePath + "hp1.png", 0, 0);
			TextureRegion hp2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					itemsTexture, context, basePath + "hp2.png", 0, 130);
			TextureRegion hp3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					itemsTexture, context, basePath + "hp3.png", 0, 260);
			TextureRegion mp1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					itemsTexture, context, basePath + "mp1.png", 0, 390);
			TextureRegion mp2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					itemsTexture, context, basePath + "mp2.png", 0, 520);
			TextureRegion mp3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					itemsTexture, context, basePath + "mp3.png", 0, 650);    // 道具

			// The three pay images use only the top three slots of this atlas.
			BitmapTextureAtlas payTexture = new BitmapTextureAtlas(256, 1024, textureOptions);
			TextureRegion pay1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					payTexture, context, basePath + "pay1.png", 0, 0);
			TextureRegion pay2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					payTexture, context, basePath + "pay2.png", 0, 130);
			TextureRegion pay3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					payTexture, context, basePath + "pay3.png", 0, 260);      // 支付

			// --------------------------------------------------------------
			basePath = "gfx/scene/shop/props_pic/";
			// Large preview pictures: planes two per row in a 1024x1024 atlas, at rows y = 0, 240
			// and 467.
			BitmapTextureAtlas showPlanesPicTexture = new BitmapTextureAtlas(1024, 1024,
					textureOptions);
			TextureRegion xp1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					showPlanesPicTexture, context, basePath + "xp1.png", 0, 0);
			TextureRegion xp2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					showPlanesPicTexture, context, basePath + "xp2.png", 435, 0);
			TextureRegion xp3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					showPlanesPicTexture, context, basePath + "xp3.png", 0, 240);
			TextureRegion xp4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					showPlanesPicTexture, context, basePath + "xp4.png", 427, 240);
			TextureRegion xp5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					showPlanesPicTexture, context, basePath + "xp5.png", 0, 467);
			TextureRegion xp6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					showPlanesPicTexture, context, basePath + "xp6.png", 424, 467);        // 飞机

			// Guns three per row at 132-pixel steps in a 512x512 atlas: x = 0, 132, 264 on rows y
			// = 0 and 132.
			BitmapTextureAtlas gunPicTexture = new BitmapTextureAtlas(512, 512, textureOptions);
			TextureRegion xg1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					gunPicTexture, context, basePath + "xg1.png", 0, 0);
			TextureRegion xg2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					gunPicTexture, context, basePath + "xg2.png", 132, 0);
			TextureRegion xg3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					gunPicTexture, context, basePath + "xg3.png", 264, 0);
			TextureRegion xg4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					gunPicTexture, context, basePath + "xg4.png", 0, 132);
			TextureRegion xg5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					gunPicTexture, context, basePath + "xg5.png", 132, 132);
			TextureRegion xg6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					gunPicTexture, context, basePath + "xg6.png", 264, 132);        // 炮

			// Items stacked in a 128x512 atlas: xhp at y = 0, 93 and 186, then xmp at 279, 347 and
			// 415.
			BitmapTextureAtlas itemsPicTexture = new BitmapTextureAtlas(128, 512, textureOptions);
			TextureRegion xhp1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					itemsPicTexture, context, basePath + "xhp1.png", 0, 0);
			TextureRegion xhp2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					itemsPicTexture, context, basePath + "xhp2.png", 0, 93);
			TextureRegion xhp3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					itemsPicTexture, context, basePath + "xhp3.png", 0, 186);
			TextureRegion xmp1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					itemsPicTexture, context, basePath + "xmp1.png", 0, 279);
			TextureRegion xmp2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					itemsPicTexture, context, basePath + "xmp2.png", 0, 347);
			TextureRegion xmp3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					itemsPicTexture, context, basePath + "xmp3.png", 0, 415);    // 道具

			//-----------------------------priceFont
			BitmapTextureAtlas priceFontTexture = new BitmapTextureAtlas(512, 512, textureOptions);// 字体纹理
			// Set again before this font is created, because the static base path may have been
			// changed since.
			FontFactory.setAssetBasePath("font/");
			priceFont = FontFactory.createFromAsset(priceFontTexture, context, "font.ttf", 20, true, Color.WHITE);
			context.getEngine().getFontManager().loadFont(this.priceFont);
			// This glyph atlas is loaded here on its own, so the batch call at the end leaves it
			// out even though shopTexture lists it.
			context.getTextureManager().loadTexture(priceFontTexture);
			// -------------------------------------------------------------
			shopTiledMap.put("ship", ship);
			// Tiled shop buttons keyed by name.
			shopTiledMap.put("weapon", weapon);
			shopTiledMap.put("items", items);
			shopTiledMap.put("pay", pay);
			shopTiledMap.put("dialogButton", dialogButton);
			shopTiledMap.put("left", left);
			shopTiledMap.put("right", right);

			// Twelve plain shop regions keyed by name.
			shopMap.put("close", close);
			shopMap.put("hit", hit);
			shopMap.put("back_shop", back_shop);
			shopMap.put("dialog_shop", dialog_shop);
			shopMap.put("propsBg", propsBg);
			shopMap.put("bg_shop", bg_shop);
			shopMap.put("diamond", diamond);
			shopMap.put("buyText", buyText);
			shopMap.put("equipText", equipText);
			shopMap.put("amountBG", amountBG);
			shopMap.put("bgMove", bgMove);
			shopMap.put("ensure", ensure);

			// Numeric keys group the products: "1"–"6" planes p1–p6, "11"–"16" guns g1–g6,
			// "21"–"23" pay1–pay3, "31"–"33" mp1–mp3 and "34"–"36" hp1–hp3. Looking up "35", for
			// example, returns hp2.
			propsMap.put("1", p1);
			propsMap.put("2", p2);
			propsMap.put("3", p3);
			propsMap.put("4", p4);
			propsMap.put("5", p5);
			propsMap.put("6", p6);
			propsMap.put("11", g1);
			propsMap.put("12", g2);
			propsMap.put("13", g3);
			propsMap.put("14", g4);
			propsMap.put("15", g5);
			propsMap.put("16", g6);
			propsMap.put("34", hp1);
			propsMap.put("35", hp2);
			propsMap.put("36", hp3);
			propsMap.put("31", mp1);
			propsMap.put("32", mp2);
			propsMap.put("33", mp3);
			propsMap.put("21", pay1);
			propsMap.put("22", pay2);
			propsMap.put("23", pay3);

			// The same ids mapped to the large pictures, with no entries for "21"–"23".
			propsPicMap.put("1", xp1);
			propsPicMap.put("2", xp2);
			propsPicMap.put("3", xp3);
			propsPicMap.put("4", xp4);
			propsPicMap.put("5", xp5);
			propsPicMap.put("6", xp6);
			propsPicMap.put("11", xg1);
			propsPicMap.put("12", xg2);
			propsPicMap.put("13", xg3);
			propsPicMap.put("14", xg4);
			propsPicMap.put("15", xg5);
			propsPicMap.put("16", xg6);
			propsPicMap.put("34", xhp1);
			propsPicMap.put("35", xhp2);
			propsPicMap.put("36", xhp3);
			propsPicMap.put("31", xmp1);
			propsPicMap.put("32", xmp2);
			propsPicMap.put("33", xmp3);
			
			// Collects all eleven shop atlases, the price-font atlas included, in a list of the
			// type unLoadRes takes.
			shopTexture.add(buttonTexture);
			shopTexture.add(shopBgTexture);
			shopTexture.add(ensureTexture);
			shopTexture.add(showPlanesTexture);
			shopTexture.add(gunTexture);
			shopTexture.add(itemsTexture);
			shopTexture.add(payTexture);
			shopTexture.add(showPlanesPicTexture);
			shopTexture.add(gunPicTexture);
			shopTexture.add(itemsPicTexture);
			shopTexture.add(priceFontTexture);
			context.getEngine().getTextureManager().loadTextures(buttonTexture, shopBgTexture,ensureTexture,
					showPlanesTexture, gunTexture, itemsTexture, payTexture, showPlanesPicTexture,
					gunPicTexture, itemsPicTexture);
			// Set last, so only a run that reaches this point stops later calls from running.
			isShopResOK = true;
		}
	}
	public void unLoadGameRes(){
	}
	/** * 释放res */
	private void unLoadRes(List<BitmapTextureAtlas> textureList){
		// Unloads each atlas in the list through the engine held by the MyGame instance rather
		// than through a passed activity; an empty list does nothing.
		for(int i=0;i<textureList.size();i++){
			MyGame.getInstance().getEngine().getTextureManager().unloadTexture(textureList.get(i));
		}
	}
}
