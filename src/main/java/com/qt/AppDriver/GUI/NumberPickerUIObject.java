/*
 * Finds the platform's number picker input fields by their fixed Android id, either reporting
 * whether any exist or returning them all as a list.
 */
package com.qt.AppDriver.GUI;

import com.qt.AppDriver.Core.AppiumHelper;

import java.util.List;

import org.openqa.selenium.WebElement;

public class NumberPickerUIObject {
	
	public NumberPickerUIObject(){
		
	}
	
	public boolean assertPickerExistByID(){
			// This uses the list lookup, so when no picker exists it gets an empty list rather
			// than an exception.
			if(AppiumHelper.session.findElementsById("android:id/numberpicker_input").isEmpty())
			return false;
			else
				return true;
	}
	
	public List<WebElement> getPickersByID(){
			return AppiumHelper.session.findElementsById("android:id/numberpicker_input");
	}

}
