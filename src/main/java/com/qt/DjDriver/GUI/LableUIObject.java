/*
 * Label wrapper that reads the located element's textContent attribute through
 * UIObject.getAttribute.
 */
package com.qt.DjDriver.GUI;

public class LableUIObject extends UIObject{

	public LableUIObject(String locator) {
		super(locator);
	}
	
	public String getLabelText() throws Exception{
		return super.getAttribute("textContent");
	}
}
