/*
 * Moves the shared driver's focus into a frame or back to the top-level page; element lookups
 * elsewhere only see the frame currently selected.
 */
package com.qt.DjDriver.Library;

import com.qt.DjDriver.Core.Constants;
import com.qt.DjDriver.Core.SeleniumHelper;

public class FrameLibrary {
	
	public static String SwitchFrameByID(String frameId) throws Exception{
		try {
			// frame(String) looks the frame up by name or id; a failure returns the exception
			// message.
			SeleniumHelper.driver.switchTo().frame(frameId);									
			return Constants.SUCCESS_MSG;						
		} catch (Exception e) {
			e.printStackTrace();
			return e.getMessage();			
		}			
	}
	
	public static String SwitchFrameDefault() throws Exception{		
			// Unlike SwitchFrameByID, exceptions here propagate to the caller.
			SeleniumHelper.driver.switchTo().defaultContent();												
			return Constants.SUCCESS_MSG;										
	}	
}
