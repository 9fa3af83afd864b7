package com.qt.AppDriver.GUI;

public class RadioButtonUIObject extends UIObject{

	public RadioButtonUIObject(String locator) {
		super(locator);
	}

	
	public boolean clickOnRadioByLabel(){
		if(assertUIObjectEnabledByLabel("android.widget.RadioButton")){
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
