package com.pririvel.pinche.model;

import org.json.JsonValue;

/**
 * A user's profile page as U.0.F sends it (OtherInfoActivity, ModifyInfoActivity): name, gender
 * (1 male, 0 female), route, remark, the viewer's contact state and the photos (URLs joined by ",",
 * the first being the avatar). contactFlag is 1 when each has the other as a contact; the page then
 * shows contactName and contactDetail (the user's name and mobile).
 */
public final class UserDetail extends JsonModel {
	public String mobile;
	public String nickName;
	public int gender;
	public String start;
	public String end;
	public String remark;
	public boolean isContact;
	public int contactFlag;
	public String contactName;
	public String contactDetail;
	public String photoUrls;
	public String photos;
	public boolean hasAvatar;
	public String signature;

	@Override
	public final void parse(JsonValue json) {
		this.mobile = json.getOrCreate("mobile").asString();
		this.nickName = json.getOrCreate("nickName").asString();
		this.gender = json.getOrCreate("gender").asInt();
		this.start = json.getOrCreate("start").asString();
		this.end = json.getOrCreate("end").asString();
		this.remark = json.getOrCreate("remark").asString();
		// True only for the integer 1; any other value gives false.
		this.isContact = json.getOrCreate("isContact").asInt() == 1;
		this.contactFlag = json.getOrCreate("contactFlag").asInt();
		this.contactName = json.getOrCreate("contactName").asString();
		this.contactDetail = json.getOrCreate("contactDetail").asString();
		this.photos = json.getOrCreate("photos").asString();
		// photoUrls is the same string as photos.
		this.photoUrls = this.photos;
		this.hasAvatar = json.getOrCreate("hasAvatar").asInt() == 1;
		// Read last, after all other fields; no field depends on another.
		this.signature = json.getOrCreate("signature").asString();
	}
}
