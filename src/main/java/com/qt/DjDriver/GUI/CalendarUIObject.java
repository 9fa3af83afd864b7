/*
 * Calendar wrapper over UIObject; click only delegates to the base click.
 */
package com.qt.DjDriver.GUI;

public class CalendarUIObject  extends UIObject{

	public CalendarUIObject(String locator) {
		super(locator);
	}	
	
	@Override
	public void click() throws Exception{
		super.click();		
	}
}
