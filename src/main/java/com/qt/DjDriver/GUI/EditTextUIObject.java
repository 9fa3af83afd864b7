/*
 * Text-field wrapper whose type and getContent forward to UIObject.sendkeys and getText, so
 * assertUIObjectExistsByXPATH must locate the element first.
 */
package com.qt.DjDriver.GUI;

public class EditTextUIObject  extends UIObject{

	public EditTextUIObject(String locator) {
		super(locator);
	}	
	
	public void type(String content) throws Exception{
		super.sendkeys(content);
	}
	
	public String getContent() throws Exception{
		return super.getText();
	}
	
	@Override
	public void click() throws Exception{
		super.click();		
	}
}
