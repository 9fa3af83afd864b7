/*
 * Linear layout element that adds nothing to the base object's operations.
 */
package com.qt.AppDriver.GUI;

public class LinearLayoutUIObject extends UIObject{
	public LinearLayoutUIObject(String locator) {
		super(locator);
	}
}
