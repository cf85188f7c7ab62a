package com.pririvel.pinche.utils;

import android.graphics.BitmapFactory;

import com.pririvel.pinche.App;

public final class DensityUtil {
    public static float density = 0.0f;

    public static int dipToPx(float dpValue) {
    	if(0.0f == density){
    		density = App.getInstance().getResources().getDisplayMetrics().density;
    	}
        return (int) (dpValue * density + 0.5f);
    }
    
    public static int calculateSampleSize(BitmapFactory.Options options) {
        final int maxPx = 640;
        final long minPx = 512 * 1000;
        final int width = options.outWidth;
        final int height = options.outHeight;
        
        int sampleNum = (int) Math.ceil(Math.sqrt((double)width * height / minPx));
        int sampleSize = (int) Math.min( Math.floor((double)width / maxPx), Math.floor((double)height / maxPx));
    	sampleSize = sampleSize < sampleNum ? sampleNum : sampleSize;
	    if(sampleSize > 8){
	        return ((sampleSize + 7) / 8 ) * 8;
	    }
	    
	    // 取不小于sampleSize的最小2的幂
	    int roundedSize;
	    for(roundedSize = 1;roundedSize < sampleSize;roundedSize <<= 1){}
	    return roundedSize; 
    }
}
