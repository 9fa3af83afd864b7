/*
 * Checkbox wrapper over UIObject; click only delegates to the base click.
 */
package com.qt.DjDriver.GUI;

public class CheckBoxUIObject extends UIObject{

	public CheckBoxUIObject(String locator) {
		super(locator);
	}

	@Override
	public void click() throws Exception{
		super.click();
	}
}
