/*
 * Tracks the browser windows opened during a run in a static list kept in the order they were
 * first seen, so windows can be picked by 1-based position or as the most recent. Callers set
 * mainWindowID and then call initWindowList, which puts the main window at index 0.
 * refreshWindowHandleList brings the list in line with the driver's current handles before every
 * selection by position. The select, refresh and maximize methods switch or act on
 * SeleniumHelper.driver and then sleep 500 ms. Other helpers navigate, read the URL and report
 * window geometry.
 */
package com.qt.DjDriver.Library;

import com.qt.DjDriver.Core.Constants;
import com.qt.DjDriver.Core.SeleniumHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.openqa.selenium.Dimension;
import org.openqa.selenium.Point;

public class WindowLibrary {

	/**
	 * Must be set before initWindowList, which stores this value. selectMainWindow switches to it
	 * and selectWindowWithTitle skips it.
	 */
	public static String mainWindowID = "";
	public static String mainWindowTitle = "";
	/**
	 * XPath label that logoutDetection checks for and clicks.
	 */
	public static String detectedID = "";
	
	/**
	 * oldSize and newSize hold the list and driver counts from the last refresh. oldSize limits
	 * the removal loop.
	 */
	public static int oldSize = 0;
	public static int newSize = 0;
	/**
	 * Handles found in the same refresh are added in the order the driver's handle set iterates
	 * them.
	 */
	private static List<String> windowList = new ArrayList<String>();

	public static void initWindowList(){

		
		// Calling this twice without clearWindowList stores the main handle twice.
		windowList.add(WindowLibrary.mainWindowID);

		System.out.println("Size of Window List is : " + windowList.size());
		System.out.println("Main Window handle is : " + WindowLibrary.mainWindowID);
	}

	public static void clearWindowList(){

		windowList.clear();
	}

	public static void refreshWindowHandleList() {

		System.out.println("***refresh Window Handle List***");

		oldSize = windowList.size();
		System.out.println("oldSize[" + oldSize + "]");
		Set<String> newWindowHandSet = SeleniumHelper.driver.getWindowHandles();
		newSize = newWindowHandSet.size();

		System.out.println("newSize[" + newSize + "]");

		if (!windowList.containsAll(newWindowHandSet)) {
		
			System.out.println("New window handles found");
			for (Iterator<String> it = newWindowHandSet.iterator(); it.hasNext();) {
				String handle = it.next();

				// Example: list [A,B] and driver {A,B,C} give [A,B,C].
				if (!windowList.contains(handle)) {

					System.out.println("Add Current new Window handle:" + handle);
					windowList.add(handle);
				}
			}
		}
		// New handles appended above sit past index oldSize-1 and come from the current set, so
		// the loop never needs to check them. Example: list [A,B,C] and driver {A,C} give [A,C].
		if (!newWindowHandSet.containsAll(windowList)) {
			System.out.println("Closed window handles found");
			// Iterate backwards so removals do not shift the remaining indexes
			for(int i=oldSize-1;i>=0;i--){
               if(!newWindowHandSet.contains(windowList.get(i))){
            	   System.out.println("Remove window handle: "+windowList.get(i));
            	   windowList.remove(i);
               }
			}

		}else {
			System.out.println("No closed window handles");
		} 

	}
	
	public static String selectLatestWindow() throws Exception{
		System.out.println("***Select latest window***");
		refreshWindowHandleList();
		// The last entry is the newest window that was discovered, not necessarily the focused
		// one. An empty list makes get(-1) throw.
		SeleniumHelper.driver.switchTo().window(windowList.get(windowList.size() - 1));
		WaitLibrary.wait(500);
		
		return Constants.SUCCESS_MSG;
	}

