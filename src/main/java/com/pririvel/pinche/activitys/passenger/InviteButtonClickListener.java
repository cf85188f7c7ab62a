/*
 * Handles the invite screen's action button: while the activity's shownFlag is off it only shows a
 * toast, otherwise it shows the loading indicator and requests the current user's wallet info,
 * passing the activity to PayCallback.
 */
package com.pririvel.pinche.activitys.passenger;

import android.view.View;

import com.pririvel.pinche.App;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ToastUtils;

final class InviteButtonClickListener implements
		View.OnClickListener {
	InviteButtonClickListener(PInviteInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if(!activity.shownFlag){
			ToastUtils.show(App.getContext(), activity.getString(R.string.no_distance_info));
		}else{
			activity.showDefaultLoading();
			UserApi.getWalletInfo(AppConfig.userId, 2, new PayCallback(activity));
		}
	}

	final PInviteInfoActivity activity;
}
