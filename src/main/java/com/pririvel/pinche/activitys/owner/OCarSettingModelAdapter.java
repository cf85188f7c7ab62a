/*
 * Shows a brand's series as a list with a check mark on one row.
 */
package com.pririvel.pinche.activitys.owner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.activitys.adapter.ViewHolder;
import com.pririvel.pinche.entity.IdNameItem;

public final class OCarSettingModelAdapter extends BaseHolderAdapter {
	final OCarSettingActivity activity;

	public int selectedPosition = -1;

	public OCarSettingModelAdapter(OCarSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public View bindView(View view, ViewHolder holder, Object object) {
		IdNameItem item = (IdNameItem) object;

		// Each bind overwrites activity.modelText, so it points at the text view of the row bound
		// most recently.
		activity.modelText = ((TextView) view
				.findViewById(R.id.lv_country_item_alpha));
		activity.modelText.setText(item.name);
		ImageView icon = (ImageView) view.findViewById(R.id.lv_checked);
		// Only the row at selectedPosition shows the check icon. The default -1 matches no row, so
		// no row is checked until the value is set.
		if (selectedPosition == holder.position) {
			icon.setVisibility(View.VISIBLE);
		} else {
			icon.setVisibility(View.GONE);
		}
		return view;
	}

	@Override
	public int getLayoutId() {
		return R.layout.lv_craft_models_item;
	}
}