	public static void selectWindowWithTitle(String windowText) throws Exception {
		
		String currentWindowID = SeleniumHelper.driver.getWindowHandle();
		
		Set<String> set = SeleniumHelper.driver.getWindowHandles();
		
		set.remove(currentWindowID);
		
		// Loop through the other windows until one's title matches
		for (String windowHandle : set) {
			
			System.out.println(windowHandle);
			// The main window is never matched by title.
			if (windowHandle.equals(WindowLibrary.mainWindowID)) {
	
			} else {
				SeleniumHelper.driver.switchTo().window(windowHandle);

				 WaitLibrary.wait(500);
				
				System.out.println("set to windows name: " + windowText);
				System.out.println("set to windows ID: " + windowHandle);
				// The trimmed text only has to appear inside the title. The first window that
				// matches keeps focus.
				if (SeleniumHelper.driver.getTitle().contains(windowText.trim())) {
						
					
					System.out.println("set to windows SUCCESSFUL!");
					return;
				}
	

			}
		}
		// If no window matches, the original window gets focus again.
		SeleniumHelper.driver.switchTo().window(currentWindowID);
	}

	public static String selectWindowByIndex(int windowIndex) throws Exception {

		System.out.println("***Select window by index***");
		
		// windowIndex is 1-based. Example: with 3 windows, index 5 selects the latest window
		// instead. An index of 0 passes this check and makes get(-1) throw.
		if(SeleniumHelper.driver.getWindowHandles().size()<windowIndex){
			
			WindowLibrary.selectLatestWindow();
			return "[Invalid Window Index! The latest Window was selected]";
		}
		else {
			System.out.println("[valid index :" +windowIndex+" ]");
			refreshWindowHandleList();
			System.out.println("Select Window index ["+windowIndex +"] handle [" + windowList.get(windowIndex-1)+"]");
			SeleniumHelper.driver.switchTo().window(windowList.get(windowIndex-1));
			WaitLibrary.wait(500);
		}
		return Constants.SUCCESS_MSG;
	}

	public static void selectMainWindow() throws Exception {
		System.out.println("***Select main window***");
		SeleniumHelper.driver.switchTo().window(WindowLibrary.mainWindowID);

		WaitLibrary.wait(500);
	}

	public static void maximizeCurrentWindow() throws Exception {
		System.out.println("***Max current window***");
		SeleniumHelper.driver.manage().window().maximize();
		WaitLibrary.wait(500);
	}


	public static void refreshWindow() throws Exception {
		System.out.println("Refresh Window");
		SeleniumHelper.driver.navigate().refresh();
		WaitLibrary.wait(500);

	}


	public static void closeWindow() throws Exception {

		SeleniumHelper.driver.close();
		// The closed window no longer has a valid handle, so the driver is moved to the main
		// window before the list is refreshed.
		WindowLibrary.selectMainWindow();
		WindowLibrary.refreshWindowHandleList();
	}




	public static void logoutDetection() throws Exception {

		System.out.println("***Logout detection***");
		System.out.println("Detected ID :[" + detectedID + "]");
		// The 3 s pause gives the page time to show the element before it is checked. If the
		// element is present, it is clicked and the method then waits until readyState is
		// "complete".
		WaitLibrary.wait(3000);
		if (DataLibrary.checkObjectExist(detectedID)) {
			System.out.println("Current URL [" + getCurrentURL() + "]");
			NavigationLibrary.click(detectedID);

			WaitLibrary.waitForPageLoad(SeleniumHelper.driver);

		}
	}

	public static String getCurrentURL() {
		
	
		return SeleniumHelper.driver.getCurrentUrl();
	}

	public static void navigateToURL(String url) {		
		SeleniumHelper.driver.navigate().to(url);
	}
	
	/**
	 * Get the browser's window position and size
	 * @return
	 */
	public static int[] getBrowserPositionAndSize(){
		
		// Layout is [x, y, width, height] in pixels.
		int[] pas =new int[4];
		
		//get position
		Point bp =  SeleniumHelper.driver.manage().window().getPosition();
		
		pas[0]=bp.getX();
		pas[1]=bp.getY();
		
		//get size
		Dimension bs = SeleniumHelper.driver.manage().window().getSize();
		pas[2]=bs.width;
		pas[3]=bs.height;
		
		System.out.println("Browser position:[ X=" + pas[0]+",Y="+pas[1]+" ]");
		System.out.println("Browser size:[ width=" + pas[2]+",height="+pas[3]+" ]");
	
		
		return pas;
	}

}
