/*
 * Binds each post to the zone item layout: its times, content, like count and up to six
 * thumbnails. Image and delete clicks send handler messages, while the like icon calls the like
 * API directly. The mode set through setMode chooses between showing the delete text and showing
 * the like controls.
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
	/**
	 * View ids of the six thumbnail slots in display order; slot i shows images[i].
	 */
	private int[] thumbIds = { R.id.zone_thumb_1, R.id.zone_thumb_2,
			R.id.zone_thumb_3, R.id.zone_thumb_4, R.id.zone_thumb_5,
			R.id.zone_thumb_6 };
	/**
	 * Scratch array refilled on every bindView call, so it only holds the views of the row bound
	 * last.
	 */
	private ImageView[] thumbViews = new ImageView[6];
	Handler handler;
	/**
	 * Mode 2 hides the delete text; any other value, including the default 0, hides the like icon
	 * and count instead.
	 */
	private int mode;

	public ZoneItemAdapter(Context context, List items,
			Handler handler) {
		super.init(context, items);
		this.handler = handler;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.item_zone_layout;
	}

	@Override
	public final View bindView(View convertView, ViewHolder holder,
			Object data) {
		NoticeMessage noticeMessage = (NoticeMessage) data;
		TextView timeText = (TextView) holder.findView(convertView,
				R.id.zone_list_item_time);
		TextView simpleTimeText = (TextView) holder.findView(
				convertView, R.id.zone_list_item_time_simple);
		TextView contentText = (TextView) holder.findView(convertView,
				R.id.zone_list_item_content);
		TextView subtitleText = (TextView) holder.findView(convertView,
				R.id.zone_list_item_subtitle);
		TextView likeText = (TextView) holder.findView(convertView,
				R.id.zone_thumb_like_count);
		holder.findView(convertView, R.id.zone_list_thumb_layout);
		ImageView likeIcon = (ImageView) holder.findView(convertView,
				R.id.zone_thumb_like_icon);
		TextView deleteText = (TextView) holder.findView(convertView,
				R.id.zone_list_item_delete_text);
		if (mode == 2) {
			deleteText.setVisibility(View.GONE);
		} else {
			likeIcon.setVisibility(View.INVISIBLE);
			likeText.setVisibility(View.INVISIBLE);
		}
		// The listener keeps the ViewHolder rather than a fixed index, so it reads holder.position
		// at click time.
		deleteText.setOnClickListener(new ZoneItemDeleteClickListener(this, holder));
		if (AppConfig.role == UserRole.Owner) {
			likeIcon.setImageResource(R.drawable.icon_thumb_green);
		} else {
			likeIcon.setImageResource(R.drawable.icon_thumb_black_yellow);
		}
		likeIcon.setOnClickListener(new ZoneLikeClickListener(this, noticeMessage, likeText));
		timeText.setVisibility(View.VISIBLE);
		simpleTimeText.setVisibility(View.VISIBLE);
		int imageCount = noticeMessage.images.length;
		// All six slots are hidden and cleared first, because a recycled row may still show images
		// of an earlier post.
		for (int i = 0; i < 6; i++) {
			thumbViews[i] = ((ImageView) holder.findView(convertView,
					thumbIds[i]));
			thumbViews[i].setVisibility(View.GONE);
			thumbViews[i].setImageBitmap(null);
		}
		// 依次显示图片，遇到空地址即停止，最多显示6张
		for (int i = 0; (i < imageCount) && (!"".equals(noticeMessage.images[i])); i++) {
			// This check skips extra URLs: with 8 non-empty images only slots 0 to 5 are shown.
			if (i < 6) {
				thumbViews[i].setVisibility(View.VISIBLE);
				DialogUtil.imageLoader.displayImage(noticeMessage.images[i], thumbViews[i]);
				thumbViews[i].setOnClickListener(new ZoneImageClickListener(this, noticeMessage, i));
				thumbViews[i].setOnLongClickListener(new ZoneImageLongClickListener(this));
			}
		}
		timeText.setText(noticeMessage.displayTime);
		simpleTimeText.setText(noticeMessage.shortTime);
		contentText.setText(noticeMessage.content);
		subtitleText.setText(noticeMessage.relativeTime);
		likeText.setText(String.valueOf(noticeMessage.likes));
		return convertView;
	}

	public final void setMode(int mode) {
		this.mode = mode;
	}
}
