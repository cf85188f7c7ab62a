/*
 * Time picker with day, hour and minute wheels that offers only bookable slots: today or tomorrow,
 * hours 6–10 and 16–20 in ten-minute steps, with 10 and 20 taking only :00. initialize must run
 * first, because it stores the callback, finds the earliest slot, copies it into selectedTime,
 * fills the wheels and publishes the selection. The package's wheel listeners read the shared item
 * lists, nowTime and selectedTime, and rebuild them when the day or hour changes. show clamps the
 * selection to now before redrawing.
 */
package com.pririvel.pinche.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.DateUtil;
import com.pririvel.pinche.utils.callbacks.ResultCallback;
import com.pririvel.using.listselect.WheelView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

public class UCTimeSelect extends RelativeLayout {

	Animation hideAnimation;
	private ResultCallback callback;
	private Animation showAnimation;
	boolean visible;
	WheelView dayWheel;
	WheelView hourWheel;
	WheelView minuteWheel;

	/**
	 * 时段item
	 */
	private String[] dayItems = { "今天", "明天" };
	String[] hourItems = { "6", "7", "8", "9", "10", "16", "17", "18", "19", "20" };
	/**
	 * Indexed by hour 0–25 (computeNowTime can reach 25), this gives the hourItems index of the
	 * first bookable hour at or after that hour. For example, 12 gives 5, which is "16"; 8 gives
	 * 2, which is "8"; and 21 or later gives 0, which is "6".
	 */
	int[] hourOffsets = {0,0,0,0,0,0,0,1,2,3,4,5,5,5,5,5,5,6,7,8,9,0,0,0,0,0};
	String[] minuteItems= {"00", "10", "20", "30", "40", "50"};
	
	/** 当前选中的时段 */
	TimeSlot selectedTime = new TimeSlot();
	/** 此刻时间 */
	TimeSlot nowTime = new TimeSlot();
	/**
	 * 当前时段item
	 */
	String[] currentDays = dayItems;
	String[] currentHours = hourItems;
	String[] currentMinutes = minuteItems;

	public UCTimeSelect(Context context) {
		this(context, null, 0);
	}

	public UCTimeSelect(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UCTimeSelect(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.whee_rela, this);
		// 找到控件
		hourWheel = (WheelView) findViewById(R.id.hour);
		dayWheel = (WheelView) findViewById(R.id.day);
		minuteWheel = (WheelView) findViewById(R.id.minute);
	}

	private static String formatDate(int dayOfYear) {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		calendar.set(Calendar.DAY_OF_YEAR, dayOfYear);
		return simpleDateFormat.format(calendar.getTime());
	}

	/**
	 * Selects the first matching entry and leaves the wheel as it is when nothing matches. "00"
	 * also matches "0" because callers pass String.valueOf(minute).
	 */
	static void selectItem(String[] items, WheelView wheel, String item) {
		for(int index = 0;index<items.length;index++){
			if(items[index].equals(item)||(items[index].equals("00")&&item.equals("0"))){
				wheel.setCurrentItem(index);break;
			}
		}
	}

	/**
	 * Rounds the time, read with a 600000 ms (ten-minute) offset, up to the next bookable slot.
	 */
	private void computeNowTime(){
		this.nowTime.day = DateUtil.formatOffsetTime("dd", 600000);
		int hour = DateUtil.formatOffsetTime("HH", 600000);
		int minute = DateUtil.formatOffsetTime("mm", 600000);
		// Rounds up to the next ten-minute mark and never keeps the current one: 40 becomes 50, 8
		// becomes 10, and 50 or more rolls to the next hour at 00.
		if (minute>=50) {//52
			hour++;
			nowTime.minute = 0;
		} else if(minute<50&&minute>=40){//45
			nowTime.minute=50;
		}else  if(minute<40&&minute>=30){//35
			nowTime.minute=40;
		}else  if(minute<30&&minute>=20){//25
			nowTime.minute=30;
		}else  if(minute<20&&minute>=10){//15
			nowTime.minute=20;
		}else if(minute<10 && minute>=0){//8
			nowTime.minute=10;
		}
		//时
		if (hour>10&&hour<16||(hour==10&&nowTime.minute>0)||(hour>=0&&hour<6)) {
			hour++;
			nowTime.minute = 0;
		}
		//天
		if (hour>20||(hour==20&&nowTime.minute>0)) {
			hour++;
			nowTime.day++;
			nowTime.minute=0;
		}
		this.nowTime.hour=Integer.valueOf(hourItems[hourOffsets[hour]]);
	}

