package com.belvaren.tiexue2015_mm.collision;

/**
 * Contract for a collision test that takes no arguments and reports a hit.
 */
public interface ICollision {
	boolean collision();

}
