/*
 * Process-wide mutable settings shared by all code through static fields, with no instance state.
 * AppiumHelper.setUp reads the device, app and server fields when it builds the session
 * capabilities, so they must hold their final values before setUp runs. setUp also resets
 * isNativeFlag to true. The screenshot and webview fields hold geometry that other code fills in.
 * printParamsToConsole logs the session settings and the current suite and case names.
 */
package com.qt.AppDriver.Core;

public class GlobalParams {
	public static String PageName = "";
	public static String PagePath = "";
	public static String browserName = "";
	public static String platformName = "Android";
	public static String deviceName = "Android Emulator";
	public static String udid = "";
	/**
	 * The default is used unless it is overwritten before setUp builds the capabilities.
	 */
	public static String platformVersion = "4.4.2";
	/**
	 * Empty by default, so a package and activity must be set before setUp, or appium cannot know
	 * which app to launch.
	 */
	public static String appPackage = "";
	public static String appActivity = "";
	public static String appiumURL = "http://127.0.0.1:4723/wd/hub";
	public static String screenShotFilePath = "D:";
	/**
	 * android:id/content is the resource id of the standard Android root content view.
	 */
	public static String screenShotRange = "android:id/content"; 	
	public static int screenShotStartX = 0;
	public static int screenShotStartY = 0;
	/**
	 * The width and height start at 1 rather than 0, so the range is never empty before it is
	 * measured.
	 */
	public static int screenShotWidth = 1;
	public static int screenShotHeight = 1;
	public static String WebviewRangeElement = "";
	public static double WebviewScreenMapping = 1.0;
	public static String automationName = "uiautomator2";
	public static boolean SkipStepFlag = false;
	public static boolean isNativeFlag = true;
	
	/**
	 * Logs neither the screenshot fields, the webview fields, nor the flags; setUp calls it before
	 * connecting, so the log shows the values actually sent.
	 */
	public static void printParamsToConsole(){				
		System.out.println("[Params] BrowserName = " + GlobalParams.browserName);
		System.out.println("[Params] PlatformName = " + GlobalParams.platformName);
		System.out.println("[Params] DeviceName = " + GlobalParams.deviceName);
		System.out.println("[Params] UDID = " + GlobalParams.udid);
		System.out.println("[Params] PlatformVer = " + GlobalParams.platformVersion);
		System.out.println("[Params] Package = " + GlobalParams.appPackage);
		System.out.println("[Params] Activity = " + GlobalParams.appActivity);
		System.out.println("[Params] Automation = " + GlobalParams.automationName);
		System.out.println("[Params] Appium URL = " + GlobalParams.appiumURL);
		System.out.println("[Params] Test Suite: " + GlobalParams.PagePath);
		System.out.println("[Params] Test Case: " + GlobalParams.PageName);
	}
	
}
