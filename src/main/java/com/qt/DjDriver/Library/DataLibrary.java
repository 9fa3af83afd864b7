/*
 * Keyword-style helpers that drive form fields, links and drop-downs by XPath and report outcomes
 * as status strings from Constants. Most build a GUI wrapper and confirm the element exists before
 * acting; the ones that type, clear, check or click links also require the element to be enabled.
 * Many capture a screenshot through UtilityLibrary when the element is missing. Clicks are
 * followed by fixed WaitLibrary pauses so the page can react before the next step.
 */
package com.qt.DjDriver.Library;

import com.qt.DjDriver.Core.Constants;
import com.qt.DjDriver.Core.GlobalParams;
import com.qt.DjDriver.Core.SeleniumHelper;
import com.qt.DjDriver.GUI.AnchorUIObject;
import com.qt.DjDriver.GUI.CheckBoxUIObject;
import com.qt.DjDriver.GUI.EditTextUIObject;
import com.qt.DjDriver.GUI.LableUIObject;
import com.qt.DjDriver.GUI.UIObject;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

public class DataLibrary {
	
	// Common Method
	public static String setContent(String content, String xpath) throws Exception{
		EditTextUIObject ui = new EditTextUIObject(xpath);
		if(ui.assertUIObjectExistsByXPATH()){	
			if(ui.isEnabled()){
				ui.clear();
				ui.type(content.trim());
				return Constants.SUCCESS_MSG;
			} else {
				return Constants.ELEMENT_DISABLED;
			}
		} else{ 
			UtilityLibrary.getScreenShotOnError("setContent="+xpath+"-"+content);
			return Constants.ELEMENT_NOT_FOUND;
		}		
	}
	
	public static String clearContent(String xpath) throws Exception{
		EditTextUIObject ui = new EditTextUIObject(xpath);
		if(ui.assertUIObjectExistsByXPATH()){	
			if(ui.isEnabled()){
				ui.clear();
				// Reads the text back after clearing; FAIL_MSG means something other than an empty
				// string came back, including an error message from getText.
				if(ui.getContent().equals("")){
					return Constants.SUCCESS_MSG;					
				} else {
					return Constants.FAIL_MSG;
				}
			} else {
				return Constants.ELEMENT_DISABLED;
			}
		} else{ 
			UtilityLibrary.getScreenShotOnError("clearContent="+xpath);
			return Constants.ELEMENT_NOT_FOUND;
		}		
	}
	 
	public static String setCheck(String xpath, boolean checkflag) throws Exception{
		CheckBoxUIObject ui= new CheckBoxUIObject(xpath);			
		if(ui.assertUIObjectExistsByXPATH()){	   
			if(ui.isEnabled()){										
				// Clicks only when the current state differs from checkflag, so calling twice with
				// the same flag leaves the box unchanged; both paths report SUCCESS_MSG without
				// reading the state again.
				if(ui.isSelected() == checkflag){
					return Constants.SUCCESS_MSG;
				}else{					
					ui.click();						
				}
				return Constants.SUCCESS_MSG;
			} else {
				return Constants.ELEMENT_DISABLED;
			}
		} else{ 
			UtilityLibrary.getScreenShotOnError("setCheck="+xpath);
			return  Constants.ELEMENT_NOT_FOUND ;
		}
	}
	
	public static String clickLink(String link) throws Exception{		
		// Matches the first anchor whose text contains link, e.g. "Home" finds an anchor reading
		// "Home page".
		String xpath="//a[contains(text(),'"+link+"')]";
		AnchorUIObject ui=new AnchorUIObject(xpath);
		if(ui.assertUIObjectExistsByXPATH()){
			if(ui.isEnabled()){				
				ui.click();
				// Fixed pause after the click so the page can respond before the caller's next
				// step.
				WaitLibrary.wait(500);
				return Constants.SUCCESS_MSG;
			} else{
				return Constants.ELEMENT_DISABLED;
			}
		} else{ 
			UtilityLibrary.getScreenShotOnError("clickLink="+link);
			return  Constants.ELEMENT_NOT_FOUND ;
		}
	}
	
	public static boolean isContentAppeared(String content){ 
		try{	
			System.out.println("Finding content: [" + content+"]");
			// Substring match of the trimmed content against the text of the whole body, so the
			// phrase is found anywhere on the page.
			return  SeleniumHelper.driver.findElement(By.tagName("body")).getText().contains(content.trim());	
		}catch (NoSuchElementException e) {
			System.out.println("'" + content + "' doesn't exist!");
			UtilityLibrary.getScreenShotOnError("isContentAppeared="+content);
			return false;
		}		
	}
	
	public static boolean checkObjectExist(String xpath) throws Exception
	{
		System.out.println("Try To Find Object: [" + xpath + "]");
		UIObject ui = new UIObject(xpath);
		if(ui.assertUIObjectExistsByXPATH()){
			return true;
		} else{ 
			return false;
		}		                
	}
	
