/*
 * Drives gestures on the Appium session held in AppiumHelper: fixed-direction swipes built from
 * the screen size cached in static constants, coordinate and element taps, long presses, and
 * adb-based taps and swipes run as external processes. It also records shared state in
 * GlobalParams, namely the screenshot crop region and the webview-to-screen width ratio, which
 * UtilityLibrary.compareImage and other callers read later. The size constants are read once
 * during class initialization, so the session must be open before any member of this class is
 * first touched.
 */
package com.qt.AppDriver.Library;

import com.qt.AppDriver.Core.AppiumHelper;
import com.qt.AppDriver.Core.GlobalParams;
import com.qt.AppDriver.GUI.UIObject;

import io.appium.java_client.TouchAction;

import java.util.Set;

import org.openqa.selenium.Dimension;
import org.openqa.selenium.Point;
import org.openqa.selenium.WebElement;

public class ScreenLibrary {
    /**
     * Read once when the class is loaded and final afterwards, so a later rotation or window
     * change is not reflected in any coordinate derived here.
     */
    public static final int WIDTH = AppiumHelper.session
            .manage().window().getSize().width;
    public static final int HEIGHT = AppiumHelper.session
            .manage().window().getSize().height;
    /**
     * Integer division truncates; on a 1080x1920 screen these give 540, 960, 270 and 480.
     */
    public static final int HALF_OF_WIDTH = WIDTH / 2;
    public static final int HALF_OF_HEIGHT = HEIGHT / 2;
    public static final int QUAR_OF_WIDTH = WIDTH / 4;
    public static final int QUAR_OF_HEIGHT = HEIGHT / 4;
    /**
     * Swipe duration in milliseconds, shared by every swipe method here; it is public and mutable,
     * so a change by any caller affects all later swipes.
     */
    public static int DuringTime = 500; 
  
    /**
     *  Swipe to up!
     * @throws Exception
     */
    public static void swipeToUp() throws Exception{
    	System.out.println("[Swipe to UP]");
    	// Moves the finger along the centre line from three quarters down to one quarter down,
    	// e.g. (540,1440) to (540,480) on 1080x1920, which scrolls content upward.
    	AppiumHelper.session.swipe(HALF_OF_WIDTH, QUAR_OF_HEIGHT*3, HALF_OF_WIDTH, QUAR_OF_HEIGHT, DuringTime);
    }
    /**
     *  Swipe to down!
     * @throws Exception
     */
    public static void swipeToDown() throws Exception{
    	System.out.println("[Swipe to DOWN]");
    	AppiumHelper.session.swipe(HALF_OF_WIDTH, QUAR_OF_HEIGHT, HALF_OF_WIDTH, QUAR_OF_HEIGHT*3, DuringTime);
    }
    /**
     *  Swipe to left!
     * @throws Exception
     */
    public static void swipeToLeft() throws Exception{
    	System.out.println("[Swipe to LEFT]");
    	// Horizontal counterpart: from three quarters of the width to one quarter of the width, at
    	// mid height.
    	AppiumHelper.session.swipe(QUAR_OF_WIDTH*3, HALF_OF_HEIGHT, QUAR_OF_WIDTH, HALF_OF_HEIGHT, DuringTime);
    }
    /**
     *  Swipe to right!
     * @throws Exception
     */
    public static void swipeToRight() throws Exception{
    	System.out.println("[Swipe to RIGHT]");
    	AppiumHelper.session.swipe(QUAR_OF_WIDTH, HALF_OF_HEIGHT, QUAR_OF_WIDTH*3, HALF_OF_HEIGHT, DuringTime);
    }
    
     /**
      * 从指定坐标A滑到坐标B
      * @param startx
      * @param starty
      * @param endx
      * @param endy
      */
   	public static void swipeFromTo(int startx, int starty, int endx, int endy) {
   		System.out.println("[Swipe From To]");
   		// Coordinates are passed unchecked, in absolute screen pixels.
   		AppiumHelper.session.swipe(startx, starty, endx, endy, DuringTime);
    }
    /*
     * 从屏幕中间按指定偏移量向上滑动
     * offset 偏移量
     */
    public static void swipeFromCenterToUpWithOffset(int offset) {
    	System.out.println("[Swipe From Center To Up With Offset]");
    	// The end point is clamped to the top edge: with height 1920 (half 960), offset 300 ends
    	// at y=660, while offset 1000 ends at y=0.
    	if(ScreenLibrary.HALF_OF_HEIGHT > offset){
    		AppiumHelper.session.swipe(ScreenLibrary.HALF_OF_WIDTH, ScreenLibrary.HALF_OF_HEIGHT, ScreenLibrary.HALF_OF_WIDTH, ScreenLibrary.HALF_OF_HEIGHT-offset, ScreenLibrary.DuringTime);
    	} else {
    		AppiumHelper.session.swipe(ScreenLibrary.HALF_OF_WIDTH, ScreenLibrary.HALF_OF_HEIGHT, ScreenLibrary.HALF_OF_WIDTH, 0, ScreenLibrary.DuringTime);
    	}
    }
    
