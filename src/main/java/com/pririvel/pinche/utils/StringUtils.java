package com.pririvel.pinche.utils;

/**
 * 字符串处理类
 *
 */
public final class StringUtils {
	
    public static int getFirstCharCode(String str){
    	int res = 0;
		if(null != str && str.length() > 0) {
			String firstword = (str.length() > 1 ? str.substring(0, 1) : str);
			try {
				byte[] tmp = firstword.getBytes("UnicodeLittle");
				int tmpInt = tmp[3] << 8 & 0xff00;
				tmpInt += tmp[2] & 0xff;
				res = tmpInt;
			} catch (Exception e) { e.printStackTrace(); }
		}
		return res;
    }
}
