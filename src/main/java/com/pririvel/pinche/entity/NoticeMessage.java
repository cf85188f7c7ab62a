/*
 * Notification message loaded from server keys, then given derived fields: an image array split
 * from the imgs text and several time strings built by RouteUtil from the time value.
 */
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

	/**
	 * cmdData and the time strings start as empty strings rather than null until load replaces
	 * them.
	 */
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
	public final void load(org.json.JsonValue json) {
		this.messageId = json.getOrCreate("id").asLong();
		this.type = json.getOrCreate("type").asInt();
		this.title = json.getOrCreate("title").asString();
		this.content = json.getOrCreate("content").asString();
		this.contentType = json.getOrCreate("ctype").asInt();
		// imageText keeps the raw imgs text; images is derived from it below.
		this.imageText = json.getOrCreate("imgs").asString();
		this.time = json.getOrCreate("time").asString();
		this.likes = json.getOrCreate("zans").asInt();
		this.icon = json.getOrCreate("icon").asInt();
		this.cmd = json.getOrCreate("cmd").asInt();
		this.cmdData = json.getOrCreate("cmdData").asString();

		// Splits on semicolons, so "a;b" gives {"a", "b"} and an empty string gives one empty
		// entry; this runs before the time check, so imageText must be non-null here.
		this.images = this.imageText.split(";");

		// 时间格式化
		if (null != this.time) {

			// 显示用的时间
			this.displayTime = RouteUtil.getMonthName(this.time);

			// 短时间
			this.shortTime = RouteUtil.getDayOfMonth(this.time);

			// 是否是当天消息
			this.isToday = RouteUtil.isToday(this.time);

			// 相对时间
			this.relativeTime = RouteUtil.getTimeAgo(this.time);
		}
	}
}
