/*
 * Frame layout that wraps a ViewPager as its first child, takes every touch itself and forwards it
 * to the pager by hand. While forwarding, it watches for a nearly vertical upward drag and, once
 * it sees one, holds back the matching release from the pager. It registers itself as the pager's
 * page-change listener and redraws while the int passed to a(int) is nonzero; child clipping is
 * off and the layer is software-rendered.
 */
package com.pririvel.pinche.widget;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.support.v4.view.bo;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pririvel.pinche.utils.DensityUtil;

public class UCPagerContainer extends FrameLayout implements bo {
    private Point downPoint = new Point();
    private ViewPager viewPager;
    private boolean scrolling = false;
    private boolean pulling = false;
    private OnDoActionListener listener;

    public UCPagerContainer(Context context) {
        super(context);
        init();
    }

    public UCPagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UCPagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // 确保子部件剪裁禁用
        setClipChildren(false);
        // 禁用硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(final int stat) {
        // Any nonzero value marks scrolling, which makes a(int, float) invalidate the container on
        // each call.
        scrolling = stat != 0;
    }

    @Override
    public final void a(final int pos, final float posOffset) {
        if (scrolling) {
            invalidate();
        }
    }

    @Override
    protected void onFinishInflate() {
        // The pager is looked up once inflation is finished; errors from a missing or wrong first
        // child are swallowed, leaving viewPager null.
        try {
            viewPager = (ViewPager) getChildAt(0);
            viewPager.setOnPageChangeListener(this);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting every event routes all touches to onTouchEvent below, which alone decides
        // what the pager receives.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (pulling) {
                    pulling = false;
                } else {
                    viewPager.dispatchTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downPoint.x = (int) event.getX();
                downPoint.y = (int) event.getY();
                viewPager.dispatchTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                // A drag counts as a pull when the finger has risen more than 8dp from the down
                // point while drifting less than 2dp sideways.
                if (!pulling && (downPoint.y - (int) event.getY()) > DensityUtil.dipToPx(8.0F)) {
                    if (Math.abs(downPoint.x - (int) event.getX()) < DensityUtil.dipToPx(2.0F)) {
                        // 向上滑动
                        pulling = true;
                    }
                }
                viewPager.dispatchTouchEvent(event);
                break;
        }
        return true;
    }

    /**
     * 设置动作监听
     *
     * @param listener
     */
    public void setOnDoActionListener(OnDoActionListener listener) {
        this.listener = listener;
    }

}
