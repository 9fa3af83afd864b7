package com.qt.AppDriver.Library;

import com.qt.AppDriver.Core.Constants;
import com.qt.AppDriver.Core.GlobalParams;
import com.qt.AppDriver.GUI.ButtonUIObject;
import com.qt.AppDriver.GUI.CheckBoxUIObject;
import com.qt.AppDriver.GUI.EditTextUIObject;
import com.qt.AppDriver.GUI.ImageButtonUIObject;
import com.qt.AppDriver.GUI.ImageViewUIObject;
import com.qt.AppDriver.GUI.RadioButtonUIObject;
import com.qt.AppDriver.GUI.TextViewUIObject;
import com.qt.AppDriver.GUI.UIObject;
import com.qt.AppDriver.GUI.ViewUIObject;

import org.openqa.selenium.Dimension;
import org.openqa.selenium.Point;

public class NavigationLibrary {
	
	
	/**
	 * Click on the element by xpath. 
	 * 
	 * @param xpath
	 * @return
	 */
	public static String clickOn(String xpath) throws Exception{
		UIObject ob=new UIObject(xpath);
		// Unlike clickOnLink, this returns the click result itself rather than SUCCESS_MSG.
		if(ob.assertUIObjectExistsByXPATH()){
			if(ob.isEnabled()){
			return ob.click();	
			}else{
				return Constants.ELEMENT_DISABLED;
			}
		}else{
			// On a miss, a screenshot is saved and the global skip flag is set. Every other
			// not-found branch in this class does the same, except in clickOnIfExist, clickOnView,
			// clickOnEditText and clearEditText.
			UtilityLibrary.getScreenShotOnError("clickOn="+xpath);
			GlobalParams.SkipStepFlag=true;
			return Constants.ELEMENT_NOT_FOUND;
		}
	}
	
	
	/**
	 * Click on the link by its link text. 
	 * 
	 * @param linkStr
	 * @return
	 */
	public static String clickOnLink(String linkStr){
		UIObject ob=new UIObject(linkStr);
		if(ob.assertUIObjectExistsByLinkText()){
			if(ob.isEnabled()){
				ob.click();	
				return Constants.SUCCESS_MSG;
			}else{
				return Constants.ELEMENT_DISABLED;
			}
		}else{
			UtilityLibrary.getScreenShotOnError("clickOnLink="+linkStr);
			GlobalParams.SkipStepFlag=true;
			return Constants.ELEMENT_NOT_FOUND;
		}
	}
	
	/**
	 * Click on the element by xpath if it exists and is enabled. 
	 * 
	 * @param xpath
	 */
	public static void clickOnIfExist(String xpath){
		// A miss or a disabled element is only printed. No screenshot is taken, the skip flag is
		// not set and nothing is returned.
		UIObject obuc=new UIObject(xpath);
		if(obuc.assertUIObjectExistsByXPATH()){
			if(obuc.isEnabled()){
				obuc.click();
				
				System.out.println("[Click On If Exist] Found it ,and clicked!");
			}else{
				System.out.println("[Click On If Exist] Found it ,but disabled!");
			}
		}else{
			System.out.println("[Click On If Exist] Not Found!");
		}
	}
	
	/**
	 * Click on View by resource ID,incompatible with others views  
	 * 
	 * @param elementId
	 * @throws Exception
	 */
	public static String clickOnView(String elementId) throws Exception  {
		// There is no existence or enabled check, so any outcome is whatever click returns.
		ViewUIObject vv= new ViewUIObject(elementId);
		return vv.click();	
	}
	
	/**
	 * Do click on button by resource ID or label. 
	 * 
	 * @param elementId
	 * @throws Exception
	 */
	public static String clickOnButton(String elementId) throws Exception  {
		ButtonUIObject btn=new ButtonUIObject(elementId);
		// The lookup tries the resource ID first and falls back to a Button label only when the ID
		// is not found.
		if(btn.assertUIObjectExistsByID()){
			if(btn.isEnabled()){
			return btn.click();	
			}else{
				return Constants.ELEMENT_DISABLED;
			}
		}else{
			if(btn.assertUIObjectExistsByLabel(Constants.xButton)){
				if(btn.isEnabled()){
					return btn.click();
				}else{
					return Constants.ELEMENT_DISABLED;
				}
			}else{
				UtilityLibrary.getScreenShotOnError("clickOnButton="+elementId);
				GlobalParams.SkipStepFlag=true;
				return Constants.ELEMENT_NOT_FOUND;
			}
		}
	}
	

