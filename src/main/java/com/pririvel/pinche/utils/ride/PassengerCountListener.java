/*
 * Once the wallet lookup in PassengerRideStrategy.bindViews returns, builds the passenger fee line
 * from the WalletRecord and writes the record's secondaryNotice into the count view.
 */
package com.pririvel.pinche.utils.ride;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.pririvel.pinche.App;
import com.pririvel.pinche.R;
import com.pririvel.pinche.entity.WalletRecord;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * 乘客端填充顶部提示信息
 */
final class PassengerCountListener implements ResultCallback {
    final PassengerRideStrategy strategy;
    final TextView priceView;
    final TextView countView;

    PassengerCountListener(PassengerRideStrategy strategy, TextView priceView, TextView countView) {
        this.strategy = strategy;
        this.priceView = priceView;
        this.countView = countView;
    }

    @Override
    public void onResult(Object result) {
        WalletRecord record = (WalletRecord) result;
        // A null record leaves both views untouched.
        if (record != null) {
            String text = App.getInstance().getResources().getString(R.string.shunfeng_price_normal);
            // amountStart and amountEnd bracket the appended amount: with a 12-character resource
            // string and an amount of 35, the red span covers 12 to 14, and the trailing 元 stays
            // uncoloured.
            int amountStart = text.length();
            text += record.amount;
            int amountEnd = text.length();
            SpannableStringBuilder style = new SpannableStringBuilder(text + "元");
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
            style.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            span = new ForegroundColorSpan(Color.RED);
            style.setSpan(span, amountStart, amountEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            span = new ForegroundColorSpan(Color.RED);
            // This span uses fixed offsets 10 to 15 whatever the resource text is, and setSpan
            // throws if the built text is shorter than 15 characters.
            style.setSpan(span, 10, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceView.setText(style);

            countView.setText("*" + record.secondaryNotice);
        }
    }
}
