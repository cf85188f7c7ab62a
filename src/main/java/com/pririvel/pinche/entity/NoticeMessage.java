package com.pririvel.pinche.entity;

import com.pririvel.pinche.utils.RouteUtil;

/**
 * 系统通知消息
 */
public final class NoticeMessage extends BaseModel {

	public int contentType;

	public int icon;

	public String content;

	public String imageText;

	public String title;

	public long messageId;

	public int cmd;

	public String cmdData = "";

	public int likes;

	public int type;

	// time
	
	public String time = "";

	public String displayTime = "";

	public String shortTime = "";

	public boolean isToday;

	public String relativeTime = "";

	public String[] images;

	@Override
	public final void load(org.a.a.a_2 bundle) {
		// The id is read as a long while the other numeric fields are ints.
		this.messageId = bundle.b("id").c();
		this.type = bundle.b("type").b();
		this.title = bundle.b("title").d();
		this.content = bundle.b("content").d();
		this.contentType = bundle.b("ctype").b();
		this.imageText = bundle.b("imgs").d();
		this.time = bundle.b("time").d();
		this.likes = bundle.b("zans").b();
		this.icon = bundle.b("icon").b();
		this.cmd = bundle.b("cmd").b();
		this.cmdData = bundle.b("cmdData").d();

		// This splits on semicolons; an empty string gives one empty element, not an empty array.
		// A null imageText throws here, yet time is null-checked below.
		this.images = this.imageText.split(";");

		// 时间格式化
		if (null != this.time) {

			// 显示用的时间
			this.displayTime = RouteUtil.formatDisplayTime(this.time);

			// 短时间
			this.shortTime = RouteUtil.formatShortTime(this.time);

			// 是否是当天消息
			this.isToday = RouteUtil.isToday(this.time);

			// 相对时间
			this.relativeTime = RouteUtil.formatRelativeTime(this.time);
		}
	}
}
