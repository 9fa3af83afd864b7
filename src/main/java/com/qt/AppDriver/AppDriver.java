/*
 * Exposes a keyword-style API for driving a mobile app test through Appium, where each public
 * method is one test step or one setting. The setters write into static fields of GlobalParams,
 * and the step methods pass these on to the Library classes and to AppiumHelper. startApp and
 * closeApp bracket a session, and both clear GlobalParams.SkipStepFlag. Most steps check that flag
 * first and, while it is set, only log and return a not-run marker, false, 0 or nothing. The two
 * wait-for-element steps set the flag when they fail, so the rest of the test is skipped until the
 * flag is cleared again.
 */
package com.qt.AppDriver;

import com.qt.AppDriver.Core.AppiumHelper;
import com.qt.AppDriver.Core.Constants;
import com.qt.AppDriver.Core.GlobalParams;
import com.qt.AppDriver.Library.DataLibrary;
import com.qt.AppDriver.Library.DateTimeLibrary;
import com.qt.AppDriver.Library.GridViewLibrary;
import com.qt.AppDriver.Library.KeyboardLibrary;
import com.qt.AppDriver.Library.NavigationLibrary;
import com.qt.AppDriver.Library.ScreenLibrary;
import com.qt.AppDriver.Library.UtilityLibrary;
import com.qt.AppDriver.Library.WaitLibrary;

import org.openqa.selenium.NoSuchWindowException;

/**
 * The class has no instance fields, so every instance reads and writes the same static
 * GlobalParams and ScreenLibrary state, including the one skip flag.
 */
public class AppDriver {

	/**
	 * Set page name
	 */
	public void setPageName(String name) {
		// The value is stored in a static field, so it stays in place for later reads until
		// another call overwrites it.
		GlobalParams.PageName = name;
	}
	
	/**
	 * Set page path
	 */
	public void setPagePath(String path) {
		// The value is stored exactly as passed, with no check for null or empty input.
		GlobalParams.PagePath = path;
	}

	/**
	 * ---Set Appium URL---
	 */
	public void setAppiumURL(String URL) throws Exception {
		// The method is declared to throw Exception even though the body only assigns a field, so
		// callers still have to handle or declare it.
		GlobalParams.appiumURL  = URL; 
	}
	
	/**
	 * ---Set web browser---
	 */
	public void setAppWithBrowser(String browser) throws Exception {
		// Nothing is opened here; the browser name is only recorded for code that reads
		// GlobalParams.browserName later.
		GlobalParams.browserName = browser;
	}
	
	/**
	 * ---Set Device Name---
	 * @param Devicename
	 */
	public void setAppWithDevice(String Devicename) throws Exception {
		// A second call replaces the earlier name, because only one device name is kept at a time.
		GlobalParams.deviceName = Devicename;
	}
	
	
	/**
	 * ---Set Device UDID---
	 * @param udid
	 */
	public void setAppWithUdid(String udid){
		// Unlike the neighbouring setters, this one declares no checked exception.
		GlobalParams.udid = udid;
	}
	
	
	/**
	 * ---Set Platform Name & Version---
	 * @param platformName
	 * @param platformVersion
	 */
	public void setAppWithPlatformNameWithVersion(String platformName, String platformVersion) throws Exception{
		// Name and version are written together, so a single call replaces both; passing null for
		// either one clears that field.
		GlobalParams.platformName = platformName;
		GlobalParams.platformVersion = platformVersion;
	}
	
	
	/**
	 * ---Set App package & activity---
	 * 
	 * @param pack
	 *            package
	 * @param activity
	 */
	public void setAppWithPackageWithActivity(String pack, String activity) throws Exception {
		// switchToWebview later reads this stored package, so this setter must run before that
		// switch if the app's own webview is meant.
		GlobalParams.appPackage = pack;
		GlobalParams.appActivity = activity;
	}