	/**
	 * set checkbox status by label or resource ID, clicking it only when the state differs from checkFlag. 
	 * 
	 * @param elementId
	 * @param checkFlag
	 * @throws Exception
	 */
	public static String setCheckBox(String elementId,boolean checkFlag) throws Exception  {
		CheckBoxUIObject cb=new CheckBoxUIObject(elementId);
		// The label is tried before the ID. Clicking only on a state mismatch makes repeated calls
		// with the same flag leave the box unchanged.
		if(cb.assertUIObjectExistsByLabel(Constants.xCheckBox)){
		if(cb.getCheckedByLabel()!=checkFlag){
			if(cb.isEnabled()){
				return cb.click();
			}else{
				return Constants.ELEMENT_DISABLED;
			}
		}else{
			return Constants.SUCCESS_MSG;
		}
		}else{
			if(cb.assertUIObjectExistsByID()){
				if(cb.getCheckedByID()!=checkFlag){
					if(cb.isEnabled()){
						return cb.click();
					}else{
						return Constants.ELEMENT_DISABLED;
					}
				}else{
					return Constants.SUCCESS_MSG;
				}
			}else{
				UtilityLibrary.getScreenShotOnError("setCheckBox="+elementId);
				GlobalParams.SkipStepFlag=true;
				return Constants.ELEMENT_NOT_FOUND;
			}
		}
	}
	
	/**
	 * Do click on ImageButton by resource ID.incompatible with others views. 
	 * 
	 * @param elementId
	 * @throws Exception
	 */
	public static String clickOnImageButton(String elementId) throws Exception  {
		ImageButtonUIObject ib=new ImageButtonUIObject(elementId);
		if(ib.assertUIObjectExistsByID()){
			if(ib.isEnabled()){
				return ib.click();	
			}else{
				return Constants.ELEMENT_DISABLED;
			}
		}else{
			UtilityLibrary.getScreenShotOnError("clickOnImageButton="+elementId);
			GlobalParams.SkipStepFlag=true;
			return Constants.ELEMENT_NOT_FOUND;
		}
	}
	
	/**
	 * Do click on RadioButton by label or resource ID. 
	 * 
	 * @param elementId
	 * @throws Exception
	 */
	public static String clickOnRadioButton(String elementId) throws Exception  {
		RadioButtonUIObject rb=new RadioButtonUIObject(elementId);
		if(rb.assertUIObjectExistsByLabel(Constants.xRadioButton)){
			if(rb.isEnabled()){
				return rb.click();
			}else{
				return Constants.ELEMENT_DISABLED;
			}
		}else{
			if(rb.assertUIObjectExistsByID()){
				// A false result from clickOnRadioByID is reported as a disabled element.
				if(rb.clickOnRadioByID()){
					return Constants.SUCCESS_MSG;
				}else{
					return Constants.ELEMENT_DISABLED;
				}
			}else{
				UtilityLibrary.getScreenShotOnError("clickOnRadioButton="+elementId);
				GlobalParams.SkipStepFlag=true;
				return Constants.ELEMENT_NOT_FOUND;
			}
		}
	}
	
	/**
	 * Do click on TextView by label or resource ID. 
	 * 
	 * @param elementId
	 * @throws Exception
	 */
	public static String clickOnTextView(String elementId) throws Exception  {
		TextViewUIObject tv=new TextViewUIObject(elementId);
		if(tv.assertUIObjectExistsByLabel(Constants.xTextView)){
			if(tv.isEnabled()){
				return tv.click();	
			}else{
				return Constants.ELEMENT_DISABLED;
			}
		}else{
			if(tv.assertUIObjectExistsByID()){
				if(tv.isEnabled()){
					return tv.click();	
				}else{
					return Constants.ELEMENT_DISABLED;
				}
			}else{
				UtilityLibrary.getScreenShotOnError("clickOnTextView="+elementId);
				GlobalParams.SkipStepFlag=true;
				return Constants.ELEMENT_NOT_FOUND;
			}
		}
	}
	
	/**
	 * Click on EditText by resource ID. 
	 * 
	 * @param elementId
	 */
	public static String clickOnEditText(String elementId) {
		EditTextUIObject pt=new EditTextUIObject(elementId);
		return  pt.click();
	}

