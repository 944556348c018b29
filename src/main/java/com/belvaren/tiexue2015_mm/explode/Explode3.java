/*
 * An ExplodeOld that only sets its explosion type to 4.
 */
package com.belvaren.tiexue2015_mm.explode;

public class Explode3 extends ExplodeOld {
	public Explode3() {
		explodeType=4;
	}
}
