package com.pririvel.pinche.utils.style;

/**
 * 按钮样式
 */
public final class ButtonType {

	/**
	 * Type codes passed to ButtonStyle.styleButton; Other picks the smaller-text branch.
	 */
	public final static int Custom = 1;
	public final static int Skip = 2;
	public final static int Other = 3;

	protected ButtonType() {
	}

}
