/*
 * Sets Android number-picker date and time fields to the current moment shifted by signed offsets,
 * and formats the current time as strings. Each setter clones Calendar.getInstance() and applies
 * the offsets with Calendar.add, so overflow carries into higher fields. If a picker is found by
 * ID, it then types only the fields whose value differs from now into pickers at fixed indexes,
 * pressing ENTER after each. Setters return Constants.SUCCESS_MSG or ELEMENT_NOT_FOUND; the
 * formatters print and return the formatted text.
 */
package com.qt.AppDriver.Library;

import com.qt.AppDriver.Core.Constants;
import com.qt.AppDriver.GUI.NumberPickerUIObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeLibrary {
	 
	
	/**
	 * Set date on DatePicker[Id1:year][Id2:month][Id3:day]    +/-value,value can be any integers.Relative to current date.
	 * 
	 * 
	 * @param	year
	 * @param	month
	 * @param	day
	 * @throws Exception
	 */
	public static String setDateWithOffset(int year,int month,int day) throws Exception {
		NumberPickerUIObject cal=new NumberPickerUIObject();
		// The clone keeps now as the baseline for the per-field comparisons below. Offsets are
		// applied in year, month, day order, so month carry and day clamping happen on the shifted
		// year. Example: day 31 of month index 0 plus one month gives month index 1, with the day
		// clamped to February's last day, so both month and day pickers get typed.
		Calendar now=Calendar.getInstance(),c=(Calendar)now.clone();
		c.add(Calendar.YEAR,year);
		c.add(Calendar.MONTH,month);
		c.add(Calendar.DAY_OF_MONTH,day);
		// The offsets are computed even when no picker is found; in that case nothing is typed and
		// ELEMENT_NOT_FOUND is returned.
		if(cal.assertPickerExistByID()){
			// A field is rewritten only when its value changed. An offset of 12 months with year 0
			// carries into the year but leaves the month the same, so only the year picker is
			// typed.
			if(c.get(Calendar.YEAR) !=now.get(Calendar.YEAR)){
				String setYear=String.valueOf(c.get(Calendar.YEAR));
				System.out.println("Set YEAR\uff1a["+setYear+"]");
				// Picker order is fixed: index 0 is year, 1 is month, 2 is day. Clear then
				// sendKeys replaces the old value, and pressENTER runs an adb keyevent and waits
				// for it to finish before the next field is touched.
				cal.getPickersByID().get(0).clear();
				cal.getPickersByID().get(0).sendKeys(setYear);
				KeyboardLibrary.pressENTER();
			}
			
			if(c.get(Calendar.MONTH) !=now.get(Calendar.MONTH)){
				// Calendar.MONTH is zero-based, so adding 1 gives the number shown on the picker;
				// for example, index 11 is typed as 12.
				String setMonth=String.valueOf(c.get(Calendar.MONTH)+1);
				System.out.println("Set MONTH\uff1a["+setMonth+"]");
				cal.getPickersByID().get(1).clear();
				cal.getPickersByID().get(1).sendKeys(setMonth);
				KeyboardLibrary.pressENTER();
			}
			
			if(c.get(Calendar.DAY_OF_MONTH) !=now.get(Calendar.DAY_OF_MONTH)){
				String setDay=String.valueOf(c.get(Calendar.DAY_OF_MONTH));
				System.out.println("Set DAY\uff1a["+setDay+"]");
				cal.getPickersByID().get(2).clear();
				cal.getPickersByID().get(2).sendKeys(setDay);
				KeyboardLibrary.pressENTER();
			}
		return Constants.SUCCESS_MSG;
		}else{
			return Constants.ELEMENT_NOT_FOUND;
		}
	}
	
	/**
	 * Set time on Timepicker[Id1:hour][Id2:minute]    +/-value,value can be any integers.Relative to current time.
	 *  
	 * @param hour
	 * @param minute
	 * @throws Exception
	 */

	public static String setTimeWithOffset(int hour,int minute) throws Exception {
		NumberPickerUIObject timer=new NumberPickerUIObject();
		Calendar now=Calendar.getInstance(),c=(Calendar)now.clone();
		// An offset of 24 hours leaves HOUR_OF_DAY and MINUTE unchanged, so nothing is typed even
		// though the moment moved by a day. By contrast, 90 minutes from 10:45 gives 12:15, and
		// both pickers are typed.
		c.add(Calendar.HOUR_OF_DAY,hour);
		c.add(Calendar.MINUTE,minute);
		if(timer.assertPickerExistByID()){
			if(c.get(Calendar.HOUR_OF_DAY) !=now.get(Calendar.HOUR_OF_DAY)){
				String setHour=String.valueOf(c.get(Calendar.HOUR_OF_DAY));
				System.out.println("Set HOUR\uff1a["+setHour+"]");
				timer.getPickersByID().get(0).clear();
				timer.getPickersByID().get(0).sendKeys(setHour);
				KeyboardLibrary.pressENTER();
			}
			
			if(c.get(Calendar.MINUTE) !=now.get(Calendar.MINUTE)){
				String setMinute=String.valueOf(c.get(Calendar.MINUTE));
				System.out.println("Set Minute\uff1a["+setMinute+"]");
				timer.getPickersByID().get(1).clear();
				timer.getPickersByID().get(1).sendKeys(setMinute);
				KeyboardLibrary.pressENTER();
			}
			
		return Constants.SUCCESS_MSG;
		}else{
			return Constants.ELEMENT_NOT_FOUND;
		}
	}
	
	/**
	 * Set date time on DatetimePicker[Id1:year][Id2:month][Id3:day][Id4:hour][Id5:minute]    +/-value,value can be any integers.Relative to current date time.
	 * 
	 * 
	 * @param	year
	 * @param	month
	 * @param	day
	 * @param 	hour
	 * @param 	minute
	 * @throws Exception
	 */
	public static String setDateTimeWithOffset(int year,int month,int day,int hour,int minute) throws Exception {
		NumberPickerUIObject dt=new NumberPickerUIObject();
		Calendar now=Calendar.getInstance(),c=(Calendar)now.clone();
		c.add(Calendar.YEAR,year);
		c.add(Calendar.MONTH,month);
		c.add(Calendar.DAY_OF_MONTH,day);
		c.add(Calendar.HOUR_OF_DAY,hour);
		c.add(Calendar.MINUTE,minute);
		// Five pickers are expected, in index order year, month, day, hour, minute, and the same
		// change-only rule applies to each one.
		if(dt.assertPickerExistByID()){
			if(c.get(Calendar.YEAR) !=now.get(Calendar.YEAR)){
				String setYear=String.valueOf(c.get(Calendar.YEAR));
				System.out.println("Set YEAR\uff1a["+setYear+"]");
				dt.getPickersByID().get(0).clear();
				dt.getPickersByID().get(0).sendKeys(setYear);
				KeyboardLibrary.pressENTER();
			}
			
			if(c.get(Calendar.MONTH) !=now.get(Calendar.MONTH)){
				String setMonth=String.valueOf(c.get(Calendar.MONTH)+1);
				System.out.println("Set MONTH\uff1a["+setMonth+"]");
				dt.getPickersByID().get(1).clear();
				dt.getPickersByID().get(1).sendKeys(setMonth);
				KeyboardLibrary.pressENTER();
			}
			
			if(c.get(Calendar.DAY_OF_MONTH) !=now.get(Calendar.DAY_OF_MONTH)){
				String setDay=String.valueOf(c.get(Calendar.DAY_OF_MONTH));
				System.out.println("Set DAY\uff1a["+setDay+"]");
				dt.getPickersByID().get(2).clear();
				dt.getPickersByID().get(2).sendKeys(setDay);
				KeyboardLibrary.pressENTER();
			}
			
			if(c.get(Calendar.HOUR_OF_DAY) !=now.get(Calendar.HOUR_OF_DAY)){
				String setHour=String.valueOf(c.get(Calendar.HOUR_OF_DAY));
				System.out.println("Set HOUR\uff1a["+setHour+"]");
				dt.getPickersByID().get(3).clear();
				dt.getPickersByID().get(3).sendKeys(setHour);
				KeyboardLibrary.pressENTER();
			}
			
			if(c.get(Calendar.MINUTE) !=now.get(Calendar.MINUTE)){
				String setMinute=String.valueOf(c.get(Calendar.MINUTE));
				System.out.println("Set Minute\uff1a["+setMinute+"]");
				dt.getPickersByID().get(4).clear();
				dt.getPickersByID().get(4).sendKeys(setMinute);
				KeyboardLibrary.pressENTER();
			}
		return Constants.SUCCESS_MSG;
		}else{
			return Constants.ELEMENT_NOT_FOUND;
		}
	}
	
	/**
	 * get current Date Time Stamp,return in format yyyy-MM-dd HH:mm:ss. 
	 *  
	 * @return
	 * @throws Exception
	 */
	public static String getCurrentDateTimeStamp() throws Exception{
		Date currentTime = new Date();
		// HH is the 24-hour clock and the default time zone is used. A new formatter per call
		// means no SimpleDateFormat state is shared between callers.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateString = formatter.format(currentTime);
		System.out.println("getCurrentDateTimeStamp\uff1a"+"["+dateString+"]");
		return dateString;
	}
	
	/**
	 * get current Date Stamp,return in format yyyy-MM-dd. 
	 *  
	 * @return
	 * @throws Exception
	 */
	public static String getCurrentDateStamp() throws Exception{
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = formatter.format(currentTime);
		System.out.println("getCurrentDateStamp\uff1a"+"["+dateString+"]");
		return dateString;
	}
	
	
	/**
	 * get current Time Stamp,return in format HH:mm:ss. 
	 *  
	 * @throws Exception
	 */
	public static String getCurrentTimeStamp() throws Exception{
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		Date currentTime = new Date();
		String dateString = formatter.format(currentTime);
		System.out.println("getCurrentTimeStamp\uff1a"+"["+dateString+"]");
		return dateString;
	}
	
	/**
	 * get current Date Time ,return in format yyyyMMddHHmmss
	 *  
	 */
	public static String getCurrentDateTimeWithoutFormat(){
		// Returns 14 digits with no separators. DataLibrary.getElementBorderColor passes this
		// value to UtilityLibrary.getScreenShotToFile as a name, so two calls within the same
		// second produce the same string.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		Date currentTime = new Date();
		String dateString = formatter.format(currentTime);
		System.out.println("getCurrentDateTimeWithoutFormat\uff1a"+"["+dateString+"]");
		return dateString;
	}
}
