package com.pririvel.pinche.utils;

import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @Title: RouteUtil
 * @Description: 日期时间与摘要工具
 */
public final class RouteUtil {

	/** 月份中文数组 */
	private static String[] MONTH_NAMES = {"一月", "二月", "三月", "四月", "五月", "六月","七月", "八月", "九月", "十月", "十一月", "十二月"};

	/**
	 * 获取日期之间差额毫秒
	 * 
	 * @param start 开始日期字符串 
	 * @param end 结束日期字符串
	 * @return 差额的毫秒数
	 */
	public static long getTimeDiffMillis(String start,String end) {
		Date startDate = parseDate(start,"yyyy-MM-dd HH:mm");
		Date endDate = parseDate(end,"yyyy-MM-dd HH:mm");
		return startDate.getTime() - endDate.getTime();
	}

	/**
	 * 获取月份的中文标识
	 * 
	 * @param s 日期字符串
	 * @return 中文月份
	 */
	public static String getMonthName(String s) {
		Calendar cal = parseCalendar(s,"yyyy-MM-dd HH:mm");
		return MONTH_NAMES[cal.get(Calendar.MONTH)];
	}

	/**
	 * 获取标准的时间格式
	 * 
	 * @param d 日期对象
	 * @param format 日期格式
	 * @return 字符串形式的日期
	 */
	private static String formatDate(Date d, String format) {
		return new SimpleDateFormat(format).format(d);
	}

	/**
	 * 获取该月的某一天
	 * 
	 * @param s 日期字符串
	 * @return 该月中的日
	 */
	public static String getDayOfMonth(String s) {
		Calendar cal = parseCalendar(s,"yyyy-MM-dd HH:mm");
		return String.valueOf(cal.get(Calendar.DATE));
	}

	/**
	 * 将字符串解析成日期对象
	 * 
	 * @param s 字符串形式的日期
	 * @param format 字符串格式
	 * @return 日期对象
	 */
	private static Date parseDate(String s,String format) {
		Date d = null;
		try {
			DateFormat dateFormat = new SimpleDateFormat(format);
			if(s == null){
				s = "";
			}
			d = dateFormat.parse(s);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d;
	}

	/**
	 * 将字符串解析成时间对象
	 * 
	 * @param s 字符串形式的时间
	 * @return 时间对象
	 */
	private static Calendar parseCalendar(String s,String format) {
		Date d = parseDate(s,format);
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c;
	}
	
	/**
	 * 判断出发日期是否是今天
	 * 
	 * @param s 日期字符串
	 * @return 是否今天
	 */
	public static boolean isToday(String s){
		Date currentDate = new Date(System.currentTimeMillis());
		Date startDate = parseDate(s,"yyyy-MM-dd");
		return formatDate(startDate,"yyyy-MM-dd").equals(formatDate(currentDate,"yyyy-MM-dd"));
	}
	
	/**
	 * 获取某时间之前的时间标识
	 * @param s 日期字符串
	 * @return 时间标识
	 */
	public static String getTimeAgo(String s) {
		String ago = "";
		Date pubTime = parseDate(s,"yyyy-MM-dd HH:mm");
		double timeDiff = (System.currentTimeMillis() - pubTime.getTime()) / 1000;
		if (timeDiff < 60){
			ago = "刚刚";
		}else if((timeDiff/=60)<60){
			ago = (long)timeDiff + "分钟前";
		}else if((timeDiff/=60)<24){
			ago = (long)timeDiff + "小时前";
		}else if((timeDiff/=24)<365){
			ago = (long)timeDiff + "天前";
		}else {
			ago = (long)(timeDiff/365) + "年前";
		}
		return ago;
	}
	
	//生成大写十六进制的MD5摘要
	public final static String md5(String clearString){
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E',
				'F' };	
		try {
			byte[] strTemp = clearString.getBytes();
			//使用MD5创建MessageDigest对象
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(strTemp);
			byte[] md = mdTemp.digest();
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	} 
}
