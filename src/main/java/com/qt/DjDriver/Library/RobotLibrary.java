package com.qt.DjDriver.Library;

import com.qt.DjDriver.Core.GlobalParams;

import java.awt.AWTException;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class RobotLibrary {
	
	/**
	 * Create new robot object and save screen shot to file name
	 * @param fileName is the file name you want to save to
	 * @return full file name where the image saved to
	 */
	public static String getScreenShot(String fileName) {

		Robot robot;
		try {
			robot = new Robot();
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

			// Get current browser position and size
			int browserSize[] = WindowLibrary.getBrowserPositionAndSize();

			// Clamp the origin at 0 in case a window edge is off-screen and reports negative
			// coordinates. Width is capped at the screen width.
			int startX = Math.max(0, browserSize[0]);
			int startY = Math.max(0, browserSize[1]);
			int width = Math.min(screenSize.width, browserSize[2]);
			// 16 pixels are trimmed from the height; for example, a window 1040 high gives 1024.
			int height = browserSize[3]-16;
			
			// This captures screen pixels, so anything covering the browser appears in the image.
			BufferedImage bi = robot.createScreenCapture(new Rectangle(startX, startY, width, height));
			String fullFileName = UtilityLibrary.getFullFileName(GlobalParams.screenShotFilePath, fileName, "png");
			ImageIO.write(bi, "png", new File(fullFileName));

			return fullFileName;
		} catch (AWTException e) {			
			e.printStackTrace();
			return e.getMessage();
		} catch (IOException e) {
			e.printStackTrace();
			return e.getMessage();
		}
	}
	
	/**
	 * Scrolls by x notches at the current mouse position. Positive x scrolls down and negative x
	 * scrolls up.
	 */
	public static void mouseWheel(int x){
        try {
                Robot robot = new Robot();
                robot.mouseWheel(x);               
        } catch (AWTException e) {                
        		e.printStackTrace();
        }
	 }
}
