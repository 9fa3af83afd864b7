/*
 * Provides a step-by-step facade for driving an Android app through Appium, where each public
 * method is one test step that logs a bracketed step name to standard output and hands the work to
 * a static helper library (navigation, data, screen, grid, wait, keyboard or utility). The class
 * keeps no fields of its own. The setters write connection, device and app settings into static
 * GlobalParams fields, and startApp then calls AppiumHelper.setUp while closeApp calls
 * AppiumHelper.tearDown. GlobalParams.SkipStepFlag links the steps: the two element waits set it
 * when they fail, and from then on most steps only print a skip notice and return
 * Constants.STEP_NOT_RUN, false, 0 or nothing. startApp and closeApp clear that flag.
 */
package com.qt.AppDriver;

import com.qt.AppDriver.Core.AppiumHelper;
import com.qt.AppDriver.Core.Constants;
import com.qt.AppDriver.Core.GlobalParams;
import com.qt.AppDriver.GUI.UIObject;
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
 * Every instance reads and writes the same static GlobalParams state, so two instances in one JVM
 * share one configuration and one skip flag.
 */
public class AndroidDriver
{

	/**
	 * The setters down to setAppWithPackageWithActivity only assign static GlobalParams fields,
	 * check neither their argument nor the skip flag, and so still take effect after a failed
	 * wait.
	 */
	public void setPageName(String pageName)
	{
		GlobalParams.PageName=pageName;
	}

	public void setPagePath(String path)
	{
		GlobalParams.PagePath=path;
	}

	public void setAppiumURL(String appiumurl) throws Exception
	{
		GlobalParams.appiumURL=appiumurl;
	}

	public void setAppWithBrowser(String browser) throws Exception
	{
		GlobalParams.browserName=browser;
	}

	public void setAppWithDevice(String deviceName) throws Exception
	{
		GlobalParams.deviceName=deviceName;
	}

	public void setAppWithUdid(String udid)
	{
		GlobalParams.udid=udid;
	}

	public void setAppWithPlatformNameWithVersion(String platformName, String platformVersion) throws Exception
	{
		// Name and version are always written together, so a call that leaves one empty overwrites
		// any earlier value of that field too.
		GlobalParams.platformName=platformName;
		GlobalParams.platformVersion=platformVersion;
	}	

	public void setAppWithPackageWithActivity(String appPackage, String appActivity) throws Exception
	{
		GlobalParams.appPackage=appPackage;
		GlobalParams.appActivity=appActivity;
	}

	public void setScreenshotFilePath(String filePath)
	{
		GlobalParams.screenShotFilePath=filePath;
	}

	public void setScreenShotRange(String elementId) 
	{
		// The element id is stored in the global first, and ScreenLibrary.setScreenshotRange is
		// then run with no arguments, so both steps happen on every call.
		GlobalParams.screenShotRange = elementId;
		ScreenLibrary.setScreenshotRange();
	}	

	public void setWebviewRangeElement(String xpath) 
	{
		// As with setScreenShotRange, the xpath is stored globally and the webview mapping is then
		// recomputed by a no-argument library call.
		GlobalParams.WebviewRangeElement = xpath;
		ScreenLibrary.setWebviewScreenMapping();
	}	

	public void startApp() throws Exception
	{
        // The flag is cleared before the banners and setup run, so a failure from an earlier run
        // does not make this run's steps skip; it stays cleared even if setUp throws.
        GlobalParams.SkipStepFlag=false;
		System.out.println("=============================================================================================");
		System.out.println("======================================== Test Start =========================================");
		System.out.println("[Start App]");
		AppiumHelper.setUp();
	}

	public void closeApp() throws Exception
	{
		System.out.println("[Close App]");
		System.out.println("========================================= Test End ==========================================");
		System.out.println("=============================================================================================");
		// The flag is cleared only after tearDown returns; if tearDown throws, the reset on the
		// next line is not reached and the flag keeps its value until startApp.
		AppiumHelper.tearDown();
		GlobalParams.SkipStepFlag=false;
	}

