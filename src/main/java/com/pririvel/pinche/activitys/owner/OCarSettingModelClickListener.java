/*
 * Tapping a series row ends car setup: it returns the chosen series and the earlier brand to the
 * caller, then closes the activity.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.activitys.InitCarActivity;

import java.io.Serializable;

final class OCarSettingModelClickListener implements
		AdapterView.OnItemClickListener {
	final OCarSettingActivity activity;

	OCarSettingModelClickListener(OCarSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		activity.selectedIndex = position;
		activity.modelAdapter.notifyDataSetChanged();

		Intent intent = new Intent(activity,
				InitCarActivity.class);
		intent.putExtra("carModelsModel",
				(Serializable) activity.models
						.get(position));
		// The brand was set by OCarSettingBrandClickListener before it requested the series shown
		// in this list.
		intent.putExtra("carBrandModel",
				activity.selectedBrand);
		Log.e("lv_content", "brandID=" + activity.selectedBrand.id);
		// The result uses code 1 with the extras carModelsModel and carBrandModel. It is set
		// before the activity is finished so the caller receives it.
		activity.setResult(1, intent);

		ActivityStack.getInstance().finishCurrent();
	}
}
