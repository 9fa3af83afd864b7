package com.qt.DjDriver.Library;

import com.qt.AppDriver.Library.DateTimeLibrary;
import com.qt.DjDriver.Core.Constants;
import com.qt.DjDriver.Core.GlobalParams;
import com.qt.DjDriver.Core.SeleniumHelper;
import com.qt.DjDriver.GUI.UIObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.Point;
import org.openqa.selenium.TakesScreenshot;

/**
 * Stateless helpers that act on the shared driver in SeleniumHelper.driver, so every call affects
 * whichever window that driver currently has selected.
 */
public class UtilityLibrary {

	public static boolean stringCompare(String str1, String str2) {

		// str1 must not be null; str2 may be.
		if (str1.equals(str2)) {
			return true;
		}
		return false;
	}

	/**
	 * To set readonly property of the 'fileName' element to false
	 */
	public static void setReadonlyToFalse() {
		JavascriptExecutor js = (JavascriptExecutor) SeleniumHelper.driver;
		js.executeScript("document.getElementsByName('fileName')[0].readOnly=false");
	}

	/**
	 * Scroll View Port by offset
	 * 
	 * @param x
	 * @param y
	 */
	public static void scrollBy(int x, int y) {
		JavascriptExecutor js = (JavascriptExecutor) SeleniumHelper.driver;
		js.executeScript("window.scrollBy(" + Integer.toString(x) + "," + Integer.toString(y) + ")");
	}
	
	/**
	 * Scroll View Port to position
	 * 
	 * @param x
	 * @param y
	 */
	public static void scrollTo(int x, int y) {
		JavascriptExecutor js = (JavascriptExecutor) SeleniumHelper.driver;
		js.executeScript("window.scrollTo(" + Integer.toString(x) + "," + Integer.toString(y) + ")");
	}

	public static String scrollToObject(String label) throws Exception {

		UIObject ui = new UIObject(label);
		
		if (ui.assertUIObjectExistsByXPATH()) {

			Point pp = ui.WebElement.getLocation();
			System.out.println("Point is " + pp);
			// Scrolls so the element sits 450 pixels below the top of the viewport, e.g. an
			// element at Y=1200 gives scrollTo(0, 750).
			scrollTo(0, pp.getY()-450);
			return Constants.SUCCESS_MSG;
		} else {
			return Constants.elementNotFound(label);
		}
	}

	/**
	 * Set slide show visible
	 * 
	 * @param index
	 */
	public static void setBannerVisible(Integer index) {

		// nth-child is 1-based, so index 1 shows the first link in div#slider.
		String js = "document.querySelector('div#slider a:nth-child(" + index.toString() + ")').style.display='block';";
		((JavascriptExecutor) SeleniumHelper.driver).executeScript(js);
	}

	/***
	 * Save screenshot to PC
	 * 
	 * @param filename
	 * @return
	 */
	public static String getScreenShotToFile(String filename) {
		// Take screenShot
		File screenShot = ((TakesScreenshot) SeleniumHelper.driver).getScreenshotAs(OutputType.FILE);
		// Get full screenshot file name
		String fullFileName = getFullFileName(GlobalParams.screenShotFilePath, filename, "png");
		// print full path to console
		System.out.println("GetScreenShotToFile(): " + fullFileName);
		// Parent folders of fullFileName are created by FileUtils.copyFile, which lets the dated
		// subfolders from getScreenShotOnError be written.
		try {
			// Copy file to path
			FileUtils.copyFile(screenShot, new File(fullFileName));
			return fullFileName;
		} catch (IOException e) {
			e.printStackTrace();
			return e.getMessage();
		}

	}

	/***
	 * get buffered image from file
	 * 
	 * @param file
	 * @return
	 */
	public static BufferedImage getBufferedImageFromFile(String file) {
		// Initialize file and BufferedImage
		File image = new File(file);
		// Stays null when ImageIO.read fails, so callers get null rather than an exception.
		BufferedImage bufImage = null;
		// Read Image to buffer image
		try {
			bufImage = ImageIO.read(image);
			// return image
			return bufImage;

		} catch (IOException e) {
			e.printStackTrace();
			return bufImage;
		}

	}

