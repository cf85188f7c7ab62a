/*
 * Shows a list of invites fetched by location, with pull-to-refresh, an empty-state layout and a
 * two-option popup menu. Each onResume calls loadInvites, which asks the current
 * RideStrategyFactory strategy for entries at latitude and longitude and hands the reply to
 * NearbyInvitesCallback. The static helpers switch between the list and the empty layout or close
 * the menu. Labels take the opposite role name from the same strategy, and colours come from
 * ThemeManager.
 */
package com.pririvel.pinche.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.utils.ride.RideStrategyFactory;
import com.pririvel.pinche.utils.style.ButtonType;
import com.pririvel.pinche.widget.UCPullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请
 */
public class InviteListActivity extends BaseActivity {

    RelativeLayout rootLayout;

     UCPullToRefreshListView inviteListView;
     BaseHolderAdapter inviteAdapter;
     List inviteList;

     TextView titleView;

     /**
      * Both start at 0 and are sent as they stand by loadInvites.
      */
     double latitude = 0;
     double longitude = 0;
     LinearLayout listLayout;
     LinearLayout emptyLayout;
     Button inviteButton;
    private TextView countText;
    private LinearLayout shareLayout;

     PopupWindow menuPopup;



    /**
     * Closes the menu only when it exists and is showing, so calling it while the menu is closed
     * does nothing.
     */
    static void dismissMenuPopup(InviteListActivity activity) {
        if (activity.menuPopup != null && activity.menuPopup.isShowing()) {
            activity.menuPopup.dismiss();
        }
    }

    /**
     * The list is not touched here; NearbyInvitesCallback receives the result.
     */
    final void loadInvites() {
        RideStrategyFactory.getStrategy().requestByLocation(latitude, longitude, new NearbyInvitesCallback(InviteListActivity.this));
    }

    /**
     * These two helpers keep exactly one of the list layout and the empty layout visible.
     */
    static void showEmptyLayout(InviteListActivity activity) {
        activity.listLayout.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.VISIBLE);
    }

    static void showListLayout(InviteListActivity activity) {
        activity.listLayout.setVisibility(View.VISIBLE);
        activity.emptyLayout.setVisibility(View.GONE);
    }

    @Override
    protected final void initView() {
rootLayout =(RelativeLayout) findViewById(R.id.root_layout);
titleView = (TextView) findViewById(R.id.invite_list_title);
inviteListView = (UCPullToRefreshListView) findViewById(R.id.invite_list_view);
listLayout = (LinearLayout) findViewById(R.id.invite_list_layout);
emptyLayout = (LinearLayout) findViewById(R.id.invite_list_empty_layout);
inviteButton = (Button) findViewById(R.id.set_passenger_button);
countText = (TextView) findViewById(R.id.invite_list_count);
shareLayout = (LinearLayout) findViewById(R.id.invite_list_share_layout);
// emptyText, tipText and hintText are declared at the end of the class.
emptyText = (TextView) findViewById(R.id.invite_list_empty_text);

tipText = (TextView) findViewById(R.id.invite_tip_text);
hintText = (TextView) findViewById(R.id.invite_hint_text);
        titleText = (TextView) findViewById(R.id.action_name);
        titleText.setText(getString(R.string.invite_title));
        actionBar = (RelativeLayout)findViewById(R.id.action_bar);
        actionButton = (ImageView) findViewById(R.id.action_right_button);
        // The right action button gets the menu icon; initData decides whether it appears.
        actionButton.setImageResource(R.drawable.icon_menu_pag_home);
    }

    @Override
    protected final void initData() {
        //设置背景色
        rootLayout.setBackgroundColor(getResources().getColor(ThemeManager.getStrategy().getBackgroundRes()));
        actionBar.setBackgroundResource(ThemeManager.getStrategy().getActionBackground());
        shareLayout.setBackgroundColor(getResources().getColor(ThemeManager.getStrategy().getBackgroundRes()));
        ThemeManager.getStrategy().styleButton(inviteButton, ButtonType.Custom);

        // The menu button is made visible only when AppConfig.isJob is true; otherwise it keeps
        // its visibility from the layout.
        if(AppConfig.isJob){
            actionButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_list);
        // The popup is built once here; its two options are relabelled and each gets its own
        // listener.
        menuPopup = DialogUtil.createPopupWindow(InviteListActivity.this, R.layout.layout_invite_menu_popup);
        TextView  routeText=(TextView) menuPopup.getContentView().findViewById(R.id.popup_menu_text1);//第一个选项---顺路乘客
        TextView  nearbyText=(TextView) menuPopup.getContentView().findViewById(R.id.popup_menu_text2);//第2个选项---附近乘客
        routeText.setText("顺路乘客");
        nearbyText.setText("附近乘客");
        // The first option uses InviteListRefreshClickListener, the second
        // InviteListLocateClickListener.
        routeText.setOnClickListener(new InviteListRefreshClickListener(InviteListActivity.this));
        nearbyText.setOnClickListener(new InviteListLocateClickListener(InviteListActivity.this));

        // Created before the adapter, which takes it.
        handler = new InviteListHandler(InviteListActivity.this);
        /*
         *  listView 的设置
         */
        inviteListView.setPullLoadEnable(false);
        inviteListView.setPullRefreshEnable(true);
        inviteListView.setXListViewListener(new InviteListListener(this));
        inviteListView.setOnItemClickListener(new InviteListItemClickListener(InviteListActivity.this));
        /*
         * 底部按钮点击事件
         */
        inviteButton.setOnClickListener(new InviteButtonListener(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
        // The menu listener is set on the whole action bar, not only on actionButton.
        actionBar.setOnClickListener(new InviteListMenuClickListener(InviteListActivity.this));

        // These strings take the opposite role name from the ride strategy as their format
        // argument.
        countText.setText(getString(R.string.invite_list_share_count_text, RideStrategyFactory.getStrategy().getOppositeRole()));
        // The empty message depends on AppConfig.role, with one wording for owners and another for
        // everyone else.
        emptyText.setText(AppConfig.role == UserRole.Owner?"暂时没有乘客向您发起拼车请求":"暂时没有车主邀请您拼车");
        tipText.setText(getString(R.string.invite_tip_text, RideStrategyFactory.getStrategy().getOppositeRole()));
        hintText.setText(getString(R.string.invite_hint_text, RideStrategyFactory.getStrategy().getOppositeRole()));
        // One list instance is passed both to the adapter and to its init, so both work on the
        // same items.
        inviteList = new ArrayList();
        inviteAdapter = new InviteListAdapter(handler, InviteListActivity.this, inviteList);
        inviteListView.setAdapter(inviteAdapter.init(InviteListActivity.this, inviteList));

        // The loading indicator shows now, but the first request is sent from onResume, which runs
        // after onCreate.
        showDefaultLoading();
    }

    @Override
    protected void onResume() {
        // Reloads each time the screen returns to the foreground, including the first start, so
        // the list is refreshed after coming back from another screen.
        super.onResume();
        loadInvites();
    }

    private TextView emptyText ;
    private TextView hintText;
    private TextView tipText;
}
