/*
 * Makes a GridView measure its full content height instead of a scrollable window.
 */
package com.pririvel.pinche.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自定义GridView，高度随内容完全展开
 */
public class UCExpandGridView extends GridView {
public UCExpandGridView(Context context) {
		super(context);
	}

	public UCExpandGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	// 以最大可用高度测量，使GridView显示全部内容
	@Override
	public void onMeasure(int widthSpec, int heightSpec) {
		// Shifting right by two keeps the size within the bits MeasureSpec leaves free beside its
		// mode bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthSpec, expandSpec);
	}
}
