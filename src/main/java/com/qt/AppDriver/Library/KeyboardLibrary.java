package com.qt.AppDriver.Library;

import com.qt.AppDriver.Core.AppiumHelper;

public class KeyboardLibrary {

	/**
	 * Send key by Android key code. 
	 * @param keycode
	 * @throws Exception
	 */
	public static void sendKeyCode(int keycode) throws Exception { 	
		AppiumHelper.session.sendKeyEvent(keycode);
	}
	
	/**
	 * Send string by [adb shell input text].
	 * 
	 * @param content
	 * @throws Exception
	 */
	public static void sendString(String content) throws Exception { 
		String quoted=quoteForDeviceShell(content);
		String cmdstr="adb shell input text "+quoted;
		System.out.println("[Send String] "+cmdstr);
		// The argument-array form skips any local shell. The quoting is there for the device shell
		// that adb shell hands the text to. The command waits until adb exits.
		Runtime.getRuntime().exec(new String[]{"adb","shell","input","text",quoted}).waitFor();
	}
	
	private static String quoteForDeviceShell(String value) {
		// Each single quote becomes '\'' (close the quote, add an escaped quote, reopen). For
		// example, it's becomes 'it'\''s'. A null value is sent as the text null.
		return "'"+String.valueOf(value).replace("'", "'\\''")+"'";
	}
	
	/**
	 * This method send the specified adb shell command string to terminal.
	 * 
	 * @param adbString
	 */
	public static void excuteAdbShell(String adbString) {
		  Runtime runtime = Runtime.getRuntime();
		  try {
		   // exec(String) splits the command on whitespace without any shell and does not wait for
		   // it to finish. Launch failures are only printed.
		   runtime.exec(adbString);
		  } catch (Exception e) {
		   System.out.println("[ADB Shell]Failed to executing command: " + adbString);
		  }
	}
	
	/**
	 * This method send ENTER key.
	 * 
	 * @throws Exception
	 */
	public static void pressENTER() throws Exception {
		 // Android key codes are 66 for ENTER, 3 for HOME, 4 for BACK and 82 for MENU. waitFor
		 // blocks until adb returns.
		 Runtime.getRuntime().exec("adb shell input keyevent 66").waitFor();
	}
	
	/**
	 * This method send HOME key.
	 * 
	 * @throws Exception
	 */
	public static void pressHOME() throws Exception {
		 Runtime.getRuntime().exec("adb shell input keyevent 3").waitFor();
	}

	/**
	 * This method send BACK key.
	 * 
	 * @throws Exception
	 */
	
	public static void pressBACK() throws Exception {
		 Runtime.getRuntime().exec("adb shell input keyevent 4").waitFor();
	}

	/**
	 * This method send MENU key.
	 * 
	 * @throws Exception
	 */
	public static void pressMENU() throws Exception {
		 Runtime.getRuntime().exec("adb shell input keyevent 82").waitFor();
	}
	
	/**
	 * This method hides keyboard.
	 * 
	 * @throws Exception
	 */
	public static void hideKeyboard() throws Exception {
		 AppiumHelper.session.hideKeyboard();
	}
	
}
