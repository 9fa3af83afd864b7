/*
 * Sets driver-wide timeouts on the shared SeleniumHelper.driver and blocks the calling thread
 * until the page or an element is ready. pageLoadTimeoutInSeconds and implicitlyWaitInSeconds
 * change settings that stay in force for every later driver call. wait is a plain thread sleep.
 * The other three methods each build a WebDriverWait of 30 seconds that polls a condition and
 * throws a TimeoutException if the condition is still false when time runs out.
 */
package com.qt.DjDriver.Library;

import com.google.common.base.Function;
import com.qt.DjDriver.Core.SeleniumHelper;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class WaitLibrary {
	/**
	 * Set page load timeout in seconds
	 * @param timeOutInseconds
	 * @throws Exception
	 */
	public static void pageLoadTimeoutInSeconds(int timeOutInseconds) throws Exception {	
	
		SeleniumHelper.driver.manage().timeouts().pageLoadTimeout(timeOutInseconds, TimeUnit.SECONDS);

	}

	public static void implicitlyWaitInSeconds(int timeOutInseconds) throws Exception {	
		
		SeleniumHelper.driver.manage().timeouts().implicitlyWait(timeOutInseconds, TimeUnit.SECONDS);

	}
	/**
	 * sleep
	 * @param milliseconds
	 * @throws Exception
	 */
	public static void wait(int milliseconds) throws Exception
	{
		try{
			System.out.println("sleep in method");
			Thread.sleep(milliseconds);
		}
		catch(Exception e)
		{
			// Any failure, such as an InterruptedException, is rethrown as a plain Exception whose
			// message is the original text wrapped in <<...>>.
			throw new Exception("message:<<" +e.getMessage()+">>");
		}
		
	}
	/****
	 * wait for page to load
	 * @throws Exception
	 */
	 public static void waitForPageLoad(WebDriver driver) throws Exception
	{

		System.out.println("Waiting for Page to Load");
		Function<WebDriver, Boolean> waitFn = new Function<WebDriver, Boolean>() {
			public Boolean apply(WebDriver driver) {
				// readyState moves from "loading" to "interactive" to "complete", so only a fully
				// loaded document ends the wait.
				return ((JavascriptExecutor) driver).executeScript("return document.readyState").equals("complete");
			}
		};
		 // The second argument is seconds, so the readyState check is retried for up to 30
		 // seconds.
		 WebDriverWait wait = new WebDriverWait(driver, 30);				
		 wait.until(waitFn);
		 
	}
	 public static void waitForElementToBeClickable(WebDriver driver, String waitElement) throws Exception
		{
			System.out.println("Waiting for [" +waitElement+"] is Clickable");
			WebDriverWait wait = new WebDriverWait(driver, 30);
			// waitElement is an XPath expression, and clickable means the element is both visible
			// and enabled.
			wait.until(ExpectedConditions.elementToBeClickable(By.xpath(waitElement)));
		}
	 public static void waitForVisibilityOfElementLocated(WebDriver driver, String waitElement) throws Exception
	 {
		 System.out.println("Waiting for [" +waitElement+"] is Visiable");
		 WebDriverWait wait = new WebDriverWait(driver, 30);
		 wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath(waitElement)));
	 }
}
