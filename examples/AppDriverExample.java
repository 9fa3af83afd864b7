// Runs a few AppDriver steps against the Appium stand-in started with stubs/sample-screen.xml (see README).
import com.qt.AppDriver.AppDriver;

public class AppDriverExample {
	public static void main(String[] args) throws Exception {
		AppDriver driver = new AppDriver();
		// An Appium URL given as the first argument replaces the local default.
		driver.setAppiumURL(args.length > 0 ? args[0] : "http://127.0.0.1:4723/wd/hub");
		// The package and activity must be set before startApp, which opens the session with them.
		driver.setAppWithPackageWithActivity("com.qt.sample", ".Main");
		driver.startApp();
		// Lookups that find nothing wait up to one second.
		driver.implicitlyWaitSeconds(1);
		System.out.println("typeInto      -> " + driver.typeInto("alice", "name"));
		System.out.println("getAttrById   -> " + driver.getAttrById("text", "name"));
		System.out.println("setToBeChecked-> " + driver.setToBeChecked("Remember me"));
		System.out.println("clickOnButton -> " + driver.clickOnButton("Login"));
		// Weather is checked before and after swipeUp to show the list moving.
		System.out.println("Weather shown -> " + driver.doesTextExist("Weather"));
		driver.swipeUp();
		System.out.println("after swipeUp -> " + driver.doesTextExist("Weather"));
		// The XPath //a in getTextOf below is looked up in the webview selected here.
		System.out.println("switchToWebview -> " + driver.switchToWebview());
		System.out.println("getTextOf     -> " + driver.getTextOf("//a"));
		driver.closeApp();
	}
}