     /*
     * 从屏幕中间按指定偏移量向下滑动
     * offset 偏移量
     */
    public static void swipeFromCenterToDownWithOffset(int offset) {
    	System.out.println("[Swipe From Center To Up With Offset]");
    	if(ScreenLibrary.HALF_OF_HEIGHT > offset){
    		// Same clamp as the upward swipe, mirrored: an offset of at least half the height ends
    		// at y=HEIGHT instead.
    		AppiumHelper.session.swipe(ScreenLibrary.HALF_OF_WIDTH, ScreenLibrary.HALF_OF_HEIGHT, ScreenLibrary.HALF_OF_WIDTH, ScreenLibrary.HALF_OF_HEIGHT+offset, ScreenLibrary.DuringTime);
    	} else {
    		AppiumHelper.session.swipe(ScreenLibrary.HALF_OF_WIDTH, ScreenLibrary.HALF_OF_HEIGHT, ScreenLibrary.HALF_OF_WIDTH, ScreenLibrary.HEIGHT, ScreenLibrary.DuringTime);
    	}
    }
    
    
    
    public static int getScreenWidth(){
    	return WIDTH;
    }
    
    public static int getScreenHeight(){
    	return HEIGHT;
    }

	/**
	 * Single tap through a TouchAction built on the shared session; x and y are absolute pixels.
	 */
	public static void touchPoint(int x, int y){
		System.out.println("[Touch Point] "+x+","+y);
		TouchAction action = new TouchAction(AppiumHelper.session);
		action.tap(x, y).perform();
	}
	
	public static void longTouchByXpath(String xpath){
		System.out.println("[Long Touch By Xpath] "+xpath);
		UIObject ob = new UIObject(xpath);
		// The long press runs only when the UIObject existence check returns true; otherwise the
		// method logs and returns without throwing.
		if(ob.assertUIObjectExistsByXPATH()){
			System.out.println("[Long Touch By Xpath] Element was found.");
			TouchAction action = new TouchAction(AppiumHelper.session);
			action.longPress(ob.getElement()).perform();
		} else {
			System.out.println("[Long Touch By Xpath] Element not found.");
		}
		
	}
	
	
	/**
	 * Runs adb as a separate process, so adb must be on the PATH of this JVM; waitFor blocks until
	 * the command exits, and its exit status and output are not read.
	 */
	public static void touchPointByAdb(Point point) throws Exception{
		String cmdstr = "adb shell input tap "+point.getX()+" "+point.getY();
		System.out.println("[Touch Point By Adb] "+cmdstr);
		Process proc = Runtime.getRuntime().exec(cmdstr);
		proc.waitFor();
	}
	public static void touchElementById(String id,String position){
		UIObject ob = new UIObject(id);
		if(ob.assertUIObjectExistsByID()){
			Point p = ob.getLocation();
			Dimension d = ob.getSize();
			int x;
			// position must be non-null. "L" or "l" taps at a quarter of the width, "R" or "r" at
			// three quarters, anything else at the centre. For an element at (100,200) sized
			// 400x80, L gives x=200, R gives x=400 (400/4*3, dividing first), default gives x=300,
			// and y is 240 in every case.
			if(position.toUpperCase().equals("L"))
				x = p.getX() + d.getWidth()/4;
			else if(position.toUpperCase().equals("R"))
				x = p.getX() + d.getWidth()/4*3;
			else
				x = p.getX() + d.getWidth()/2;
			int y = p.getY() + d.getHeight()/2;
			touchPoint(x,y);

		}else {
			System.out.println("[Touch Element By Id] Element not found.");
		}
	}
	
