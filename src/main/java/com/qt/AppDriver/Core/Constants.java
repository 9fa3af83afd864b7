/*
 * Holds shared constants for element lookup and step reporting. The x-prefixed strings are Android
 * widget class names for building type filters in XPath, and xAllType "*" matches any element
 * type. The message strings and the two helper methods produce the text that reports a step's
 * outcome. Only the class-name fields are final, so the message strings and the two int fields can
 * be reassigned at runtime.
 */
package com.qt.AppDriver.Core;

public class Constants {

    public final static String xAllType = "*";
    public static final String xButton = "android.widget.Button";
    public static final String xCheckBox = "android.widget.CheckBox";
    public static final String xTextView = "android.widget.TextView";
    public static final String xRadioButton = "android.widget.RadioButton";
    public static final String xEditText = "android.widget.EditText";
    public static final String xImageButton = "android.widget.ImageButton";
    public static final String xNumberPiker = "android.widget.NumberPicker";
    public static final String xImageview = "android.widget.ImageView";
    public static final String xLinearLayout = "android.widget.LinearLayout";
    public static final String xRelativeLayout = "android.widget.RelativeLayout";
    public static final String xGridView = "android.widget.GridView";
    public static final String xScrollView = "android.widget.ScrollView";
    public static final String xHorScrollView = "android.widget.HorizontalScrollView";
    public static final String xView = "android.view.View";
    public static String SUCCESS_MSG = "SUCCESS";
    public static String FAIL_MSG = "FAILED";
    public static String ELEMENT_NOT_FOUND = "[Element was NOT FOUND]";   
    public static String ELEMENT_DISABLED = "[Element was DISABLED]";   
    public static String STEP_NOT_RUN = "[Step was skipped]"; 
    public static String NULL_VALUE = "NULL";
    public static int LoadedRGB = -10921639;
    public static int UnloadedRGB = -13750738;
    
    /**
     * For example, elementNotFound("login") returns "Element [login] was NOT FOUND".
     */
    public static String elementNotFound(String object){
        return "Element [" + object + "] was NOT FOUND";
    }

    /**
     * For example, elementDisabled("submit") returns "Element [submit] is DISABLED"; unlike
     * ELEMENT_DISABLED, it names the element.
     */
    public static String elementDisabled(String object){
        return "Element [" + object + "] is DISABLED";
    }


}
