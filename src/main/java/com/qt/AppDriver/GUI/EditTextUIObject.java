/*
 * Types into, clears, clicks and reads a text field found by resource-id. Each action first runs
 * the exists-lookup, which stores the element that isEnabled, sendKeys, clear and getText then
 * use, so the lookup must come before them. Failures come back as message constants rather than
 * exceptions.
 */
package com.qt.AppDriver.GUI;

import com.qt.AppDriver.Core.Constants;
import com.qt.AppDriver.Core.GlobalParams;
import com.qt.AppDriver.Library.UtilityLibrary;

public class EditTextUIObject extends UIObject{
	public EditTextUIObject(String locator) {
		super(locator);
	}
	
	public String setText(String content){
		if (assertUIObjectExistsByID()){
			if(isEnabled()){
			sendKeys(content);
			return Constants.SUCCESS_MSG;
			}
			else
				return Constants.ELEMENT_DISABLED;
		}else{
			// Only the not-found path takes a screenshot, tagged with the action name and the
			// locator.
			UtilityLibrary.getScreenShotOnError("setText=" + locator);
			return Constants.ELEMENT_NOT_FOUND;
		}
	}

   public boolean checkContent(String content){
	   // Both sides are trimmed, so " abc " matches "abc".
	   return (getAttributeByID("text").trim().equals(content.trim())) ? true : false;	
   }
   
   public String getContent(){
	   if (assertUIObjectExistsByID()){
			return (getText()).trim();
	   }
	   else
		   return Constants.ELEMENT_NOT_FOUND;
   }
   
   @Override
   public String click(){
	   if (assertUIObjectExistsByID()){
			if(isEnabled()){
				super.click();
				return Constants.SUCCESS_MSG;
			}
			else
				return Constants.ELEMENT_DISABLED;
		}else{
			UtilityLibrary.getScreenShotOnError("clickEditText=" + locator);
			// Unlike setText, a missing field here also sets the global skip-step flag.
			GlobalParams.SkipStepFlag = true;
	        return Constants.ELEMENT_NOT_FOUND;
		}
   }
   
   public String clearContent(){
	   if(assertUIObjectExistsByID()){
		   if(isEnabled()){
			   super.clear();
			   return Constants.SUCCESS_MSG;
		   }else{
			   return Constants.ELEMENT_DISABLED;
		   }
	   }
	   else
		   return Constants.ELEMENT_NOT_FOUND;
   }
   
 
}