	/**
	 * Compare two images
	 * 
	 * @param fn1
	 * @param fn2
	 * @return
	 */
	public static boolean compareImage(String fn1, String fn2) {
		try {
			// take buffer data from both image files //
			System.out.println("[compareImage(): Read image " + fn1 + " ]");
			// A file that cannot be read yields null here; the width check then throws, and the
			// catch below turns that into false.
			BufferedImage firstImage = UtilityLibrary.getBufferedImageFromFile(fn1);

			System.out.println("[compareImage(): Read image " + fn2 + " ]");
			BufferedImage secondImage = UtilityLibrary.getBufferedImageFromFile(fn2);

			// Compare image //
			if (firstImage.getWidth() != secondImage.getWidth()) {
				System.out.println("[compareImage(): Width not match]");
				return false;
			}
			if (firstImage.getHeight() != secondImage.getHeight()) {
				System.out.println("[compareImage(): Height not match]");
				return false;
			}

			// Compares packed ARGB values pixel by pixel and stops at the first difference.
			for (int y = 0; y < firstImage.getHeight(); y++) {
				for (int x = 0; x < firstImage.getWidth(); x++) {
					if (firstImage.getRGB(x, y) != secondImage.getRGB(x, y)) {
						System.out.println("[compareImage(): Pixel not match]");
						return false;
					}
				}
			}

		} catch (Exception e) {
			System.out.println("[compareImage(): Exception]");
			e.printStackTrace();
			return false;
		}

		System.out.println("[compareImage(): Match]");
		return true;
	}

	/**
	 * return file fullpath string
	 * 
	 * @param filePath
	 * @param fileName
	 * @param fileFormat
	 * @return
	 */
	public static String getFullFileName(String filePath, String fileName, String fileFormat) {
		// Always joins with a backslash, so the result is a Windows-style path whatever filePath
		// holds.
		return filePath + "\\" + fileName + "." + fileFormat;
	}

	/**
	 * To get substring value
	 * 
	 * @param str
	 * @param startIndex
	 * @param endIndex
	 * @return
	 */
	public static String getSubstring(String str, int startIndex, int endIndex) {
		// Any start after end gives NULL_VALUE, e.g. ("abcdefg", 4, 2).
		if (startIndex > endIndex )
		{
			return Constants.NULL_VALUE;
		}
			
		if (startIndex >= 0 && endIndex >= 0) {
			// normal substring ex.getSubString("abcdefg",1,5)--bcde
			if (startIndex > str.length())
				return Constants.NULL_VALUE;
			// An end past the string is clamped to its length, e.g. ("abcdefg", 1, 10) gives
			// "bcdefg"; a start equal to the length gives "".
			if (startIndex <= str.length() && endIndex > str.length()) {
				return str.substring(startIndex, str.length());
			} else {
				return str.substring(startIndex, endIndex);
			}
		}

		// backward substring ex.getSubString("abcdefg",-5,-2)--cde
		// starting point : str.length()+startIndex = 2
		// ending point : str.length()+endIndex = 5
		else if(startIndex <= 0 && endIndex <= 0) {
			if (Math.abs(startIndex) > str.length()&& Math.abs(endIndex) > str.length()) {
				return Constants.NULL_VALUE;
			} else if (Math.abs(startIndex) > str.length()&& Math.abs(endIndex) <= str.length()) {
				return str.substring(0, str.length() + endIndex);
			} else if (Math.abs(startIndex) < str.length()&& Math.abs(endIndex) > str.length()) {
				return str.substring(str.length() + startIndex, str.length());
			} else {
				return str.substring(str.length() + startIndex, str.length() + endIndex);
			}
		}
		else return Constants.NULL_VALUE;

	}

	/***
	 * If error occur, get screen shot from the browser and save it to folder, the file name would be:
	 * Current Date\PagePath.PageName\ERR_Current Date time_Error message
	 * 
	 * @param errMsg
	 * @return
	 */
	public static String getScreenShotOnError(String errMsg) {
		// Returns either the saved path or an exception message, so callers cannot tell success
		// from failure by the return type alone.
		try {
			// Replace all punctuation and space
			errMsg = errMsg.replaceAll("[\\pP|<>]", "").replaceAll(" ", "");
			// File naming
			String fullName = DateTimeLibrary.getCurrentDateStamp() + "\\" + GlobalParams.PagePath + "."
					+ GlobalParams.PageName + "\\" + "ERR_" + DateTimeLibrary.getCurrentDateTimeWithoutFormat() + "_"
					+ errMsg;
			// get screenshot
			fullName = getScreenShotToFile(fullName);
			System.out.println("[ERROR] ScreenShot --> " + fullName);
			return fullName;

		} catch (Exception e) {
			System.out.println(e.getMessage());
			return e.getMessage();
		}

	}

}
