/*
 * Binds each color entry into a grid cell that shows only the item's name; OCarColorCallback
 * builds it into the color grid once the colors arrive.
 */
package com.pririvel.pinche.activitys.owner;

import android.view.View;
import android.widget.TextView;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.activitys.adapter.ViewHolder;
import com.pririvel.pinche.entity.LogoItem;

final class OCarColorAdapter extends BaseHolderAdapter {
	final OCarColorActivity activity;

	OCarColorAdapter(OCarColorActivity activity) {
		this.activity = activity;
	}

	@Override
	public View bindView(View view, ViewHolder holder, Object object) {
		// Items must be LogoItem instances, since any other type fails at this cast.
		LogoItem car = (LogoItem) object;
		((TextView) view.findViewById(R.id.color))
				.setText(car.name);
		return view;
	}

	@Override
	public int getLayoutId() {
		return R.layout.color_gridview_item;
	}
}
