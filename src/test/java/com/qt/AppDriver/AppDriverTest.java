package com.qt.AppDriver;

import static org.junit.Assert.*;

import com.qt.AppDriver.Core.AppiumHelper;
import com.qt.AppDriver.Core.GlobalParams;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class AppDriverTest {
	static Process standIn;
	static final StringBuffer log = new StringBuffer();
	static String url;
	AppDriver driver = new AppDriver();

	@BeforeClass
	public static void startStandIn() throws Exception {
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		url = "http://127.0.0.1:" + port + "/wd/hub";
		standIn = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/AppiumStandIn.java", "stubs/sample-screen.xml", String.valueOf(port))
				.redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(standIn.getInputStream()));
		String first = out.readLine();
		assertTrue(first, first.startsWith("Appium stand-in on"));
		Thread reader = new Thread(() -> out.lines().forEach(l -> log.append(l).append('\n')));
		reader.setDaemon(true);
		reader.start();
	}

	@AfterClass
	public static void stopStandIn() {
		standIn.destroy();
	}

	@Before
	public void startApp() throws Exception {
		driver.setAppiumURL(url);
		driver.setAppWithPackageWithActivity("com.qt.sample", ".Main");
		driver.startApp();
		driver.implicitlyWaitMilliseconds(200);
	}

	@After
	public void closeApp() throws Exception {
		driver.closeApp();
	}

	@Test
	public void startAppOpensSessionWithScreenSizeAndRange() {
		assertEquals(720, driver.getScreenWidth());
		assertEquals(1280, driver.getScreenHeight());
		assertEquals(50, GlobalParams.screenShotStartY);
		assertEquals(1230, GlobalParams.screenShotHeight);
		assertNotNull(AppiumHelper.session.getSessionId());
	}
}
