/*
 * Footer row for the pull-to-refresh list: it inflates a layout, keeps its content view, message
 * text and loading image, and switches between a collapsed state and a visible loading state.
 * UCPullToRefreshListView drives it with its state constants through setState, and with
 * setBottomMargin while its scroller runs. Collapsing is done by zeroing the content view's height
 * rather than changing its visibility.
 */
package com.pririvel.pinche.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.pinche.R;

public class UCListViewFooter extends LinearLayout {
    private Context context;

    private View contentView;
    private TextView messageText;
    private ImageView loadingImage;
    private Animation loadingAnimation;

    public UCListViewFooter(final Context context) {
        super(context);
        init(context);
    }

    public UCListViewFooter(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        this.context = context;

        // Inflated without a parent, so the row's layout params are set explicitly after adding
        // it.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.layout_listview_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        contentView = moreView.findViewById(R.id.footer_content);
        messageText = (TextView) moreView.findViewById(R.id.footer_text);
        loadingImage = (ImageView) moreView.findViewById(R.id.footer_loading);
        loadingAnimation = AnimationUtils.loadAnimation(this.context, R.anim.alpha_circle_loading);
        loadingAnimation.setInterpolator(new LinearInterpolator());
    }

    /**
     * 隐藏
     */
    public final void hide() {
        // The cast to LinearLayout params means footer_content must sit directly inside a
        // LinearLayout in the footer layout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }

    /**
     * 显示
     */
    public final void show() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }

    /**
     * 设置底部边距
     *
     * @param height
     */
    public void setBottomMargin(final int height) {
        // Negative margins are ignored, leaving the previous margin in place.
        if (height < 0) {
            return;
        }
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.bottomMargin = height;
        contentView.setLayoutParams(lp);
    }

    /**
     * 设置状态
     *
     * @param state
     */
    public void setState(final int state) {
        // Only LOADING shows the footer with the loading text and spinning image; SHOW_DEFAULT,
        // SHOW_PREPARE_REFRESH and any other value collapse it.
        switch (state) {
            case UCPullToRefreshListView.LOADING:
                show();
                messageText.setText(R.string.ptlv_header_hint_loading);
                loadingImage.setImageResource(R.drawable.circle_loading);
                loadingImage.startAnimation(loadingAnimation);
                break;
            default:
                hide();
                break;
        }
    }
}
