/*
 * Radio-button wrapper over UIObject; click only delegates to the base click.
 */
package com.qt.DjDriver.GUI;

public class RadioUIObject   extends UIObject{

	public RadioUIObject(String locator) {
		super(locator);
	}	
	
	@Override
	public void click() throws Exception{
		super.click();		
	}	
}
