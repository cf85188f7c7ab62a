/*
 * Binds order list rows: each row shows order number, amount, time, route, the other party's name
 * and avatar, and a status label. It also attaches an avatar listener that opens the user zone and
 * a row listener that posts a message to the shared handler.
 */
package com.pririvel.pinche.activitys;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.activitys.adapter.ViewHolder;
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.entity.OrderDetail;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.widget.UCRoundedImageView;

import java.util.List;

final class OrderListAdapter extends BaseHolderAdapter {

    /**
     * Receives the row-tap messages that OrderItemClickListener posts; supplied by the list
     * screen.
     */
    Handler handler;

    public OrderListAdapter(Context context, List items, Handler handler) {
        // init stores the context and the item list in the base adapter; items must be OrderDetail
        // objects, as bindView casts them.
        super.init(context, items);
        this.handler = handler;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_list_item;
    }

    @Override
    public View bindView(View convertView, ViewHolder holder, Object object) {
        OrderDetail order = (OrderDetail) object;

        final TextView orderNoView = (TextView) convertView.findViewById(R.id.tv_order_no);
        TextView amountView = (TextView) convertView.findViewById(R.id.tv_order_amount);
        TextView nameView = (TextView) convertView.findViewById(R.id.tv_user_name);
        TextView timeView = (TextView) convertView.findViewById(R.id.tv_time);
        TextView startView = (TextView) convertView.findViewById(R.id.tv_start);
        TextView endView = (TextView) convertView.findViewById(R.id.tv_end);
        final Button statusButton = (Button) convertView.findViewById(R.id.btn_order_status);
        UCRoundedImageView avatarView = (UCRoundedImageView) convertView.findViewById(R.id.user_avatar);

        // The row container is looked up through the holder, unlike the other views, which are
        // found directly on the row view.
        LinearLayout itemLayout = (LinearLayout) holder.findView(convertView, R.id.order_item_container);

        // New listeners are made on every bind, so they always refer to the order and holder bound
        // last.
        avatarView.setOnClickListener(new AvatarClickListener(this, order));
        itemLayout.setOnClickListener(new OrderItemClickListener(this, holder));


        orderNoView.setText(order.orderNo);
        amountView.setText("" + order.amount);
        timeView.setText(order.time);
        startView.setText(order.start);
        endView.setText(order.end);

        // Avatars are cached in memory and on disk, so rebinding a row does not fetch the photo
        // again.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();

        // Owners see the passenger's name and photo on each row; any other role sees the car
        // owner's.
        if (AppConfig.role == UserRole.Owner) {
            nameView.setText(order.passenger.name);
            DialogUtil.imageLoader.displayImage(ApiRequests.photoUrl(order.passenger.userId), avatarView, options);
        } else {
            nameView.setText(order.owner.name);
            DialogUtil.imageLoader.displayImage(ApiRequests.photoUrl(order.owner.userId), avatarView, options);
        }

        // Same state-to-label mapping as the details screen, except that state 5 reads as refund
        // refused; any other state leaves the button text unchanged.
        switch (order.state) {
            case 0:
                statusButton.setText("进行中");
                break;
            case 1:
                statusButton.setText("取消拼车");
                break;
            case 2:
                statusButton.setText("已结束");
                break;
            case 3:
                statusButton.setText("已申请退款");
                break;
            case 4:
                statusButton.setText("已同意退款");
                break;
            case 5:
                statusButton.setText("已拒绝退款");
                break;
            case 6:
                statusButton.setText("已申诉");
                break;
            case 7:
                statusButton.setText("申诉已结束");
                break;
        }

        return convertView;
    }
}
