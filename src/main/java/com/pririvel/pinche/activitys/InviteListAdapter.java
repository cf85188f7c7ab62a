/*
 * List adapter that fills each item_invite_list row from an InviteRequest: departure time, a
 * distance line formatted by the current ride strategy, the attention flag, sex, name, status
 * label and avatar. BaseHolderAdapter calls getLayoutId to inflate rows and bindView to fill them.
 * This class does not handle avatar taps itself. It posts them to the Handler given at
 * construction as message what 2, with the row position in arg1.
 */
package com.pririvel.pinche.activitys;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.activitys.adapter.ViewHolder;
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.entity.InviteRequest;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.ride.RideStrategyFactory;
import com.pririvel.pinche.widget.UCRoundedImageView;

import java.util.List;

/**
 * 邀请列表适配器
 *
 */
public final class InviteListAdapter extends BaseHolderAdapter {

    /**
     * Target for avatar-click messages. InviteListAvatarClickListener reads it at click time.
     */
    Handler handler;

    public InviteListAdapter(Handler handler, Context context, List list) {
        this.handler = handler;
        super.init(context, list);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_invite_list;
    }

    @Override
    public final View bindView(View convertView, ViewHolder holder, Object object) {
        InviteRequest data = (InviteRequest) object;

        TextView sexView = (TextView) convertView.findViewById(R.id.sexView);
        TextView carNoteText = (TextView) convertView.findViewById(R.id.carNoteText);
        TextView timeText = (TextView) convertView.findViewById(R.id.timeText);
        TextView distanceText = (TextView) convertView.findViewById(R.id.distanceText);
        UCRoundedImageView carView = (UCRoundedImageView) convertView.findViewById(R.id.carView);

        ImageView flagImage = (ImageView) convertView.findViewById(R.id.flagImage);
        TextView statusText = (TextView) convertView.findViewById(R.id.statusText);

        // The time is formatted to a label first, then substituted into the invite_go_format
        // string resource.
        timeText.setText(DialogUtil.getAppString(R.string.invite_go_format, new Object[]{DialogUtil.formatTimeLabel(data.onTime)}));
        // The text comes from whatever strategy RideStrategyFactory returns now, so the format
        // follows the active strategy.
        distanceText.setText(RideStrategyFactory.getStrategy().formatInfo(data));
        // GONE rather than INVISIBLE, so the flag takes no layout space when the invite is not an
        // attention one.
        flagImage.setVisibility(data.isAttention ? View.VISIBLE : View.GONE);

        // Any sex value other than 1, including 0, shows 女.
        sexView.setText(data.userInfo.sex == 1 ? "男" : "女");
        carNoteText.setText(data.userInfo.name);
        // Status codes 0 to 6 each map to a label. Any other code sets no text, so the reused row
        // view keeps whatever label it already showed.
        if (1 == data.status) {
            statusText.setText("已读");
        } else if (2 == data.status) {
            statusText.setText("已满");
        } else if (3 == data.status) {
            statusText.setText("已取消");
        } else if (0 == data.status) {
            statusText.setText("未读");
        } else if (4 == data.status) {
            statusText.setText("已退出");
        } else if (6 == data.status) {
            statusText.setText("已过期");
        } else if (5 == data.status) {
            statusText.setText("已拼");
        }

        // 加载用户头像
        String imgUrl = ApiRequests.photoUrl(data.userInfo.userId);

        // The shared image loader fetches the avatar and puts it into the rounded view.
        DialogUtil.imageLoader.displayImage(imgUrl, carView);

        // A fresh listener is set on every bind. It captures this row's holder, whose position
        // field is read when the avatar is tapped.
        carView.setOnClickListener(new InviteListAvatarClickListener(this, holder));// 点击头像通知处理器

        return convertView;
    }

}
