/*
 * Mutable static settings read when the browser starts and when screenshots are saved, so they
 * must be assigned before SeleniumHelper.SetUp runs.
 */
package com.qt.DjDriver.Core;

public class GlobalParams {
	
	public static String PageName="";
	public static String PagePath="";
	/**
	 * Matched case-insensitively against IE, FIREFOX and CHROME in SeleniumHelper.SetUp; any other
	 * value stops the run.
	 */
	public static String BrowserType="IE";
	public static String WebURL ="";	
	public static String IEDriver= "C:\\Program Files (x86)\\Internet Explorer\\IEDriverServer.exe";
	public static String ChromeDriver= "C:\\Program Files (x86)\\Google\\Chrome\\Application\\chromedriver.exe";
	public static String FirefoxPath = "C:\\Mozilla Firefox\\firefox.exe"; 
	public static String screenShotFilePath="D:";
	public static boolean NeedProxyServer = false;
	public static String  ProxyHost="";
	public static String  ProxyPort="";
}
