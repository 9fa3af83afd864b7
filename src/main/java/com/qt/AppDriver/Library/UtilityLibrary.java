/*
 * Helper actions built on the Appium session: scrolling until a text view appears and clicking it,
 * saving screenshots under GlobalParams.screenShotFilePath, and comparing two saved screenshots
 * pixel by pixel inside the crop region that ScreenLibrary.setScreenshotRange stores. It also
 * switches between webview and native contexts while keeping GlobalParams.isNativeFlag in step,
 * and slices strings by positive or negative offsets. getScreenShotOnError combines these by
 * returning to the native context before writing an error screenshot.
 */
package com.qt.AppDriver.Library;

import com.qt.AppDriver.Core.AppiumHelper;
import com.qt.AppDriver.Core.Constants;
import com.qt.AppDriver.Core.GlobalParams;
import com.qt.AppDriver.GUI.TextViewUIObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Set;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.openqa.selenium.OutputType;

public class UtilityLibrary {

    /**
     * Swipes up until the goal text view exists; if the bottom marker text view appears first, it
     * swipes once more and stops searching. It then clicks the goal through NavigationLibrary and
     * returns that result. There is no swipe count limit, so the loop ends only on one of those
     * finds or on an exception.
     */
    public static String swipeToFindTextViewAndClickOn(String goalText, String bottomFlag) throws Exception {
        System.out.println("[swipeToFindTextViewAndClickOn(): Function In]");
        TextViewUIObject gtext = new TextViewUIObject(goalText);
        TextViewUIObject bottom = new TextViewUIObject(bottomFlag);
        // The 2-second implicit wait bounds each existence check in the loop. It is raised to 5
        // seconds before the click, and both settings stay on the session afterwards.
        WaitLibrary.implicitlyWaitSeconds(2);
        while (!gtext.assertUIObjectExistsByLabel(Constants.xTextView)) {
            System.out.println("[swipeToFindTextViewAndClickOn(): execute in while]");
            ScreenLibrary.swipeToUp();
            if (bottom.assertUIObjectExistsByLabel(Constants.xTextView)) {
                ScreenLibrary.swipeToUp();
                System.out.println("[swipeToFindTextViewAndClickOn(): HERE is Bottom]");
                break;
            }
            System.out.println("[swipeToFindTextViewAndClickOn(): Swipe once]");
        }
        System.out.println("[swipeToFindTextViewAndClickOn(): End while]");
        WaitLibrary.implicitlyWaitSeconds(5);
        return NavigationLibrary.clickOnTextView(goalText);
    }

    public static String getScreenShotToFile(String fileName) {
        File scrFile = AppiumHelper.session.getScreenshotAs(OutputType.FILE);
        // For example, path "out" and name "login" give out\login.png, with a backslash separator.
        String fullFileName = getFullFileName(GlobalParams.screenShotFilePath, fileName, "png");
        try {
            System.out.println("[Get Screenshot To File] " + fullFileName + "]");
            FileUtils.copyFile(scrFile, new File(fullFileName));
            return fullFileName;
        } catch (IOException e) {
            e.printStackTrace();
            // On a copy failure the exception message is returned in place of a path, so callers
            // get a string either way.
            return e.getMessage();
        }
    }

