/*
 * Relative layout element that relies entirely on the inherited locator operations.
 */
package com.qt.AppDriver.GUI;

public class RelativeLayoutUIObject extends UIObject{
	public RelativeLayoutUIObject(String locator) {
		super(locator);
	}
}
