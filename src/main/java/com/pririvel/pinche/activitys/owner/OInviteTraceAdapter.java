/*
 * Binds RideRecord rows for the trace list. Each row shows the passenger's name, the amount and a
 * photo that opens the passenger's zone page, plus a status line chosen by state. It keeps the
 * OInviteTraceActivity so the listeners and color lookups can reach it.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.activitys.adapter.ViewHolder;
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.entity.RideRecord;
import com.pririvel.pinche.utils.DialogUtil;

import java.util.List;

public final class OInviteTraceAdapter extends BaseHolderAdapter {

    final OInviteTraceActivity activity;

    public OInviteTraceAdapter(OInviteTraceActivity activity,
            Context context, List dataList) {
        this.activity = activity;
        // The same list object is handed to init, so state changes written into it later show up
        // on the next redraw.
        this.init(context, dataList);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.oinvite_trace_list_item;
    }

    @Override
    public final View bindView(View convertView, ViewHolder holder, Object obj) {
        RideRecord item = (RideRecord) obj;
        ImageView photoView = (ImageView) convertView
                .findViewById(R.id.photo_view);
        TextView nameText = (TextView) convertView.findViewById(R.id.name_text);
        TextView statusText = (TextView) convertView
                .findViewById(R.id.status_text);
        TextView amountText = (TextView) convertView
                .findViewById(R.id.amount_text);
        nameText.setText(item.name);
        amountText.setText("赞助油费 " + item.amount + " 元");
        // The options are rebuilt on every bind. resetViewBeforeLoading clears a reused row's old
        // photo while the new one loads.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .considerExifParams(true).build();
        DialogUtil.imageLoader.displayImage(ApiRequests.photoUrl(item.userId),
                photoView, options);
        // A fresh listener is built per bind and captures this row's item, so a reused view opens
        // the right user.
        photoView.setOnClickListener(new OInviteTraceItemClickListener(this,
                item));
        // Only states 0, 1, 2 and 4 are handled. Any other state, such as 3, keeps the text and
        // color left on the reused view by its earlier row.
        switch (item.state) {
            case 0:
                statusText.setTextColor(activity.getResources().getColor(R.color.gray5));
                statusText.setText("未读您的拼车邀请");
                break;
            case 1:
                statusText.setTextColor(activity.getResources().getColor(R.color.gray5));
                statusText.setText("已读");
                break;
            case 2:
                statusText.setTextColor(activity.getResources().getColor(R.color.orange0));
                statusText.setText("已抢位");
                break;
            case 4:
                statusText.setTextColor(activity.getResources().getColor(R.color.gray5));
                statusText.setText("已退出");
                break;
        }
        return convertView;
    }

}
