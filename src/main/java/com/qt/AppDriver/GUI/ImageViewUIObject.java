/*
 * Image view that is clicked after an enabled check by resource-id and returns whether the click
 * ran.
 */
package com.qt.AppDriver.GUI;

public class ImageViewUIObject extends UIObject{

	public ImageViewUIObject(String locator) {
		super(locator);
	}

	public boolean clickOnImgViewByID(){
		if(assertUIObjectEnabledByID()){
			click();
			return true;
		}
		else
			return false;
	}
}
