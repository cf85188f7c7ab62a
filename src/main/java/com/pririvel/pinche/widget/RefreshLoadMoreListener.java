/*
 * Callback interface; every implementer must supply both onRefresh and onLoadMore.
 */
package com.pririvel.pinche.widget;

public interface RefreshLoadMoreListener {
	public void onRefresh();
	public void onLoadMore();
}
