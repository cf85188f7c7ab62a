/*
 * Int codes 1 to 3 for profile kinds; copyValues returns a new array of them on each call, in
 * declaration order.
 */
package com.pririvel.pinche.utils.style;

public final class ProfileType {

	public final static int Avatar = 1;
	public final static int Identity = 2;
	public final static int Other = 3;

	public static int[] copyValues() {
		return new int[] { Avatar, Identity, Other }.clone();
	}

	protected ProfileType() {
	}

}
