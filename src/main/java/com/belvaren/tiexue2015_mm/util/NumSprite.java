/*
 * Shows an integer as a row of digit sprites, one NumUtil per digit, each picking one of ten equal
 * tiles from a strip; the last list element holds the ones digit. update grows the row to the
 * right when the value needs more digits, and the parent saved by attachToEntity lets new digits
 * join it. Position, width and height all derive from the first digit and a stride of tile width
 * plus gap.
 */
package com.belvaren.tiexue2015_mm.util;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class NumSprite {
	private List<NumUtil> mNumUtilList;

	private int mDigit;

	private float mGap;
	private float mWidth;
	private float perTiledTextureRegionWidth;

	private TiledTextureRegion mTiledTextureRegion;
	private IEntity mParent;

	public NumSprite(float x, float y, int digit, float gap,
			TiledTextureRegion pTiledTextureRegion) {
		mTiledTextureRegion = pTiledTextureRegion;
		mDigit = digit;
		mGap = gap;
		// Assumes the region holds ten tiles side by side; a 200-wide strip gives 20 per digit.
		perTiledTextureRegionWidth = pTiledTextureRegion.getWidth() / 10;
		init(x, y, digit, gap, pTiledTextureRegion);
	}

	public NumSprite(float x, float y, float gap,
			TiledTextureRegion pTiledTextureRegion) {
		this(x, y, 1, gap, pTiledTextureRegion);
	}

	private void init(float x, float y, int digit, float gap,
			TiledTextureRegion pTiledTextureRegion) {
		mNumUtilList = new ArrayList<NumUtil>();
		for (int i = 0; i < digit; i++) {
			NumUtil mNumUtil = new NumUtil(x + (perTiledTextureRegionWidth + gap) * i, y, pTiledTextureRegion);
			mNumUtilList.add(mNumUtil);
		}
		// Width counts gaps only between digits: 3 digits of 20 with gap 2 give 3*20+2*2 = 64.
		// digit must be at least 1, because getX, getY and getHeight read element 0.
		mWidth = digit * perTiledTextureRegionWidth + (digit - 1) * gap;
	}

	public void update(int value) {
		// For value 123 on a one-digit sprite, 123 >= 10 adds a second digit; the recursive call
		// sees 123 >= 100 and adds a third; the innermost call then sets the tiles to 1, 2, 3.
		if (value >= power10(mDigit)) {
			/************** Create mNumUtil*************/
			float lastX = mNumUtilList.get(mNumUtilList.size() - 1).getX() + mGap;
			float newX = perTiledTextureRegionWidth + lastX;
			float y = mNumUtilList.get(0).getY();
			TiledTextureRegion region = mTiledTextureRegion.deepCopy();
			NumUtil mNumUtil = new NumUtil(newX, y, region);
			if (mParent != null) {
				mNumUtil.attachToEntity(mParent);
			}
			mNumUtilList.add(mNumUtil);

			for (int i = 0; i < mNumUtilList.size(); i++) {
				mNumUtilList.get(mNumUtilList.size() - 1 - i).update(
						value
								/ (power10(i) != 0 ? power10(i) : 1) % 10);
			}
			// add Digit
			mDigit++;
			update(value);

			mWidth = mDigit * perTiledTextureRegionWidth + mGap * (mDigit - 1);

		} else {
			// Digit i from the right gets (value / 10^i) % 10; for 123, i = 0 gives 3, i = 1 gives
			// 2 and i = 2 gives 1.
			for (int i = 0; i < mNumUtilList.size(); i++) {
				mNumUtilList.get(mNumUtilList.size() - 1 - i).update(
						value
								/ (power10(i) != 0 ? power10(i) : 1) % 10);
			}
		}
	}

	private int power10(int time) {
		int resule = 1;
		for (int i = 0; i < time; i++) {
			resule *= 10;
		}
		return resule;
	}

	public void attachToEntity(IEntity pEntity) {
		mParent = pEntity;
		for (int i = 0; i < mNumUtilList.size(); i++) {
			mNumUtilList.get(i).attachToEntity(mParent);
		}
	}

	/**
	 * Clears the parent so digits added by later updates stay detached.
	 */
	public void detachFromScene(IEntity pEntity) {
		for (int i = 0; i < mNumUtilList.size(); i++) {
			mNumUtilList.get(i).detachFromEntity(pEntity);
		}
		mParent = null;

	}

	public void setVisible(boolean pVisible) {
		for (int i = 0; i < mNumUtilList.size(); i++) {
			mNumUtilList.get(i).setVisible(pVisible);
		}
	}

	public void setPosition(float pX, float pY) {
		for (int i = 0; i < mNumUtilList.size(); i++) {
			mNumUtilList.get(i).setPosition((mGap+perTiledTextureRegionWidth) * i + pX, pY);
		}
	}

	public void setGap(float pGap) {
		mGap =pGap;
		mWidth = mDigit * perTiledTextureRegionWidth + mGap * (mDigit - 1);
		setPosition(getX(), getY());
	}

	public float getX() {
		return mNumUtilList.get(0).getX();

	}

	public float getY() {
		return mNumUtilList.get(0).getY();
	}

	public float getWidth() {
		return mWidth;
	}
	
	public float getHeight() {
		return mNumUtilList.get(0).getHeight();
	}
	
	public float getGap() {
		return mGap;
	}

}
