/*
 * An ExplodeOld of type 5 that calls init in its constructor.
 */
package com.belvaren.tiexue2015_mm.explode;

public class BigExplode extends ExplodeOld {
	public BigExplode() {
		explodeType=5;
		init();
	}
}
