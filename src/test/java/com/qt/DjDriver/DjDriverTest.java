/*
 * Runs DjDriver's libraries against real Chromium through ChromeDriver. A class-level HTTP server
 * on a free loopback port serves the pages under src/test/resources/web. Each test starts a
 * browser on form.html with SeleniumHelper.SetUp and ends it with TearDown. Browser type, driver
 * path, start URL and screenshot path are passed through static GlobalParams fields that SetUp
 * reads, so they are set before every SetUp call. Results are checked through the strings the
 * libraries return and through page state read straight from SeleniumHelper.driver with el() and
 * js().
 */
package com.qt.DjDriver;

import static org.junit.Assert.*;

import com.qt.DjDriver.Core.Constants;
import com.qt.DjDriver.Core.GlobalParams;
import com.qt.DjDriver.Core.SeleniumHelper;
import com.qt.DjDriver.Library.*;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;

/** DjDriver's steps on real Chromium, on local pages served by a loopback HTTP server. */
public class DjDriverTest {
	/**
	 * Started once for the class and stopped with no delay in stop.
	 */
	static HttpServer server;
	static String site;
	File shots;

	@BeforeClass
	public static void serve() throws Exception {
		// Port 0 lets the OS pick a free port; a backlog of 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// Maps the request path onto the web resources folder; a path with no file behind it
			// gets a 404.
			File f = new File("src/test/resources/web" + ex.getRequestURI().getPath());
			byte[] body = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
			// A length of -1 tells HttpServer there is no body, which happens for a 404 and for an
			// empty file; otherwise the exact byte count is sent before the body is written.
			ex.sendResponseHeaders(f.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		// Base URL ending in a slash, to which tests append page names.
		site = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@AfterClass
	public static void stop() {
		server.stop(0);
	}

	@Before
	public void setUp() throws Exception {
		GlobalParams.BrowserType = "CHROME";
		// The chromedriver system property wins, then the CHROMEDRIVER environment variable, then
		// the default path.
		GlobalParams.ChromeDriver = System.getProperty("chromedriver", System.getenv().getOrDefault("CHROMEDRIVER", "/usr/bin/chromedriver"));
		GlobalParams.WebURL = site + "form.html";
		shots = Files.createTempDirectory("djdriver").toFile();
		// Screenshot names start with shot in a fresh temp dir for each test, so errorShots counts
		// only this test's failures.
		GlobalParams.screenShotFilePath = shots + "/shot";
		// SetUp reads the GlobalParams set above, so it must come last.
		assertEquals(Constants.SUCCESS_MSG, SeleniumHelper.SetUp());
	}

	@After
	public void tearDown() {
		// Runs even when a test fails, so no browser outlives its test.
		SeleniumHelper.TearDown();
	}

	/**
	 * Direct lookup by id on the current driver, bypassing the libraries so checks do not depend
	 * on the code under test.
	 */
	static WebElement el(String id) {
		return SeleniumHelper.driver.findElement(By.id(id));
	}

	/**
	 * Runs a script in the page and returns its value; numbers come back as Number, hence the
	 * casts at the call sites.
	 */
	static Object js(String script) {
		return ((JavascriptExecutor) SeleniumHelper.driver).executeScript(script);
	}

	String[] errorShots() {
		return shots.list((d, n) -> n.contains("ERR_"));
	}

	@Test
	public void setUpOpensTheUrlAndUnsupportedTypeStops() throws Exception {
		assertEquals("Form", SeleniumHelper.driver.getTitle());
		// SetUp records the first window's handle and title in WindowLibrary for later window
		// switching.
		assertEquals(SeleniumHelper.driver.getWindowHandle(), WindowLibrary.mainWindowID);
		assertEquals("Form", WindowLibrary.mainWindowTitle);
		GlobalParams.BrowserType = "OPERA";
		// An unknown browser type answers UNSUPPORTED BROWSER, both with a browser already running
		// and with driver set to null.
		assertEquals("UNSUPPORTED BROWSER", SeleniumHelper.SetUp());
		SeleniumHelper.driver = null; // no browser started yet
		assertEquals("UNSUPPORTED BROWSER", SeleniumHelper.SetUp());
	}

	@Test
	public void entersData() throws Exception {
		// setContent trims the value, so " alice " is stored as alice.
		assertEquals(Constants.SUCCESS_MSG, DataLibrary.setContent(" alice ", "//input[@id='name']"));
		assertEquals("alice", el("name").getAttribute("value"));
		assertEquals(Constants.SUCCESS_MSG, DataLibrary.clearContent("//input[@id='name']"));
		assertEquals("", el("name").getAttribute("value"));
		assertEquals(Constants.SUCCESS_MSG, DataLibrary.setCheck("//input[@id='agree']", true));
		assertTrue(el("agree").isSelected());
		// Checking an already checked box leaves it checked; passing false then unchecks it.
		assertEquals(Constants.SUCCESS_MSG, DataLibrary.setCheck("//input[@id='agree']", true));
		assertTrue(el("agree").isSelected());
		assertEquals(Constants.SUCCESS_MSG, DataLibrary.setCheck("//input[@id='agree']", false));
		assertFalse(el("agree").isSelected());
		// select picks from a span-based list by visible option text; a text the list does not
		// offer answers invalidOption with that text.
		assertEquals(Constants.SUCCESS_MSG, DataLibrary.select("Shanghai", "//span[@id='city']"));
		assertEquals("Shanghai", el("city").getText());
		assertEquals(Constants.invalidOption("Paris"), DataLibrary.select("Paris", "//span[@id='city']"));
		assertEquals(Constants.SUCCESS_MSG, DataLibrary.selectHead("South"));
		assertEquals("head South", el("out").getText());
		assertEquals(Constants.invalidOption("East"), DataLibrary.selectHead("East"));
		// After the heads list is emptied in the page, even a valid head answers invalidOption.
		js("heads.innerHTML = ''");
		assertEquals(Constants.invalidOption("South"), DataLibrary.selectHead("South"));
	}

	@Test
	public void clicks() throws Exception {
		assertEquals(Constants.SUCCESS_MSG, NavigationLibrary.click("//button[@id='go']"));
		assertEquals("clicked go", el("out").getText());
		assertEquals(Constants.SUCCESS_MSG, NavigationLibrary.checkRadio("//input[@id='large']"));
		assertTrue(el("large").isSelected());
		assertEquals(Constants.SUCCESS_MSG, NavigationLibrary.clickEditText("//input[@id='name']"));
		assertEquals("name", js("return document.activeElement.id"));
		// clickByJs clicks through JavaScript, so it reaches a button that is hidden.
		assertEquals(Constants.SUCCESS_MSG, NavigationLibrary.clickByJs(SeleniumHelper.driver, "//button[@id='hidden']"));
		assertEquals("js click", el("out").getText());
		// clickOnIfExist does nothing for a missing locator and clicks an existing one.
		NavigationLibrary.clickOnIfExist("//button[@id='none']");
		NavigationLibrary.clickOnIfExist("//button[@id='go']");
		assertEquals("clicked go", el("out").getText());
		// clickLink finds the link by its text and follows it.
		assertEquals(Constants.SUCCESS_MSG, DataLibrary.clickLink("Next"));
		assertEquals(site + "page2.html", WindowLibrary.getCurrentURL());
	}

	@Test
	public void readsThePage() throws Exception {
		assertTrue(DataLibrary.isContentAppeared("Far away"));
		assertFalse(DataLibrary.isContentAppeared("Nowhere"));
		assertTrue(DataLibrary.checkObjectExist("//button[@id='go']"));
		assertFalse(DataLibrary.checkObjectExist("//button[@id='none']"));
		assertEquals("Go", DataLibrary.getLable("//button[@id='go']"));
		// getObjectAttribute reads the value of the locked input even though the input is
		// disabled.
		assertEquals("fixed", DataLibrary.getObjectAttribute("//input[@id='locked']", "value"));
	}

	@Test
	public void checksVideoResourceByLabelOrFlashvarsUrl() throws Exception {
		WindowLibrary.navigateToURL(site + "player.html");
		// With no fragment the status is the player's label. With a fragment, the answer is the
		// HTTP code of the named file: 200 for page2.html, which the server has, and 404 for
		// gone.mp4, which it lacks.
		assertEquals("Playing: intro", DataLibrary.getResuorceStatus());
		WindowLibrary.navigateToURL(site + "player.html#page2.html");
		// Changing only the fragment does not reload the page, so refresh loads it again with the
		// new fragment.
		SeleniumHelper.driver.navigate().refresh();
		assertEquals("200", DataLibrary.getResuorceStatus());
		WindowLibrary.navigateToURL(site + "player.html#gone.mp4");
		SeleniumHelper.driver.navigate().refresh();
		assertEquals("404", DataLibrary.getResuorceStatus());
	}

	@Test
	public void switchesFrames() throws Exception {
		// Inside the frame only its elements are found; SwitchFrameDefault returns to the top
		// document.
		assertEquals(Constants.SUCCESS_MSG, FrameLibrary.SwitchFrameByID("inner"));
		assertEquals("In frame", el("deep").getText());
		assertEquals(Constants.SUCCESS_MSG, FrameLibrary.SwitchFrameDefault());
		assertEquals("Go", el("go").getText());
		// An unknown frame id answers something other than SUCCESS_MSG.
		assertNotEquals(Constants.SUCCESS_MSG, FrameLibrary.SwitchFrameByID("nothing"));
	}

	@Test
	public void usesTheMouse() throws Exception {
		// moveOn hovers over the element, which fires the page's hover handler that writes to out.
		assertEquals(Constants.SUCCESS_MSG, MouseLibrary.moveOn("//div[@id='hover']"));
		assertEquals("hovered", el("out").getText());
		assertEquals(Constants.SUCCESS_MSG, MouseLibrary.click("//div[@id='hover']"));
		assertEquals("mouse click", el("out").getText());
		// A disabled input answers elementDisabled with its locator, and a missing element answers
		// elementNotFound with its locator.
		assertEquals(Constants.elementDisabled("//input[@id='locked']"), MouseLibrary.click("//input[@id='locked']"));
		assertEquals(Constants.elementNotFound("//div[@id='none']"), MouseLibrary.moveOn("//div[@id='none']"));
		// mouseWheel moves the wheel through the OS input robot; the half-second wait lets the
		// page scroll before scrollY is read.
		RobotLibrary.mouseWheel(5);
		WaitLibrary.wait(500);
		assertTrue(((Number) js("return window.scrollY")).intValue() > 0);
	}

	@Test
	public void managesWindows() throws Exception {
		// Starts from an empty window list and fills it with the windows open now, so the window
		// opened next is the latest.
		WindowLibrary.clearWindowList();
		WindowLibrary.initWindowList();
		DataLibrary.clickLink("Open window");
		assertEquals(Constants.SUCCESS_MSG, WindowLibrary.selectLatestWindow());
		assertEquals("Second", SeleniumHelper.driver.getTitle());
		WindowLibrary.selectMainWindow();
		assertEquals("Form", SeleniumHelper.driver.getTitle());
		WindowLibrary.selectWindowWithTitle("Second");
		assertEquals("Second", SeleniumHelper.driver.getTitle());
		// Index 1 is the main Form window. An index past the end of the list answers a warning and
		// selects the latest window instead.
		assertEquals(Constants.SUCCESS_MSG, WindowLibrary.selectWindowByIndex(1));
		assertEquals("Form", SeleniumHelper.driver.getTitle());
		assertEquals("[Invalid Window Index! The latest Window was selected]", WindowLibrary.selectWindowByIndex(5));
		assertEquals("Second", SeleniumHelper.driver.getTitle());
		// closeWindow closes the current window and leaves the remaining one selected.
		WindowLibrary.closeWindow();
		assertEquals(1, SeleniumHelper.driver.getWindowHandles().size());
		assertEquals("Form", SeleniumHelper.driver.getTitle());
		// a window closed and another opened between two refreshes
		DataLibrary.clickLink("Open window");
		WindowLibrary.selectLatestWindow();
		SeleniumHelper.driver.close();
		WindowLibrary.selectMainWindow();
		DataLibrary.clickLink("Open window");
		// The window list copes with one window having closed and another having opened since it
		// was last read: selectLatestWindow still finds the new Second window.
		assertEquals(Constants.SUCCESS_MSG, WindowLibrary.selectLatestWindow());
		assertEquals("Second", SeleniumHelper.driver.getTitle());
		WindowLibrary.closeWindow();
		el("name").sendKeys("typed");
		// Reloading discards the typed text, leaving the field's initial value, old.
		WindowLibrary.refreshWindow();
		assertEquals("old", el("name").getAttribute("value"));
		WindowLibrary.maximizeCurrentWindow();
		int[] pas = WindowLibrary.getBrowserPositionAndSize();
		// After maximizing, the third value, the width, is 1280.
		assertEquals(1280, pas[2]);
		WindowLibrary.navigateToURL(site + "page2.html");
		WindowLibrary.detectedID = "//a[@id='logout']";
		// With detectedID pointing at the logout link on page2, logoutDetection ends with the
		// browser back on form.html.
		WindowLibrary.logoutDetection();
		assertEquals(site + "form.html", WindowLibrary.getCurrentURL());
	}

	@Test
	public void takesScreenshotsAndComparesImages() throws Exception {
		// Two shots of an unchanged page compare equal; after the go click changes the page, they
		// differ.
		String a = UtilityLibrary.getScreenShotToFile("a"), b = UtilityLibrary.getScreenShotToFile("b");
		assertTrue(new File(a).isFile());
		assertTrue(UtilityLibrary.compareImage(a, b));
		NavigationLibrary.click("//button[@id='go']");
		assertFalse(UtilityLibrary.compareImage(a, UtilityLibrary.getScreenShotToFile("c")));
		// getScreenShotOnError returns the path of the file it wrote.
		assertTrue(new File(UtilityLibrary.getScreenShotOnError("oops")).isFile());
		BufferedImage robot = UtilityLibrary.getBufferedImageFromFile(RobotLibrary.getScreenShot("robot"));
		// The robot shot covers the whole screen, 1280 pixels wide.
		assertEquals(1280, robot.getWidth());
		// the browser window, not an empty screen: the green "Hover" box is in it
		boolean green = false;
		// Scans row by row and stops at the first pixel equal to 0xFF00CC00.
		for (int y = 0; y < robot.getHeight() && !green; y++)
			for (int x = 0; x < robot.getWidth() && !green; x++)
				green = robot.getRGB(x, y) == 0xFF00CC00;
		assertTrue(green);
	}

	@Test
	public void pageUtilities() throws Exception {
		// scrollBy moves relative to the current position and scrollTo to an absolute one: first
		// to 300, then to 100.
		UtilityLibrary.scrollBy(0, 300);
		assertEquals(300, ((Number) js("return window.scrollY")).intValue());
		UtilityLibrary.scrollTo(0, 100);
		assertEquals(100, ((Number) js("return window.scrollY")).intValue());
		// scrollToObject leaves the element 450 px below the top of the viewport, for both
		// targets.
		assertEquals(Constants.SUCCESS_MSG, UtilityLibrary.scrollToObject("//p[@id='far']"));
		assertEquals(450, ((Number) js("return far.getBoundingClientRect().top")).intValue());
		assertEquals(Constants.SUCCESS_MSG, UtilityLibrary.scrollToObject("//p[@id='farther']"));
		assertEquals(450, ((Number) js("return farther.getBoundingClientRect().top")).intValue());
		// Clears readOnly on the fileName inputs through script.
		UtilityLibrary.setReadonlyToFalse();
		assertEquals(Boolean.FALSE, js("return document.getElementsByName('fileName')[0].readOnly"));
		// setBannerVisible(2) displays the second link of the slider.
		UtilityLibrary.setBannerVisible(2);
		assertTrue(SeleniumHelper.driver.findElement(By.xpath("//div[@id='slider']/a[2]")).isDisplayed());
		assertTrue(UtilityLibrary.stringCompare("a", "a"));
		assertFalse(UtilityLibrary.stringCompare("a", "b"));
		// Negative indexes count from the end: in abcdefg, -5 is 2 and -2 is 5, so the result is
		// substring(2, 5) = cde. A start after the end answers NULL_VALUE, and ranges outside the
		// string give an empty string.
		assertEquals("cde", UtilityLibrary.getSubstring("abcdefg", -5, -2));
		assertEquals(Constants.NULL_VALUE, UtilityLibrary.getSubstring("abc", 2, 1));
		assertEquals("", UtilityLibrary.getSubstring("abc", 3, 5));
		assertEquals("", UtilityLibrary.getSubstring("abc", -5, -3));
	}

	@Test
	public void waits() throws Exception {
		// Allows page loads up to 10 seconds; the two waits below block until the later button is
		// clickable and the late paragraph is visible.
		WaitLibrary.pageLoadTimeoutInSeconds(10);
		WaitLibrary.waitForPageLoad(SeleniumHelper.driver);
		WaitLibrary.waitForElementToBeClickable(SeleniumHelper.driver, "//button[@id='later']");
		assertTrue(el("later").isEnabled());
		WaitLibrary.waitForVisibilityOfElementLocated(SeleniumHelper.driver, "//p[@id='late']");
		// With a 1 s implicit wait, a lookup that finds nothing takes at least a second.
		WaitLibrary.implicitlyWaitInSeconds(1);
		long t = System.currentTimeMillis();
		assertFalse(DataLibrary.checkObjectExist("//p[@id='none']"));
		assertTrue(System.currentTimeMillis() - t >= 1000);
		t = System.currentTimeMillis();
		WaitLibrary.wait(300);
		assertTrue(System.currentTimeMillis() - t >= 300);
	}

	@Test
	public void errorPathsAnswerNotFoundDisabledWithScreenshot() throws Exception {
		// Each not-found step writes one ERR_ screenshot: one after the click, three after
		// setContent and select have also failed.
		assertEquals(Constants.ELEMENT_NOT_FOUND, NavigationLibrary.click("//button[@id='none']"));
		assertEquals(1, errorShots().length);
		assertEquals(Constants.ELEMENT_NOT_FOUND, DataLibrary.setContent("x", "//input[@id='none']"));
		// select reports a missing list with elementNotFound and its locator.
		assertEquals(Constants.elementNotFound("//span[@id='none']"), DataLibrary.select("x", "//span[@id='none']"));
		assertEquals(3, errorShots().length);
		// The locked input answers ELEMENT_DISABLED both for typing and for clicking.
		assertEquals(Constants.ELEMENT_DISABLED, DataLibrary.setContent("x", "//input[@id='locked']"));
		assertEquals(Constants.ELEMENT_DISABLED, NavigationLibrary.click("//input[@id='locked']"));
	}
}
