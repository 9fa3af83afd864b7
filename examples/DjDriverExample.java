// Starts Chromium on examples/page.html with SeleniumHelper and runs a few DjDriver steps (see README).
import com.qt.DjDriver.Core.GlobalParams;
import com.qt.DjDriver.Core.SeleniumHelper;
import com.qt.DjDriver.Library.DataLibrary;
import com.qt.DjDriver.Library.NavigationLibrary;

import java.io.File;

public class DjDriverExample {
	public static void main(String[] args) throws Exception {
		GlobalParams.BrowserType = "CHROME";
		// The CHROMEDRIVER environment variable overrides the default driver path.
		GlobalParams.ChromeDriver = System.getenv().getOrDefault("CHROMEDRIVER", "/usr/bin/chromedriver");
		GlobalParams.screenShotFilePath = "target/shots";
		// The local page is opened through its file URI.
		GlobalParams.WebURL = new File("examples/page.html").toURI().toString();
		// SetUp reads the GlobalParams set above, so it must come after them.
		System.out.println("SetUp        -> " + SeleniumHelper.SetUp());
		System.out.println("setContent   -> " + DataLibrary.setContent("alice", "//input[@id='name']"));
		System.out.println("click        -> " + NavigationLibrary.click("//button"));
		System.out.println("getLable     -> " + DataLibrary.getLable("//p[@id='greeting']"));
		// A button that does not exist shows the error result, and the step's screenshot goes
		// under target/shots.
		System.out.println("click missing-> " + NavigationLibrary.click("//button[@id='none']"));
		SeleniumHelper.TearDown();
	}
}