	public String switchToWebview()
	{
		// This guard recurs in most steps: while SkipStepFlag is set, the step only logs and
		// returns Constants.STEP_NOT_RUN, so nothing is sent to the device.
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Switch To Webview] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Switch To Webview]");
		// An empty package name is passed here; switchToExtWebview sends its own package name to
		// the same helper.
		return UtilityLibrary.setContextToWebview("");
	}

	public String switchToExtWebview(String appPackage)
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Switch To Ext Webview] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Switch To Ext Webview]");
		return UtilityLibrary.setContextToWebview(appPackage);
	}

	public String switchToNative()
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Switch To Native] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Switch To Native]");
		return UtilityLibrary.setContextToNative();
	}
	/**
	 * Switch to a window with title.
	 * @param targetWindowTitle
	 * @return
	 * @throws Exception 
	 */
	public String selectWindowByTitle(String targetWindowTitle) throws Exception
	{
		// The skip check sits outside the try block, so it never reaches the window lookup.
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Select Window By Title] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		try{
		   // An empty title returns NULL_VALUE without any lookup; a null title makes equals throw
		   // a NullPointerException, which the catch below does not handle because it only catches
		   // NoSuchWindowException.
		   if(targetWindowTitle.equals("")){
			   return Constants.NULL_VALUE;
		   }
		   else {
			   if(ScreenLibrary.selectWindowWithTitle(targetWindowTitle)){
				   return Constants.SUCCESS_MSG;
			   }
			   else{
				   return Constants.FAIL_MSG;
			   }
		   }
		} 
		catch( NoSuchWindowException e) 
		{
			// The exception's message becomes the step result rather than being thrown, so callers
			// learn of success only by comparing the result with SUCCESS_MSG.
			return e.getMessage();
		}
	}	

	public String typeInto(String value, String elementID) throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Type Into] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Type Into] "+value+" --> "+elementID);
		// A new UIObject wraps the id for each call; typeIntoWebview does the same with an xpath
		// and sends keys by XPath instead of by id.
		UIObject ob = new UIObject(elementID);
		return ob.sendKeysByID(value);
	}	

	public String typeIntoWebview(String value, String xPath) throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Type Into Webview] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Type Into Webview] "+value+" --> "+xPath);
		UIObject ob = new UIObject(xPath);
		return ob.sendKeysByXPATH(value);
	}

	public String selectFrom(String option, String elementID) throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Select From] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Select From] "+option+" --> "+elementID);
		// The library takes the element id first and the option second, which is the reverse of
		// this method's parameter order.
		return DataLibrary.selectCombobox(elementID, option);
	}

	public String setToBeChecked(String value) throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Set To Be Checked] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Set To Be Checked] --> "+value);
		// The boolean picks the wanted state: true here, and false in setToBeUnchecked, through
		// the same NavigationLibrary.setCheckBox call.
		return NavigationLibrary.setCheckBox(value, true);
	}	

	public String setToBeUnchecked(String value) throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Set To Be Unchecked] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Set To Be Unchecked] --> "+value);
		return NavigationLibrary.setCheckBox(value, false);
	}		

	public String clickOn(String xPath) throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Click On] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Click On] --> "+xPath);
		return NavigationLibrary.clickOn(xPath);

	}

	public String clickOnLink(String value)
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Click On Link] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Click On Link] --> "+value);
		return NavigationLibrary.clickOnLink(value);
	}

	public String clickOnView(String accessibilityId) throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Click On View] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Click On View] --> "+accessibilityId);
		// The argument is treated as an accessibility id, not a resource id or xpath.
		UIObject ob = new UIObject(accessibilityId);
		return ob.clickByAccessibilityId();
	}		

	public String clickOnTextview(String value) throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Click On Textview] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Click On Textview] --> "+value);
		return NavigationLibrary.clickOnTextView(value);
	}	

	public String clickOnEdittext(String value) throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Click On Edittext] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Click On Edittext] --> "+value);
		return NavigationLibrary.clickOnEditText(value);
	}	

	public String clickOnButton(String value) throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Click On Button] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Click On Button] --> "+value);
		return NavigationLibrary.clickOnButton(value);
	}

	public String clickOnRadio(String value) throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Click On Radio] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Click On Radio] --> "+value);
		return NavigationLibrary.clickOnRadioButton(value);
	}

	public String clickOnTab(String value) throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Click On Tab] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Click On Tab] --> "+value);
		// Tabs go through the same NavigationLibrary.clickOnRadioButton call that clickOnRadio
		// uses.
		return NavigationLibrary.clickOnRadioButton(value);
	}

	public String clickOnImageview(String value) throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Click On Imageview] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Click On Imageview] --> "+value);
		return NavigationLibrary.clickOnImageView(value);
	}

	public String clickOnWebview(String xPath)
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Click On Webview] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Click On Webview] --> "+xPath);
		return NavigationLibrary.clickOnWebview(xPath);
	}	
	/**
	 * click on grid/listgrid's cell by cell index.
	 * @param gridID
	 * @param targetIndex
	 * @throws Exception
	 */
	public String clickOnGridOnCell(String gridID, int targetIndex) throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Click On Grid On Cell] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		// Unlike most steps, this one prints no log line before it delegates.
		return GridViewLibrary.clickGirdCellByIndex(gridID, targetIndex);
	}
	/**
	 * Touch by coordinate.
	 * @param x
	 * @param y
	 */
	public void touchAtXY(int x, int y) 
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Touch At XY] Step was skipped!");
			return;
		}
		// The left operand is already a String, so the char is appended as a comma; x=100 and
		// y=200 print "[Touch At XY] 100,200".
		System.out.println("[Touch At XY] "+x+','+y);
		ScreenLibrary.touchPoint(x, y);
		try {
			// A fixed 500 ms pause follows each touch; any exception from the wait is printed and
			// swallowed, so the caller sees a normal return.
			WaitLibrary.waitMillSeconds(500);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Touch the center of the screen.
	 */
	public void touchScreenCenter() 
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Touch Screen Center] Step was skipped!");
			return;
		}
		System.out.println("[Touch Screen Center]");
		ScreenLibrary.touchScreenCenter();
		try {
			// The centre touch waits a full second instead, and it likewise swallows wait errors.
			WaitLibrary.waitSeconds(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void touchElement(String locator) 
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Touch Element] Step was skipped!");
			return;
		}
		System.out.println("[Touch Element] --> "+locator);
		// The second argument selects the touch point: empty here, "L" in touchElementLeft and "R"
		// in touchElementRight.
		ScreenLibrary.touchElementById(locator, "");
	}	

	public void touchElementLeft(String locator) 
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Touch Element Left] Step was skipped!");
			return;
		}
		System.out.println("[Touch Element Left] --> "+locator);
		ScreenLibrary.touchElementById(locator, "L");
	}

	public void touchElementRight(String locator) 
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Touch Element Right] Step was skipped!");
			return;
		}
		System.out.println("[Touch Element Right] --> "+locator);
		ScreenLibrary.touchElementById(locator, "R");
	}
	/**
	 * long touch by xpath.
	 * @param xPath
	 */
	public void longTouchElement(String xPath) 
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Long Touch Element] Step was skipped!");
			return;
		}
		System.out.println("[Long Touch Element] --> "+xPath);
		ScreenLibrary.longTouchByXpath(xPath);
	}	

	public void setSwipeSpeed(int time) 
	{
		// Writes ScreenLibrary.DuringTime directly, with no skip check, so the value stays in that
		// static field for the rest of the JVM run.
		ScreenLibrary.DuringTime = time;
	}

	/**
	 * Swipe to the specific view or viewgroup.
	 * @param targetStr
	 */
	public void scrollTo(String targetStr) 
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Scroll To] Step was skipped!");
			return;
		}
		System.out.println("[Scroll To] --> "+targetStr);
		ScreenLibrary.scrollTo(targetStr);
	}
	/**
	 * Swipe to the specific view or viewgroup.
	 * @param targetStr
	 */
	public void scrollToExact(String targetStr) 
	{	
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Scroll To Exact] Step was skipped!");
			return;
		}
		System.out.println("[Scroll To Exact] --> "+targetStr);
		ScreenLibrary.scrollToExact(targetStr);
	}

	public void swipeUp() 
			throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Swipe Up] Step was skipped!");
			return;
		}
		System.out.println("[Swipe Up]");
		ScreenLibrary.swipeToUp();
	}	

	public void swipeDown() 
			throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Swipe Down] Step was skipped!");
			return;
		}
		System.out.println("[Swipe Down]");
		ScreenLibrary.swipeToDown();
	}

	public void swipeLeft() 
			throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Swipe Left] Step was skipped!");
			return;
		}
		System.out.println("[Swipe Left]");
		ScreenLibrary.swipeToLeft();
	}

	public void swipeRight() 
			throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Swipe Right] Step was skipped!");
			return;
		}
		System.out.println("[Swipe Right]");
		ScreenLibrary.swipeToRight();
	}	

	public void swipeFromAndToAnd(int x1, int y1, int x2, int y2)
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("{Swipe From And To And] Step was skipped!");
			return;
		}
		System.out.println("{Swipe From And To And]");
		ScreenLibrary.swipeFromTo(x1, y1, x2, y2);
	}
	/**
	 * Swipe from center to up by pixel
	 * @param pixel
	 */
	public void swipePixelFromCenterToUp(int pixel)
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Swipe Pixel From Center To Up] Step was skipped!");
			return;
		}
		System.out.println("[Swipe Pixel From Center To Up]");
		ScreenLibrary.swipeFromCenterToUpWithOffset(pixel);
	}
	/**
	 * Swipe from center to down by pixel
	 * @param pixel
	 */
	public void swipePixelFromCenterToDown(int pixel)
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Swipe Pixel From Center To Down] Step was skipped!");
			return;
		}
		System.out.println("[Swipe Pixel From Center To Down]");
		ScreenLibrary.swipeFromCenterToDownWithOffset(pixel);
	}

	public String swipeElementToLeft(String xPath)
		throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Swipe Element To Left] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Swipe Element To Left] --> "+xPath);
		// The direction is passed as a number: 1 for a left swipe, and 0 in swipeElementToRight.
		return NavigationLibrary.swipeElement(xPath, 1);
	}

	public String swipeElementToRight(String xPath)
		throws Exception
		{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Swipe Element To Right] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Swipe Element To Right] --> "+xPath);
		return NavigationLibrary.swipeElement(xPath, 0);
	}	

	public int getScreenWidth()
	{
		// The screen size getters and getDateTime have no skip check, so they still query while
		// steps are being skipped.
		return ScreenLibrary.getScreenWidth();
	}

	public int getScreenHeight()
	{
		return ScreenLibrary.getScreenHeight();
	}
	/**
	 * Obtain the current date and time
	 * @return
	 * @throws Exception
	 */
	public String getDateTime() 
			throws Exception 
	{
		return DateTimeLibrary.getCurrentDateTimeWithoutFormat();
	}

	public String getTextOf(String locator) 
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Get Text Of] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Get Text Of] --> "+locator);
		// The lookup depends on GlobalParams.isNativeFlag: when it is set, the locator goes to the
		// text-view lookup, and otherwise it is treated as an xpath.
		if(GlobalParams.isNativeFlag){
			return DataLibrary.getContentFromTextView(locator);
		}
		else{
			return DataLibrary.getTextByXpath(locator);
		}
	}
	/**
	 * Get text length
	 * @param fullStr
	 * @return
	 */
	public int getTextLength(String fullStr) 
	{
		// This method has no skip check, and a null fullStr throws a NullPointerException at
		// isEmpty.
		System.out.println("[Get Text Length] --> "+fullStr);
		// The empty branch returns 0, which is the same value length() would give; "abc" takes the
		// other branch and returns 3.
		if(fullStr.isEmpty()){
			System.out.println("[Get Text Length] <-- Length is 0.");
			return 0;
		}
		else{
			System.out.println("[Get Text Length] <-- Length is "+fullStr.length()+".");
			return fullStr.length();
		}
	}

	public String getSubstringFromTo(String string, int start, int end) 
	{
		System.out.println("[Get Substring From To] --> "+string);
		// There is no skip check here; the bounds are passed to UtilityLibrary.getSubstring
		// unchanged.
		return UtilityLibrary.getSubstring(string, start, end);
	}	
	/**
	 * get label text.
	 * @param labelID
	 * @return
	 */
	public String getLabel(String labelID) 
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Get Label] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Get Label] --> "+labelID);
		return DataLibrary.getContentFromTextView(labelID);
	}

	public int getGirdCellSize(String gridID) 
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Get Gird Cell Size] Step was skipped!");
			// A skipped step returns 0, which callers cannot tell apart from a grid with no cells.
			return 0;
		}
		return GridViewLibrary.getCellSize(gridID);
	}

	public String getAttrById(String attname,String locator)
	{	
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Get Attr By Id] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Get Attr By Id] "+attname+" --> "+locator);
		return DataLibrary.getAttrByID(attname, locator);
	}		

	public String getAttrByXpath(String attname, String xPath)
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Get Attr By Xpath] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Get Attr By Xpath] "+attname+" --> "+xPath);
		return DataLibrary.getAttrByXpath(attname, xPath);
	}	
	/**
      * Take screen shot
      * @param fileName
      * @return
      */
	public String getScreenshot(String fileName)
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Get Screenshot] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Get Screenshot] --> "+fileName);
		return UtilityLibrary.getScreenShotToFile(fileName);
	}	
	/**
	 * Compare two images.
	 * @param image1
	 * @param image2
	 * @return
	 */
	public boolean ifImageSameWith(String image1, String image2)
	{	
		if(GlobalParams.SkipStepFlag){
			System.out.println("[If Image Same With] Step was skipped!");
			// A skipped comparison returns false, the same value as a mismatch.
			return false;
		}
		System.out.println("[If Image Same With] Image Comparation.");
		return UtilityLibrary.compareImage(image1, image2);
	}
	/**
	 * Verify whether a grid's cell is checked by cell index
	 * @param gridID
	 * @param targetIndex
	 */
	public String isGridCellChecked(String gridID, int targetIndex) 
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Is Grid Cell Checked] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		// No log line is printed before this delegation.
		return GridViewLibrary.isGridCellChecked(gridID, targetIndex);
	}

	public boolean doesTextExist(String textName) 
			throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Does Text Exist] Step was skipped!");
			// A skipped check returns false, the same value as text that is absent, and
			// doesObjectExist follows the same rule.
			return false;
		}
		System.out.println("[Does Text Exist] --> "+textName);
		return DataLibrary.checkTextExists(textName);
	}

	public boolean doesObjectExist(String locator) 
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Does Object Exist] Step was skipped!");
			return false;
		}
		System.out.println("[Does Object Exist] --> "+locator);
		return DataLibrary.checkObjectExists(locator);
	}
	/**
	 * Verify whether targetstr is a part of mainstr.
	 * @param targetstr
	 * @param mainstr
	 * @return boolean value
	 */
	public boolean textIsPartOf(String targetstr,String mainstr)
	{	
		// The log line runs before the skip check, so it is printed even when the step is skipped.
		System.out.println("[Text Is Part Of] "+targetstr+" <-- "+mainstr);
		// An empty mainstr always gives false, even when targetstr is also empty; a null mainstr
		// throws at equals.
		if (GlobalParams.SkipStepFlag||mainstr.equals("")) 
		{
		    System.out.println("[Text Is Part Of] Step was skipped,or FullStr is empty.");
			return false;
		} 
		else 
		{
			// indexOf finds the first match: targetstr "ab" in mainstr "xaby" gives 1, so the
			// result is true, and an empty targetstr gives 0, which also means it is contained.
			if (mainstr.indexOf(targetstr) != -1) 
			{
                System.out.println("[Text Is Part Of] Contain!");
				return true;
			} 
			else 
			{
                System.out.println("[Text Is Part Of] Not Contain!");
				return false;
			}
		}
	}

	public void ifObjectExistThenClick(String xPath)
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[If Object Exist Then Click] Step was skipped!");
			return;
		}
		System.out.println("[If Object Exist Then Click] --> "+xPath);
		// The method returns void, so the caller is not told whether the element existed or was
		// clicked.
		NavigationLibrary.clickOnIfExist(xPath);
	}	
	/**
	 * Checks whether the border color of the "save" element matches the loaded color.
	 * @return
	 */
	public boolean ifImageLoaded() 
	{	
		// There is no skip check; the border colour of the element found by the locator "save" is
		// compared with Constants.LoadedRGB.
		if(DataLibrary.getElementBorderColor("save")==Constants.LoadedRGB){
			return true;
		}
		else{
			return false;
		}
	}
	/**
	 * Returns true when a toast containing the text appears; false when it does not, or the step is skipped.
	 * @param toastContent
	 */
	public boolean isToastWithString(String toastContent)
	{	
		try 
		{
			// The skip check sits inside the try block; the skipped path returns false without
			// touching the session.
			if(GlobalParams.SkipStepFlag)
			{
				System.out.println("[Is Toast With String] Step was skipped!");
				return false;
			}
			else
			{
				System.out.println("[Is Toast With String] --> "+toastContent);
				// The helper's return value is ignored: getting past this call without an
				// exception counts as finding the toast, and any exception, including a wait that
				// times out, leads to the catch and false.
				WaitLibrary.getToastContainsString(AppiumHelper.session, toastContent);
				return true;
			}
		} 
		catch (Exception e)
		{
	        System.out.println("[Is Toast With String] "+e.getMessage());
			return false;
		}
	}

    public String clearEditText(String textName)
		throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Clear EditText] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Clear EditText] --> "+textName);
		return NavigationLibrary.clearEditText(textName);
	}   	
	/**
	 * SPECIAL:press Android back key
	 * @throws Exception
	 * */
	public void pressBack()
			throws Exception
	{
		// The key presses below have no skip check, so they still run after a failed wait has set
		// the skip flag.
		System.out.println("[Press Back]");
		KeyboardLibrary.pressBACK();
	}
	/**
	 * SPECIAL: Press Android enter key.
	 * @throws Exception
	 */
	public void pressEnter()
			throws Exception
	{
		System.out.println("[Press Enter]");
		KeyboardLibrary.pressENTER();
	}
	/**
	 * SPECIAL: Press Android home key.
	 * @throws Exception
	 */
	public void pressHome()
			throws Exception
	{
		System.out.println("[Press Home]");
		KeyboardLibrary.pressHOME();
	}
	/**
	 * Press Android menu key.
	 * @throws Exception */
	public void pressMenu() 
			throws Exception
	{
		System.out.println("[Press Menu]");
		KeyboardLibrary.pressMENU();
	}

	public void sendStringByAdb(String content)
			throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Send String By Adb] Step was skipped!");
			return;
		}
		System.out.println("[Send String By Adb] --> "+content);
		KeyboardLibrary.sendString(content);
	}	

	public String waitSeconds(int sec) 
			throws Exception 
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Wait Seconds] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		// This step prints no log line of its own and returns whatever WaitLibrary.waitSeconds
		// returns.
		return WaitLibrary.waitSeconds(sec);
	}	

	public String implicitlyWaitSeconds(int sec) 
			throws Exception 
	{
		// The implicit-wait setters have no skip check and may run at any time.
		return WaitLibrary.implicitlyWaitSeconds(sec);
	}	

	public String implicitlyWaitMilliseconds(int mSec) 
			throws Exception 
	{
		return WaitLibrary.implicitlyWaitMilliseconds(mSec);
	}	

	public String waitForElementPresent(String xpath) 
			throws Exception 
	{	
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Wait For Element Present] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		try
		{
			// The shared session from AppiumHelper is passed in, so this needs a prior startApp.
			WaitLibrary.waitForVisibilityOfElementLocated(AppiumHelper.session, xpath);
			return Constants.SUCCESS_MSG;
		} 
		catch (Exception e) 
		{
			// The screenshot name is built from the step and the locator, for example
			// "waitForElementPresent=//a" for the xpath "//a".
			String fullName=UtilityLibrary.getScreenShotOnError("waitForElementPresent="+xpath);
			// Setting the flag makes every later gated step return STEP_NOT_RUN until startApp or
			// closeApp clears it.
			GlobalParams.SkipStepFlag = true;
			// Only the message and screenshot name are carried over; the original exception is not
			// attached as the cause.
			throw new Exception("message:<<"+e.getMessage()+">> ScreenShot --> "+fullName);
		}
	}	

	public String waitForElementEnabled(String xpath) 
			throws Exception 
	{	
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Wait For Element Enabled] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		try
		{
			WaitLibrary.waitForElementToBeClickable(AppiumHelper.session, xpath);
			return Constants.SUCCESS_MSG;
		} 
		catch (Exception e) 
		{
			// The failure path matches waitForElementPresent: a screenshot, then the skip flag,
			// then a rethrow carrying only the message.
			String fullName=UtilityLibrary.getScreenShotOnError("waitForElementEnabled="+xpath);
			GlobalParams.SkipStepFlag = true;
			throw new Exception("message:<<"+e.getMessage()+">> ScreenShot --> "+fullName);
		}
	}		

	public String combineStringWithCurrentDate(String oriString)
	{
		// The result has no skip check; for example "login" becomes "login_" followed by the
		// current date-time string from DateTimeLibrary.
		return oriString+"_"+ DateTimeLibrary.getCurrentDateTimeWithoutFormat();
	}

	public String openAppInAppCenterWithBottom(String appName, String bottom) throws Exception
	{
		if(GlobalParams.SkipStepFlag){
			System.out.println("[Open App In App Center With Bottom] Step was skipped!");
			return Constants.STEP_NOT_RUN;
		}
		System.out.println("[Open App In App Center With Bottom] >>> "+appName);
	    // Both the app name and the bottom argument go unchanged to the utility, which returns
	    // this step's result.
	    return UtilityLibrary.swipeToFindTextViewAndClickOn(appName,bottom);
	}
}
