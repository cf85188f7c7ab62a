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

/**
 * Binds PaymentRecord rows: the note as title, the time split into date and clock parts, and a
 * signed, colored amount.
 */
final class AccountListAdapter extends BaseHolderAdapter {
    final AccountListActivity activity;

    public AccountListAdapter(AccountListActivity accountlistactivity, Context context, List list) {
        super();
        activity = accountlistactivity;
        super.init(context, list);
    }

    private View bindRecord(View view, PaymentRecord paymentrecord) {
        TextView textview = (TextView) view.findViewById(R.id.account_list_item_date);
        TextView textview1 = (TextView) view.findViewById(R.id.account_list_item_time);
        TextView textview2 = (TextView) view.findViewById(R.id.account_list_item_title);
        TextView textview3 = (TextView) view.findViewById(R.id.account_list_item_amount);
        if (paymentrecord != null)
            textview2.setText(paymentrecord.note);
        // The stored time must match yyyy-MM-dd HH:mm. On a parse failure the stack trace is
        // printed and the date and time views are left as they were.
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = simpledateformat.parse(paymentrecord.time);
            DateUtil.formatDate(date, "yyyy-MM-dd");
            DateUtil.formatDate(date, "HH:mm");
            textview.setText(DateUtil.formatDate(date, "yyyy-MM-dd"));
            textview1.setText(DateUtil.formatDate(date, "HH:mm"));
        } catch (ParseException parseexception) {
            parseexception.printStackTrace();
        }
        // Incoming amounts are shown with a plus sign and their own color
        if (paymentrecord.amount > 0) {
            textview3.setTextColor(activity.getResources().getColor(R.color.account_list_in_text_color));
            textview3.setText((new StringBuilder("+")).append(paymentrecord.amount).toString());
        } else {
            textview3.setTextColor(activity.getResources().getColor(R.color.account_list_out_text_color));
            textview3.setText((new StringBuilder()).append(paymentrecord.amount).toString());
        }
        return view;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_account_list;
    }

    @Override
    public final View bindView(View view, ViewHolder viewholder, Object obj) {
        return bindRecord(view, (PaymentRecord) obj);
    }
}
