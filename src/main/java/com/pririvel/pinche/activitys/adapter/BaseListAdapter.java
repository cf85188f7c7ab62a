package com.pririvel.pinche.activitys.adapter;

import android.content.Context;

import java.util.List;

/**
 * Another version's name for BaseHolderAdapter, kept for the screens of that version: attach and
 * bind are init.
 */
public abstract class BaseListAdapter extends BaseHolderAdapter {

	/**
	 * Both attach and bind return init's result, so calls chain the same way init does.
	 */
	public final BaseHolderAdapter attach(Context context, List items) {
		return init(context, items);
	}

	public final BaseHolderAdapter bind(Context context, List items) {
		return init(context, items);
	}
}
