/*
 * Holds an XPath locator and, once assertUIObjectExistsByXPATH has found it through the shared
 * SeleniumHelper.driver, the matching WebElement. The action and query methods work on that stored
 * element, so each caller must run the existence check first or WebElement is still null. Lookup
 * failures come back as false or as an exception message string rather than thrown errors.
 */
package com.qt.DjDriver.GUI;

import com.qt.DjDriver.Core.SeleniumHelper;
import com.thoughtworks.selenium.SeleniumException;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class UIObject {
	
	/**
	 * Set only by assertUIObjectExistsByXPATH, and it keeps the previous match when a later lookup
	 * fails.
	 */
	public WebElement WebElement;
	public List<WebElement> WebElements;
	public String locator;
	
	private boolean retVal=false;	

	public UIObject(String locator) {		
		this.locator = locator;
	}	
	
	/**
	 * Only the locator is stored; type is not read.
	 */
	public UIObject(String UIlocator, String type)
	{
		locator = UIlocator;
	}		

	// Getters and Setters
	public String getLocator() {
		return locator;
	}

	public void setLocator(String locator) {
		this.locator = locator;
	}
	
	// Common Method

	public boolean assertUIObjectExistsByXPATH() throws Exception {
		try {
			System.out.println("Try To Find Elements [" + locator + "]");
			// findElement throws when nothing matches, which lands in a catch and yields false
			// instead of propagating.
			WebElement = SeleniumHelper.driver.findElement(By.xpath(locator));
			System.out.println("!!!FOUND IT!!!");
			return true;
		} catch (SeleniumException e) {
			System.out.println(e.getMessage());
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}	
	
	public boolean assertUIObjectEnabledByXPATH() throws Exception {
		try {
			// Looks the element up again instead of using the stored WebElement, so this needs no
			// prior existence check; a missing element returns false just like a disabled one.
			retVal = SeleniumHelper.driver.findElement(By.xpath(locator)).isEnabled();
			if(retVal){
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();			
			return false;
		}
	}	

	public String getAttribute(String attName) throws Exception {
		try {
			return WebElement.getAttribute(attName);
		} catch (Exception e) {
			// Any error, including a null WebElement, returns the exception message as if it were
			// the attribute value.
			return e.getMessage();
		}
	}

	public String getText() throws Exception {
		try {
			return WebElement.getText();
		} catch (Exception e) {			
			return e.getMessage();
		}
	}

	/**
	 * Unlike getText and getAttribute, this and the methods below throw if WebElement is still
	 * null.
	 */
	public boolean isEnabled() throws Exception {
		return WebElement.isEnabled();
	}

	public boolean isSelected() throws Exception {
		return WebElement.isSelected();
	}

	public void click() throws Exception {
		WebElement.click();
	}

	public void clear() throws Exception {
		WebElement.clear();
	}

	public void sendkeys(String content) throws Exception {
		WebElement.sendKeys(content);
	}
	
}
