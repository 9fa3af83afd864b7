/*
 * Tests AppDriver's steps end to end against the stub Appium server in stubs/. The server is a
 * child JVM started once for the class on a free port. Each test opens a fresh app session on it,
 * runs driver steps and checks the result in one of three ways: the step's returned string,
 * element attributes read straight from AppiumHelper.session, or request lines the server prints.
 * A daemon thread copies those printed lines into the shared log. Session and settings live in
 * statics (AppiumHelper.session, GlobalParams), so a test that changes them either puts them back
 * itself or relies on the closeApp that @After runs unless the test set closed.
 */
package com.qt.AppDriver;

import static org.junit.Assert.*;

import com.qt.AppDriver.Core.AppiumHelper;
import com.qt.AppDriver.Core.Constants;
import com.qt.AppDriver.Core.GlobalParams;
import com.qt.AppDriver.GUI.UIObject;
import com.qt.AppDriver.Library.DateTimeLibrary;
import com.qt.AppDriver.Library.KeyboardLibrary;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** AppDriver's steps as a user's script runs them, against the Appium stand-in in stubs/ with its sample screen. */
public class AppDriverTest {
	/**
	 * Child JVM running stubs/AppiumStandIn.java on the sample screen; it is started once in
	 * startStandIn and destroyed in stopStandIn.
	 */
	static Process standIn;
	/**
	 * Holds everything the server prints after its first line. The reader thread appends to it
	 * while the test thread searches it, and StringBuffer's synchronized methods let both touch it
	 * at once; it is emptied before each test.
	 */
	static final StringBuffer log = new StringBuffer();
	static String url;
	/**
	 * Per-test temp directory that receives the driver's screenshots, so errorShots counts only
	 * this test's ERR_ files.
	 */
	File shots;
	/**
	 * JUnit creates a new test instance for each test, so each test gets its own AppDriver, while
	 * the session it opens is held statically in AppiumHelper.session.
	 */
	AppDriver driver = new AppDriver();
	boolean closed;

