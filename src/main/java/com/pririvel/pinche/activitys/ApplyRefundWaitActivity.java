/*
 * Shows the static refund-waiting screen under the apply-refund title, with the title bar painted
 * from the current theme strategy.
 */
package com.pririvel.pinche.activitys;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.ThemeManager;

public class ApplyRefundWaitActivity extends BaseActivity {
	private RelativeLayout titleLayout;

	@Override
	protected final void initView() {
		titleLayout = (RelativeLayout) this.findViewById(R.id.title_layout);
		titleText = (TextView) this.findViewById(R.id.title_text);
		titleText.setText(this.getResources().getString(R.string.apply_refund));
	}
	
	@Override
	protected final void initData() {
		titleLayout.setBackgroundResource(ThemeManager.getStrategy()
				.getTitleBarBackground());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No data or listeners are set up here; the layout supplies all of the content.
		setContentView(R.layout.activity_apply_refund_wait);
	}
}
