/*
 * Drop-down list of seat counts with a show and a hide animation. The constructor only inflates
 * the layout and finds the list; setSelectListener fills the items, creates the adapter and
 * item-click handler, and loads both animations, so show and hide rely on it having run. The
 * expanded flag records the last show or hide.
 */
package com.pririvel.pinche.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class UCSeatSelect extends RelativeLayout {
    private ListView listView;

    BaseHolderAdapter adapter;

    @SuppressWarnings("rawtypes")
    List seatItems = new ArrayList();
    /**
     * Package-private like adapter, seatItems and listener, so helper classes that are given this
     * view can read them.
     */
    int selectedIndex = 2;
    ResultCallback listener;
    boolean expanded;

    Animation hideAnimation;
    private Animation showAnimation;

    public UCSeatSelect(Context context) {
        this(context, null, 0);
    }

    public UCSeatSelect(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("InflateParams")
    @SuppressWarnings("unchecked")
    public UCSeatSelect(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_ucseatselect, this);

        listView = (ListView) findViewById(R.id.uc_seatselectview_listview);
    }

    /**
     * 设置选择事件
     *
     * @param listener
     */
    @SuppressWarnings("unchecked")
    public final void setSelectListener(ResultCallback listener) {
        this.listener = listener;

        Context context = this.getContext();
        // Items are appended, so each further call adds another 1, 2, 3.
        seatItems.add("1");
        seatItems.add("2");
        seatItems.add("3");
        adapter = new SeatListAdapter(this);

        listView.setAdapter(adapter.init(context, seatItems));

        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.top_list_hide);
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.top_list_show);

        listView.setOnItemClickListener(new SeatItemClickListener(this));
    }

    /**
     * 是否展开
     *
     * @return
     */
    public final boolean isExpanded() {
        return expanded;
    }

    /**
     * 展开
     */
    public final void show() {
        expanded = true;
        startAnimation(showAnimation);
        // Fill-after keeps the view at the show animation's end frame.
        showAnimation.setFillAfter(true);
    }

    /**
     * 隐藏
     */
    public final void hide() {
        // The hide animation plays only when expanded; the flag is cleared either way.
        if (expanded) {
            startAnimation(hideAnimation);
        }
        expanded = false;
    }
}
