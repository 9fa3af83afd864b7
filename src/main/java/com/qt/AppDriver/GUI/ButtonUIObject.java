/*
 * Wraps a locator as a button whose clickOn clicks it only when it is enabled.
 */
package com.qt.AppDriver.GUI;

public class ButtonUIObject extends UIObject{
	public ButtonUIObject(String locator) {
		super(locator);
	}

	public boolean clickOn(){
		// isEnabled reads the element stored by an earlier lookup or setElement call, so one of
		// those must run first.
		if(isEnabled()){
			click();
			return true;
		}
		else
			return false;
	}

}
