/*
 * Wait helpers: fixed sleeps, setting the session's implicit wait, and explicit WebDriverWait
 * polls for an element by XPath. The sleep and implicit-wait helpers rethrow any failure as a
 * plain Exception that carries only the original message.
 */
package com.qt.AppDriver.Library;

import com.google.common.base.Function;
import com.qt.AppDriver.Core.AppiumHelper;
import com.qt.AppDriver.Core.Constants;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class WaitLibrary {
   /**
    * 按固定秒数等待
    * @param seconds
    * @return String
    * @throws Exception
    */
	public static String waitSeconds(int seconds)throws Exception{
		    try {
		    	System.out.println("[Wait "+seconds+" Seconds]");
		    	// The product is computed as an int, so values above 2147483 seconds overflow; a
		    	// negative result makes Thread.sleep throw, which is rethrown below.
		    	Thread.sleep(seconds*1000);
		        return Constants.SUCCESS_MSG;
		    } catch (Exception e) {
		    	throw new Exception("message:<<"+e.getMessage()+">>");
		    }
	}
	
	public static String waitMillSeconds(int millseconds)throws Exception{
	    try {
	    	System.out.println("[Wait "+millseconds+" Millseconds]");
	    	Thread.sleep(millseconds);
	        return Constants.SUCCESS_MSG;
	    } catch (Exception e) {
	    	throw new Exception("message:<<"+e.getMessage()+">>");
	    }
	}
	
	public static String implicitlyWaitSeconds(int seconds)throws Exception{
	    try {
	    	// The implicit wait stays on the session for every later element lookup until it is
	    	// set again.
	    	AppiumHelper.session.manage().timeouts().implicitlyWait(seconds,TimeUnit.SECONDS);
	        return Constants.SUCCESS_MSG;
	    } catch (Exception e) {
	    	throw new Exception("message:<<"+e.getMessage()+">>");
	    }
	}
	
	public static String implicitlyWaitMilliseconds(int milliseconds) throws Exception{
		try {
			AppiumHelper.session.manage().timeouts().implicitlyWait(milliseconds,TimeUnit.MILLISECONDS);
	        return Constants.SUCCESS_MSG;
		}
		catch (Exception e){
			throw new Exception("message:<<"+e.getMessage()+">>");
		}
	}

	/**
	 * Read by waitForElementPresent instead of a parameter, so it must hold an XPath before that
	 * method is called.
	 */
	public static String waitElement = "";
	public static void waitForElementPresent(WebDriver driver,int timeout) throws Exception{
		 Function<WebDriver, Boolean> waitEp = new Function<WebDriver, Boolean>() {
		     @Override
		      public Boolean apply(WebDriver driver) {
		     return (driver.findElement(By.xpath(waitElement))).isDisplayed();
		    }
		 };

		 // The timeout is in seconds. until keeps polling the function, treating a missing element
		 // as not yet, and throws a timeout exception if it never returns true.
		 WebDriverWait wait=new WebDriverWait(driver,timeout);
		 	   //wait函数接收的参数是一个function接口对象，返回值是Boolean类型 
		       //function接口的功能是，在给定参数上求值并返回该值。function接口就相当于一个函数对象 
			   wait.until(waitEp);
		}
	
	//  等待直到一个元素是可见的并且是允许的状态
	public static void waitForElementToBeClickable(WebDriver driver, String waitElement) throws Exception{
	  System.out.println("Waiting for "+"["+waitElement+"] is Clickable");
	  // Waits up to 30 seconds.
	  WebDriverWait wait=new WebDriverWait(driver,30);  
	  wait.until(ExpectedConditions.elementToBeClickable(By.xpath(waitElement)));  
	  }
	
	//等待直到一个元素是可见
	public static void waitForVisibilityOfElementLocated(WebDriver driver, String waitElement) throws Exception{
	    System.out.println("Waiting for "+"["+waitElement+"] is Visiable");
	  	WebDriverWait wait=new WebDriverWait(driver,30);  
	  	wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath(waitElement)));  
	}
	
	//得到Toast
	public static void getToastContainsString(WebDriver driver, String keywords) throws Exception{
		WebDriverWait wait=new WebDriverWait(driver,3);    
		//android:xpath  
		String quote= keywords.contains("'") ? "\"" : "'";
		String xpathString= "//*[contains(@text,"+ quote + keywords + quote +")]";  
		// Throws a timeout exception if no matching element appears within 3 seconds; the found
		// text is only printed.
		WebElement target = wait.until(ExpectedConditions.presenceOfElementLocated(By.xpath(xpathString)));   
		System.out.println("[Get Toast Contains String]"+" <-- "+target.getText());  
	}
}
