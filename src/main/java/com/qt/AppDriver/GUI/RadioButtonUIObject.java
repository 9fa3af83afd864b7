/*
 * Clicks a radio button found by resource-id or by label, after checking that it is enabled.
 */
package com.qt.AppDriver.GUI;

import com.qt.AppDriver.Core.Constants;

public class RadioButtonUIObject extends UIObject{

	public RadioButtonUIObject(String locator) {
		super(locator);
	}

	
	public boolean clickOnRadioByLabel(){
		// Label matching uses contains on the text, so a partial label can match.
		if(assertUIObjectEnabledByLabel(Constants.xRadioButton)){
			click();
			return true;
		}
		else
			return false;
	}
	
	public boolean clickOnRadioByID(){
		if(assertUIObjectEnabledByID()){
			click();
			return true;
		}
		else
			return false;
	}

}
