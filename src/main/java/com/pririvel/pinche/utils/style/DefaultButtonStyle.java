/*
 * Implements ButtonStyle with a second fixed set of resource ids, the counterpart of
 * AltButtonStyle with the same getters and button logic. The getters only return color or drawable
 * ids for a caller to resolve, and styleButton applies a ButtonType look to a Button in place.
 */
package com.pririvel.pinche.utils.style;

import android.graphics.Color;
import android.widget.Button;

import com.pririvel.pinche.App;
import com.pririvel.pinche.R;

/**
 * 按钮样式的实现类
 */
public final class DefaultButtonStyle implements ButtonStyle {

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getTitleBarBackground()
	 */
	@Override
	public final int getTitleBarBackground() {
		// A color resource id; pass it through Resources.getColor to get a usable color.
		return R.color.title_bg_o;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getDisabledRes()
	 */
	@Override
	public final int getDisabledRes() {
		return R.drawable.style_o_disabled;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getButtonBackground()
	 */
	@Override
	public final int getButtonBackground() {
		return R.drawable.style_o_focused;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getMainColor()
	 */
	@Override
	public final int getMainColor() {
		return R.color.font_custom_o;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getBackgroundRes()
	 */
	@Override
	public final int getBackgroundRes() {
		return R.color.bg_ohome;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getActionBackground()
	 */
	@Override
	public final int getActionBackground() {
		return R.drawable.style_o_selector;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getWalletIcon()
	 */
	@Override
	public final int getWalletIcon() {
		return R.drawable.style_o_arrow;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getOrdersIcon()
	 */
	@Override
	public final int getOrdersIcon() {
		return R.drawable.style_o_check;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getPanelBackground()
	 */
	@Override
	public final int getPanelBackground() {
		return R.drawable.style_o_divider;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getMessageIcon()
	 */
	@Override
	public final int getMessageIcon() {
		return R.drawable.style_o_hint;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getMeIcon()
	 */
	@Override
	public final int getMeIcon() {
		return R.drawable.style_o_text;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getInviteIcon()
	 */
	@Override
	public final int getInviteIcon() {
		// The same drawable id that styleButton sets as the Custom button background.
		return R.drawable.btn_custom_bg_o;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#styleButton(android.widget.Button, int)
	 */
	@Override
	public final void styleButton(Button target, int type) {

		// Other uses the smaller size 14 text, in scaled pixels, and a color read from
		// App.instance resources.
		if (type == ButtonType.Other) {

			target.setBackgroundResource(R.drawable.btn_other_bg_o);
			target.setTextColor(App.instance.getResources().getColor(R.color.btn_other_o));
			target.setTextSize(14);

		} else {

			// A type other than Custom, Skip or Other matches neither branch, so the button keeps
			// its current background while still getting the white size 16 text below.
			if (type == ButtonType.Custom) {
				target.setBackgroundResource(R.drawable.btn_custom_bg_o);
			}

			else if (type == ButtonType.Skip) {
				target.setBackgroundResource(R.drawable.btn_skip_bg_o);
			}

			// Shared by Custom and Skip, so both types end with white text at size 16.
			target.setTextColor(Color.WHITE);
			target.setTextSize(16);
		}
	}
}
