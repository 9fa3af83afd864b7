/*
 * Starts one browser session chosen by GlobalParams.BrowserType, opens GlobalParams.WebURL and
 * maximizes the window. The driver is stored in a static field that every library and UI object
 * reads, so SetUp must run before any other call that uses it, and TearDown ends the session. The
 * first window's handle and title are recorded in WindowLibrary so later window switching can find
 * the way back. Failures come back as returned strings rather than thrown exceptions.
 */
package com.qt.DjDriver.Core;

import com.qt.DjDriver.Library.WindowLibrary;
import com.thoughtworks.selenium.SeleniumException;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.remote.DesiredCapabilities;

public class SeleniumHelper {
	/**
	 * Shared by every class here; it stays null until one of the supported SetUp branches creates
	 * a browser.
	 */
	public static WebDriver driver;

	/**
	 * Returns SUCCESS_MSG on start, "UNSUPPORTED BROWSER" for an unknown type, or the exception
	 * message if driver creation or navigation fails.
	 */
	public static String SetUp() throws Exception {
		try {		
			if(GlobalParams.BrowserType.equalsIgnoreCase("IE")){
				System.out.println("Start IE bowser");			
				System.setProperty("webdriver.ie.driver", GlobalParams.IEDriver);
				DesiredCapabilities dc= DesiredCapabilities.internetExplorer();
				// Asks the IE driver to skip its check of the browser's protected mode settings,
				// which it otherwise performs before starting.
				dc.setCapability("ignoreProtectedModeSettings", true);	
				driver = new InternetExplorerDriver(dc);
				driver.get(GlobalParams.WebURL);
				driver.manage().window().maximize();	
				WindowLibrary.mainWindowID=driver.getWindowHandle();
				WindowLibrary.mainWindowTitle=driver.getTitle();
				// Only the IE branch builds the window list; Firefox and Chrome sessions do not
				// make this call.
				WindowLibrary.initWindowList();
				System.out.println("start IE browser successful...");
				return Constants.SUCCESS_MSG;
			}
			else if(GlobalParams.BrowserType.equalsIgnoreCase("FIREFOX")){
				System.out.println("Start with FireFox");
				System.setProperty("webdriver.firefox.bin", GlobalParams.FirefoxPath);
				driver = new FirefoxDriver();										
				driver.get(GlobalParams.WebURL);
				driver.manage().window().maximize();	
				WindowLibrary.mainWindowID=driver.getWindowHandle();
				WindowLibrary.mainWindowTitle=driver.getTitle();
				System.out.println("start FireFox browser successful...");
				return Constants.SUCCESS_MSG;
			}
			else if(GlobalParams.BrowserType.equalsIgnoreCase("CHROME")){
				System.out.println("Start with Chrome");
				System.setProperty("webdriver.chrome.driver", GlobalParams.ChromeDriver);	
				ChromeOptions options =new ChromeOptions();	
				// Starts Chrome without its information bar.
				options.addArguments("disable-infobars");
				driver = new ChromeDriver(options);								
				driver.get(GlobalParams.WebURL);				
				driver.manage().window().maximize();	
				WindowLibrary.mainWindowID=driver.getWindowHandle();
				WindowLibrary.mainWindowTitle=driver.getTitle();
				System.out.println("start Chrome browser successful...");
				return Constants.SUCCESS_MSG;
			}
			else {
				System.out.println("BrowserType Is"+GlobalParams.BrowserType);
				 System.out.println("UNSUPPORTED BROWSER, Stopped!!!");
				 // driver is assigned only in the supported branches, so this quits a session only
				 // if one from an earlier SetUp is still held.
				 TearDown();
				 return "UNSUPPORTED BROWSER";
			}
			
		} catch (SeleniumException e) {
			e.printStackTrace();
			return e.getMessage();
		} catch (Exception e) {
			e.printStackTrace();
			return e.getMessage();
		}	  
	}	

	public static void TearDown() {
		System.out.println("Close all windows");
		System.out.println("========================================= Test End =========================================");
		System.out.println("============================================================================================");
		// quit closes every window and ends the session; the null check lets TearDown run even
		// when SetUp never created a driver.
		if(driver != null) driver.quit();
	}
	
}
