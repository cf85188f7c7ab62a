/*
 * Text watcher for the coupon-code field; only afterTextChanged acts.
 */
package com.pririvel.pinche.activitys;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Lets DiscountActivity's redeem button be pressed only while a code is typed.
 */
final class CouponCodeWatcher implements TextWatcher {
	final DiscountActivity activity;

	CouponCodeWatcher(DiscountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimming means spaces alone count as empty: "  " trims to length 0 and the button stays
		// unclickable.
		activity.exchangeSubmitButton.setClickable(s.toString().trim().length() > 0);
	}
}
