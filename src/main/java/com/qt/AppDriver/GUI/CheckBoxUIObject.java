package com.qt.AppDriver.GUI;

public class CheckBoxUIObject extends UIObject{

	public CheckBoxUIObject(String locator) {
		super(locator);
	}

	public boolean clickCheckboxByID(){
		if(assertUIObjectEnabledByID()){
			click();
			return true;
		}
		else
			return false;
	}
	
	public boolean clickCheckboxByLabel(){
		if(assertUIObjectEnabledByLabel("android.widget.CheckBox")){
			click();
			return true;
		}
		else
			return false;
	}

	public boolean getCheckedByID(){
		return getAttributeByID("checked").equalsIgnoreCase("true") ? true : false;
	}
	
	public boolean getCheckedByLabel(){
		return getAttributeByLabel("android.widget.CheckBox", "checked").equalsIgnoreCase("true") ? true : false;
	}

}