	private void updateWheels() {
		// 刷新items
		if (!nowTime.isToday())  { // 只有明天能选
			currentDays = new String[] { "明天" };
			currentHours = hourItems;
			currentMinutes = minuteItems;
		}else if(nowTime.hour<=10){
			currentDays = new String[] { "今天" };
			currentHours = Arrays.copyOfRange(hourItems, hourOffsets[nowTime.hour], hourItems.length);
			if(nowTime.hour==selectedTime.hour){
				currentMinutes = Arrays.copyOfRange(minuteItems, nowTime.minute/10, minuteItems.length);
			}else{
				currentMinutes = minuteItems;
			}
		} else {
			currentDays = dayItems;
			if(selectedTime.isToday()){//选择今天
				currentHours =  Arrays.copyOfRange(hourItems, hourOffsets[nowTime.hour], hourItems.length);
				if(nowTime.hour==selectedTime.hour){
					currentMinutes = Arrays.copyOfRange(minuteItems, nowTime.minute/10, minuteItems.length);
				}else{
					currentMinutes = minuteItems;
				}
			}else{
				currentHours =  new String[] { "6", "7", "8", "9" ,"10"};
				currentMinutes = minuteItems;
			}
		}
		// Hours 10 and 20 end their blocks, so only 00 is offered, overriding any trimming above.
		if (selectedTime.hour == 10||selectedTime.hour == 20) {
			currentMinutes = new String[] { "00" };
		}
		setupWheel(currentDays, 2, dayWheel);
		setupWheel(currentHours, 10, hourWheel);
		setupWheel(currentMinutes, 6, minuteWheel);
		// 选中正确的中部，防止因为refresh items引起的选择标志默认到最顶上
		selectItem(currentDays, dayWheel, selectedTime.isToday() ? "今天"
				: "明天");
		selectItem(currentHours, hourWheel, String.valueOf(selectedTime.hour));
		selectItem(currentMinutes, minuteWheel,
				String.valueOf(selectedTime.minute));
	}
	
	/**
	 * The date comes from selectedTime.isToday (today, or today+1 by day of year), not from its
	 * day field. Minute 0 prints as "00" and the hour is not zero-padded, so hour 7, minute 0
	 * gives "7:00" after the date.
	 */
	final void publishSelection() {
		Calendar calendar = Calendar.getInstance();
		int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
		final String dateString;
		if (selectedTime.isToday()) {
			dateString = formatDate(dayOfYear);
		} else {
			dateString = formatDate(dayOfYear + 1);
		}
		String date = dateString + " " + selectedTime.hour + ":"+ (selectedTime.minute==0?"00":selectedTime.minute);
		callback.onResult(date);
	}
	public final void initialize(final ResultCallback callback, final Context context) {
		this.callback = callback;
		//当前时间
		computeNowTime();
		//下发的时间.前提是当前时间已经定好了
		selectedTime.day = this.nowTime.day;
		selectedTime.minute = this.nowTime.minute;
		selectedTime.hour=this.nowTime.hour;
		updateWheels();
		// Defaultly select current
		publishSelection();
		// Set up listeners
		dayWheel.addChangeListener(new WheelChangeListener(this,new DayWheelListener(this)));
		hourWheel.addChangeListener(new WheelChangeListener(this,new HourWheelListener(this)));
		minuteWheel.addChangeListener(new WheelChangeListener(this, new NoOpWheelListener(this)));
		// ---Animation----------------------------------------------------
		hideAnimation = AnimationUtils.loadAnimation(context, R.anim.to_bottom);
		showAnimation = AnimationUtils.loadAnimation(context,
				R.anim.from_bottom);
		// mask
		findViewById(R.id.mask).setOnClickListener(new HideClickListener(this));
		findViewById(R.id.content).setOnClickListener(new ShowClickListener(this));
	}

	/**
	 * Each call installs a new adapter, so every caller here follows it with selectItem to restore
	 * the selection.
	 */
	public final void setupWheel(String[] items, int rowCount, WheelView wheel) {
		com.pririvel.using.listselect.StringWheelAdapter adapter = new com.pririvel.using.listselect.StringWheelAdapter(
				getContext(), items);
		wheel.setVisibleItems(rowCount);
		wheel.setWheelBackground(R.drawable.album_photo_category_bg);
		wheel.setWheelForeground(R.drawable.wheel_val_my);
		wheel.setShadowColor(0xFFFFFFFF, 0x88FFFFFF, 0x00FFFFFF);
		wheel.setViewAdapter(adapter);
	}
	/**
	 * 如果当前设置的时间早于此刻时间，则调整到此刻时间并返回true
	 */
	public final boolean advanceToNow() {
		boolean adjusted = false;
		computeNowTime();
		if (nowTime.day > selectedTime.day) {
			selectedTime.day = nowTime.day;
			selectedTime.hour =nowTime.hour;
			selectedTime.minute = nowTime.minute;
			adjusted = true;
		} else if (nowTime.day == selectedTime.day
				&& nowTime.hour > selectedTime.hour) {
			selectedTime.hour = nowTime.hour;
			selectedTime.minute = nowTime.minute;
			adjusted = true;
		} else if (nowTime.day == selectedTime.day
				&& nowTime.hour == selectedTime.hour
				&& nowTime.minute > selectedTime.minute) {

			selectedTime.minute = nowTime.minute;
			adjusted = true;
		}
		publishSelection();
		return adjusted;
	}
	public final void show() {
		// Clamping runs before updateWheels so the lists are trimmed around a selection no earlier
		// than now.
		advanceToNow();
		updateWheels();
		visible = true;
		this.startAnimation(showAnimation);
		showAnimation.setFillAfter(true);// 当动画结束时，组件是否仍显示
	}
	public final boolean isVisible(){
		return visible;
	}
	public final void hide() {
		// The animation plays only when the panel is showing; visible is cleared either way.
		if (visible) {
			this.startAnimation(hideAnimation);
		}
		visible = false;
	}
}
