/*
 * Clicks a checkbox found by resource-id or by text label after an enabled check, and reads its
 * checked attribute as a boolean.
 */
package com.qt.AppDriver.GUI;

import com.qt.AppDriver.Core.Constants;

public class CheckBoxUIObject extends UIObject{

	public CheckBoxUIObject(String locator) {
		super(locator);
	}

	public boolean clickCheckboxByID(){
		// The enabled check does its own lookup, while click() acts on the element stored by an
		// earlier exists-lookup or setElement call.
		if(assertUIObjectEnabledByID()){
			click();
			return true;
		}
		else
			return false;
	}
	
	public boolean clickCheckboxByLabel(){
		if(assertUIObjectEnabledByLabel(Constants.xCheckBox)){
			click();
			return true;
		}
		else
			return false;
	}

	public boolean getCheckedByID(){
		// The match ignores case, so "TRUE" counts as checked, and a not-found message from
		// getAttributeByID gives false.
		return getAttributeByID("checked").equalsIgnoreCase("true") ? true : false;
	}
	
	public boolean getCheckedByLabel(){
		return getAttributeByLabel(Constants.xCheckBox, "checked").equalsIgnoreCase("true") ? true : false;
	}

}
