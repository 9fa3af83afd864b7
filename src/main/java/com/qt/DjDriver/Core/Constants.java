/*
 * Fixed status strings and small message builders that library methods return instead of throwing,
 * so callers compare results against SUCCESS_MSG or these texts.
 */
package com.qt.DjDriver.Core;

public class Constants {
	
	public static String SUCCESS_MSG = "SUCCESS";
	public static String FAIL_MSG = "FAILED";
	
	public static String ELEMENT_NOT_FOUND = "Element was NOT found";
	public static String ELEMENT_DISABLED = "Element is DISABLED";
	
	public static String STEPNOTRUN = "STEP NOT RUN";
	public static String FRAME_NOT_FOUND = "frame cannot found";
	public static String PATH_IS_NULL = "Path is NULL!";
	public static String HOSTPORT_IS_NULL = "Host/Port is NULL!";
	public static String NULL_VALUE = "NULL";
	
	/**
	 * Puts the locator in brackets, e.g. elementNotFound("//a") gives "Element [//a] was NOT
	 * FOUND".
	 */
	public static String elementNotFound(String elementID){		
		return "Element [" + elementID + "] was NOT FOUND";
	}
	
	public static String elementDisabled(String elementID){		
		return "Element [" + elementID + "] is DISABLED";
	}
	
	public static String invalidOption(String option){
		return "Invalid option : [" + option +"]";
	}	
}
