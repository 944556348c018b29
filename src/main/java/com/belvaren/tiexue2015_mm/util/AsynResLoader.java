/*
 * Declares a loadRes method whose body is empty, so calling it has no effect.
 */
package com.belvaren.tiexue2015_mm.util;

public class AsynResLoader {
	public  void loadRes() {
	}
}
