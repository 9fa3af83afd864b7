/*
 * Runs a single JUnit test that drives an Android app through AppDriver, with nothing done in the
 * @Before or @After hooks. The test first passes device, platform, app and server settings to
 * AppDriver. Only then does it call startApp. It then clicks a native text view, switches to the
 * webview, and clicks HTML elements by XPath with fixed waits between steps. It waits for an
 * iframe, closes the app, and ends with Assert.fail. Later blocks mix AppDriver calls with direct
 * calls on AppiumHelper.session and on its contexts.
 */
package com.qt.AppDriver;

import com.qt.AppDriver.Core.AppiumHelper;

import java.util.Set;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class test {

	/**
	 * Left empty because the test starts the app itself through startApp.
	 */
	@Before
	public void setUp() throws Exception {

	}

	@Test
	public void testApp() throws Exception {
		AppDriver driver = new AppDriver();
		driver.setAppWithBrowser("");
		// The same serial string is passed both as the device name and as the udid.
		driver.setAppWithDevice("f7394b4f");
		driver.setAppWithUdid("f7394b4f");
		driver.setAppWithPlatformNameWithVersion("Android", "4.4.2");
		driver.setAppWithPackageWithActivity("com.cmcc.andedu_phone",
				"com.cmcc.andedu_phone.activity.guide.SplashActivity");
		driver.setAppiumURL("http://127.0.0.1:4723/wd/hub");
		// Comes after every setter, so the session starts with the values set above.
		driver.startApp();
		driver.waitSeconds(10);
		// Clicked while still in the native context, by the tab's visible text.
		driver.clickOnTextview("名校资源");
		driver.waitSeconds(3);
		driver.switchToWebview();
		driver.waitSeconds(5);
		// These XPaths address HTML div, li and a nodes, so they only resolve after the switch to
		// the webview.
		driver.clickOn("//div[@class='index_box_f']//li[1]//a");
		driver.waitSeconds(3);
		driver.clickOn("//ul[@class='sidebar-menu show tab1']//li[1]//span");
		driver.waitSeconds(3);
		driver.clickOn("//div[@class='resources_property_box_f']/span");
		driver.waitSeconds(3);
		// Checks that an iframe has appeared anywhere under the page body before the app is
		// closed.
		driver.waitForElementPresent("//body//iframe");
		driver.closeApp();
		// Assert.fail throws AssertionError, so the test stops here and is reported as failed,
		// after closeApp has already run.
		Assert.fail("STOP here!");
		driver.waitSeconds(2);
		// Taps absolute screen pixel coordinates, so the result depends on the device's resolution
		// and layout.
		driver.touchAtXY(200, 660);
		driver.sendStringByAdb("111111aaa");
		driver.waitSeconds(2);
		driver.typeInto("wnyzm", "edu_login_picture_et");
		driver.waitSeconds(5);
		driver.pressBack();
		driver.waitSeconds(1);
		driver.pressBack();
		driver.closeApp();
		Assert.fail("STOP here!");
		driver.clickOnTextview("发现123");
		driver.waitSeconds(3);
		driver.switchToWebview();
		driver.clickOnLink("更多");
		driver.waitSeconds(3);
		driver.selectWindowByTitle("会员精选");
		driver.selectWindowByTitle("发现");
		driver.waitSeconds(5);
		driver.switchToNative();
		driver.pressBack();
		driver.waitSeconds(1);
		driver.pressBack();
		driver.closeApp();
		Assert.fail("STOP here!");
		driver.clickOnTextview("通讯录");
		driver.waitSeconds(1);
		driver.clickOnImageview("(//*[@resource-id='com.cmcc.hbb.android.phone.principal.acceptance:id/phone'])[1]");
		driver.waitSeconds(1);
		// Reads the element's "text" attribute, which here is the number shown in the dialer's
		// digits field.
		String no = driver.getAttrByXpath("text", "//*[@resource-id='com.android.contacts:id/digits']");
		System.out.println(no);
		driver.pressBack();
		driver.waitSeconds(1);
		driver.closeApp();
		driver.pressMenu();
		Assert.fail("STOP here!");
		// Bypasses AppDriver and uses the raw session, so the fully qualified resource id is
		// needed.
		System.out.println(AppiumHelper.session.findElementById("com.cmcc.hbb.android.phone.principal.acceptance:id/vTitleBarLine").getText());
		AppiumHelper.session.findElementById("com.cmcc.hbb.android.phone.principal.acceptance:id/ptvTab").click();
		System.out.println(AppiumHelper.session.findElementById("com.cmcc.hbb.android.phone.principal.acceptance:id/vTitleBarLine").getText());
		driver.waitSeconds(1);
		AppiumHelper.session.findElementById("com.cmcc.hbb.android.phone.principal.acceptance:id/ptvTab").click();
		driver.waitSeconds(1);
		AppiumHelper.session.findElementById("com.cmcc.hbb.android.phone.principal.acceptance:id/ptvTab").click();
		driver.waitSeconds(1);
		driver.closeApp();
		Assert.fail("STOP here!");
		AppiumHelper.session.findElementById("rb_resource").click();
		Thread.sleep(2000);
		AppiumHelper.session.findElementByXPath("//*[@text='同步习题']").click();
		Thread.sleep(2000);
		AppiumHelper.session.findElementByXPath("(//*[@resource-id='com.cmcc.andedu_phone:id/tv_name'])[1]").click();
		// A fixed 20-second sleep, unlike the 2-second pauses around it.
		Thread.sleep(20000);
		AppiumHelper.session.findElementByXPath("//*[@resource-id='com.cmcc.andedu_phone:id/common_title_right']").click();
		Thread.sleep(1000);
		driver.touchAtXY(680, 200);
		// The boolean result is discarded, so a missing toast does not fail the test.
		driver.isToastWithString("收藏");
		driver.closeApp();
		Assert.fail("STOP here!");
		driver.swipeElementToLeft("//div[contains(@class,'home-big-banner')]");
		driver.switchToWebview();
		driver.setWebviewRangeElement("id('app')");
		driver.clickOnWebview("//i[@class='icon icon-shouye_kecheng']");
		driver.waitSeconds(5);
		driver.clickOn("//a[@class='search']");
		driver.waitSeconds(2);
		driver.typeIntoWebview("软件定义的未来世界", "//input[@type='search']");
		driver.clickOnLink("搜索");
		driver.waitSeconds(2);
		driver.closeApp();
		Assert.fail("STOP here!");
		System.out.println(driver.switchToWebview());
		System.out.println(AppiumHelper.session.findElementByXPath("//i[@class='icon icon-shouye_kecheng']").getLocation());
		System.out.println(AppiumHelper.session.findElementByXPath("//i[@class='icon icon-shouye_kecheng']").getSize());
		AppiumHelper.session.findElementByXPath("//i[@class='icon icon-shouye_kecheng']").click();
		driver.switchToNative();
 		driver.touchAtXY(139, 236);
		driver.waitSeconds(5);
		Assert.fail("STOP here!");	
		// Switches in turn to each context whose name contains WEBVIEW; with WEBVIEW_a and
		// WEBVIEW_b, the session ends on WEBVIEW_b.
		Set<String> contextNames = AppiumHelper.session.getContextHandles();
		for (final String contextName : contextNames) {
			System.out.println(contextName);
			if(contextName.contains("WEBVIEW")){
				AppiumHelper.session.context(contextName);
			}
		}  
		System.out.println("[Set to webview]");
		// Then fixes the context by its exact name, which is WEBVIEW_ followed by the app package.
		AppiumHelper.session.context("WEBVIEW_com.cmcc.andedu_phone");		
		System.out.println("[End Set]");
		String title = "//div[@class='um-mod-title']";
		System.out.println(driver.getTextOf(title));
		AppiumHelper.session.findElementByXPath("id('navbar-more')//a").click();
		driver.waitSeconds(3);
		System.out.println("[Set to App]");
		// NATIVE_APP is Appium's name for the native context, so native lookups such as getLabel
		// work again.
		AppiumHelper.session.context("NATIVE_APP");
		System.out.println("[End Set]");
		System.out.println(driver.getLabel("common_title_middle"));
		System.out.println("[Set to webview]");
		AppiumHelper.session.context("WEBVIEW_com.cmcc.andedu_phone");
		System.out.println("[End Set]");
		System.out.println(driver.getTextOf(title));
		System.out.println("[Set to App]");
		AppiumHelper.session.context("NATIVE_APP");
		System.out.println("[End Set]");
		driver.clickOnTextview("app_close");
		System.out.println(driver.getLabel("tv_content"));
		driver.clickOnTextview("确定");
		driver.clickOnImageview("common_title_left");
		driver.clickOnImageview("iv_app_close");
		driver.closeApp();
		Assert.fail("STOP here!");
	}

	/**
	 * Empty, so the session is not closed here; each block calls closeApp itself.
	 */
	@After
	public void tearDown() throws Exception {
	}

}
