/*
 * Defines string tags for nine locator strategies, from XPath and id to accessibility id, as
 * interface constants that implementers inherit.
 */
package com.qt.AppDriver.GUI;

public interface FindBy {
	public static final String Xpath = "XPATH";
	public static final String Id = "ID";
	public static final String Class = "CLASS";
	public static final String Css = "CSS";
	public static final String LinkText = "LINKTEXT";
	public static final String PLinkTEext = "PLINKTEXT";
	public static final String Name = "NAME";
	public static final String TagName = "TAGNAME";
	public static final String AccessibilityId = "AccessibilityId";
}
