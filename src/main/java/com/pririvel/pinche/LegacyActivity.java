package com.pririvel.pinche;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base of the screens taken from another version of the app, with that version's names
 * for BaseActivity's parts: initViews and applyTheme for initView and initData; the title-bar views
 * titleView (titleText), rightLayout and moreLayout (actionBar), titleImage and moreIcon
 * (actionButton), leftIcon (backButton); showProgress, dismissProgress and dismissLoading for
 * showLoading and dismissProgressDialog.
 */
public abstract class LegacyActivity extends BaseActivity {
	/**
	 * These stay null until a subclass's initViews assigns them, and a subclass may assign only
	 * some of them.
	 */
	public TextView titleView;
	public RelativeLayout rightLayout;
	public RelativeLayout moreLayout;
	public ImageView titleImage;
	public ImageView moreIcon;
	public ImageView leftIcon;
	/** The icon beside the title, which BaseActivity's title bar does not have. */
	public ImageView titleIcon;

	protected abstract void initViews();

	protected abstract void applyTheme();

	/**
	 * Final, so subclasses can set up views only through initViews.
	 */
	@Override
	protected final void initView() {
		initViews();
	}

	/**
	 * Final, so applyTheme runs wherever BaseActivity calls initData.
	 */
	@Override
	protected final void initData() {
		applyTheme();
	}

	public final void showProgress(String message) {
		showLoading(message);
	}

	public final void dismissProgress() {
		dismissProgressDialog();
	}

	/**
	 * Same call as dismissProgress; both names close the same dialog.
	 */
	public final void dismissLoading() {
		dismissProgressDialog();
	}
}
