/*
 * Declares a list of AbstractEmeny, an int tiggerTime, and the abstract methods register,
 * setVisible and setInVisible.
 */
package com.belvaren.tiexue2015_mm.emeny;

import java.util.List;

public abstract class GroupEmeny {
	List<AbstractEmeny> listEmeny;
	int tiggerTime;
	public abstract void register();
	public abstract void setVisible();
	public abstract void setInVisible();
}
