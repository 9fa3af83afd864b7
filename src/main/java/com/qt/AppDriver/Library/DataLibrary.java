package com.qt.AppDriver.Library;

import com.qt.AppDriver.Core.Constants;
import com.qt.AppDriver.Core.GlobalParams;
import com.qt.AppDriver.GUI.ComboBoxUIObject;
import com.qt.AppDriver.GUI.EditTextUIObject;
import com.qt.AppDriver.GUI.TextViewUIObject;
import com.qt.AppDriver.GUI.UIObject;

import java.awt.image.BufferedImage;

public class DataLibrary {

	/**
	 * Select an option from a Combobox by resource ID.
	 * 
	 * @param elementId
	 * @param option
	 * @return
	 * @throws Exception
	 */
	public static String selectCombobox(String elementId, String option) throws Exception {
		// A false result from clickOnComboBoxByID is reported as a disabled element. The option is
		// chosen only after the combobox has been opened.
		ComboBoxUIObject cmb = new ComboBoxUIObject(elementId);
		if (cmb.assertUIObjectExistsByID()) {
			if (cmb.clickOnComboBoxByID()) {
				return cmb.selectOption(option);
			} else {
				return Constants.elementDisabled(elementId);
			}
		} else {
			return Constants.elementNotFound(elementId);
		}
	}

	/**
	 * Set content to EditText by resource ID.
	 * 
	 * 
	 * @param elementId
	 * @param content
	 * @throws Exception
	 */
	public static String setContentToEditText(String elementId, String content) throws Exception {
		EditTextUIObject eb = new EditTextUIObject(elementId);
		return eb.setText(content);
		}
	
	/**
	 * Send content to Webview by Xpath.
	 * 
	 * 
	 * @param content
	 * @param xpath
	 * @throws Exception
	 */
	public static String setContentToWebview(String content, String xpath) throws Exception {
		// This is looked up by XPath only. A miss returns the generic FAIL_MSG, not an
		// elementNotFound message.
		UIObject ob=new UIObject(xpath);
		if(ob.assertUIObjectExistsByXPATH()){
			ob.sendKeys(content);
			return Constants.SUCCESS_MSG;
		}else{
			return Constants.FAIL_MSG;
		}
	}

	/**
	 * Get content from EditText by editId,. 
	 * 
	 * 
	 * @param elementId
	 * @throws Exception
	 */
	public static String getContentFromEditText(String elementId) throws Exception {
		EditTextUIObject et = new EditTextUIObject(elementId);
		return et.getContent();
	}
	
	/**
	 * get content from TextView by resource ID. 
	 * 
	 * 
	 * @param elementID
	 * @return
	 */
	public static String getContentFromTextView(String elementID) {
		TextViewUIObject lab = new TextViewUIObject(elementID);
		if(lab.assertUIObjectExistsByID()){
			return lab.getText();
		}else{
			return Constants.elementNotFound(elementID);
		}
		
	}
	
	/**
	 * get text from UIObject by his xpath. 
	 * 
	 * @param xpath
	 * @return
	 */
	public static String getTextByXpath(String xpath){
		UIObject ob=new UIObject(xpath);
		if(ob.assertUIObjectExistsByXPATH()){
			return ob.getText();
		}else{
			return Constants.elementNotFound(xpath);
		}
	}
	
	/**
	 * check if the text displayed on the screen. 
	 * 
	 * @param text
	 * @return
	 * @throws Exception 
	 */
	public static boolean checkTextExists(String text) throws Exception {
		// The text itself is the label searched for among TextView elements, so it must match the
		// displayed text.
		TextViewUIObject txt = new TextViewUIObject(text);
		return txt.assertUIObjectExistsByLabel(Constants.xTextView);
	}
	
	/**
	 * To decide if object exist or not.
	 * 
	 * @param locator
	 * @return
	 */
	public static boolean checkObjectExists(String locator){
		// The same string is tried in turn as a resource ID, an XPath, a label of any type and a
		// content description. The first strategy that finds an element wins.
		UIObject ob=new UIObject(locator);
		if(ob.assertUIObjectExistsByID()){
			return true;
		}
		if(ob.assertUIObjectExistsByXPATH()){
			return true;
		}
		if(ob.assertUIObjectExistsByLabel(Constants.xAllType)){
			return true;
		}
		if(ob.assertUIObjectExistsByContentDesc()){
			return true;
		}
		return false;
	}
	
	
	/**
	 * get attribute by [element id].
	 * 
	 * @param attrName
	 * @param elementId
	 * @return
	 */
	public static String getAttrByID(String attrName,String elementId){
		UIObject ob=new UIObject(elementId);
		// The value is upper-cased, so callers must compare it against upper-case text. A null
		// attribute value would throw here.
		return ob.getAttributeByID(attrName).toUpperCase();
	}

	/**
	 * get attribute by xpath.
	 * 
	 * @param attrName
	 * @param xpath
	 * @return
	 */
	public static String getAttrByXpath(String attrName,String xpath){
		UIObject ob=new UIObject(xpath);
		return ob.getAttributeByXPATH(attrName).toUpperCase();
	}
	
	/**
	 * get Element Border Color by [element id],need a view which contain border UI. 
	 * 
	 * @param locator
	 * @return
	 */
	public static int getElementBorderColor(String locator){
		// This samples one pixel on the element's left edge at its vertical middle. For example,
		// location (40, 200) and height 80 give the pixel (40, 240). The screenshot must share the
		// element's coordinate space.
		UIObject ob=new UIObject(locator);
		if(ob.assertUIObjectExistsByID()){
			int startX=ob.getLocation().getX();
			int startY=ob.getLocation().getY();
			int height=ob.getSize().getHeight();
			
			// The file name has one-second resolution, so two calls in the same second produce the
			// same name.
			String fullFileName=UtilityLibrary.getScreenShotToFile(DateTimeLibrary.getCurrentDateTimeWithoutFormat());
			System.out.println(fullFileName);
			 BufferedImage bufImage=UtilityLibrary.getBufferedImageFromFile(fullFileName);
			 return UtilityLibrary.getImageRGB(bufImage, startX, startY+height/2);
		}else{
			// If the element is not found by ID, 0 is returned.
			return 0;
		}
	}
}
