/*
 * Binds each Coupon to item_coupon: a discount of 5 shows "5元代金券", then the expiry text and a mark
 * for the selected coupon.
 */
package com.pririvel.pinche.activitys;

import android.view.View;
import android.widget.TextView;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.activitys.adapter.ViewHolder;
import com.pririvel.pinche.model.Coupon;

import java.util.List;

/**
 * DiscountActivity's rows: the coupon's value and expiry; the selected coupon is marked.
 */
final class CouponAdapter extends BaseHolderAdapter {
	/**
	 * Starts at 0, so no row is marked until setSelectedId is called, unless a coupon's id is 0.
	 */
	private long selectedId;

	CouponAdapter(DiscountActivity activity, List coupons) {
		init(activity, coupons);
	}

	/** 0 selects none. */
	void setSelectedId(long id) {
		selectedId = id;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_coupon;
	}

	@Override
	public View bindView(View convertView, ViewHolder holder, Object data) {
		Coupon coupon = (Coupon) data;
		((TextView) holder.findView(convertView, R.id.coupon_discount)).setText(coupon.discount + "元代金券");
		((TextView) holder.findView(convertView, R.id.coupon_expire)).setText("有效期至 " + coupon.expire);
		// This check runs only when a row binds, so after setSelectedId the mark moves only once
		// rows are bound again.
		holder.findView(convertView, R.id.coupon_selected).setVisibility(
				coupon.id == selectedId ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
