package com.pririvel.pinche.param;

import com.pririvel.pinche.model.PlaceInfo;

/**
 * The profile ModifyInfoActivity edits and ProfileApi.updateProfile sends. gender: 1 male, 0 female.
 */
public final class ProfileInfo {
	public String name;
	public int gender;
	/**
	 * home and work may be null; updateProfile then sends 0, 0 and an empty name.
	 */
	public PlaceInfo home;
	public PlaceInfo work;
	public String signature;
}
