package com.pririvel.pinche.widget;

import android.widget.AbsListView;

/**
 * @see AbsListView.OnScrollListener
 */

public interface ScrollStateListener extends AbsListView.OnScrollListener {

}
