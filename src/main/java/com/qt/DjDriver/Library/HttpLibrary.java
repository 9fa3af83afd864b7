package com.qt.DjDriver.Library;

import java.net.HttpURLConnection;
import java.net.URL;

public class HttpLibrary {

	/**
	 * Request the URL and return its HTTP response code
	 * @param url
	 * @return the response code in String ("200", "404"), or the exception's message
	 */
	public static String getResponseCode(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// The request is sent here; openConnection alone does not contact the server.
			String code = String.valueOf(conn.getResponseCode());
			System.out.println("[Http Response Code] " + url + " <-- " + code);
			conn.disconnect();
			return code;
		} catch (Exception e) {
			e.printStackTrace();
			return e.getMessage();
		}
	}
}
