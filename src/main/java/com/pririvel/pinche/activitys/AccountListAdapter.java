/*
 * Binds payment records into rows of an account list through the holder-based adapter base. The
 * constructor passes the context and list to the base through init; the base then uses getLayoutId
 * for the row layout and calls bindView for each item. bindView casts the item to a PaymentRecord
 * and hands it to bindRecord, which fills in the date, time, note and signed amount. The activity
 * reference is used only to reach its resources for the two amount colors.
 */
package com.pririvel.pinche.activitys;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.activitys.adapter.ViewHolder;
import com.pririvel.pinche.entity.PaymentRecord;
import com.pririvel.pinche.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class AccountListAdapter extends BaseHolderAdapter {
    final AccountListActivity activity;

    public AccountListAdapter(AccountListActivity activity, Context context, List list) {
        super();
        this.activity = activity;
        super.init(context, list);
    }

    private View bindRecord(View view, PaymentRecord record) {
        TextView dateText = (TextView) view.findViewById(R.id.account_list_item_date);
        TextView timeText = (TextView) view.findViewById(R.id.account_list_item_time);
        TextView titleText = (TextView) view.findViewById(R.id.account_list_item_title);
        TextView amountText = (TextView) view.findViewById(R.id.account_list_item_amount);
        if (record != null)
            titleText.setText(record.note);
        // The stored time must be in yyyy-MM-dd HH:mm form. It is parsed once and then split into
        // a yyyy-MM-dd date text and an HH:mm time text. A parse failure only prints the stack
        // trace and leaves both texts unchanged.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = format.parse(record.time);
            dateText.setText(DateUtil.formatDate(date, "yyyy-MM-dd"));
            timeText.setText(DateUtil.formatDate(date, "HH:mm"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Incoming amounts are shown with a plus sign and their own color
        if (record.amount > 0) {
            amountText.setTextColor(activity.getResources().getColor(R.color.account_list_in_text_color));
            amountText.setText("+" + record.amount);
        } else {
            // Zero and negative amounts land here and take the outgoing color. They are printed by
            // plain string concatenation with no sign added, so a negative value shows only its
            // own minus.
            amountText.setTextColor(activity.getResources().getColor(R.color.account_list_out_text_color));
            amountText.setText(record.amount + "");
        }
        return view;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_account_list;
    }

    @Override
    public final View bindView(View view, ViewHolder holder, Object item) {
        return bindRecord(view, (PaymentRecord) item);
    }
}