    public static BufferedImage getBufferedImageFromFile(String fullFileName) {
        File image = new File(fullFileName);
        BufferedImage bufImage = null;
        try {
            // Returns null when reading fails; ImageIO.read also yields null when no reader
            // recognises the file.
            bufImage = ImageIO.read(image);
            return bufImage;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bufImage;
    }

    /**
     * Joins with a literal backslash regardless of platform.
     */
    public static String getFullFileName(String filepath, String filename, String fileformat) {
        return filepath + "\\" + filename + "." + fileformat;
    }

    public static boolean compareImage(String filepath1, String filepath2) {
        try {
            System.out.println("[Compare Image] Read image 1 <<< " + filepath1 + " ]");
            BufferedImage firstImage = getBufferedImageFromFile(filepath1);
            // Cropping uses the region stored by ScreenLibrary.setScreenshotRange. A region
            // outside either image, or a null image, throws and ends in the catch below, which
            // returns false.
            firstImage = firstImage.getSubimage(GlobalParams.screenShotStartX, GlobalParams.screenShotStartY,
                    GlobalParams.screenShotWidth, GlobalParams.screenShotHeight);
            System.out.println("[Compare Image] Read image 2 <<< " + filepath2 + " ]");
            BufferedImage secondImage = getBufferedImageFromFile(filepath2);
            secondImage = secondImage.getSubimage(GlobalParams.screenShotStartX, GlobalParams.screenShotStartY,
                    GlobalParams.screenShotWidth, GlobalParams.screenShotHeight);

            //Compare two images by pixels
            if (firstImage.getWidth() != secondImage.getWidth()) {
                System.out.println("[Compare Image] Width not match.");
                return false;
            } else if (firstImage.getHeight() != secondImage.getHeight()) {
                System.out.println("[Compare Image] Height not match.");
                return false;
            } else {
                for (int y = 0; y < firstImage.getHeight(); y++) {
                    for (int x = 0; x < firstImage.getWidth(); x++) {
                        // Compares packed ARGB values exactly, so a difference in any single pixel
                        // gives false.
                        if (firstImage.getRGB(x, y) != secondImage.getRGB(x, y)) {
                            System.out.println("[Compare Image] Pixel not match.");
                            return false;
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static int getImageRGB(BufferedImage bufImage, int x, int y) {
        return bufImage.getRGB(x, y);
    }

    public static String getContext() {
        return AppiumHelper.session.getContext();
    }

    /**
     * Picks the first context name containing "WEBVIEW_" followed by the package name. When none
     * matches, it neither switches context nor changes isNativeFlag, and the returned "NATIVE_APP"
     * is only a label.
     */
    public static String setContextToWebview(String pkgName) {
        Set<String> contextNames = AppiumHelper.session.getContextHandles();
        for (final String contextName : contextNames) {
            //如果context含有WEBVIEW就选中
            if (contextName.contains("WEBVIEW_" + pkgName)) {
                System.out.println("[Set Webview --> " + contextName + " ]");
                AppiumHelper.session.context(contextName);
                GlobalParams.isNativeFlag = false;
                return contextName;
            }
        }
        System.out.println("[Set Webview <-- Not FOUND!]");
        return "NATIVE_APP";
    }

    public static String setContextToNative() {
        AppiumHelper.session.context("NATIVE_APP");
        GlobalParams.isNativeFlag = true;
        return "NATIVE_APP";
    }

    /**
     * Non-negative pairs index from the start, with to clamped to the length: for "abcdef", (2,4)
     * gives "cd" and (2,10) gives "cdef". Non-positive pairs count back from the end, and a to of
     * 0 means the end: (-3,-1) gives "de", (-2,0) gives "ef", and (-10,-2) gives "abcd". A start
     * greater than to, mixed signs, or a start past the end give Constants.NULL_VALUE.
     */
    public static String getSubstring(String str, int start, int to) {
        if (start > to) {
            return Constants.NULL_VALUE;
        }
        if (start >= 0 && to >= 0) {
            if (start > str.length()) {
                return Constants.NULL_VALUE;
            } else if (start <= str.length() && to > str.length()) {
                return str.substring(start, str.length());
            } else {
                return str.substring(start, to);
            }
        } else if (start <= 0 && to <= 0) {
            if ((Math.abs(start) > str.length()) && (Math.abs(to) > str.length())) {
                return Constants.NULL_VALUE;
            } else if ((Math.abs(start) > str.length()) && (Math.abs(to) <= str.length())) {
                return str.substring(0, str.length() + to);
            } else if ((Math.abs(start) < str.length()) && (Math.abs(to) > str.length())) {
                return str.substring(str.length() + start, str.length());
            } else {
                return str.substring(str.length() + start, str.length() + to);
            }
        } else {
            return Constants.NULL_VALUE;
        }

    }

    public static String getScreenShotOnError(String errMsg) {
        try {
            String fullName;
            // Switches only when the flag says a webview is active; the session is left in the
            // native context afterwards.
            if (!GlobalParams.isNativeFlag) {
                setContextToNative();
            }
            // Removes punctuation, '|', '<', '>' and spaces so the message can be part of a file
            // name; for example, "Not found: <x>!" becomes "Notfoundx".
            errMsg = errMsg.replaceAll("[\\pP|<>]", "").replaceAll(" ", "");
            // Relative to screenShotFilePath: a date folder, then PagePath.PageName, then ERR_
            // followed by a timestamp and the cleaned message.
            fullName = DateTimeLibrary.getCurrentDateStamp() + "\\" + GlobalParams.PagePath + "." + GlobalParams.PageName + "\\ERR_"
                    + DateTimeLibrary.getCurrentDateTimeWithoutFormat() + "_" + errMsg;
            fullName = UtilityLibrary.getScreenShotToFile(fullName);
            System.out.println("[ERROR] ScreenShot --> " + fullName);
            return fullName;
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return e.getMessage();
        }
    }
	
	
}
