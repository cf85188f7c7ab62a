/*
 * Sends free-text feedback for the current user through UserApi. The title bar's spare text view
 * is relabelled "submit" and wired in onCreate to FeedbackClickListener, and submitFeedback
 * refuses empty text with a toast. Touches outside the text box close the keyboard.
 */
package com.pririvel.pinche.activitys;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.ToastUtils;

public class FeedbackActivity extends BaseActivity {
	private RelativeLayout titleLayout;
	private TextView submitText;
	EditText contentEdit;

	static void submitFeedback(FeedbackActivity activity) {
		String content = activity.contentEdit.getText().toString();
		// Only non-empty text is sent, and whitespace-only text counts as non-empty; an empty box
		// shows the "please enter content" toast instead.
		if (content != null && !"".equals(content)) {
			UserApi.sendFeedback(AppConfig.userId, content, new FeedbackSubmitCallback(activity));
		} else {
			ToastUtils.show(activity, "请输入内容");
		}
	}

	@Override
	protected final void initView() {
		titleLayout = (RelativeLayout) this.findViewById(R.id.title_layout);
		titleText = (TextView) this.findViewById(R.id.title_text);
		titleText.setText("意见反馈");
		contentEdit = (EditText) this.findViewById(R.id.et_feedback_content);
		
		submitText = (TextView) this.findViewById(R.id.switch_city);
		submitText.setVisibility(View.VISIBLE);
		submitText.setText("提交");
	}
	
	@Override
	protected final void initData() {
		titleLayout.setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
	}
	
	@Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
		// The keyboard closes on a touch outside the edit box, and the event is still dispatched
		// normally so taps on other views keep working.
		if (isTouchOutsideEditText(contentEdit,ev)) {
			hideKeyboard(contentEdit.getWindowToken());
		}
        return super.dispatchTouchEvent(ev);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		// submitText is assigned in initView, so it must be set before this line runs.
		submitText.setOnClickListener(new FeedbackClickListener(this));
	}
}
