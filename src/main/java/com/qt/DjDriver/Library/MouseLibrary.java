/*
 * Performs mouse hover and click through Selenium's Actions on an element found by XPath, after
 * the existence and enabled checks used elsewhere. Results are status strings that include the
 * locator, and neither path takes a screenshot.
 */
package com.qt.DjDriver.Library;

import com.qt.DjDriver.Core.Constants;
import com.qt.DjDriver.Core.SeleniumHelper;
import com.qt.DjDriver.GUI.UIObject;

import org.openqa.selenium.interactions.Actions;

public class MouseLibrary {
	
	public static String moveOn(String xpath) throws Exception{
		UIObject ui = new UIObject(xpath);		
		if(ui.assertUIObjectExistsByXPATH()){
			if(ui.isEnabled()){				
				System.out.println("Try To move mouse to ["+ xpath + "]");
				Actions act = new Actions(SeleniumHelper.driver);
				// Moves the pointer onto the stored element with a 15-pixel offset on each axis.
				act.moveToElement(ui.WebElement, 15, 15).build().perform();
				// The pause lets hover effects appear before the next step.
				WaitLibrary.wait(1000);
				return Constants.SUCCESS_MSG;
			} else {
				return  Constants.elementDisabled(xpath);
			}
		} else{
			return  Constants.elementNotFound(xpath);
		}
	}	
	
	public static String click(String xpath) throws Exception{
		UIObject ui = new UIObject(xpath);
		if(ui.assertUIObjectExistsByXPATH()){
			if(ui.isEnabled()){				
				System.out.println("Try To mouse click on ["+ xpath + "]");
				Actions act = new Actions(SeleniumHelper.driver);
				// Sends a pointer click at the element rather than calling WebElement.click as
				// UIObject.click does.
				act.click(ui.WebElement).build().perform();
				WaitLibrary.wait(1000);
				return Constants.SUCCESS_MSG;
			} else {
				return  Constants.elementDisabled(xpath);
			}
		} else{
			return  Constants.elementNotFound(xpath);
		}
	}
	
	
	
}
