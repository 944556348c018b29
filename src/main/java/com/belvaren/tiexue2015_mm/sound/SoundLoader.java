/*
 * Loads the game's short sounds and looping music from assets through the engine's sound and music
 * managers and files them in string-keyed maps, with a flag per group telling whether that group's
 * loader has run. loadMenuRes must run before loadGameRes, because only the menu loader creates
 * gameMusicMap and gameSoundMap; the game loader adds to them and would throw a
 * NullPointerException otherwise. loadShopRes creates its own map. setAllMusicVolume walks all
 * three maps, so every loader must have run before it is called.
 */
package com.belvaren.tiexue2015_mm.sound;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

public class SoundLoader {
	public Map<String, Music> gameMusicMap;
	public Map<String, Sound> gameSoundMap;
	public Map<String, Sound> shopSoundMap;

	/**
	 * Set to true at the end of the matching loader even when an asset failed to load, so it marks
	 * that the loader ran, not that every entry is usable.
	 */
	public boolean isMenuResOK;
	public boolean isGameResOK;
	public boolean isShopResOK;

	public void loadMenuRes(BaseGameActivity mContext) {
		// Locals start as null so that, if a load throws, this asset and every one after it in the
		// try block stay null and are still stored in the map under their keys.
		Sound mainMenuPush = null;
		Sound mainMenuBack = null;
		Sound storyText = null;

		// Calling this again replaces both maps, dropping any game music and sounds already added
		// by loadGameRes.
		gameMusicMap = new HashMap<String, Music>();
		gameSoundMap = new HashMap<String, Sound>();

		String path = "mfx/main/";
		try {
			mainMenuPush = SoundFactory.createSoundFromAsset(mContext
					.getEngine().getSoundManager(), mContext, path + "push.ogg");
			mainMenuBack = SoundFactory.createSoundFromAsset(mContext
					.getEngine().getSoundManager(), mContext, path + "back.ogg");
			storyText = SoundFactory.createSoundFromAsset(mContext.getEngine()
					.getSoundManager(), mContext, path + "text.wav");
		} catch (IOException e) {
			Debug.e("Read menu SoundRes error", e);
		}

		gameSoundMap.put("mainMenuPush", mainMenuPush);
		gameSoundMap.put("mainMenuBack", mainMenuBack);
		gameSoundMap.put("storyText", storyText);

		isMenuResOK = true;

	}

	/**
	 * Adds six background tracks, six boss tracks, a final track and four effect sounds to the
	 * maps created by loadMenuRes, and sets every music track to loop.
	 */
	public void loadGameRes(BaseGameActivity mContext) {
		Music bgMusic1 = null;
		Music bgMusic2 = null;
		Music bgMusic3 = null;
		Music bgMusic4 = null;
		Music bgMusic5 = null;
		Music bgMusic6 = null;

		Music boss1Music = null;
		Music boss2Music = null;
		Music boss3Music = null;
		Music boss4Music = null;
		Music boss5Music = null;
		Music boss6Music = null;
		
		Music finalMusic = null;

		Sound explode = null;
		Sound yellow = null;
		Sound fallow = null;
		Sound gunUp= null;

		String pathMusic = "mfx/bgMusic/";
		String pathSound = "mfx/game/";

		// setLooping is called right after each create; if a create throws, control jumps to the
		// catch before the null track is touched.
		try {
			bgMusic1 = MusicFactory.createMusicFromAsset(mContext.getEngine()
					.getMusicManager(), mContext, pathMusic + "bg1.ogg");
			bgMusic1.setLooping(true);
			bgMusic2 = MusicFactory.createMusicFromAsset(mContext.getEngine()
					.getMusicManager(), mContext, pathMusic + "bg2.ogg");
			bgMusic2.setLooping(true);
			// Tracks 3 and 5 load bg1.ogg again and tracks 4 and 6 load bg2.ogg, each as its own
			// Music instance, so the six keys cover two recordings.
			bgMusic3 = MusicFactory.createMusicFromAsset(mContext.getEngine()
					.getMusicManager(), mContext, pathMusic + "bg1.ogg");
			bgMusic3.setLooping(true);
			bgMusic4 = MusicFactory.createMusicFromAsset(mContext.getEngine()
					.getMusicManager(), mContext, pathMusic + "bg2.ogg");
			bgMusic4.setLooping(true);
			bgMusic5 = MusicFactory.createMusicFromAsset(mContext.getEngine()
					.getMusicManager(), mContext, pathMusic + "bg1.ogg");
			bgMusic5.setLooping(true);
			bgMusic6 = MusicFactory.createMusicFromAsset(mContext.getEngine()
					.getMusicManager(), mContext, pathMusic + "bg2.ogg");
			bgMusic6.setLooping(true);
			
			boss1Music = MusicFactory.createMusicFromAsset(mContext
					.getEngine().getMusicManager(), mContext, pathMusic
					+ "boss1.ogg");
			boss1Music.setLooping(true);
			boss2Music = MusicFactory.createMusicFromAsset(mContext
					.getEngine().getMusicManager(), mContext, pathMusic
					+ "boss2.ogg");
			boss2Music.setLooping(true);
			// Boss tracks follow the same pattern: boss3 and boss5 reuse boss1.ogg, and boss4 and
			// boss6 reuse boss2.ogg.
			boss3Music = MusicFactory.createMusicFromAsset(mContext
					.getEngine().getMusicManager(), mContext, pathMusic
					+ "boss1.ogg");
			boss3Music.setLooping(true);
			boss4Music = MusicFactory.createMusicFromAsset(mContext
					.getEngine().getMusicManager(), mContext, pathMusic
					+ "boss2.ogg");
			boss4Music.setLooping(true);
			boss5Music = MusicFactory.createMusicFromAsset(mContext
					.getEngine().getMusicManager(), mContext, pathMusic
					+ "boss1.ogg");
			boss5Music.setLooping(true);
			boss6Music = MusicFactory.createMusicFromAsset(mContext
					.getEngine().getMusicManager(), mContext, pathMusic
					+ "boss2.ogg");
			boss6Music.setLooping(true);
			
			finalMusic = MusicFactory.createMusicFromAsset(mContext
					.getEngine().getMusicManager(), mContext, pathMusic
					+ "final.mp3");
			finalMusic.setLooping(true);

			explode = SoundFactory.createSoundFromAsset(mContext.getEngine()
					.getSoundManager(), mContext, pathSound + "explode.ogg");
			fallow = SoundFactory.createSoundFromAsset(mContext.getEngine()
					.getSoundManager(), mContext, pathSound + "fallow.wav");
			yellow = SoundFactory.createSoundFromAsset(mContext.getEngine()
					.getSoundManager(), mContext, pathSound + "yellow.ogg");
			gunUp = SoundFactory.createSoundFromAsset(mContext.getEngine()
					.getSoundManager(), mContext, pathSound + "gunUp.ogg");
		} catch (IOException e) {
			Debug.e("Read game SoundRes error", e);
		}

		gameMusicMap.put("finalMusic", finalMusic);
		
		gameMusicMap.put("bgMusic1", bgMusic1);
		gameMusicMap.put("bgMusic2", bgMusic2);
		gameMusicMap.put("bgMusic3", bgMusic3);
		
		gameMusicMap.put("bgMusic4", bgMusic4);
		gameMusicMap.put("bgMusic5", bgMusic5);
		gameMusicMap.put("bgMusic6", bgMusic6);
		
		gameMusicMap.put("boss1", boss1Music);
		// Logs boss1's string form, which reads null if loading stopped before it.
		Log.v("boss", boss1Music+"");
		gameMusicMap.put("boss2", boss2Music);
		gameMusicMap.put("boss3", boss3Music);
		
		gameMusicMap.put("boss4", boss4Music);
		gameMusicMap.put("boss5", boss5Music);
		gameMusicMap.put("boss6", boss6Music);

		gameSoundMap.put("explode", explode);
		gameSoundMap.put("fallow", fallow);
		gameSoundMap.put("yellow", yellow);
		gameSoundMap.put("gunUp", gunUp);

		isGameResOK = true;

	}

