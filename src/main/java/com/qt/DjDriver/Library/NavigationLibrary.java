/*
 * Click-style steps for links, radio buttons and text fields located by XPath, each returning a
 * status string from Constants and taking a screenshot via UtilityLibrary when the element is
 * missing. clickByJs dispatches the click through JavaScript instead of a native click, and
 * clickOnIfExist clicks an optional element and only logs when it is absent.
 */
package com.qt.DjDriver.Library;

import com.qt.DjDriver.Core.Constants;
import com.qt.DjDriver.Core.SeleniumHelper;
import com.qt.DjDriver.GUI.AnchorUIObject;
import com.qt.DjDriver.GUI.EditTextUIObject;
import com.qt.DjDriver.GUI.RadioUIObject;
import com.qt.DjDriver.GUI.UIObject;

import org.openqa.selenium.By;
import org.openqa.selenium.ElementNotVisibleException;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;

public class NavigationLibrary {

	// Common Method
	public static String click(String xpath) throws Exception{		
		// Any element type works here, since AnchorUIObject only delegates click to UIObject.
		AnchorUIObject ui=new AnchorUIObject(xpath);
		if(ui.assertUIObjectExistsByXPATH()){
			if(ui.isEnabled()){				
				ui.click();
				WaitLibrary.wait(500);
				return Constants.SUCCESS_MSG;
			}	else{
				return Constants.ELEMENT_DISABLED;
			}
		} else{ 
				UtilityLibrary.getScreenShotOnError("click="+xpath);
				return  Constants.ELEMENT_NOT_FOUND ;
		}		
	}
	
	public static String checkRadio(String xpath) throws Exception{
		RadioUIObject ui= new RadioUIObject(xpath);			
		if(ui.assertUIObjectExistsByXPATH()){	   
			if(ui.isEnabled()){
				// Clicks even when the radio is already selected, unlike DataLibrary.setCheck,
				// which compares the state first.
				ui.click();
				WaitLibrary.wait(500);
				return Constants.SUCCESS_MSG;
			} else {
				return Constants.ELEMENT_DISABLED;
			}
		} else{ 
			UtilityLibrary.getScreenShotOnError("checkRadio="+xpath);
			return  Constants.ELEMENT_NOT_FOUND ;
		}
	}
	
	public static String clickEditText(String xpath) throws Exception{
		EditTextUIObject cal= new EditTextUIObject(xpath);
	    if(cal.assertUIObjectExistsByXPATH()){
	    	if(cal.isEnabled()){
	    		cal.click();
	    		WaitLibrary.wait(500);
	    		return Constants.SUCCESS_MSG;
	    	} else {
	    		return Constants.ELEMENT_DISABLED;
	    	}
	    } else{ 
	    	UtilityLibrary.getScreenShotOnError("clickEditText="+xpath);
	    	return Constants.ELEMENT_NOT_FOUND; 	    	
	    }      
	}	
	
	/**
	 * The element is found with the driver argument but the script runs on SeleniumHelper.driver,
	 * so the two are expected to be the same session.
	 */
	public static String clickByJs(WebDriver driver, String xpath){		
		try{		
		JavascriptExecutor js = (JavascriptExecutor)SeleniumHelper.driver;
	    // arguments[0] is the found element; no enabled check is made, and any failure returns the
	    // exception message after a screenshot.
	    js.executeScript("arguments[0].click();", driver.findElement(By.xpath(xpath)));
		return Constants.SUCCESS_MSG;
		}catch (Exception e) {  
			e.printStackTrace();
			UtilityLibrary.getScreenShotOnError("clickByJs="+xpath);
			return e.getMessage(); 
		} 
	}
	
	/**
	 * Never throws and returns nothing; the outcome is only logged.
	 */
	public static void clickOnIfExist(String xpath) {
	   UIObject obuc = new UIObject(xpath);
	    try	{
			if (obuc.assertUIObjectExistsByXPATH()) { 
				// Clicks the stored element directly, with no enabled check and no following wait.
				obuc.WebElement.click();
				System.out.println("[Click On If Exist] Found it ,and clicked!");
		}else {System.out.println("[Click On If Exist] Not Found!");} 
		} catch (NoSuchElementException e) {
			System.out.println("[Click On If Exist] No Such Element Exception!");
			e.printStackTrace();
		} catch (ElementNotVisibleException e) {
			System.out.println("[Click On If Exist] Element Not Visible Exception!");
			e.printStackTrace();
		} catch (Exception e) {
			System.out.println("[Click On If Exist] Unknow Exception!");
			e.printStackTrace();
		}
	}
}