	@BeforeClass
	public static void startStandIn() throws Exception {
		int port;
		// Port 0 makes the OS pick a free port; the socket is closed at the end of the block so
		// the child process can bind that number.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		url = "http://127.0.0.1:" + port + "/wd/hub";
		// Runs the server's source file directly with this JVM's own java launcher, passing the
		// screen file and the port; stderr is merged into stdout so one reader sees both.
		standIn = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/AppiumStandIn.java", "stubs/sample-screen.xml", String.valueOf(port))
				.redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(standIn.getInputStream()));
		// Blocks until the server prints its banner line, so no test connects before the server is
		// listening.
		String first = out.readLine();
		assertTrue(first, first.startsWith("Appium stand-in on"));
		// Drains the remaining output into log for as long as the process runs; draining keeps the
		// child from stalling on a full pipe, and as a daemon the thread does not keep the JVM
		// alive after the tests.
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
		// Drops earlier tests' output so printed() only matches requests made by this test.
		log.setLength(0);
		shots = Files.createTempDirectory("appdriver").toFile();
		// All capabilities must be set before startApp, which opens the session with them; the
		// startApp test checks that deviceName and platformVersion reached the server.
		driver.setAppiumURL(url);
		driver.setAppWithDevice("emulator-5554");
		driver.setAppWithUdid("emulator-5554");
		driver.setAppWithPlatformNameWithVersion("Android", "9");
		driver.setAppWithPackageWithActivity("com.qt.sample", ".Main");
		driver.setPagePath("Suite");
		driver.setPageName("Case");
		driver.startApp();
		// 200 ms keeps lookups that are meant to fail quick; the waits test raises it to show the
		// effect.
		driver.implicitlyWaitMilliseconds(200);
		// Screenshot file names start with shot inside this test's temp dir, which is where
		// errorShots looks for ERR_ names.
		driver.setScreenshotFilePath(shots + "/shot");
	}

	@After
	public void closeApp() throws Exception {
		// Skipped when the test already closed the app. closeApp also clears
		// GlobalParams.SkipStepFlag, so a failed step in one test does not turn the next test's
		// steps into STEP_NOT_RUN.
		if (!closed)
			driver.closeApp();
	}

	/** Waits for the stand-in to print a line containing the text. */
	static void printed(String text) throws Exception {
		// Polls up to 40 times, 50 ms apart (about 2 seconds), because the reader thread appends
		// the server's lines asynchronously.
		for (int i = 0; i < 40 && log.indexOf(text) < 0; i++)
			Thread.sleep(50);
		// The failure message carries the whole log to show what was printed instead.
		assertTrue("stand-in did not print [" + text + "] in:\n" + log, log.indexOf(text) >= 0);
	}

	/**
	 * Reads an attribute straight from the Appium session, bypassing AppDriver, so the check still
	 * works while SkipStepFlag makes driver steps answer STEP_NOT_RUN.
	 */
	static String attr(String xpath, String name) {
		return AppiumHelper.session.findElementByXPath(xpath).getAttribute(name);
	}

	/**
	 * True when at least one element's text attribute equals the text exactly. findElements
	 * returns an empty list instead of throwing, but it still waits out the implicit wait when
	 * nothing matches.
	 */
	static boolean onScreen(String text) {
		return !AppiumHelper.session.findElementsByXPath("//*[@text='" + text + "']").isEmpty();
	}

	/**
	 * Names in the temp dir that contain ERR_, which are the screenshots the driver writes when a
	 * step fails.
	 */
	String[] errorShots() {
		return shots.list((d, n) -> n.contains("ERR_"));
	}

	@Test
	public void startAppOpensSessionWithScreenSizeAndRange() throws Exception {
		// The capabilities sent by startApp appear in the server's log as JSON pairs.
		printed("\"deviceName\":\"emulator-5554\"");
		printed("\"platformVersion\":\"9\"");
		// The sample screen is 720 by 1280. The default screenshot range starts at y 50 and covers
		// 1230 rows, down to 50 + 1230 = 1280.
		assertEquals(720, driver.getScreenWidth());
		assertEquals(1280, driver.getScreenHeight());
		assertEquals(50, GlobalParams.screenShotStartY);
		assertEquals(1230, GlobalParams.screenShotHeight);
	}

	@Test
	public void closeAppEndsTheSessionAndToleratesAGoneOne() throws Exception {
		String id = AppiumHelper.session.getSessionId().toString();
		// The first close asks the server to close the app and then deletes the session; both
		// requests are logged under the session id read before closing.
		driver.closeApp();
		printed("POST /session/" + id + "/appium/app/close");
		printed("DELETE /session/" + id);
		// A second close finds the session gone and falls back to an adb force-stop of the app
		// package, and it must return normally.
		driver.closeApp();
		printed("POST /adb shell am force-stop com.qt.sample");
		closed = true;
	}

	@Test
	public void switchesBetweenNativeAndWebview() throws Exception {
		// switchToExtWebview for a package other than the app's answers NATIVE_APP and leaves the
		// native context selected.
		assertEquals("NATIVE_APP", driver.switchToExtWebview("com.other"));
		assertEquals("WEBVIEW_com.qt.sample", driver.switchToWebview());
		assertEquals("WEBVIEW_com.qt.sample", AppiumHelper.session.getContext());
		// In the webview getTextOf takes an XPath; back in native, getTextOf("title") finds the
		// element by its resource id.
		assertEquals("More", driver.getTextOf("//a"));
		assertEquals("NATIVE_APP", driver.switchToNative());
		assertEquals("Welcome", driver.getTextOf("title"));
	}

	@Test
	public void selectsWebviewWindowByTitle() throws Exception {
		driver.switchToWebview();
		// A matching title answers SUCCESS_MSG and leaves that window selected; an unknown title
		// answers FAIL_MSG and an empty one NULL_VALUE.
		assertEquals(Constants.SUCCESS_MSG, driver.selectWindowByTitle("News"));
		assertEquals("News of the day", AppiumHelper.session.getTitle());
		assertEquals(Constants.FAIL_MSG, driver.selectWindowByTitle("Sports"));
		assertEquals(Constants.NULL_VALUE, driver.selectWindowByTitle(""));
	}

	@Test
	public void entersAndClearsText() throws Exception {
		assertEquals(Constants.SUCCESS_MSG, driver.typeInto("alice", "name"));
		assertEquals("alice", attr("//*[@resource-id='com.qt.sample:id/name']", "text"));
		assertEquals(Constants.SUCCESS_MSG, driver.clearEditText("name"));
		assertEquals("", attr("//*[@resource-id='com.qt.sample:id/name']", "text"));
		driver.clickOnEdittext("name");
		// Sends text through adb into the field focused by the click just before; the apostrophe
		// must arrive unchanged.
		driver.sendStringByAdb("it's me");
		assertEquals("it's me", attr("//*[@resource-id='com.qt.sample:id/name']", "text"));
		driver.switchToWebview();
		// The webview input is filled by XPath and read back through its value attribute rather
		// than text.
		assertEquals(Constants.SUCCESS_MSG, driver.typeIntoWebview("news", "//input"));
		assertEquals("news", attr("//input", "value"));
	}

	@Test
	public void selectsSpinnerOption() throws Exception {
		assertEquals(Constants.SUCCESS_MSG, driver.selectFrom("Shanghai", "city"));
		assertEquals("Shanghai", driver.getTextOf("city"));
		// Once an option is picked the list is closed, so other options are no longer on screen. A
		// second driver object, AndroidDriver, still opens the list and picks from it through the
		// same static session.
		assertFalse(onScreen("Beijing"));
		assertEquals(Constants.SUCCESS_MSG, new AndroidDriver().selectFrom("Beijing", "city"));
		assertEquals("Beijing", driver.getTextOf("city"));
		// An option the list does not offer answers elementNotFound with the option's text, not
		// the spinner's id.
		assertEquals(Constants.elementNotFound("Paris"), driver.selectFrom("Paris", "city"));
	}

	@Test
	public void setsCheckboxByIdOrLabel() throws Exception {
		String box = "//*[@resource-id='com.qt.sample:id/remember']";
		// Works with the resource id or with the box's label; setting a box that is already
		// checked leaves it checked.
		assertEquals(Constants.SUCCESS_MSG, driver.setToBeChecked("remember"));
		assertEquals("true", attr(box, "checked"));
		assertEquals(Constants.SUCCESS_MSG, driver.setToBeChecked("Remember me"));
		assertEquals("true", attr(box, "checked"));
		assertEquals(Constants.SUCCESS_MSG, driver.setToBeUnchecked("Remember me"));
		assertEquals("false", attr(box, "checked"));
	}

	@Test
	public void clicksNativeElementsByTheirLocators() throws Exception {
		// Each click is checked through the line the server logs, which names the widget class
		// followed by its resource id or its text.
		assertEquals(Constants.SUCCESS_MSG, driver.clickOn("//*[@text='Welcome']"));
		printed("click android.widget.TextView com.qt.sample:id/title 'Welcome'");
		assertEquals(Constants.SUCCESS_MSG, driver.clickOnView("menu"));
		printed("click android.view.View");
		assertEquals(Constants.SUCCESS_MSG, driver.clickOnTextview("Maps"));
		printed("click android.widget.TextView 'Maps'");
		assertEquals(Constants.SUCCESS_MSG, driver.clickOnButton("Login"));
		printed("click android.widget.Button com.qt.sample:id/login");
		assertEquals(Constants.SUCCESS_MSG, driver.clickOnImageview("save"));
		printed("click android.widget.ImageView com.qt.sample:id/save");
		assertEquals(Constants.SUCCESS_MSG, driver.clickOnRadio("Male"));
		assertEquals("true", attr("//*[@text='Male']", "checked"));
		// clickOnTab("female") ends with the element whose text is Female checked.
		assertEquals(Constants.SUCCESS_MSG, driver.clickOnTab("female"));
		assertEquals("true", attr("//*[@text='Female']", "checked"));
		assertEquals(Constants.SUCCESS_MSG, driver.clickOnEdittext("name"));
		assertEquals("true", attr("//*[@resource-id='com.qt.sample:id/name']", "focused"));
		// Grid cells are addressed by the grid's id and a cell index; isGridCellChecked returns
		// the state as a string.
		assertEquals(Constants.SUCCESS_MSG, driver.clickOnGridOnCell("grid", 2));
		assertEquals("true", driver.isGridCellChecked("grid", 2));
		// For a locator that finds nothing, ifObjectExistThenClick does nothing and returns
		// normally; Mail is clicked, and its click is logged.
		driver.ifObjectExistThenClick("//*[@text='Notes']");
		driver.ifObjectExistThenClick("//*[@text='Mail']");
		printed("click android.widget.TextView 'Mail'");
		assertEquals(Constants.SUCCESS_MSG, new UIObject("//*[@text='Remember me']").clickByXPATH());
		assertEquals("true", attr("//*[@text='Remember me']", "checked"));
		// a click that fails in its thread is a failed step
		assertEquals(Constants.FAIL_MSG, new UIObject("//*[@text='Music']").click());
		// The failed click also sets the skip flag; @After's closeApp clears it for the next test.
		assertTrue(GlobalParams.SkipStepFlag);
	}

	@Test
	public void clicksInTheWebview() throws Exception {
		driver.switchToWebview();
		assertEquals(Constants.SUCCESS_MSG, driver.clickOnLink("More"));
		printed("click a 'More'");
		driver.setWebviewRangeElement("//div[@id='app']");
		// setWebviewRangeElement derives WebviewScreenMapping, here 2.4, which is the factor
		// clickOnWebview multiplies webview coordinates by.
		assertEquals(2.4, GlobalParams.WebviewScreenMapping, 1e-9);
		// tap point: the element's centre * mapping, plus the screenshot range's top
		assertEquals(Constants.SUCCESS_MSG, driver.clickOnWebview("//input"));
		// With the numbers here, (int)(105 * 2.4) = 252 and (int)(17 * 2.4 + 50) = (int)90.8 = 90,
		// so the server must log tap 252,90; the 50 is screenShotStartY set by startApp.
		printed("tap " + (int) ((10 + 95) * 2.4) + "," + (int) ((5 + 12) * 2.4 + 50));
	}

	@Test
	public void findsItemBelowTheFoldAndClicksIt() throws Exception {
		// Store starts out off screen; openAppInAppCenterWithBottom brings it into view and clicks
		// it, with End of list given as the bottom text.
		assertFalse(onScreen("Store"));
		assertEquals(Constants.SUCCESS_MSG, driver.openAppInAppCenterWithBottom("Store", "End of list"));
		printed("click android.widget.TextView 'Store'");
	}

	@Test
	public void touchesPointsAndElements() throws Exception {
		// 180,270 lands on the login button. The left and right touches log 100,270 and 260,270,
		// 80 pixels either side of that point, and the screen centre is half of 720 by 1280, i.e.
		// 360,640.
		driver.touchAtXY(180, 270);
		printed("tap 180,270 on android.widget.Button com.qt.sample:id/login");
		driver.touchScreenCenter();
		printed("tap 360,640 on android.widget.TextView 'News'");
		driver.touchElementLeft("login");
		printed("tap 100,270 ");
		driver.touchElementRight("login");
		printed("tap 260,270 ");
		// touchElement takes a resource id; the box's checked attribute shows that the touch
		// landed on it.
		driver.touchElement("remember");
		assertEquals("true", attr("//*[@text='Remember me']", "checked"));
		driver.longTouchElement("//*[@text='Music']");
		printed("long press android.widget.TextView 'Music'");
	}

	@Test
	public void swipesAndScrollsTheList() throws Exception {
		// The swipe duration set here is sent with each swipe, as the "ms":300 line shows.
		driver.setSwipeSpeed(300);
		assertFalse(onScreen("Weather"));
		// Dragging 300 pixels up from the centre scrolls Weather into view, and the same distance
		// down hides it again.
		driver.swipePixelFromCenterToUp(300);
		assertTrue(onScreen("Weather"));
		driver.swipePixelFromCenterToDown(300);
		assertFalse(onScreen("Weather"));
		driver.swipeUp();
		printed("\"ms\":300");
		assertTrue(onScreen("Weather"));
		assertFalse(onScreen("Mail"));
		driver.swipeDown();
		assertTrue(onScreen("Mail"));
		driver.swipeFromAndToAnd(360, 900, 360, 500);
		assertTrue(onScreen("Weather"));
		// Horizontal swipes run at mid height, 640, between three quarters (540) and one quarter
		// (180) of the 720-pixel width.
		driver.swipeLeft();
		printed("swipe 540,640 -> 180,640");
		driver.swipeRight();
		printed("swipe 180,640 -> 540,640");
		// scrollToExact needs the full text, while scrollTo("Mai") matches on part of the text and
		// reaches Mail.
		driver.scrollToExact("End of list");
		assertTrue(onScreen("End of list"));
		driver.scrollTo("Mai");
		assertTrue(onScreen("Mail"));
		driver.switchToWebview();
		driver.setWebviewRangeElement("//div[@id='app']");
		// Element swipes in the webview cross the whole screen width, from x 719 to x 1, at the
		// element's mapped height of 171; the range element must be set first.
		assertEquals(Constants.SUCCESS_MSG, driver.swipeElementToLeft("//div[@class='banner']"));
		printed("swipe 719,171 -> 1,171");
		assertEquals(Constants.SUCCESS_MSG, driver.swipeElementToRight("//div[@class='banner']"));
		printed("swipe 1,171 -> 719,171");
	}

	@Test
	public void readsValues() throws Exception {
		assertEquals("Welcome", driver.getTextOf("title"));
		assertEquals("Welcome", driver.getLabel("title"));
		// getAttrById and getAttrByXpath return values in upper case (FALSE, LOGIN), unlike the
		// raw attribute reads done by attr().
		assertEquals("FALSE", driver.getAttrById("checked", "remember"));
		assertEquals("LOGIN", driver.getAttrByXpath("text", "//android.widget.Button[1]"));
		assertEquals(3, driver.getGirdCellSize("grid"));
		assertEquals("false", driver.isGridCellChecked("grid", 1));
		assertEquals(5, driver.getTextLength("Hello"));
		assertEquals("ell", driver.getSubstringFromTo("Hello", 1, 4));
		// A negative start counts from the end, and an end of 0 means the end of the string, so
		// Hello from -3 gives llo; ranges lying wholly outside the string give an empty string.
		assertEquals("llo", driver.getSubstringFromTo("Hello", -3, 0));
		assertEquals("", driver.getSubstringFromTo("abc", 3, 5));
		assertEquals("", driver.getSubstringFromTo("abc", -5, -3));
		// Timestamps are 14 digits, and combineStringWithCurrentDate joins the prefix to one with
		// an underscore.
		assertTrue(driver.getDateTime().matches("\\d{14}"));
		assertTrue(driver.combineStringWithCurrentDate("run").matches("run_\\d{14}"));
		driver.switchToWebview();
		assertEquals("Banner", driver.getTextOf("//div[@class='banner']"));
	}

	@Test
	public void checksTheScreen() throws Exception {
		assertTrue(driver.doesTextExist("Welcome"));
		assertFalse(driver.doesTextExist("Weather"));
		// doesObjectExist accepts a resource id, an XPath or a visible text.
		assertTrue(driver.doesObjectExist("login"));
		assertTrue(driver.doesObjectExist("//android.widget.Spinner"));
		assertTrue(driver.doesObjectExist("Female"));
		assertTrue(driver.doesObjectExist("menu"));
		assertFalse(driver.doesObjectExist("nothing"));
		assertTrue(driver.textIsPartOf("come", "Welcome"));
		assertFalse(driver.textIsPartOf("x", "Welcome"));
		assertTrue(driver.isToastWithString("saved"));
		assertFalse(driver.isToastWithString("deleted"));
		assertTrue(driver.ifImageLoaded());
	}

	@Test
	public void takesAndComparesScreenshots() throws Exception {
		String a = driver.getScreenshot("a"), b = driver.getScreenshot("b");
		assertTrue(new File(a).isFile());
		// Two shots of an unchanged screen compare equal; after swipeUp the list has moved, so the
		// shots differ.
		assertTrue(driver.ifImageSameWith(a, b));
		driver.swipeUp();
		String c = driver.getScreenshot("c");
		assertFalse(driver.ifImageSameWith(a, c));
		// Narrowing the range to the grid, which starts at y 320, makes the comparison cover only
		// that area, where swipeUp changed nothing, so the same two files now compare equal.
		driver.setScreenShotRange("grid");
		assertEquals(320, GlobalParams.screenShotStartY);
		assertTrue(driver.ifImageSameWith(a, c));
		// GlobalParams is static, so the range is set back to the content view for later tests.
		driver.setScreenShotRange("android:id/content");
	}

	@Test
	public void pressesDeviceKeys() throws Exception {
		// Each key press is logged as its Android key event code: 4 for back, 66 for enter, 3 for
		// home and 82 for menu.
		driver.pressBack();
		printed("keyevent 4");
		driver.pressEnter();
		printed("keyevent 66");
		driver.pressHome();
		printed("keyevent 3");
		driver.pressMenu();
		printed("keyevent 82");
		// sendKeyCode sends a different request from the press methods, one that logs the code as
		// a JSON keycode field.
		KeyboardLibrary.sendKeyCode(24);
		printed("keyevent {\"keycode\":24");
		driver.clickOnEdittext("name");
		// Hiding the keyboard after focusing the name field leaves that field unfocused.
		KeyboardLibrary.hideKeyboard();
		assertEquals("false", attr("//*[@resource-id='com.qt.sample:id/name']", "focused"));
	}

	@Test
	public void waits() throws Exception {
		long t = System.currentTimeMillis();
		// waitSeconds sleeps the full time. An implicit wait of 1 s makes a lookup that finds
		// nothing take at least a second, which is why the wait is lowered to 100 ms afterwards.
		assertEquals(Constants.SUCCESS_MSG, driver.waitSeconds(1));
		assertTrue(System.currentTimeMillis() - t >= 1000);
		assertEquals(Constants.SUCCESS_MSG, driver.implicitlyWaitSeconds(1));
		t = System.currentTimeMillis();
		assertFalse(driver.doesTextExist("Weather"));
		assertTrue(System.currentTimeMillis() - t >= 1000);
		assertEquals(Constants.SUCCESS_MSG, driver.implicitlyWaitMilliseconds(100));
		// Login is present and enabled, so both waits answer SUCCESS_MSG.
		assertEquals(Constants.SUCCESS_MSG, driver.waitForElementPresent("//*[@text='Login']"));
		assertEquals(Constants.SUCCESS_MSG, driver.waitForElementEnabled("//*[@text='Login']"));
	}

	@Test
	public void failedStepSkipsTheNextUntilCloseApp() throws Exception {
		// The failed step answers ELEMENT_NOT_FOUND, writes one ERR_ screenshot and sets the skip
		// flag. Later steps answer STEP_NOT_RUN without acting, as the still empty name field
		// shows.
		assertEquals(Constants.ELEMENT_NOT_FOUND, driver.clickOn("//*[@text='Nothing']"));
		assertEquals(1, errorShots().length);
		assertEquals(Constants.STEP_NOT_RUN, driver.typeInto("x", "name"));
		assertEquals(Constants.STEP_NOT_RUN, driver.clickOnButton("Login"));
		assertEquals("", attr("//*[@resource-id='com.qt.sample:id/name']", "text"));
		// closeApp clears the skip flag; because the test closes the app itself, @After must not
		// close it again.
		driver.closeApp();
		assertFalse(GlobalParams.SkipStepFlag);
		closed = true;
	}

	@Test
	public void setsPickersRelativeToNow() throws Exception {
		// back is the current date minus 40 days, which is what the combined offset call below
		// should show.
		Calendar now = Calendar.getInstance(), back = (Calendar) now.clone();
		back.add(Calendar.DAY_OF_MONTH, -40);
		String picker = "(//*[@resource-id='android:id/numberpicker_input'])";
		// offsets carry over into the next field; a field left as it is now is not set
		assertEquals(Constants.SUCCESS_MSG, DateTimeLibrary.setDateWithOffset(0, 12, 0));
		// 12 months turn into year + 1, and the month picker, which is unchanged, stays empty.
		assertEquals(String.valueOf(now.get(Calendar.YEAR) + 1), attr(picker + "[1]", "text"));
		assertEquals("", attr(picker + "[2]", "text"));
		assertEquals(Constants.SUCCESS_MSG, DateTimeLibrary.setTimeWithOffset(0, 60));
		// 60 minutes give the next hour; % 24 wraps 23 round to 0.
		assertEquals(String.valueOf((now.get(Calendar.HOUR_OF_DAY) + 1) % 24), attr(picker + "[1]", "text"));
		assertEquals("", attr(picker + "[2]", "text"));
		assertEquals(Constants.SUCCESS_MSG, DateTimeLibrary.setDateTimeWithOffset(0, 0, -40, 0, 0));
		// Calendar.MONTH is zero-based, hence the + 1; the fourth picker stays empty because no
		// time offset was given.
		assertEquals(String.valueOf(back.get(Calendar.MONTH) + 1), attr(picker + "[2]", "text"));
		assertEquals(String.valueOf(back.get(Calendar.DAY_OF_MONTH)), attr(picker + "[3]", "text"));
		assertEquals("", attr(picker + "[4]", "text"));
		// The date and time steps also send key event 66, the code pressEnter sends.
		printed("keyevent 66");
	}

	@Test
	public void errorPathsAnswerNotFoundDisabledAndThrowOnFailedWait() throws Exception {
		// A disabled button answers ELEMENT_DISABLED and a missing one ELEMENT_NOT_FOUND; together
		// they leave one ERR_ screenshot.
		assertEquals(Constants.ELEMENT_DISABLED, driver.clickOnButton("pay"));
		assertEquals(Constants.ELEMENT_NOT_FOUND, driver.clickOnButton("Cancel"));
		assertEquals(1, errorShots().length);
		// Cleared by hand so the following steps run after the not-found click.
		GlobalParams.SkipStepFlag = false;
		// getTextOf reports a missing element with elementNotFound and the locator, not the bare
		// constant.
		assertEquals(Constants.elementNotFound("nothing"), driver.getTextOf("nothing"));
		try {
			// A failed wait throws, and its message carries the screenshot path after ScreenShot
			// -->. It also sets the skip flag, which is why the next read answers STEP_NOT_RUN.
			driver.waitForElementPresent("//*[@text='Nothing']");
			fail("waitForElementPresent did not throw");
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("ScreenShot --> "));
		}
		assertEquals(Constants.STEP_NOT_RUN, driver.getTextOf("title"));
	}

	@Test
	public void androidDriverFacadeRunsItsOwnSteps() throws Exception {
		// AndroidDriver is a separate class that drives the same static session opened by
		// startApp.
		AndroidDriver android = new AndroidDriver();
		assertEquals(Constants.SUCCESS_MSG, android.typeInto("bob", "name"));
		assertEquals("bob", attr("//*[@resource-id='com.qt.sample:id/name']", "text"));
		assertEquals(Constants.SUCCESS_MSG, android.clickOnView("menu"));
		printed("click android.view.View");
		assertEquals("WEBVIEW_com.qt.sample", android.switchToWebview());
		assertEquals(Constants.SUCCESS_MSG, android.typeIntoWebview("q", "//input"));
		assertEquals("q", attr("//input", "value"));
		String id = AppiumHelper.session.getSessionId().toString();
		android.closeApp();
		printed("DELETE /session/" + id);
		closed = true;
	}
}
