package com.pririvel.pinche.activitys;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.activitys.adapter.ViewHolder;
import com.pririvel.pinche.entity.NoticeMessage;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.UserRole;

import java.util.List;

/**
 * 个人空间动态列表适配器
 * 每条动态包含点赞，删除和最多6个图片
 */
public final class ZoneItemAdapter extends BaseHolderAdapter {
	private int[] thumbIds = { R.id.zone_thumb_1, R.id.zone_thumb_2,
			R.id.zone_thumb_3, R.id.zone_thumb_4, R.id.zone_thumb_5,
			R.id.zone_thumb_6 };
	private ImageView[] thumbViews = new ImageView[6];
	Handler handler;
	private int mode;

	public ZoneItemAdapter(Context paramContext, List paramList,
			Handler paramHandler) {
		super.init(paramContext, paramList);
		handler = paramHandler;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.item_zone_layout;
	}

	@Override
	public final View bindView(View paramView, ViewHolder paramViewHolder,
			Object paramObject) {
		NoticeMessage noticeMessage = (NoticeMessage) paramObject;
		TextView timeText = (TextView) paramViewHolder.findView(paramView,
				R.id.zone_list_item_time);
		TextView simpleTimeText = (TextView) paramViewHolder.findView(
				paramView, R.id.zone_list_item_time_simple);
		TextView contentText = (TextView) paramViewHolder.findView(paramView,
				R.id.zone_list_item_content);
		TextView subtitleText = (TextView) paramViewHolder.findView(paramView,
				R.id.zone_list_item_subtitle);
		TextView likeText = (TextView) paramViewHolder.findView(paramView,
				R.id.zone_thumb_like_count);
		paramViewHolder.findView(paramView, R.id.zone_list_thumb_layout);
		ImageView likeIcon = (ImageView) paramViewHolder.findView(paramView,
				R.id.zone_thumb_like_icon);
		TextView deleteText = (TextView) paramViewHolder.findView(paramView,
				R.id.zone_list_item_delete_text);
		if (mode == 2) {
			deleteText.setVisibility(View.GONE);
		} else {
			likeIcon.setVisibility(View.INVISIBLE);
			likeText.setVisibility(View.INVISIBLE);
		}
		deleteText.setOnClickListener(new ZoneItemMessageListener(this, paramViewHolder));
		if (AppConfig.role == UserRole.Owner) {
			likeIcon.setImageResource(R.drawable.icon_thumb_green);
		} else {
			likeIcon.setImageResource(R.drawable.icon_thumb_black_yellow);
		}
		likeIcon.setOnClickListener(new ZoneLikeClickListener(this, noticeMessage, likeText));
		timeText.setVisibility(View.VISIBLE);
		simpleTimeText.setVisibility(View.VISIBLE);
		int j = noticeMessage.images.length;
		for (int k = 0; k < 6; k++) {
			thumbViews[k] = ((ImageView) paramViewHolder.findView(paramView,
					thumbIds[k]));
			thumbViews[k].setVisibility(View.GONE);
			thumbViews[k].setImageBitmap(null);
		}
		// 依次显示图片，遇到空地址即停止，最多显示6张
		for (int m = 0; (m < j) && (!"".equals(noticeMessage.images[m])); m++) {
			if (m < 6) {
				thumbViews[m].setVisibility(View.VISIBLE);
				DialogUtil.imageLoader.displayImage(noticeMessage.images[m], thumbViews[m]);
				thumbViews[m].setOnClickListener(new ZoneImageClickListener(this, noticeMessage, m));
				thumbViews[m].setOnLongClickListener(new ZoneImageLongClickListener(this));
			}
		}
		timeText.setText(noticeMessage.displayTime);
		simpleTimeText.setText(noticeMessage.shortTime);
		contentText.setText(noticeMessage.content);
		subtitleText.setText(noticeMessage.relativeTime);
		likeText.setText(String.valueOf(noticeMessage.likes));
		return paramView;
	}

	public final void setMode(int mode) {
		this.mode = mode;
	}
}