	public void loadShopRes(BaseGameActivity mContext) {
		Sound button = null;
		Sound openDialog = null;
		Sound closeDialog = null;

		shopSoundMap = new HashMap<String, Sound>();

		String path = "mfx/shop/";
		try {
			button = SoundFactory.createSoundFromAsset(mContext.getEngine()
					.getSoundManager(), mContext, path + "button.wav");
			openDialog = SoundFactory.createSoundFromAsset(mContext.getEngine()
					.getSoundManager(), mContext, path + "openDialog.ogg");
			closeDialog = SoundFactory.createSoundFromAsset(mContext.getEngine()
					.getSoundManager(), mContext, path + "closeDialog.ogg");

			// Sets the button's volume to half of openDialog's; with openDialog at 1.0 the button
			// plays at 0.5. This line runs only if all three shop loads succeeded.
			button.setVolume(openDialog.getVolume() / 2f);

		} catch (IOException e) {
			Debug.e("Read menu SoundRes error", e);
		}

		shopSoundMap.put("button", button);
		shopSoundMap.put("openDialog", openDialog);
		shopSoundMap.put("closeDialog", closeDialog);

		isShopResOK = true;

	}

	public void unloadMenuRes(BaseGameActivity mContext) {

	}

	public void unloadGameRes(BaseGameActivity mContext) {

	}

	public boolean isMenuResOK() {
		return isMenuResOK;
	}

	public boolean isGameResOK() {
		return isGameResOK;
	}

	public boolean isShopResOK() {
		return isShopResOK;
	}

	public Map<String, Sound> getGameSoundMap() {
		return gameSoundMap;
	}

	public Map<String, Music> getGameMusicMap() {
		return gameMusicMap;
	}

	public Map<String, Sound> getShopSoundMap() {
		return shopSoundMap;
	}
	
	/**
	 * Applies one volume to every sound and every music track; throws a NullPointerException if
	 * any map is still null or holds a null entry from a failed load.
	 */
	public void setAllMusicVolume(float pVolume){
		Set<String> keySet = gameSoundMap.keySet();
		for(String key:keySet)
		gameSoundMap.get(key).setVolume(pVolume);
		
		keySet = gameMusicMap.keySet();
		for(String key:keySet)
		gameMusicMap.get(key).setVolume(pVolume);
		
		keySet = shopSoundMap.keySet();
		for(String key:keySet)
		shopSoundMap.get(key).setVolume(pVolume);
	}
}