	public static String select(String option, String xpath) throws Exception{
  	    // The wrapper is used only to locate and click the drop-down trigger, which opens the
  	    // option list.
  	    EditTextUIObject com= new EditTextUIObject(xpath);
	    if(com.assertUIObjectExistsByXPATH()){
	    	com.click();
	    	WaitLibrary.wait(500);
	    	// Searches dd elements under the trigger's parent, e.g. xpath "//input[@id='city']"
	    	// and option "Paris" give "//input[@id='city']/..//dd[contains(text(),'Paris')]".
	    	String dd = xpath + "/..//dd[contains(text(),'"+ option + "')]";
	    	AnchorUIObject dl = new AnchorUIObject(dd);
	    	if(dl.assertUIObjectExistsByXPATH()){
	    		dl.click();
	    		return Constants.SUCCESS_MSG;
	    	} else {
	    		return Constants.invalidOption(option);
	    	}
	    } else{  
	    	UtilityLibrary.getScreenShotOnError("select="+xpath);
	    	return Constants.elementNotFound(xpath);	    	
	    }      
	}
	
	public static String selectHead(String option) throws Exception{
		// Page-specific locators: clicking the headNm div opens the menu, and each anchor under
		// headOption is one choice.
		String headNm = "//div[@class='headNm']";
  	    String headOption = "//div[@class='headOption']//a";
	   	EditTextUIObject head= new EditTextUIObject(headNm); 	   	
	   	if(head.assertUIObjectExistsByXPATH()){
	   		head.click();
	   		WaitLibrary.wait(500);
	   		List<WebElement> op = SeleniumHelper.driver.findElements(By.xpath(headOption));
			// Clicks the first anchor whose text contains option; both the check at the last index
			// and the return after the loop report an invalid option, the latter covering an empty
			// list.
			for(int i=0; i< op.size(); i++){
			    if(op.get(i).getText().contains(option)){
			    	op.get(i).click();
			    	WaitLibrary.wait(500);
			    	return Constants.SUCCESS_MSG;
			    } else {
			    	if (i == op.size() -1) return Constants.invalidOption(option);			    	
			    }
			   }
	    	return Constants.invalidOption(option);
	    	
		} else {  
			return Constants.elementNotFound(headNm);		}		
	
	}
	
	public static String getLable(String xpath) throws Exception{
		LableUIObject lab=new LableUIObject(xpath);
		if(lab.assertUIObjectExistsByXPATH()){
			return lab.getLabelText().trim();
	    } else {
	    	UtilityLibrary.getScreenShotOnError("getLable="+xpath);
	    	return  Constants.elementNotFound(xpath);
	    }		
	}
	
	public static String getObjectAttribute(String objectId, String attName){
    	// objectId is used as an XPath locator.
    	UIObject ob = new UIObject(objectId);
		try {			
			if(ob.assertUIObjectExistsByXPATH()){
	       		return ob.getAttribute(attName);	    	    	    		
		    } else {
		    	UtilityLibrary.getScreenShotOnError("getObjectAttribute="+objectId+"-"+attName);
		    	return  Constants.elementNotFound(objectId);
		    }
		} catch (Exception e) {			
			e.printStackTrace();
			return e.getMessage();
		}
	}
	
	/**
	 * Waits for the videoPlayer element and returns its label text when it has any; otherwise it
	 * pulls the media URL out of the player's flashvars and returns what
	 * HttpLibrary.getResponseCode reports for it.
	 */
	public static String getResuorceStatus() throws Exception{		
		WaitLibrary.waitForVisibilityOfElementLocated(SeleniumHelper.driver, "id('videoPlayer')");   	
    	// If the player is missing, getLable returns the not-found message, which is non-empty and
    	// so is returned as the status.
    	String pContent = getLable("id('videoPlayer')").trim();    	    	  
    	if(pContent.isEmpty() || pContent == null){    		
    		String flashvars = "";
    		// On IE the flashvars are read from a param element's value; on other browsers from
    		// the flashvars attribute of the embed element ckplayer_p1.
    		if(GlobalParams.BrowserType.equalsIgnoreCase("IE")){    			    		
    		flashvars = getObjectAttribute("//param[@name='flashvars']", "value");
	    	} else {
	    	flashvars = getObjectAttribute("//embed[@id='ckplayer_p1']", "flashvars");	    	
	    	}
    		// The resource URL is carried in the "f=" entry of the flashvars
    		String[] vars = flashvars.split("\\&");
    		// Uses only the first f= entry, e.g. "a=1&f=/media/v.mp4&b=2" yields "f=/media/v.mp4",
    		// and substring(2) gives "/media/v.mp4".
    		for (int i =0; i< vars.length; i++){    			    		
    			if(vars[i].startsWith("f=")){
    				System.out.println("URL= " + vars[i].substring(2));
    				return HttpLibrary.getResponseCode(vars[i].substring(2));    				
    			}
    		}
	    	// Reached when no entry starts with f=, which includes flashvars holding an error
	    	// message instead of real values.
	    	return Constants.FAIL_MSG;
			
    	} else {
    		return pContent;
    	}    			
	}	
}
