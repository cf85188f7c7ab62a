/*
 * Title bar view built from the title_bar layout. Its constructor keeps the left and right
 * buttons, their icons, the title and the hint, and each public setter forwards straight to one of
 * those views.
 */
package com.pririvel.pinche.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.R;

public class UCTitleBar extends RelativeLayout {
	// 左侧按钮，图标，右侧按钮，图标，标题，提示
	private TextView titleView;
	private TextView hintView;
	private RelativeLayout leftButton;
	private RelativeLayout rightButton;
	private ImageView leftIcon;
	private ImageView rightIcon;
	
	/**
	 * Every constructor goes through the three-argument one, which inflates title_bar, so the
	 * setters find their views.
	 */
	public UCTitleBar(Context context) {
		this(context, null, 0);
	}

	public UCTitleBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UCTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
		// Inflating with this view as root attaches title_bar's views as its children, which is
		// what lets the findViewById calls below find them. An id absent from the layout would
		// leave its field null.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.title_bar, this);
		//find widget
		leftButton=(RelativeLayout) findViewById(R.id.left_btn);
		rightButton=(RelativeLayout) findViewById(R.id.right_btn);
		leftIcon=(ImageView) findViewById(R.id.left_icon);
		rightIcon=(ImageView) findViewById(R.id.right_icon);
		titleView=(TextView) findViewById(R.id.txt_title);
		hintView=(TextView) findViewById(R.id.txt_hint);
	}

	/**
	 * color is an ARGB value handed to setTextColor, not a color resource id; the same holds for
	 * setTitleColor.
	 */
	public void setHintColor(int color) {
		this.hintView.setTextColor(color);
	}
	public void setHintText(String text) {
		this.hintView.setText(text);
	}
	/**
	 * resid is a drawable resource id handed to setImageResource; setRightButtonIconSource works
	 * the same way.
	 */
	public void setLeftButtonIconSource(int resid) {
		this.leftIcon.setImageResource(resid);
	}
	/**
	 * The listener goes on the whole left_btn container, so a tap anywhere inside it fires the
	 * listener; the right button works the same way.
	 */
	public void setOnLeftClickListener(View.OnClickListener listener) {
		leftButton.setOnClickListener(listener);
	}
	public void setOnRightClickListener(View.OnClickListener listener) {
		rightButton.setOnClickListener(listener);
	}
	public void setRightButtonIconSource(int resid) {
		this.rightIcon.setImageResource(resid);
	}
	public void setTitleColor(int color) {
		this.titleView.setTextColor(color);
	}
	public void setTitleText(String title) {
		this.titleView.setText(title);
	}
	

}
