/*
 * Static date helpers built on SimpleDateFormat and GregorianCalendar in the default time zone.
 * They format dates, parse and compare "yyyy-MM-dd HH:mm" strings, and read the hour or day of
 * year. Each call builds its own formatter or calendar, so calls share no state.
 */
package com.pririvel.pinche.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public final class DateUtil {
	//将当前时间加上offset毫秒后按format格式化并转为整数
	public static int formatOffsetTime(String format,long offset){  
        long currentTimestamp = System.currentTimeMillis();  
        // The pattern must yield only digits that fit an int, such as "yyyyMMdd"; otherwise
        // Integer.valueOf throws NumberFormatException.
        return Integer.valueOf(formatDate(new Date(currentTimestamp + offset),format));
    }
	
    //比较两个时间：date1晚于date0返回2；date0比date1晚不足一天返回0；否则返回1
    public final static int compareDateTimes(String date0,String date1){
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date d0 = null;
		Date d1 = null;
		try {
			d1 = format.parse(date1);
			d0 = format.parse(date0);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// If either parse failed, its Date stays null and getTime throws NullPointerException.
		long timeDiff0 = d1.getTime() - d0.getTime();
		long timeDiff1 = d0.getTime() - d1.getTime();
		long dayMillis = 24*60*60*1000;
		if(timeDiff0 > 0)
		{
			return 2;	
		}else if(timeDiff1 < dayMillis){
			Log.e("DateUtil","00000000000000000000000000000000000");
			return 0;	
		}else
		{
			Log.e("DateUtil","1111111111111111111111111111111111");
			return 1;
		}
    }

    
  //获取标准的时间格式  
    public final static String formatDate(Date date, String format) {  
        String timeString = "";  
        if (date == null) {  
            // A null date or an invalid pattern both yield an empty string.
            return timeString;  
        }  
        try {  
            SimpleDateFormat sdf = new SimpleDateFormat(format);  
            timeString = sdf.format(date);  
        } catch (Exception ex) {  
  
        }  
        return timeString;  
    }  
  //解析 yyyy-MM-dd HH:mm 格式的时间
    public final static Date parseDateTime(String dateStr) throws ParseException  {
    	  SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    	return format.parse(dateStr);
    }
    
    
  //判断时间是否在13点之前
    public final static boolean isMorning(Date date){
    	GregorianCalendar calendar = new GregorianCalendar();
    	calendar.setTime(date);
    	int hour = calendar.get(GregorianCalendar.HOUR_OF_DAY);
    	// HOUR_OF_DAY runs 0 to 23, so 12:59 gives true and 13:00 gives false.
    	return hour < 13;
    }
    
    
  //获取日期在一年类中是第几天
    public final static int getDayOfYear(Date date){
    	GregorianCalendar calendar = new GregorianCalendar();
    	calendar.setTime(date);
    	// DAY_OF_YEAR starts at 1 for the first day of the year.
    	return calendar.get(GregorianCalendar.DAY_OF_YEAR);
    }
    
}
