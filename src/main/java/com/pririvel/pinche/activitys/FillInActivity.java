/*
 * Lets the user edit one line of text and hands it back to the caller. The "where" extra picks
 * whether it is a nickname or a licence plate. The caller must pass the current value as "sdata".
 * Saving returns the trimmed text as "data" with result code 1, and blank input is refused with a
 * toast.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.LegacyActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.ToastUtils;

public class FillInActivity extends LegacyActivity {

	/* 提示 */
	private TextView hintText;

	EditText inputEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fill_in);

		int where = getIntent().getIntExtra("where", 0);

		String content = getIntent().getStringExtra("sdata");
		inputEdit.setText(content);
		// Puts the cursor after the existing text. A null "sdata" would fail here.
		inputEdit.setSelection(content.length());

		// A "where" value other than 0 or 1 leaves the title and hint unset.
		if (where == 0) {
			titleView.setText("昵称");
			hintText.setText("好名字会让拼车更容易");
		} else if (1 == where) {
			titleView.setText("车牌号");
			hintText.setText("请输入正确的车牌号，如：浙A12345");
		}

		rightLayout.setOnClickListener(view -> {
			String data = inputEdit.getText().toString().trim();
			// Because of the trim, input of only spaces counts as empty.
			if ("".equals(data)) {
				ToastUtils.show(this, "您还没有输入任何信息");
			} else {
				Intent intent = new Intent();
				intent.putExtra("data", data);
				setResult(1, intent);
				ActivityStack.getInstance().finishActivity(this);
			}
		});
	}

	/**
	 * 取消
	 */
	public void cancel(View view) {
		inputEdit.setText("");
	}

	@Override
	protected final void initViews() {
		this.titleView = ((TextView) findViewById(R.id.title));
		this.inputEdit = (EditText) findViewById(R.id.et_data);
		this.hintText = (TextView) findViewById(R.id.tv_hint);
		this.rightLayout = ((RelativeLayout) findViewById(R.id.image_layout));
		TextView save = (TextView) findViewById(R.id.title_tv2);
		save.setText("保存");
		save.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void applyTheme() {
		((RelativeLayout) findViewById(R.id.title_reli)).setBackgroundResource(ThemeManager.getInstance().getThemeColor());
		// rightLayout is assigned in initViews, so that must run before this.
		this.rightLayout.setBackgroundResource(ThemeManager.getInstance().getButtonBackground());
	}
}
