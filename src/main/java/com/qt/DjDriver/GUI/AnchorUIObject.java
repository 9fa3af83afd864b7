/*
 * Link wrapper over UIObject; click simply delegates to the base click on the located element.
 */
package com.qt.DjDriver.GUI;

public class AnchorUIObject extends UIObject{

	public AnchorUIObject(String xpath) {
		super(xpath);
	}	
	
	@Override
	public void click() throws Exception{	
		super.click();
	}
}
