/*
 * Declares the single shoot operation that a gun performs each time it is called.
 */
package com.belvaren.tiexue2015_mm.gun;

public interface IShootAble {
	
	//开火
	public abstract void shoot();

}
