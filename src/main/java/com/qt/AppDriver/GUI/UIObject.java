package com.qt.AppDriver.GUI;

import com.qt.AppDriver.Core.AppiumHelper;
import com.qt.AppDriver.Core.Constants;
import com.qt.AppDriver.Core.GlobalParams;
import com.qt.AppDriver.Library.UtilityLibrary;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.Point;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * In this class, put the most plain operation for the GUI, sub-class, like EditText, ImageView, etc. will extends this class.
 */
public class UIObject {
	/**
	 * Its meaning depends on the method used: a resource-id without the package prefix, a text
	 * label, a content description or a full XPath.
	 */
	public String locator = "";
	/**
	 * The last element found. It is set by the assertUIObjectExists methods and clickByXPATH(),
	 * and used by click(), sendKeys(), clear(), isEnabled() and the getters. It is null until one
	 * of those lookups succeeds.
	 */
	private WebElement WebElement;
	/**
	 * Filled by GridViewUIObject.getCellQuantity().
	 */
	public List<WebElement> WebElements;
	
	/**
	 * The method will be called be all the UIObject
	 * @param locator - The element's locator<br>
	 * (resource-id for Id, text label for Label, content description for AccessibilityId and normal for XPATH)
	 */
	public UIObject(String locator){
		this.locator = locator;
	}
	
	/**
	 * Set the locator.
	 */
	public void setLocator(String locator){
		// Does not clear the stored element, which keeps the previous locator's element until the
		// next lookup.
		this.locator = locator;
	}

	/**
	 * @return - The locator
	 */
	public String getLocator() {
		return locator;
	}
	
	/**
	 * Set the WebElement.
	 * @param WebElement
	 * @see org.openqa.selenium.WebElement
	 */
	public void setElement(WebElement WebElement){
		this.WebElement = WebElement;
	}

	/**
	 * Get the WebElement
	 * @return - The WebElement
	 * @see org.openqa.selenium.WebElement
	 */
	public WebElement getElement(){
		return WebElement;
	}

