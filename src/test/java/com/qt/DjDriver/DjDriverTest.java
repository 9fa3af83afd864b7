package com.qt.DjDriver;

import static org.junit.Assert.*;

import com.qt.DjDriver.Core.GlobalParams;
import com.qt.DjDriver.Core.SeleniumHelper;
import com.qt.DjDriver.Library.*;

import java.io.File;

import org.junit.Test;

public class DjDriverTest {
	@Test
	public void smoke() throws Exception {
		GlobalParams.BrowserType = "CHROME";
		GlobalParams.ChromeDriver = System.getProperty("chromedriver", System.getenv().getOrDefault("CHROMEDRIVER", "/usr/bin/chromedriver"));
		GlobalParams.WebURL = "data:text/html,<title>T</title><p>hello</p>";
		assertEquals("SUCCESS", SeleniumHelper.SetUp());
		assertTrue(DataLibrary.isContentAppeared("hello"));
		GlobalParams.screenShotFilePath = "/tmp/shots";
		System.out.println(RobotLibrary.getScreenShot("robot"));
		SeleniumHelper.TearDown();
	}
}
