/*
 * Opens and closes the single Appium session that the rest of the code reads through the static
 * session field. setUp builds the capabilities from the current GlobalParams values, marks the
 * context as native, and connects to GlobalParams.appiumURL. It then sets a 10-second implicit
 * wait and sets the screenshot range. tearDown closes the app and quits, and falls back to an adb
 * force-stop of appPackage when the session is already gone.
 */
package com.qt.AppDriver.Core;

import com.qt.AppDriver.Library.KeyboardLibrary;
import com.qt.AppDriver.Library.ScreenLibrary;

import io.appium.java_client.AppiumDriver;

import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.remote.SessionNotFoundException;

public class AppiumHelper {
	
	/**
	 * Null until setUp succeeds, so tearDown needs setUp to have run first.
	 */
	public static AppiumDriver session;

	public static void setUp() throws Exception {

		System.out.println("[Setup] Environment Init.");
		GlobalParams.printParamsToConsole();
		
		DesiredCapabilities cap = new DesiredCapabilities();
		cap.setCapability("browserName",GlobalParams.browserName);
		cap.setCapability("platformName",GlobalParams.platformName);
		cap.setCapability("deviceName", GlobalParams.deviceName);
		cap.setCapability("udid", GlobalParams.udid);
		cap.setCapability("platformVersion", GlobalParams.platformVersion);
		cap.setCapability("noReset", true);
		cap.setCapability("automationName",GlobalParams.automationName);
		cap.setCapability("recreateChromeDriverSessions", "True");
		cap.setCapability("appPackage", GlobalParams.appPackage);
		cap.setCapability("appActivity", GlobalParams.appActivity);
		cap.setCapability("unicodeKeyboard", true);
		cap.setCapability("resetKeyboard", true);
		
		// An Appium session starts in the NATIVE_APP context, so the flag is reset here to match
		// each new session.
		GlobalParams.isNativeFlag = true;	
		
		System.out.println("[Setup] Start Appium.");
 		session = new AppiumDriver(new URL(GlobalParams.appiumURL), cap);
		
		System.out.println("[Setup] Set ImplicitlyWait = 10s.");
		// From here on, every element lookup on this session polls for up to 10 seconds before it
		// fails.
		session.manage().timeouts().implicitlyWait(10, TimeUnit.SECONDS);
		
		System.out.println("[Setup] Set Screen Shot Range.");
		ScreenLibrary.setScreenshotRange();
		
	}

	public static void tearDown() {
		try {
			session.closeApp();
			session.quit();
		} catch (SessionNotFoundException e) {
			e.printStackTrace();
			System.out.println("Kill Android App Process");
			// The command string is built from appPackage, so it relies on that field still being
			// set at teardown.
			KeyboardLibrary.excuteAdbShell("adb shell am force-stop " + GlobalParams.appPackage);
		}												
	}
	
}
