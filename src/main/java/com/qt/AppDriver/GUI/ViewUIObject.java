/*
 * View found by content description, whose click override checks that it exists and is enabled
 * before clicking.
 */
package com.qt.AppDriver.GUI;

import com.qt.AppDriver.Core.Constants;

/**
 * @see com.qt.AppDriver.GUI.UIObject
 */
public class ViewUIObject extends UIObject{
	public ViewUIObject(String locator) {
		super(locator);
	}
	
	@Override
	public String click(){
		// The lookup stores the element that both isEnabled and the threaded base click then use.
		if(assertUIObjectExistsByContentDesc()){
			if(isEnabled()){
				super.click();
				return Constants.SUCCESS_MSG;
			}
			else
				return Constants.elementDisabled(locator);
		}
		else
			return Constants.elementNotFound(locator);
	}
}
