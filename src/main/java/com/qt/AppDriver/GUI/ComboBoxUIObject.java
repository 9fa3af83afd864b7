/*
 * Drives a dropdown. It clicks the dropdown by resource-id when it is enabled, then finds and
 * clicks an option through a TextViewUIObject whose locator is the option's exact text.
 */
package com.qt.AppDriver.GUI;

import com.qt.AppDriver.Core.Constants;

public class ComboBoxUIObject extends UIObject{

	public ComboBoxUIObject(String locator) {
		super(locator);
	}

	public Boolean clickOnComboBoxByID(){
		if(assertUIObjectEnabledByID()){
			super.click();
			return true;
		}
		else
			return false;
	}
	
	public boolean isOptionExists(String option){
		TextViewUIObject item = new TextViewUIObject(option);
		if(item.assertUIObjectExistsByLabel(Constants.xTextView))
			return true;
		else
			return false;
	}
	
	public String selectOption(String option){
		TextViewUIObject item = new TextViewUIObject(option);
		
		// The exists-lookup stores the matched element, which clickOnTextViewByLabel then checks
		// and clicks; the three outcomes map to the success, disabled and not-found messages.
		if(item.assertUIObjectExistsByLabel(Constants.xTextView)){
			if(item.clickOnTextViewByLabel())
				return Constants.SUCCESS_MSG;
			else
				return Constants.elementDisabled(option);
		}
		else
			return Constants.elementNotFound(option);
	}

}
