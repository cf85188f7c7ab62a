/*
 * Base screen for list pages: initView binds the shared list view into listView for subclasses,
 * and initData does nothing.
 */
package com.pririvel.pinche.activitys;

import android.widget.ListView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;

public class ListActivityBase extends BaseActivity {

	protected ListView listView; // 列表视图

	@Override
	protected final void initView() {

		listView = (ListView) findViewById(R.id.activity_infos_list_view);
	}
	
	@Override
	protected final void initData() {
		
	}
}
