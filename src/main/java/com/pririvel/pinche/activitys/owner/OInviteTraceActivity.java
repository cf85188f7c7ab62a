/*
 * Shows the invite trace list for the current pool. onCreate displays the count passed in the
 * intent and requests the pool's rides through an OInviteTraceLoadCallback holding this activity.
 * While the screen is in the foreground, a Timer runs an OInviteTracePollTask every 10 seconds;
 * onResume starts it and onPause cancels it.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ThemeManager;

import java.util.List;
import java.util.Timer;

public class OInviteTraceActivity extends BaseActivity {
    private RelativeLayout headerLayout;
    ListView traceListView;
    List traceList;
    OInviteTraceAdapter traceAdapter;
    
	/**
	 * Non-null only between onResume and onPause; null means no polling is running.
	 */
	Timer refreshTimer;
	
	private TextView countText;

    @Override
    protected final void initView() {
        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        titleText = (TextView) findViewById(R.id.header_title_text);
        titleText.setText(R.string.invite_trace);
        traceListView = (ListView) findViewById(R.id.invite_trace_listview);
        countText = (TextView) findViewById(R.id.ptrace_count_text);
    }

    @Override
    protected final void initData() {
        headerLayout.setBackgroundResource(ThemeManager.getStrategy().getBackgroundRes());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oinvitetrace);
        
        
        Intent intent = getIntent();
        // A missing extra shows 0 in the count text.
        int count = intent.getIntExtra("count", 0);
        countText.setText(getString(R.string.invite_trace_count, count));
        // 设定显示内容
        initTitleBar();

        // api
        RideApi.getPoolRides(AppConfig.userId, AppConfig.poolId, new OInviteTraceLoadCallback(this));
    }

	@Override
    protected void onPause() {
		if (refreshTimer != null) {
			// cancel stops future runs. Setting the field to null lets the next onResume create a
			// fresh Timer, because a cancelled Timer cannot schedule again.
			refreshTimer.cancel();
			refreshTimer = null;
		}
		super.onPause();
	}

	@Override
    protected void onResume() {
		super.onResume();
		// 启动计时器，每10秒执行一次刷新任务
		if (refreshTimer == null) {
			refreshTimer = new Timer();
			// The first run happens at once (delay 0), then every 10000 ms on the Timer's own
			// background thread, not the main thread.
			refreshTimer.schedule(new OInviteTracePollTask(this), 0, 10000);
		}
	}
	
	
	
}
