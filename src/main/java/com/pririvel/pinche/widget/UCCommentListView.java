/*
 * A list view that measures itself to the full height of all its rows instead of scrolling, for
 * use where an outer container does the scrolling.
 */
package com.pririvel.pinche.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 评论列表控件
 */
public class UCCommentListView extends ListView {

    public UCCommentListView(final Context context) {
        super(context);
    }

    public UCCommentListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public UCCommentListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The AT_MOST spec with a huge size lets the list measure every row; the shift keeps the value
     * inside the spec's size bits.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // 展开全部高度
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
