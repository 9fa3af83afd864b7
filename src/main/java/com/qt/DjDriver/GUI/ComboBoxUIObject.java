/*
 * Drop-down wrapper over UIObject; click only delegates to the base click.
 */
package com.qt.DjDriver.GUI;

public class ComboBoxUIObject extends UIObject{
	
	public ComboBoxUIObject(String locator) {
		super(locator);
	}	

	@Override
	public void click() throws Exception{	
		super.click();
	}
}
