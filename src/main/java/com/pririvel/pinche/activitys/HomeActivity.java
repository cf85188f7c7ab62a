/*
 * Home screen that shows the user's carpool state and opens the screen that fits it. onResume
 * registers the chat-message receiver, redraws the trip line, badge and counters, and starts a
 * 10-second poll while a request is pending; onStop undoes the receiver and the poll. All state is
 * read from static AppConfig fields (poolId, requestId, role, seatNum) and App.chatMember, so the
 * screen only reflects whatever other code last stored there. refreshTripState chooses between
 * three cases: riding in a pool, waiting on a request, or idle. In the idle case it asks RideApi
 * for a count through statusListener.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.App;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.owner.OTraceActivity;
import com.pririvel.pinche.activitys.passenger.PTraceActivity;
import com.pririvel.pinche.activitys.passenger.PWaitActivity;
import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ChatUtil;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.ride.RideStrategyFactory;
import com.pririvel.using.chat.receiver.NewMessageReceiver;

import java.util.Timer;

/**
 * 主页
 */
public class HomeActivity extends BaseActivity {
    TextView tripInfoView;
    private TextView countText;
    private Button inviteButton;

    private TextView tipText;

    /**
     * Null means no poll is running. onResume and refreshTripAndPoll both test this before
     * creating a Timer, and cancelRefresh sets it back to null so a later call can start a new
     * one.
     */
    Timer refreshTimer; // 查询定时器对象
    private HomeRefreshTimerTask refreshTask; // 定时器请求任务
    private NewMessageReceiver messageReceiver = new NewMessageReceiver();
    /**
     * Receives the count results that the idle branch of refreshTripState requests from RideApi.
     */
    private PairResultCallback statusListener = new HomeUnreadCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // handler is a field inherited from BaseActivity.
        handler = new HomeMessageHandler(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("easemob.newmsg.xiaokupinche.xiaokupinche");
        // The priority orders this receiver against other receivers of the same action when the
        // broadcast is ordered.
        intentFilter.setPriority(5);
        // Paired with unregisterReceiver in onStop.
        registerReceiver(messageReceiver, intentFilter);

        refreshTripState();
        DialogUtil.refreshBadge(tipText);
        refreshCounts();

        // requestId > 0 means the passenger is waiting on a request. The null check keeps a second
        // Timer from starting. The task runs at once (delay 0) and then every 10000 ms.
        if (refreshTimer == null && AppConfig.requestId > 0) {
            refreshTimer = new Timer();
            refreshTask = new HomeRefreshTimerTask(this);
            refreshTimer.schedule(refreshTask, 0L, 10000L);
        }
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so the field is cleared to let the next
     * start build a fresh Timer.
     */
    final void cancelRefresh() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    protected void initView() {
        titleText = (TextView) findViewById(R.id.headerTitleText);
        countText = (TextView) findViewById(R.id.counterText);
        inviteButton = (Button) findViewById(R.id.actionButton);
        tipText = (TextView) findViewById(R.id.tipText);
        tripInfoView = (TextView) findViewById(R.id.tripInfoText);
    }

    @Override
    protected void initData() {
        RelativeLayout header = (RelativeLayout) findViewById(R.id.headerLayout);
        RelativeLayout footer = (RelativeLayout) findViewById(R.id.footerLayout);
        // This local shadows the inviteButton field. Both look up the same view id, so
        // refreshCounts still labels this button.
        Button inviteButton = (Button) findViewById(R.id.actionButton);
        Button meButton = (Button) findViewById(R.id.meButton);
        Button msgButton = (Button) findViewById(R.id.messageButton);

        // The title is formatted with the role name of the current ride strategy.
        titleText.setText(getString(R.string.carpool_title_format, RideStrategyFactory.getStrategy().getRoleName()));

        // getMainColor yields a color resource id, which getColor resolves to a color value.
        header.setBackgroundColor(getResources().getColor(ThemeManager.getStrategy().getMainColor()));
        footer.setBackgroundColor(getResources().getColor(ThemeManager.getStrategy().getMainColor()));

        inviteButton.setBackgroundResource(ThemeManager.getStrategy().getButtonBackground());
        // The icon is passed as the top drawable, which places it above the button text.
        meButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(ThemeManager.getStrategy().getMeIcon()),
                null, null);
        msgButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(ThemeManager.getStrategy().getMessageIcon()),
                null, null);
    }

    /**
     * poolId is checked before requestId, so a pool in progress wins when both are set. The owner
     * sees the total unread chat count. The passenger sees the unread count of the single chat
     * member, and this is skipped when chatMember is null or its userID is 0.
     */
    final void refreshTripState() {
        if (AppConfig.poolId > 0) {
            if (AppConfig.role == UserRole.Owner) { //车主拼车中
                ChatUtil.showTotalUnread(tripInfoView);
            } else if (AppConfig.role == UserRole.Passenger) {
                if (App.chatMember != null && 0 != App.chatMember.userID) {
                    ChatUtil.showUnread(String.valueOf(App.chatMember.userID), tripInfoView);
                }
            }
        } else if (AppConfig.requestId > 0) {  //乘客等待拼车
            // While waiting, the trip line is hidden. Nothing in this class makes it visible
            // again.
            tripInfoView.setVisibility(View.INVISIBLE);
        } else {  //未叫车
            if (AppConfig.role == UserRole.Owner) {  //车主端
                // The owner asks for new requests and the passenger for new invites. Both answers
                // go to statusListener.
                RideApi.getNewRequestCount(statusListener);
            } else { //乘客端
                RideApi.getNewInviteCount(statusListener);
            }
        }
    }

    /**
     * Message 512 (NewMessageReceiver: a chat message came in): the trip state and its unread chat
     * badge are shown again, and the request poll starts as onResume starts it, if none runs and a
     * request is pending.
     */
    final void refreshTripAndPoll() {
        refreshTripState();
        if (refreshTimer == null && AppConfig.requestId > 0) {
            refreshTimer = new Timer();
            refreshTask = new HomeRefreshTimerTask(this);
            refreshTimer.schedule(refreshTask, 0L, 10000L);
        }
    }

    /**
     * Push messages and the request poll: the trip state and the counters are shown again.
     */
    final void refreshHome() {
        refreshTripState();
        refreshCounts();
    }

    public void invitePinChe(View view) {
        Intent intent;
        // This method checks requestId before poolId, the reverse of refreshTripState. With
        // requestId 3 and poolId 7 it opens PWaitActivity.
        if (AppConfig.requestId > 0) { //拼车等待
            intent = new Intent(this, PWaitActivity.class);
        } else if (AppConfig.poolId > 0) { //拼车中
            if (AppConfig.role == UserRole.Owner) {
                intent = new Intent(this, OTraceActivity.class);
            } else {
                intent = new Intent(this, PTraceActivity.class);
            }
        } else {
            // With no request and no pool, the button opens the invite list.
            intent = new Intent(this, InviteListActivity.class);
        }
        startActivity(intent);
    }

    /**
     * 刷新剩余座位数和按钮文字
     */
    final void refreshCounts() {
        // seatNum fills the format argument of home_count_tips.
        countText.setText(getString(R.string.home_count_tips, AppConfig.seatNum));
        // The label reads "continue route" when either a pool or a request is active. Otherwise it
        // invites the user to find a ride.
        inviteButton.setText(AppConfig.poolId > 0 || AppConfig.requestId > 0
                ? getString(R.string.home_continue_route)
                : getString(R.string.find_pincher));
    }


    @Override
    public void onStop() {
        // This undoes the registerReceiver from onResume and stops the poll, so no refresh reaches
        // the screen while it is stopped.
        unregisterReceiver(messageReceiver);
        cancelRefresh();
        super.onStop();
    }

    public void toMe(View view) {
        Intent intent = new Intent(this, MeActivity.class);
        startActivity(intent);
    }

    public void toMessage(View view) {
        Intent intent = new Intent(this, BroadcastActivity.class);
        startActivity(intent);
    }

}