	///+++++++++++++++++++++++===以下为AppDriver直接接触到的接口+++++++++++++++++++++++++++++
	
	
	/**
	 * ---Set Screenshot File Path---
	 * 
	 * @param filepath
	 */
	public void setScreenshotFilePath(String filepath) {
		// The path is only stored here; screenshots taken later read it from GlobalParams.
		GlobalParams.screenShotFilePath = filepath;
	}

	
	/**
	 * ---Set ScreenShot Range---
	 * 
	 * @param elementId
	 */
	public void setScreenShotRange(String elementId) {
		// The element id has to be stored before setScreenshotRange runs, because that call takes
		// no argument and can only read the range from GlobalParams; if the two lines were
		// swapped, the previous range would be applied.
		GlobalParams.screenShotRange = elementId;
		ScreenLibrary.setScreenshotRange();
	}
	
	
	/**
	 * ---Set Webview mapping element---
	 * 
	 * @param xpath
	 */
	public void setWebviewRangeElement(String xpath) {
		// The same ordering rule applies here: setWebviewScreenMapping takes no parameter, so the
		// xpath must already be in GlobalParams when it runs.
		GlobalParams.WebviewRangeElement = xpath;
		ScreenLibrary.setWebviewScreenMapping();
	}
	
	
	/**
	 * ---0.Start App---
	 */
	public void startApp() throws Exception {
		// The flag is cleared before anything else, so a skip left by a failed wait in an earlier
		// test cannot suppress this test's steps.
		GlobalParams.SkipStepFlag = false;
		System.out.println("=============================================================================================");
		System.out.println("======================================== Test Start =========================================");
		System.out.println("[Start App]");
		// The banners are printed before setUp, so the log still shows the test start if setUp
		// throws.
		AppiumHelper.setUp();
	}

	
	/**
	 * ---0.Close App---
	 */
	public void closeApp() throws Exception {
		System.out.println("[Close App]");
		// If tearDown throws, the end banner and the flag reset below it never run, and
		// SkipStepFlag keeps whatever value it had.
		AppiumHelper.tearDown();
		System.out.println("========================================= Test End ==========================================");
		System.out.println("=============================================================================================");
		// The flag is reset again on close, so a skip state does not outlive the session even if
		// the next test skips startApp.
		GlobalParams.SkipStepFlag = false;
	}
	
	
	/**
	 * ---0.Switch to WebView---
	 */
	public String switchToWebview() {
		// Every gated step follows this pattern: while SkipStepFlag is true, it logs and returns
		// Constants.STEP_NOT_RUN without calling any library.
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Switch To Webview] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Switch To Webview]");
			// The package comes from GlobalParams.appPackage, so it is whatever
			// setAppWithPackageWithActivity last stored, or the field's existing value if that
			// setter was never called.
			return UtilityLibrary.setContextToWebview(GlobalParams.appPackage);
		}
	}
	
	
	/**
	 * ---0.Switch to External WebView---
	 */
	public String switchToExtWebview(String appPackage) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Switch To Ext Webview] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Switch To Ext Webview]");
			// Unlike switchToWebview, this step takes the package from the caller, so another
			// app's webview can be targeted without changing the stored package.
			return UtilityLibrary.setContextToWebview(appPackage);
		}
	}

	
	/**
	 * ---0.Switch to Native---
	 */
	public String switchToNative() {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Switch To Native] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Switch To Native]");
			// The result string is whatever UtilityLibrary reports for the context change; it is
			// passed back without being checked.
			return UtilityLibrary.setContextToNative();
		}
	}

	
	/**
	 * ---0.Select Window By Title---
	 * 
	 * @param title
	 */
	public String selectWindowByTitle(String title) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Select Window By Title] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		try {
			// A null title throws NullPointerException here; that exception is not caught by the
			// NoSuchWindowException handler and goes to the caller. An empty title returns
			// Constants.NULL_VALUE before any window lookup.
			if (title.equals(""))
				return Constants.NULL_VALUE;
			// The boolean from the lookup is turned into the SUCCESS_MSG or FAIL_MSG status
			// strings that the other steps also use.
			if (ScreenLibrary.selectWindowWithTitle(title))
				return Constants.SUCCESS_MSG;
			else
				return Constants.FAIL_MSG;
		} catch (NoSuchWindowException e) {
			// A missing window does not escape as an exception; its message becomes the return
			// value, so callers have to compare strings to detect it.
			return e.getMessage();
		}
	}

	
	/**
	 * ---1.Type text into EditText---
	 * 
	 * @param content
	 * @param elementID
	 */
	public String typeInto(String content, String elementID) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Type Into] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Type Into] " + content + " --> " + elementID);
			// The argument order flips here: typeInto takes content first, but
			// setContentToEditText receives the element id first.
			return DataLibrary.setContentToEditText(elementID, content);
		}
	}

	
	/**
	 * ---1.Type text into Webview---
	 * 
	 * @param content
	 * @param xpath
	 */
	public String typeIntoWebview(String content, String xpath) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Type Into Webview] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Type Into Webview] " + content + " --> " + xpath);
			// In contrast to typeInto, the webview call receives content first and the xpath
			// second.
			return DataLibrary.setContentToWebview(content, xpath);
		}
	}

	
	/**
	 * ---1.Select Spinner Option---
	 * 
	 * @param elementID
	 * @param option
	 */
	public String selectFrom(String option, String elementID) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Select From] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Select From] " + option + " --> " + elementID);
			// The order flips again: the option comes first in this method, but the library call
			// receives the element id first.
			return DataLibrary.selectCombobox(elementID, option);
		}
	}

	
	/**
	 * ---1.Set checkbox to be checked---
	 * 
	 * @param elementID
	 */
	public String setToBeChecked(String elementID) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Set To Be Checked] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Set To Be Checked] --> " + elementID);
			// One library method serves both checkbox steps; true here and false in
			// setToBeUnchecked choose the target state.
			return NavigationLibrary.setCheckBox(elementID, true);
		}
	}

	
	/**
	 * ---1.Set checkbox to be unchecked---
	 * 
	 * @param elementID
	 */
	public String setToBeUnchecked(String elementID) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Set To Be Unchecked] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Set To Be Unchecked] --> " + elementID);
			return NavigationLibrary.setCheckBox(elementID, false);
		}
	}
	

	/**
	 * ---1.Click on by xpath---
	 * 
	 * @param xpath
	 */
	public String clickOn(String xpath) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Click On] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Click On] --> " + xpath);
			// The xpath is passed unchanged, and the library's status string is returned as this
			// step's result.
			return NavigationLibrary.clickOn(xpath);
		}
	}
	
	
	/**
	 * ---1.Click on link---
	 * 
	 * @param linkText
	 */
	public String clickOnLink(String linkText) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Click On Link] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Click On Link] --> " + linkText);
			// This method declares no checked exception, unlike most of the click steps.
			return NavigationLibrary.clickOnLink(linkText);
		}
	}

	
	/**
	 *---1.Click on View---
	 * 
	 * @param viewtext
	 */
	public String clickOnView(String viewtext) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Click On View] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Click On View] --> " + viewtext);
			// The view text is passed unchanged to clickOnView, and its result is returned as-is.
			return NavigationLibrary.clickOnView(viewtext);
		}
	}

	
	/**
	 *---1.Click on TextView---
	 * 
	 * @param viewtext
	 */
	public String clickOnTextview(String viewtext) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Click On Textview] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Click On Textview] --> " + viewtext);
			return NavigationLibrary.clickOnTextView(viewtext);
		}
	}
	
	
	/**
	 *---1.Click on EditText---
	 * 
	 * @param textName
	 */
	public String clickOnEdittext(String textName) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Click On Edittext] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Click On Edittext] --> " + textName);
			// The text name is handed to clickOnEditText, and its status string becomes this
			// step's result.
			return NavigationLibrary.clickOnEditText(textName);
		}
	}
	
	
	/**
	 *---1.Click on button---
	 * 
	 * @param btnName
	 */
	public String clickOnButton(String btnName) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Click On Button] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Click On Button] --> " + btnName);
			return NavigationLibrary.clickOnButton(btnName);
		}
	}
	
	
	/**
	 *---1.Click on Radio Button---
	 * 
	 * @param radioName
	 */
	public String clickOnRadio(String radioName) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Click On Radio] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Click On Radio] --> " + radioName);
			// The radio name is passed on unchanged, and the library's result is returned.
			return NavigationLibrary.clickOnRadioButton(radioName);
		}
	}
	
	
	/**
	 *---1.Click on Tab ---
	 * 
	 * @param tabName
	 */
	public String clickOnTab(String tabName) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Click On Tab] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Click On Tab] --> " + tabName);
			// Tab clicks use the same library call as clickOnRadio, so both steps locate their
			// target the same way.
			return NavigationLibrary.clickOnRadioButton(tabName);
		}
	}
	

	/**
	 * ---1.Click on ImageView---
	 * 
	 * @param imgId
	 */
	public String clickOnImageview(String imgId) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Click On Imageview] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Click On Imageview] --> " + imgId);
			// The image id is passed unchanged to clickOnImageView.
			return NavigationLibrary.clickOnImageView(imgId);
		}
	}

	
	/**
	 * ---1.Click on webview---
	 * 
	 * @param xpath
	 * 
	 */
	public String clickOnWebview(String xpath) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Click On Webview] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Click On Webview] --> " + xpath);
			// This step is not declared to throw, so the library's status string is the only way
			// failure is reported.
			return NavigationLibrary.clickOnWebview(xpath);
		}
	}

	
	/**
	 * ---1.Click on Gird View---
	 * 
	 * @param gridID
	 * @param index
	 */
	public String clickOnGridOnCell(String gridID, int index) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Click On Grid On Cell] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		// Unlike the other gated steps, no log line is printed before the call; the index is
		// passed unchanged to clickGirdCellByIndex.
		return GridViewLibrary.clickGirdCellByIndex(gridID, index);
	}
	
	
	/**
	 * ---1.Touch With x & y axis---
	 * 
	 * @param x
	 * @param y
	 */
	public void touchAtXY(int x, int y) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Touch At XY] Step was skipped!");
			return;
		} else {
			System.out.println("[Touch At XY] " + x + "," + y);
			// The touch is followed by a fixed 500 ms pause; any exception from that pause is
			// printed and swallowed, so the step still finishes normally.
			ScreenLibrary.touchPoint(x, y);
			try {
				WaitLibrary.waitMillSeconds(500);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	
	/**
	 * ---1.Touch Screen Center---
	 */
	public void touchScreenCenter() {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Touch Screen Center] Step was skipped!");
			return;
		} else {
			System.out.println("[Touch Screen Center]");
			ScreenLibrary.touchScreenCenter();
			try {
				// After the centre touch the pause is one second, not 500 ms; an error from the
				// wait is printed rather than rethrown.
				WaitLibrary.waitSeconds(1);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	
	/**
	 * ---1.Touch By Attribute---
	 * 
	 * @param locator
	 */
	public void touchElement(String locator) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Touch Element] Step was skipped!");
			return;
		} else {
			System.out.println("[Touch Element] --> " + locator);
			// An empty second argument is passed here, while touchElementLeft passes "L" and
			// touchElementRight passes "R"; these are the only three values this class sends.
			ScreenLibrary.touchElementById(locator, "");
		}
	}

	/**
	 * ---1.Touch By Attribute---
	 * 
	 * @param locator
	 */
	public void touchElementLeft(String locator) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Touch Element Left] Step was skipped!");
			return;
		} else {
			System.out.println("[Touch Element Left] --> " + locator);
			ScreenLibrary.touchElementById(locator, "L");
		}
	}

	
	
	/**
	 * ---1.Touch By Attribute---
	 * 
	 * @param locator
	 */
	public void touchElementRight(String locator) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Touch Element Right] Step was skipped!");
			return;
		} else {
			System.out.println("[Touch Element Right] --> " + locator);
			ScreenLibrary.touchElementById(locator, "R");
		}
	}


	
	/**
	 * ---1.Long Touch By Xpath---
	 * 
	 * @param xpath
	 */
	public void longTouchElement(String xpath) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Long Touch Element] Step was skipped!");
			return;
		} else {
			System.out.println("[Long Touch Element] --> " + xpath);
			ScreenLibrary.longTouchByXpath(xpath);
		}
	}

	
	/**
	 * ---1.Set Swipe Speed---
	 * 
	 * @param time
	 */
	public void setSwipeSpeed(int time) {
		// The value is written straight into a static ScreenLibrary field, with no skip check, so
		// it is stored even while steps are being skipped and stays set for every AppDriver
		// instance.
		ScreenLibrary.DuringTime = time;
	}

	
	/**
	 * ---1.Swipe Screen To---
	 * 
	 * @param content
	 */
	public void scrollTo(String content) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Scroll To] Step was skipped!");
			return;
		} else {
			System.out.println("[Scroll To] --> " + content);
			// Partial-match scrolling goes to scrollTo, while scrollToExact uses a separate
			// library method; the content string is passed unchanged to both.
			ScreenLibrary.scrollTo(content);
		}
	}

	
	/**
	 * ---1.Swipe Screen To Exact---
	 * 
	 * @param content
	 */
	public void scrollToExact(String content) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Scroll To Exact] Step was skipped!");
			return;
		} else {
			System.out.println("[Scroll To Exact] --> " + content);
			ScreenLibrary.scrollToExact(content);
		}
	}

	
	/**
	 * ---1.Swipe Up---
	 */
	public void swipeUp() throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Swipe Up] Step was skipped!");
			return;
		} else {
			System.out.println("[Swipe Up]");
			// Swipe steps return nothing, so a failure can only show up as an exception from the
			// library call.
			ScreenLibrary.swipeToUp();
		}
	}

	/**
	 * ---1.Swipe Down---
	 */
	public void swipeDown() throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Swipe Down] Step was skipped!");
			return;
		} else {
			System.out.println("[Swipe Down]");
			ScreenLibrary.swipeToDown();
		}
	}

	/**
	 * ---1.Swipe Left---
	 */
	public void swipeLeft() throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Swipe Left] Step was skipped!");
			return;
		} else {
			System.out.println("[Swipe Left]");
			ScreenLibrary.swipeToLeft();
		}
	}

	/**
	 * ---1.Swipe Right---
	 */
	public void swipeRight() throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Swipe Right] Step was skipped!");
			return;
		} else {
			System.out.println("[Swipe Right]");
			ScreenLibrary.swipeToRight();
		}
	}
	
	
	/**
	 * ---1.Swipe from and to x,y:30,800 500,800---
	 */
	public void swipeFromAndToAnd(int startx, int starty, int endx, int endy ) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("{Swipe From And To And] Step was skipped!");
			return;
		} else {
			System.out.println("{Swipe From And To And]");
			// The coordinates are passed as start x, start y, end x, end y; the example in the doc
			// comment, 30,800 to 500,800, keeps y at 800 and moves 470 pixels along x.
			ScreenLibrary.swipeFromTo(startx, starty, endx, endy);
		}
	}
	

	
	/**
	 * ---1.Swipe From Center To Up with offset pixel---
	 */
	public void swipePixelFromCenterToUp(int offset) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Swipe Pixel From Center To Up] Step was skipped!");
			return;
		} else {
			System.out.println("[Swipe Pixel From Center To Up]");
			// The offset is passed unchanged, and the start point is computed inside
			// ScreenLibrary.
			ScreenLibrary.swipeFromCenterToUpWithOffset(offset);
		}
	}

	/**
	 * ---1.Swipe From Center To Down with offset pixel---
	 */
	public void swipePixelFromCenterToDown(int offset) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Swipe Pixel From Center To Down] Step was skipped!");
			return;
		} else {
			System.out.println("[Swipe Pixel From Center To Down]");
			ScreenLibrary.swipeFromCenterToDownWithOffset(offset);
		}
	}

	/**
	 * ---1.Swipe the given Xpath element to Left---
	 * 
	 * @param xpath
	 */
	public String swipeElementToLeft(String xpath) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Swipe Element To Left] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Swipe Element To Left] --> " + xpath);
			// A direction value of 1 is passed for left; swipeElementToRight passes 0, and these
			// are the only two values used here.
			return NavigationLibrary.swipeElement(xpath, 1);
		}
	}

	/**
	 * ---1.Swipe the given Xpath element to right---
	 * 
	 * @param xpath
	 */
	public String swipeElementToRight(String xpath) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Swipe Element To Right] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Swipe Element To Right] --> " + xpath);
			return NavigationLibrary.swipeElement(xpath, 0);
		}
	}

	
	/**
	 * ---1.Get Screen Width---
	 */
	public int getScreenWidth() {
		// The skip flag is not checked, so the size is queried even while other steps are being
		// skipped.
		return ScreenLibrary.getScreenWidth();
	}

	
	/**
	 * ---1.Get Screen Height---
	 */
	public int getScreenHeight() {
		return ScreenLibrary.getScreenHeight();
	}

	
	/**
	 * ---1.Get System Current Date Time in String---
	 */
	public String getDateTime() throws Exception {
		// The timestamp string is returned as the library produces it, with no skip check.
		return DateTimeLibrary.getCurrentDateTimeWithoutFormat();
	}

	
	/**
	 * ---1.Get text of by Xpath or TextViewID---
	 * 
	 * @param locator
	 */
	public String getTextOf(String locator) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Get Text Of] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Get Text Of] --> " + locator);
			// isNativeFlag is read at call time: when true, the locator is treated as a TextView
			// id, and when false, as an xpath. The same string is read differently depending on
			// the flag's value at that moment.
			if (GlobalParams.isNativeFlag)
				return DataLibrary.getContentFromTextView(locator);
			else
				return DataLibrary.getTextByXpath(locator);
		}
	}

	/**
	 * ---1.Get text lenth of given string---
	 * 
	 * @param fullStr
	 */
	public int getTextLength(String fullStr) {
		System.out.println("[Get Text Length] --> " + fullStr);
		// An empty string returns 0 through the first branch; "abc" takes the second branch, logs
		// 3 and returns 3. A null argument throws at isEmpty, and the skip flag is not consulted.
		if (fullStr.isEmpty()) {
			System.out.println("[Get Text Length] <-- Length is " + 0 + ".");
			return 0;
		} else {
			System.out.println("[Get Text Length] <-- Length is " + fullStr.length() + ".");
			return fullStr.length();
		}
	}

	
	/**
	 * ---1.Get Substring From To---
	 * @param string
	 * @param from
	 * @param to
	 */
	public String getSubstringFromTo(String string, int from, int to) {
		System.out.println("[Get Substring From To] --> " + string);
		// from and to are forwarded untouched, and the step runs even while SkipStepFlag is set.
		return UtilityLibrary.getSubstring(string, from, to);
	}

	
	/**
	 * ---1.Get Label---
	 * 
	 * @param elementID
	 */
	public String getLabel(String elementID) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Get Label] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Get Label] --> " + elementID);
			// Unlike getTextOf, this step always uses the TextView lookup, whatever isNativeFlag
			// holds.
			return DataLibrary.getContentFromTextView(elementID);
		}
	}

	
	/**
	 * ---1.Get Gird Cell Size---
	 * 
	 * @param gridID
	 */
	public int getGirdCellSize(String gridID) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Get Gird Cell Size] Step was skipped!");
			// A skipped step returns 0, which callers cannot tell apart from a grid reporting zero
			// cells.
			return 0;
		} else {
			return GridViewLibrary.getCellSize(gridID);
		}
	}

	
	/**
	 * ---1.Get Attribute By Id---
	 * 
	 * @param attname
	 * @param elementId
	 */
	public String getAttrById(String attname, String elementId) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Get Attr By Id] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Get Attr By Id] " + attname + " --> " + elementId);
			// The attribute name comes first in both this method and the library call, followed by
			// the element id.
			return DataLibrary.getAttrByID(attname, elementId);
		}
	}

	
	/**
	 * ---1.Get Attribute by Xpath---
	 * 
	 * @param attname
	 * @param xpath
	 */
	public String getAttrByXpath(String attname, String xpath) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Get Attr By Xpath] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Get Attr By Xpath] " + attname + " --> " + xpath);
			// The xpath variant keeps the same argument order as getAttrById.
			return DataLibrary.getAttrByXpath(attname, xpath);
		}
	}

	
	/**
	 * ---1.Get Screenshot to given filepath---
	 * 
	 * @param filename
	 */
	public String getScreenshot(String filename) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Get Screenshot] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Get Screenshot] --> " + filename);
			// The filename is passed on unchanged, and the library's status string is returned.
			return UtilityLibrary.getScreenShotToFile(filename);
		}
	}

	/**
	 * ---1.Image Comparation---
	 * 
	 * @param img1
	 * @param img2
	 */
	public boolean ifImageSameWith(String img1, String img2) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[If Image Same With] Step was skipped!");
			// A skipped comparison returns false, which looks the same as images that differ.
			return false;
		} else {
			System.out.println("[If Image Same With] Image Comparation.");
			return UtilityLibrary.compareImage(img1, img2);
		}
	}

	
	/**
	 * ---1.Check If Gird Cell Checked---
	 * 
	 * @param gridID
	 * @param index
	 */
	public String isGridCellChecked(String gridID, int index) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Is Grid Cell Checked] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			// No log line is printed on the non-skipped path; the library's string result is
			// returned directly.
			return GridViewLibrary.isGridCellChecked(gridID, index);
		}
	}

	
	
	/**
	 * ---1.Check If Text Exists In Screen---
	 * 
	 * @param text
	 */
	public boolean doesTextExist(String text) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Does Text Exist] Step was skipped!");
			return false;
		} else {
			System.out.println("[Does Text Exist] --> " + text);
			// A skipped check returns false, so it reads the same as text that was not found.
			return DataLibrary.checkTextExists(text);
		}
	}

	/**
	 * ---1.Check If Object Exists In Screen---
	 * 
	 * @param elementId
	 */
	public boolean doesObjectExist(String elementId) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Does Object Exist] Step was skipped!");
			return false;
		} else {
			System.out.println("[Does Object Exist] --> " + elementId);
			// The element id goes to checkObjectExists, and its boolean is returned unchanged.
			return DataLibrary.checkObjectExists(elementId);
		}
	}

	/**
	 * ---1.Text Is Part Of---
	 * 
	 * @param substr
	 * @param fullStr
	 */
	public boolean textIsPartOf(String substr, String fullStr) {
		System.out.println("[Text Is Part Of] " + substr + " <-- " + fullStr);
		// The log line above runs even when the step is skipped. An empty fullStr returns false
		// even when substr is also empty, and a null fullStr throws NullPointerException here.
		if (GlobalParams.SkipStepFlag || fullStr.equals("")) {
			System.out.println("[Text Is Part Of] Step was skipped,or FullStr is empty.");
			return false;
		}
		// indexOf returns the match position or -1: for "ell" in "hello" it returns 1, giving
		// true, and for "xyz" it returns -1, giving false.
		if (fullStr.indexOf(substr) != -1) {
			System.out.println("[Text Is Part Of] Contain!");
			return true;
		} else {
			System.out.println("[Text Is Part Of] Not Contain!");
			return false;
		}
	}

	
	/**
	 * ---1.If Object Exist Then Click---
	 * 
	 * @param xpath
	 */
	public void ifObjectExistThenClick(String xpath) {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[If Object Exist Then Click] Step was skipped!");
			return;
		} else {
			System.out.println("[If Object Exist Then Click] --> " + xpath);
			// Nothing is returned, so callers cannot tell whether a click happened or the object
			// was absent.
			NavigationLibrary.clickOnIfExist(xpath);
		}
	}

	/**
	 * ---1.If Image Is Loaded---
	 * 
	 */
	public boolean ifImageLoaded() {
		// This check is not gated by SkipStepFlag; the colour read for the element located by the
		// literal "save" is compared with Constants.LoadedRGB, and any other value gives false.
		if (DataLibrary.getElementBorderColor("save") == Constants.LoadedRGB)
			return true;
		else
			return false;
	}

	
	/**
	 * ---1.If Toast appears with String---
	 * 
	 * @param toastContent
	 */
	public boolean isToastWithString(String toastContent) {
		try {
			if (GlobalParams.SkipStepFlag) {
				System.out.println("[Is Toast With String] Step was skipped!");
				return false;
			} else {
				System.out.println("[Is Toast With String] --> " + toastContent);
				// Success means only that the toast wait returned without throwing. Any exception
				// it raises is caught below and turned into false, with its message logged.
				WaitLibrary.getToastContainsString(AppiumHelper.session, toastContent);
			}
			return true;
		} catch (Exception e) {
			System.out.println("[Is Toast With String] " + e.getMessage());
			return false;
		}
	}
	
	
	
	/**
	 * ---1.Clear EditText---
	 * 
	 * @param textName
	 */
	public String clearEditText(String textName) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Clear EditText] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Clear EditText] --> " + textName);
			// The text name is passed on unchanged, and the library's status string is returned.
			return NavigationLibrary.clearEditText(textName);
		}
	}

	
	/**
	 * ---1.Press BACK on keyboard---
	 */
	public void pressBack() throws Exception {
		System.out.println("[Press Back]");
		// The key presses do not check SkipStepFlag, so they still run after a failed wait has put
		// the test into skip mode.
		KeyboardLibrary.pressBACK();
	}

	/**
	 * ---1.Press ENTER on keyboard---
	 */
	public void pressEnter() throws Exception {
		System.out.println("[Press Enter]");
		KeyboardLibrary.pressENTER();
	}

	
	/**
	 * ---1.Press HOME on keyboard---
	 */
	public void pressHome() throws Exception {
		System.out.println("[Press Home]");
		KeyboardLibrary.pressHOME();
	}

	
	/**
	 * ---1.Press MENU on keyboard---
	 */
	public void pressMenu() throws Exception {
		System.out.println("[Press Menu]");
		KeyboardLibrary.pressMENU();
	}

	
	/**
	 * ---1.Send string by adb---
	 * 
	 * @param content
	 */
	public void sendStringByAdb(String content) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Send String By Adb] Step was skipped!");
			return;
		} else {
			System.out.println("[Send String By Adb] --> " + content);
			// Unlike the key presses, sending a string is gated by the skip flag.
			KeyboardLibrary.sendString(content);
		}
	}

	
	/**
	 * ---1.Wait Seconds---
	 * 
	 * @param seconds
	 */
	public String waitSeconds(int seconds) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Wait Seconds] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			// The wait result string comes from WaitLibrary; the pause itself is skipped when the
			// flag is set.
			return WaitLibrary.waitSeconds(seconds);
		}
	}

	
	/**
	 * ---1.Implicitly Wait Seconds---
	 * 
	 * @param seconds
	 */
	public String implicitlyWaitSeconds(int seconds) throws Exception {
		// Implicit-wait settings ignore the skip flag, so they still take effect during a skipped
		// run.
		return WaitLibrary.implicitlyWaitSeconds(seconds);
	}

	
	/**
	 * ---1.Implicitly Wait Milliseconds---
	 * 
	 * @param milliseconds
	 */
	public String implicitlyWaitMilliseconds(int milliseconds) throws Exception {
		return WaitLibrary.implicitlyWaitMilliseconds(milliseconds);
	}

	
	/**
	 * ---1.Wait Element Present: By Xpath---
	 * 
	 * @param xpath
	 */
	public String waitForElementPresent(String xpath) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Wait For Element Present] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		String fullName;
		try {
			// Any exception from the visibility wait leads to three things in order: an error
			// screenshot labelled with the xpath, the skip flag being set, and a rethrow.
			WaitLibrary.waitForVisibilityOfElementLocated(AppiumHelper.session, xpath);
			return Constants.SUCCESS_MSG;
		} catch (Exception e) {
			// For an xpath of "//a", the screenshot label is "waitForElementPresent=//a", and the
			// returned file name is included in the rethrown message.
			fullName = UtilityLibrary.getScreenShotOnError("waitForElementPresent=" + xpath);
			// The flag is set before the throw, so even if a caller catches the exception, later
			// gated steps return STEP_NOT_RUN until startApp or closeApp clears it.
			GlobalParams.SkipStepFlag = true;
			throw new Exception("message:<<" + e.getMessage() + ">> ScreenShot --> " + fullName);
		}
	}

	
	/**
	 * ---1.Wait Element Enabled---
	 * 
	 * @param xpath
	 */
	public String waitForElementEnabled(String xpath) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Wait For Element Enabled] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		String fullName;
		try {
			// This wait uses the clickable condition, but the failure handling matches
			// waitForElementPresent: screenshot, set the flag, then rethrow.
			WaitLibrary.waitForElementToBeClickable(AppiumHelper.session, xpath);
			return Constants.SUCCESS_MSG;
		} catch (Exception e) {
			fullName = UtilityLibrary.getScreenShotOnError("waitForElementEnabled=" + xpath);
			GlobalParams.SkipStepFlag = true;
			throw new Exception("message:<<" + e.getMessage() + ">> ScreenShot --> " + fullName);
		}
	}

	/**
	 * ---1.Give String combined with current Date Time---
	 */
	public String combineStringWithCurrentDate(String value) {
		// This call is not gated; for the value "user", it returns "user_" followed by whatever
		// getCurrentDateTimeWithoutFormat produces.
		return value + "_" + DateTimeLibrary.getCurrentDateTimeWithoutFormat();
	}

	/**
	 * ---1.Open App In App Center With Bottom---
	 * 
	 * @param appname
	 * @param bottom
	 */
	public String openAppInAppCenterWithBottom(String appname, String bottom) throws Exception {
		if (GlobalParams.SkipStepFlag) {
			System.out.println("[Open App In App Center With Bottom] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		} else {
			System.out.println("[Open App In App Center With Bottom] >>> " + appname);
			// The app name and bottom are passed to the library in that order, and its status
			// string is returned as the step result.
			return UtilityLibrary.swipeToFindTextViewAndClickOn(appname, bottom);
		}
	}
	
}