	/**
	 * Click on a Webview element by xpath, using adb to touch the mapped screen point. 
	 * 
	 * @param xpath
	 * @return
	 */
	public static String clickOnWebview(String xpath){
		UIObject ob=new UIObject(xpath);
		if(ob.assertUIObjectExistsByXPATH()){
			Point p=ob.getLocation();
			Dimension d=ob.getSize();
			
			// This clicks the element's centre, scaled from webview to screen pixels. The Y offset
			// is added after scaling. For example, x=100, width=50 and mapping 2 give
			// (100+25)*2=250. Half the width is an integer division.
			p.x=(int)((p.getX()+d.getWidth()/2)*GlobalParams.WebviewScreenMapping);
			p.y=(int)((p.getY()+d.getHeight()/2)*GlobalParams.WebviewScreenMapping+GlobalParams.screenShotStartY);
			try {
				ScreenLibrary.touchPointByAdb(p);
				return Constants.SUCCESS_MSG;
			} catch (Exception e) {
				e.printStackTrace();
				return e.getMessage();
			}
		}else{
			UtilityLibrary.getScreenShotOnError("clickOnWebview="+xpath);
			GlobalParams.SkipStepFlag=true;
			return Constants.ELEMENT_NOT_FOUND;
		}
	}
	

	/**
	 * To click on ImageView by [ID/xpath]. 
	 * 
	 * @param elementId
	 */
	public static String clickOnImageView(String elementId) {
		ImageViewUIObject iv=new ImageViewUIObject (elementId);
		// The resource ID is tried first and XPath second, with the same string used for both.
		if(iv.assertUIObjectExistsByID()){
			if(iv.isEnabled()){
				iv.click();
				return Constants.SUCCESS_MSG;
			}else{
				return Constants.ELEMENT_DISABLED;
			}
		}else if(iv.assertUIObjectExistsByXPATH()){
			if(iv.isEnabled()){
				iv.click();
				return Constants.SUCCESS_MSG;
			}else{
				return Constants.ELEMENT_DISABLED;
			}
		}else{
			UtilityLibrary.getScreenShotOnError("clickOnImageView="+elementId);
			GlobalParams.SkipStepFlag=true;
			return Constants.ELEMENT_NOT_FOUND;
		}
	}
	
	/**
	 * Clear content on EditText by resource ID. 
	 * 
	 * @param elementId
	 */
	public static String clearEditText(String elementId)  {
		EditTextUIObject et=new EditTextUIObject (elementId);
		return et.clearContent();
	}
	
	/**
	 * do swipe event on the specified element by [xpath]. A direct of 1 swipes from right to left, any other value from left to right.
	 * 
	 * @param xpath
	 * @param direct
	 */
	public static String swipeElement(String xpath,int direct) {
		UIObject ob=new UIObject(xpath);
		if(ob.assertUIObjectExistsByXPATH()){
			Point p=ob.getLocation();
			Dimension d=ob.getSize();
			// The Y offset is added in screen pixels after the cast. Width and height are scaled
			// separately.
			p.x=(int)(p.getX()*GlobalParams.WebviewScreenMapping);
			p.y=(int)(p.getY()*GlobalParams.WebviewScreenMapping)+GlobalParams.screenShotStartY;
			int actWidth=(int)(d.getWidth()*GlobalParams.WebviewScreenMapping);
			int actHeight=(int)(d.getHeight()*GlobalParams.WebviewScreenMapping);
			
			// The swipe runs along the horizontal centre line, 1 px inside each edge. For example,
			// scaled x=20 and width 200 give start x=21 and end x=219.
			Point sp=new Point(p.getX()+1,p.getY()+actHeight/2);
			Point ep=new Point(p.getX()+actWidth-1,p.getY()+actHeight/2);
			try {
				// With direct==1 the swipe goes from the right point to the left point. Every
				// other value goes left to right.
				if(1==direct)
					ScreenLibrary.swipeByAdb(ep,sp);
				else
					ScreenLibrary.swipeByAdb(sp,ep);
				
				WaitLibrary.waitMillSeconds(500);
				
			} catch (Exception e) {
				e.printStackTrace();
				return e.getMessage();
			}
			return Constants.SUCCESS_MSG;
		}else{
			UtilityLibrary.getScreenShotOnError("swipeElement="+xpath);
			GlobalParams.SkipStepFlag=true;
			return Constants.ELEMENT_NOT_FOUND;
		}
	}
	
	/**
	 * Navigate by path. Not implemented yet, always returns success. 
	 * 
	 * @param path
	 * @return
	 */
	public static String navigateByPath(String path){
		return Constants.SUCCESS_MSG;
	}
	


}
