/*
 * Image button that is clicked, and reports true, when it is found enabled by resource-id.
 */
package com.qt.AppDriver.GUI;

public class ImageButtonUIObject extends UIObject{

	public ImageButtonUIObject(String locator) {
		super(locator);
	}
	
	public Boolean clickOnImgBtnByID(){
		if(assertUIObjectEnabledByID()){
			click();
			return true;
		}
		else
			return false;
	}

}