	/**
	 * Check the element existence by using resource-id.<br>
	 * Make sure you have set the resource-id before you use the method.
	 * @return true if exists, false if not exists
	 * @see #setLocator(String)
	 */
	public boolean assertUIObjectExistsByID(){
		System.out.println("[Assert Element Exists] By ID --> " + locator);
		// On any failure the stored element keeps its previous value, and the result is false.
		try{
			// The full id is the package plus ":id/". For example, appPackage com.example.app and
			// locator login give com.example.app:id/login.
			WebElement = AppiumHelper.session.findElementById(GlobalParams.appPackage + ":id/" + locator);
			System.out.println("[Assert Element Exists] By ID <-- FOUND!");
			return true;
		}catch(NoSuchElementException e){
			System.out.println(e.getMessage());
			return false;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Check the element existence by using label(text).<br>
	 * Make sure you have set the label before you use the method.
	 * @param type - The class name(widget) in String.
	 * @see #setLocator(String)
	 * @return true if exists, false if not exists
	 */
	public boolean assertUIObjectExistsByLabel(String type){
		System.out.println("[Assert Element Exists] By Label --> " + locator);
		try{
			// Exact text match, unlike the Enabled and Attribute label methods, which use
			// contains().
			WebElement = AppiumHelper.session.findElementByXPath("//" + type + "[@text='" + locator + "']");
			System.out.println("[Assert Element Exists] By Label <-- FOUND!");
			return true;
		}catch(NoSuchElementException e){
			System.out.println(e.getMessage());
			return false;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Check the element existence by using content description.<br>
	 * Make sure you have set the content description before you use the method.<br>
	 * @see #setLocator(String)
	 * @return true is found, false is not found
	 */
	public boolean assertUIObjectExistsByContentDesc(){
		System.out.println("[Assert Element Exists] By ContentDesc --> " + locator);
		try{
			WebElement = AppiumHelper.session.findElementByAccessibilityId(locator);
			System.out.println("[Assert Element Exists] By ContentDesc <-- FOUND!");
			return true;
		}catch(NoSuchElementException e){
			System.out.println(e.getMessage());
			return false;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}
	
	
	/**
	 * Check the element existence by using XPATH.<br>
	 * Make sure you have set the XPATH before you use the method.<br>
	 * @see #setLocator(String)
	 * @return true if exists, false if not exists
	 */
	public boolean assertUIObjectExistsByXPATH(){
		System.out.println("[Assert Element Exists] By XPATH --> " + locator);
		try{
			WebElement = AppiumHelper.session.findElementByXPath(locator);
			System.out.println("[Assert Element Exists] By XPATH <-- FOUND!");
			return true;
		}catch(NoSuchElementException e){
			System.out.println(e.getMessage());
			return false;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}	
	}
	
	/**
	 * Check the element existence by using Link Text.<br>
	 * Make sure you have set the Link Text before you use the method.<br>
	 * @see #setLocator(String)
	 * @return true is found, false is not found
	 */
	public boolean assertUIObjectExistsByLinkText(){
		System.out.println("[Assert Element Exists] By LinkText --> " + locator);
		try{
			WebElement = AppiumHelper.session.findElementByLinkText(locator);
			System.out.println("[Assert Element Exists] By LinkText <-- FOUND!");
			return true;
		}catch(NoSuchElementException e){
			System.out.println(e.getMessage());
			return false;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}

	
	//Method Sugar, can make code simple
	public boolean assertUIObjectEnabledByID(){
		// Looks the element up again and does not store it. Any exception, including not found,
		// yields false.
		try{
			System.out.println("[Assert Enable] AssertUIObjectEnabledByID --> " + locator);
			return (AppiumHelper.session.findElementById(GlobalParams.appPackage + ":id/" + locator).isEnabled() ? true : false);
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}
	
	public boolean assertUIObjectEnabledByLabel(String type){
		try{
			System.out.println("[Assert Enable] AssertUIObjectEnabledByLabel --> " + locator);
			// contains() matches part of the label. For example, locator Save also matches "Save
			// all".
			return (AppiumHelper.session.findElementByXPath("//" + type + "[contains(@text,'" + locator + "')]").isEnabled() ? true : false);
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}
	
	public boolean assertUIObjectEnabledByXPATH(){
		try{
			System.out.println("[Assert Enable] AssertUIObjectEnabledByXPATH --> " + locator);
			return (AppiumHelper.session.findElementByXPath(locator).isEnabled() ? true : false);
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}
	
    /**
     * On failure returns a not-found message or the exception message in place of the attribute
     * value, and does not throw exceptions.
     */
    public String getAttributeByID(String attName){
		try{
			return AppiumHelper.session.findElementById(GlobalParams.appPackage + ":id/" + locator).getAttribute(attName);
		}catch(NoSuchElementException e){
			e.printStackTrace();
			return Constants.elementNotFound(locator);
		}catch(Exception e){
			e.printStackTrace();
			return e.getMessage();
		}	
	}
     
	public String getAttributeByLabel(String type, String attName){
		try{
			return AppiumHelper.session.findElementByXPath("//" + type + "[contains(@text,'" + locator + "')]").getAttribute(attName);
		}catch(NoSuchElementException e){
			e.printStackTrace();
			return Constants.elementNotFound(locator);
		}catch(Exception e){
			e.printStackTrace();
			return e.getMessage();
		}	
	}
	
	public String getAttributeByXPATH(String attName){
		try{
			return AppiumHelper.session.findElementByXPath(locator).getAttribute(attName);
		}catch(NoSuchElementException e){
			e.printStackTrace();
			return Constants.elementNotFound(locator);
		}catch(Exception e){
			e.printStackTrace();
			return e.getMessage();
		}	
	}

	
	/**
	 * Click the element by using resource-id
	 * @return - execution result, in String Format.
	 * @throws Exception - By click()
	 * @see org.openqa.selenium.WebElement#click()
	 */
	public String clickByID() throws Exception{
		try{
			System.out.println("[Assert Element Exists] By ID --> " + locator);

			//Make sure the element is clickable then click it
			WebDriverWait wait = new WebDriverWait(AppiumHelper.session,30);
			// Waits up to 30 seconds for the element to be clickable before clicking.
			wait.until(ExpectedConditions.elementToBeClickable(By.id(locator)));
			AppiumHelper.session.findElementById(GlobalParams.appPackage + ":id/" + locator).click();			
			System.out.println("[Assert Element Exists] By ID <-- Found and Click!");

			return Constants.SUCCESS_MSG;
		}catch(TimeoutException|StaleElementReferenceException|NoSuchElementException e){
			UtilityLibrary.getScreenShotOnError("clickOn=" + locator);
			
			GlobalParams.SkipStepFlag = true;
			System.out.println(e.getMessage());
			return e.getMessage();
		}
	}

	/**
	 * Click the element by using label(text)
	 * @param type - class type (widget)
	 * @return - execution result, in String Format.
	 * @throws Exception - By click()
	 * @see org.openqa.selenium.WebElement#click()
	 */
	public String clickByLabel(String type) throws Exception{
		try{
			System.out.println("[Assert Element Exists] By Label --> " + locator);
			
			//Make sure the element is clickable then click it
			WebDriverWait wait = new WebDriverWait(AppiumHelper.session,30);
			wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//" + type + "[@text='" + locator + "']")));
			AppiumHelper.session.findElementByXPath("//" + type + "[@text='" + locator + "']").click();	
			
			System.out.println("[Assert Element Exists] By Label <-- Found and Click!");
			
			return Constants.SUCCESS_MSG;
		}catch(TimeoutException |StaleElementReferenceException|NoSuchElementException e){
			UtilityLibrary.getScreenShotOnError("clickOn=" + locator);
			GlobalParams.SkipStepFlag = true;
	        System.out.println(e.getMessage());
            return e.getMessage();
	    }
	}
	
	/**
	 * Click the element, by calling setElement() to pick up the element at first.
	 * @return - execution result, in String Format.
	 * @see org.openqa.selenium.WebElement#click()
	 */
	public String click() {
		try{
			System.out.println("[Click On] Locator --> " + locator);
			// Clicks on a separate thread so a hanging click cannot block this one. The stored
			// element must already be set.
			ClickThread clickThread = new ClickThread(WebElement);//Put the WebElement to click to the thread
			clickThread.start();
			
			
			// Polls once per second for up to 29 seconds. Success comes only when the thread ends
			// with no error.
			for(int i = 1; i < 30; i++){
				if(clickThread.isAlive()){
					System.out.println("[Click On] Waiting " + i + "s for response.");
					Thread.sleep(1000);
				}else if(clickThread.error != null){
					break;
				}else{
					System.out.println("[Click On] Done!");
					return Constants.SUCCESS_MSG;
				}
			}
			
			// interrupt() may not stop a blocked click. join(1000) caps the extra wait at one
			// second either way.
			clickThread.interrupt();
			clickThread.join(1000);
			System.out.println("[Click On] Fail!");
			
			GlobalParams.SkipStepFlag = true;
			return Constants.FAIL_MSG;
			
		}catch(StaleElementReferenceException|NoSuchElementException|InterruptedException e){
			UtilityLibrary.getScreenShotOnError("clickOn=" + locator);
			
			GlobalParams.SkipStepFlag = true;
			System.out.println(e.getMessage());
			return e.getMessage();
		}
		
	}
	
	
	/**
	 * Click the element by using XPATH
	 * @return - execution result, in String Format.
	 * @throws Exception - By click()
	 * @see org.openqa.selenium.WebElement#click()
	 */
	public String clickByXPATH() throws Exception{
		try{
			//Make sure the element is clickable then click it
			System.out.println("[Assert Element Exists] By XPATH --> " + locator);
			WebDriverWait wait = new WebDriverWait(AppiumHelper.session,30);
			// Stores the clickable element so the thread clicks the same one the wait found.
			WebElement = wait.until(ExpectedConditions.elementToBeClickable(By.xpath(locator)));
			
			System.out.println("[Assert Element Exists] By XPATH <-- Found and Click!");
						
			//In case the click() hang the program, put a thread to click instead
			ClickThread clickThread = new ClickThread(WebElement);											//Put the WebElement to click to the thread
			clickThread.start();
			
			for(int i = 1; i < 30; i++){
				if(clickThread.isAlive()){
					System.out.println("[Click On] Waiting " + i + "s for response.");
					Thread.sleep(1000);
				}else if(clickThread.error != null){
					break;
				}else{
					System.out.println("[ClickOn] By XPATH <-- Done!");
					return Constants.SUCCESS_MSG;
				}
			}
			
			clickThread.interrupt();
			clickThread.join(1000);
			System.out.println("[Click On] Failed!");
			
			GlobalParams.SkipStepFlag = true;
			return Constants.FAIL_MSG;
			
		}catch(TimeoutException|StaleElementReferenceException|NoSuchElementException e){
			UtilityLibrary.getScreenShotOnError("clickOn=" + locator);
			
			GlobalParams.SkipStepFlag = true;
            System.out.println(e.getMessage());
            return e.getMessage();
		}
	}

	
	/**
	 * Click the element by using Accessibility ID
	 * @return - execution result, in String Format.
	 * @throws Exception - By click()
	 * @see org.openqa.selenium.WebElement#click()
	 */
	public String clickByAccessibilityId() throws Exception{
		try{
			System.out.println("[Assert Element Exists] By AccessibilityId --> " + locator);
			// Clicks directly, without the clickable wait or the click thread used by
			// clickByXPATH().
			AppiumHelper.session.findElementByAccessibilityId(locator).click();		
			System.out.println("[Assert Element Exists] By AccessibilityId <-- Found and Click!");

			return Constants.SUCCESS_MSG;
		}catch(TimeoutException|StaleElementReferenceException|NoSuchElementException e){
			UtilityLibrary.getScreenShotOnError("clickOn=" + locator);
			
			GlobalParams.SkipStepFlag = true;
            System.out.println(e.getMessage());
            return e.getMessage();
		}
	}

	/**
	 * SendKeys to the element by using resource-id
	 * @param content - content in String format
	 * @return - execution result, in String format
	 * @see org.openqa.selenium.WebElement#sendKeys(CharSequence...)
	 */
	public String sendKeysByID(String content){
		try{
			System.out.println("[Assert Element Exists] By ID --> " + locator);
			AppiumHelper.session.findElementById(GlobalParams.appPackage + ":id/" + locator).sendKeys(content);
			System.out.println("[SendKeys] " + content);
			return Constants.SUCCESS_MSG;
		}catch(NoSuchElementException e){
			System.out.println(e.getMessage());
			// Returns the literal string NoSuchElementException, not the message.
			return "NoSuchElementException";
		}catch(Exception e){
			e.printStackTrace();
			return e.getMessage();
		}
	}
	
	/**
	 * SendKeys to the element by using XPATH
	 * @param content - content in String format
	 * @return - execution result, in String format
	 * @see org.openqa.selenium.WebElement#sendKeys(CharSequence...)
	 */
	public String sendKeysByXPATH(String content){
		try{
			System.out.println("[Assert Element Exists] By XPATH --> " + locator);
			AppiumHelper.session.findElementByXPath(locator).sendKeys(content);
			System.out.println("[SendKeys] " + content);
			return Constants.SUCCESS_MSG;
		}catch(NoSuchElementException e){
			System.out.println(e.getMessage());
			return "NoSuchElementException";
		}catch(Exception e){
			e.printStackTrace();
			return e.getMessage();
		}	
	}
	
	/**
	 * SendKeys to the current element.<br>
	 * Make sure you have picked up the element before you use the method.
	 * @param content - content in String format
	 * @see org.openqa.selenium.WebElement#sendKeys(CharSequence...)
	 */
	public void sendKeys(String content){
		// Uses the stored element and needs a successful lookup first.
		WebElement.sendKeys(content);
	}
	
	/**
	 * ClearText of the element by using the resource-id.<br>
	 * Make sure you have set the resource-id before you use the method.
	 * @see #setLocator(String)
	 * @see org.openqa.selenium.WebElement#clear()
	 */
	public void clearText() {
		// Looks the element up by ID each time. Exceptions, including not found, reach the caller.
		AppiumHelper.session.findElementById(GlobalParams.appPackage + ":id/" + locator).clear();

	}

	/**
	 * Clear the current element.
	 * @see org.openqa.selenium.WebElement#clear()
	 */
	public void clear(){
		// Uses the stored element and needs a successful lookup first.
		WebElement.clear();
	}
	
	/**
	 * Get the current element's location.
	 * @return The element's location, in Point instance
	 * @see org.openqa.selenium.WebElement#getLocation()
	 */
	public Point getLocation(){
		return WebElement.getLocation();
	}
	
	/**
	 * Check the current element's isEnabled()
	 * @return true is enabled, false for not enabled
	 * @see org.openqa.selenium.WebElement#isEnabled()
	 */
	public boolean isEnabled(){
		// Uses the stored element and needs a successful lookup first.
		return WebElement.isEnabled();
	}
	
	/**
	 * Get the current element's Size.
	 * @see org.openqa.selenium.WebElement#getSize()
	 */
	public Dimension getSize(){
		return WebElement.getSize();
	}
	
	public String getText(){
		return WebElement.getText();
	}
}
