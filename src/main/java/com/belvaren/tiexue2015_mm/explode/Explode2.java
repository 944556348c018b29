/*
 * An ExplodeOld that only sets its explosion type to 3.
 */
package com.belvaren.tiexue2015_mm.explode;

public class Explode2 extends ExplodeOld {
	public Explode2() {
		explodeType=3;
	}
}
