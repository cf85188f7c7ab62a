package com.pririvel.pinche.utils.style;

import android.graphics.Color;
import android.widget.Button;

import com.pririvel.pinche.App;

/**
 * 按钮样式的实现类
 */
public final class AltButtonStyle implements ButtonStyle {

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getPressedRes()
	 */
	@Override
	public final int getTitleBarBackground() {
		return 2131034247;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getDisabledRes()
	 */
	@Override
	public final int getDisabledRes() {
		return 2130837906;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getFocusedRes()
	 */
	@Override
	public final int getButtonBackground() {
		return 2130837567;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getDefaultRes()
	 */
	@Override
	public final int getMainColor() {
		return 2131034196;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getBackgroundRes()
	 */
	@Override
	public final int getBackgroundRes() {
		return 2131034126;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getSelectorRes()
	 */
	@Override
	public final int getActionBackground() {
		return 2130837900;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getArrowRes()
	 */
	@Override
	public final int getWalletIcon() {
		return 2130837904;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getCheckRes()
	 */
	@Override
	public final int getOrdersIcon() {
		return 2130837902;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getDividerColorRes()
	 */
	@Override
	public final int getPanelBackground() {
		return 2130837654;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getHintColorRes()
	 */
	@Override
	public final int getMessageIcon() {
		return 2130837635;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getTextColorRes()
	 */
	@Override
	public final int getMeIcon() {
		return 2130837644;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#getIconRes()
	 */
	@Override
	public final int getInviteIcon() {
		return 2130837512;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.style.ButtonStyle#applyStyle(android.widget.Button, int)
	 */
	@Override
	public final void styleButton(Button target, int type) {

		// Other gets a themed text color at size 14. Every other type gets white text at size 16.
		if (type == ButtonType.Other) {

			target.setBackgroundResource(2130837646);
			// This reads through App.instance, so the application object must already exist when
			// it runs.
			target.setTextColor(App.instance.getResources().getColor(2131034156));
			target.setTextSize(14);

		} else {

			// Text is set before the background here, the reverse of DefaultButtonStyle. The calls
			// touch separate properties.
			target.setTextColor(Color.WHITE);
			target.setTextSize(16);

			// A type that is neither Custom nor Skip keeps its current background but still gets
			// white text.
			if (type == ButtonType.Custom) {
				target.setBackgroundResource(2130837584);
			}

			else if (type == ButtonType.Skip) {
				target.setBackgroundResource(2130837667);
			}
		}
	}
}
