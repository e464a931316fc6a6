/*
 * Contract for a view that can be shown, hidden, queried and given a type.
 */
package com.solritec.view;

public interface CanShow {
	public void show();
	public void hide();
	public boolean isShow();
	public void setType(int type);
}
