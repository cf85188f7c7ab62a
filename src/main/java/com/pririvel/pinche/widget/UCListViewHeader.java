/*
 * Pull-down header for UCPullToRefreshListView: an inner container whose height the list drives,
 * plus an arrow image and a hint text that follow the list's three states. The container starts at
 * height 0 and is bottom-aligned, so growing it reveals its content from the bottom. setState
 * flips the arrow up or back down, and swaps it for a spinning loading image while loading. The
 * list reads and sets the height with getVisibleHeight and setVisiableHeight.
 */
package com.pririvel.pinche.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.pinche.R;

/**
 * 刷新头部
 */
public class UCListViewHeader extends LinearLayout {
    private Animation flipUpAnimation;
    private Animation flipDownAnimation;

    private final int ROTATE_DURATION = 180;
    private Animation loadingAnimation;
    private ImageView arrowImage;
    private TextView hintText;
    private int state = 0;

    private LinearLayout container;

    public UCListViewHeader(final Context context) {
        super(context);
        init(context);
    }

    public UCListViewHeader(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        // Height 0 keeps the header collapsed until the list sets a visible height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                0);
        container = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.layout_listview_header, null);
        addView(container, lp);
        setGravity(Gravity.BOTTOM);

        arrowImage = (ImageView) findViewById(R.id.xlistview_header_arrow);
        hintText = (TextView) findViewById(R.id.xlistview_header_hint_textview);

        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_circle_loading);
        loadingAnimation.setInterpolator(new LinearInterpolator());

        flipUpAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // In the layout editor only the up animation is created, without a duration, and the down
        // animation stays null.
        if (!this.isInEditMode()) {
            flipUpAnimation.setDuration(ROTATE_DURATION);
            flipUpAnimation.setFillAfter(true);

            flipDownAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            flipDownAnimation.setDuration(ROTATE_DURATION);
            flipDownAnimation.setFillAfter(true);
        }
    }

    /**
     * 获取可见高度
     *
     * @return
     */
    public final int getVisibleHeight() {
        return container.getHeight();
    }

    /**
     * 设置状态
     */
    public void setState(final int state) {
        // Repeated states return early so an animation that is already running is not restarted.
        if (state == this.state) {
            return;
        }
        // Any running arrow animation is stopped and the image chosen before the per-state text
        // and animation below.
        arrowImage.clearAnimation();
        if (state == UCPullToRefreshListView.LOADING) {
            arrowImage.setImageResource(R.drawable.circle_loading);
            arrowImage.startAnimation(loadingAnimation);
        } else {
            arrowImage.setImageResource(R.drawable.ic_arrow_grey);
        }

        switch (state) {
            case UCPullToRefreshListView.SHOW_DEFAULT:
                // this.state still holds the previous state here, so the arrow flips back down
                // only when leaving SHOW_PREPARE_REFRESH, and the loading spin is stopped when
                // leaving LOADING.
                if (this.state == UCPullToRefreshListView.SHOW_PREPARE_REFRESH) {
                    arrowImage.startAnimation(flipDownAnimation);
                }
                if (this.state == UCPullToRefreshListView.LOADING) {
                    arrowImage.clearAnimation();
                }
                hintText.setText(R.string.ptlv_header_hint_default);
                break;
            case UCPullToRefreshListView.SHOW_PREPARE_REFRESH:
                // Always true after the early return above, so entering this state flips the arrow
                // up and shows the release hint.
                if (this.state != UCPullToRefreshListView.SHOW_PREPARE_REFRESH) {
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(flipUpAnimation);
                    hintText.setText(R.string.ptlv_header_hint_prepare);
                }
                break;
            case UCPullToRefreshListView.LOADING:
                hintText.setText(R.string.ptlv_header_hint_loading);
                break;
            default:
                break;
        }

        this.state = state;
    }

    /**
     * 设置可见高度
     *
     * @param height
     */
    public void setVisiableHeight(final int height) {
        // Negative heights clamp to 0; for example, a drag that computes -12 leaves the container
        // collapsed.
        final int newHeight = height < 0 ? 0 : height;
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.height = newHeight;
        container.setLayoutParams(lp);
    }
}