	/**
	 * Same process handling as touchPointByAdb; no duration argument is passed to adb.
	 */
	public static void swipeByAdb(Point startP,Point endP) throws Exception{
		String cmdstr = "adb shell input swipe "+startP.getX()+" "+startP.getY()+" "
				+endP.getX()+" "+endP.getY();
		System.out.println("[Swipe By Adb] "+cmdstr);
		Process proc = Runtime.getRuntime().exec(cmdstr);
		proc.waitFor();
	}
	
	public static void touchScreenCenter(){
		touchPoint(HALF_OF_WIDTH,HALF_OF_HEIGHT);
	}
	
	public static void scrollToExact(String content){
		AppiumHelper.session.scrollToExact(content);
	}

	public static void scrollTo(String content){
		AppiumHelper.session.scrollTo(content);
	}

	/**
	 * Delegates to the session's tap with one finger and a zero duration.
	 */
	public static void tap(WebElement ob){
		AppiumHelper.session.tap(1,ob,0);
	}
	
	/**
	 * Stores the bounds of the element whose id is GlobalParams.screenShotRange as the crop region
	 * that compareImage uses. If the lookup fails for any reason, the region falls back to the
	 * whole screen.
	 */
	public static void setScreenshotRange(){
		try {
			// The element is looked up twice, once for its location and once for its size.
			Point startPoint = AppiumHelper.session.findElementById(GlobalParams.screenShotRange).getLocation();
			Dimension startSize = AppiumHelper.session.findElementById(GlobalParams.screenShotRange).getSize();
			
			System.out.println("[Start Point]"+startPoint);
			System.out.println("[Size]"+startSize);
			GlobalParams.screenShotStartX = startPoint.getX();
			GlobalParams.screenShotStartY = startPoint.getY();
			GlobalParams.screenShotWidth = startSize.getWidth();
			GlobalParams.screenShotHeight = startSize.getHeight();


			System.out.println("[Screenshot Range] Screenshot Range Element = "+GlobalParams.screenShotRange);
			System.out.println("[Screenshot Range] Screenshot Start At (" +GlobalParams.screenShotStartX+","+GlobalParams.screenShotStartY+")");
			System.out.println("[Screenshot Range] Screenshot Width = "+GlobalParams.screenShotWidth);
			System.out.println("[Screenshot Range] Screenshot Height = "+GlobalParams.screenShotHeight);
		}catch (Exception e){
			System.out.println("[Screenshot Range] Exception: "+ e.getMessage());
			System.out.println("[Screenshot Range] Set default range to full screen.");
			GlobalParams.screenShotStartX = 0;
			GlobalParams.screenShotStartY = 0;
			GlobalParams.screenShotWidth = WIDTH;
	        GlobalParams.screenShotHeight = HEIGHT;
            e.printStackTrace();
        }
	}
	
	/**
	 * Sets GlobalParams.WebviewScreenMapping to the screen width divided by the width of the
	 * element at GlobalParams.WebviewRangeElement. The double cast avoids integer division, so
	 * 1080/360 gives 3.0 and 1080/400 gives 2.7 rather than 2. Lookup failures are not caught
	 * here.
	 */
	public static void setWebviewScreenMapping(){
		System.out.println("[Set H5 Screen Mapping] WebviewRangeElement = "+GlobalParams.WebviewRangeElement);
		Dimension h5debugSize = AppiumHelper.session.findElementByXPath(GlobalParams.WebviewRangeElement).getSize();
        GlobalParams.WebviewScreenMapping = (double)ScreenLibrary.WIDTH/h5debugSize.getWidth();
        System.out.println("[Set H5 Screen Mapping] WebviewScreenMapping = "+GlobalParams.WebviewScreenMapping);
    }

    /**
     * Switches to the first other window whose title contains the given text and leaves the
     * session there when returning true. If none matches, it switches back to the original handle
     * and returns false. Windows are checked in the order of the set the driver returns.
     */
    public static boolean selectWindowWithTitle(String title) throws Exception {
        String currHandle = AppiumHelper.session.getWindowHandle();
        Set<String> handles = AppiumHelper.session.getWindowHandles();
        for (String handle : handles) {
            // The current window is skipped, so its own title is never checked.
            if (handle.equals(currHandle))
                continue;
            AppiumHelper.session.switchTo().window(handle);
            System.out.println("[Select Window] Handle --> " + handle);
            System.out.println("[Select Window] Title --> " + AppiumHelper.session.getTitle());
            if (AppiumHelper.session.getTitle().contains(title))
                return true;
        }
        AppiumHelper.session.switchTo().window(currHandle);
        return false;
    }
}
