/*
 * Picker view that inflates the same whee_rela layout as UCTimeSelect and finds its three wheels.
 * It keeps its own item tables: hours 6–9 and 16–19 and quarter-hour minutes. No method in this
 * class fills the wheels or reads those tables.
 */
package com.pririvel.pinche.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pririvel.pinche.R;
import com.pririvel.using.listselect.WheelView;

public class UCTimeSelectNew extends RelativeLayout {

	private WheelView dayWheel;
	private WheelView hourWheel;
	private WheelView minuteWheel;

	/**
	 * 时段item
	 */
	private String[] dayItems = { "今天", "明天" };
	private String[] hourItems = { "6", "7", "8", "9", "16", "17", "18", "19" };
	/**
	 * Indexed by hour 0–25, this gives the hourItems index of the first listed hour at or after
	 * that hour. For example, 10–16 give 4, which is "16"; 17 gives 5, which is "17"; and 20 or
	 * later gives 0, which is "6".
	 */
	private int[] hourOffsets = {0,0,0,0,0,0,0,1,2,3,4,4,4,4,4,4,4,5,6,7,0,0,0,0,0,0};
	private String[] minuteItems= {"00", "15", "30", "45"};
	
	/** 当前选中的时段 */
	private TimeSlot selectedTime = new TimeSlot();
	/** 此刻时间 */
	private TimeSlot nowTime = new TimeSlot();
	/**
	 * 当前时段item
	 */
	private String[] currentDays = dayItems;
	private String[] currentHours = hourItems;
	private String[] currentMinutes = minuteItems;

	public UCTimeSelectNew(Context context) {
		super(context);
	}

	public UCTimeSelectNew(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UCTimeSelectNew(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.whee_rela, this);
		// 找到控件
		hourWheel = (WheelView) findViewById(R.id.hour);
		dayWheel = (WheelView) findViewById(R.id.day);
		minuteWheel = (WheelView) findViewById(R.id.minute);
	}

}
