package com.qt.AppDriver.GUI;

/**
 * @see com.qt.AppDriver.GUI.UIObject
 */
public class TextViewUIObject extends UIObject {

	/**
	 * Constructor.
	 * @param locator (The resource-id)
	 */
	public TextViewUIObject(String locator) {
		super(locator);
	}

	/**
	 * To click on the TextView by using label(text).
	 * @return true if clicked, false if not enabled
	 */
	public boolean clickOnTextViewByLabel(){
		// No label lookup happens here. It uses the element stored by an earlier call such as
		// assertUIObjectExistsByLabel().
		if(isEnabled()){
			click();
			return true;
		}
		else
			return false;
	}
	
	/**
	 * To click on the TextView by using resource-id.<br>
	 * Make sure you have set the resource-id before you use the method.
	 * @see com.qt.AppDriver.GUI.UIObject#setLocator(String)
	 * @return true if clicked, false if not enabled
	 */
	public boolean clickOnTextViewByID(){
		// Uses the stored element and needs a successful lookup first.
		if(isEnabled()){
			super.click();
			return true;
		}
		else
			return false;
	}
	
	/**
	 * To get the content of the TextView.<br>
	 * Make sure you have set the resource-id before you use the method.<br>
	 * @see com.qt.AppDriver.GUI.UIObject#setLocator(String)
	 * @return The content of the TextView
	 */
	@Override
	public String getText(){
		// Reads the attribute through a fresh ID lookup, so a missing element returns a not-found
		// message instead of throwing.
		return (getAttributeByID("text"));
	}

	
}
