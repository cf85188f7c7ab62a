/*
 * Shows a zone page: a header of profile views above a ZrcListView of zone items fetched page by
 * page. The launching intent picks the mode. Zone type 2 shows the user given by userID, with name
 * as the title and the follow button in place of the post button and hint; any other type shows
 * the current user's own zone. loadData fetches the page at offset with a ZoneDetailCallback
 * tagged by the load type, and onLoadComplete ends the matching list animation. On back, the
 * caller gets a refresh extra taken from dataChanged.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.ApiCalls;
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.model.PassengerInfo;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.widget.UCRoundedImageView;
import com.pririvel.pinche.widget.listview.LoadMoreFooter;
import com.pririvel.pinche.widget.listview.RefreshHeader;
import com.pririvel.pinche.widget.listview.ZrcListView;

import java.util.ArrayList;
import java.util.List;

public class ZoneActivity extends BaseActivity {
    List items;
    ZoneItemAdapter adapter;
    int zoneType;
    private View headerView;
    TextView bottomHint;
    TextView nameText;
    TextView workText;
    TextView homeText;
    private Button postButton;
    TextView carText;
    private UCRoundedImageView avatarView;
    private RelativeLayout rootLayout;
    TextView emptyText;
    TextView zoneTitleText;
    TextView descText;
    RelativeLayout headerLayout;
    private int userType;
    ZrcListView zoneList;
    ImageView badgeView;
    PassengerInfo passengerInfo;
    /**
     * Offset of the next page, passed to fetchZonePage. It is reset to 0 before every full reload.
     */
    int offset = 0;
    /**
     * Sent back to the caller as the refresh extra in onBackPressed.
     */
    boolean dataChanged;
    private LinearLayout tagLayout;
    Button followButton;
    /**
     * Stays 0 unless zone type 2 supplies an id; loadData replaces 0 with the current user's id.
     */
    long userId;

    @Override
    protected final void initView() {
        rootLayout = (RelativeLayout) findViewById(R.id.plain_root_layout);
        zoneList = (ZrcListView) findViewById(R.id.plain_list_view);
        zoneList.setDivider(null);
        // Inflated with the list as parent but not attached, so it gets the list's layout params.
        // It is added as a header further down.
        headerView = this.getLayoutInflater().inflate(R.layout.commom_header, zoneList, false);
        headerLayout = (RelativeLayout) headerView.findViewById(R.id.layout_message_empty_id);
        emptyText = (TextView) headerLayout.findViewById(R.id.list_empty_hint);
        descText = (TextView) headerView.findViewById(R.id.gender_person_desc_text);
        nameText = (TextView) headerView.findViewById(R.id.gender_person_name_text);
        workText = (TextView) headerView.findViewById(R.id.gender_person_gender_text);
        homeText = (TextView) headerView.findViewById(R.id.gender_person_phone_text);
        carText = (TextView) headerView.findViewById(R.id.gender_person_buytime_text);
        badgeView = (ImageView) headerView.findViewById(R.id.gender_person_gender_image);
        bottomHint = (TextView) headerView.findViewById(R.id.gender_person_bottom_hint);
        tagLayout = (LinearLayout) headerView.findViewById(R.id.gender_person_up_layout);
        followButton = (Button) headerView.findViewById(R.id.gender_person_call_btn);
        avatarView = (UCRoundedImageView) headerView.findViewById(R.id.gender_person_avatar_image);
        postButton = (Button) headerView.findViewById(R.id.gender_person_follow_btn);
        postButton.setVisibility(View.VISIBLE);
        bottomHint.setVisibility(View.VISIBLE);
        zoneList.addHeaderView(headerView);
        RefreshHeader header = new RefreshHeader(this);
        header.initTextStyle();
        header.initIndicatorStyle();
        zoneList.setHeadable(header);
        LoadMoreFooter footer = new LoadMoreFooter(this);
        footer.initFooterStyle();
        zoneList.setFootable(footer);
        zoneList.setItemAnimForTopIn(0);
        zoneList.setItemAnimForBottomIn(0);
        zoneTitleText = (TextView) findViewById(R.id.plain_title_text);
        String title = "";
        Intent intent = this.getIntent();
        if(intent != null) {
            title = intent.getStringExtra("name");
            zoneType = intent.getIntExtra("zone", 0);
            this.userType = intent.getIntExtra("type", 0);
        }
        // Only reached with an intent, since zoneType stays 0 when there is none.
        if(zoneType == 2) {
            userId = intent.getLongExtra("userID", 0);
            bottomHint.setVisibility(View.GONE);
            postButton.setVisibility(View.GONE);
            followButton.setVisibility(View.VISIBLE);
        }

        // Both roles set the same title here. The branches differ only in colours and in the post
        // button's drawable.
        if(AppConfig.role == UserRole.Owner) {
            zoneTitleText.setText(this.getString(R.string.me_my_zone));
            postButton.setBackgroundResource(R.drawable.btn_follow_motor);
        } else {
            tagLayout.setBackgroundColor(getResources().getColor(R.color.color_category_pink));
            zoneTitleText.setText(this.getString(R.string.me_my_zone));
            postButton.setBackgroundResource(R.drawable.btn_follow_passager);
            rootLayout.setBackgroundColor(getResources().getColor(R.color.color_bg_right));
        }

        // Must come after the role branch, so the passed name replaces the title that branch set.
        if(zoneType == 2) {
            zoneTitleText.setText(title);
        }
        findViewById(R.id.plain_root_layout).setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
        zoneList.setOnRefreshStartListener(new ZoneRefreshListener(this));
        zoneList.setOnLoadMoreStartListener(new ZoneLoadMoreListener(this));
        postButton.setOnClickListener(new ZoneAddClickListener(this));
        followButton.setOnClickListener(new ZoneFollowClickListener(this));
    }

    public final void loadData(int loadType) {
        // 0 means no user was given, so the page shows the current user's own zone.
        if(userId == 0) {
            userId = AppConfig.userId;
        }
        // Sends both the viewed user's id and the viewer's id, along with the offset of the next
        // page.
        ApiCalls.fetchZonePage(userId, AppConfig.userId, offset, new ZoneDetailCallback(this, loadType));
    }

    @Override
    protected final void initData() {
        headerView.findViewById(R.id.gender_person_up_layout).setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
    }

    protected final void onLoadComplete(int loadType) {
        // 2 is a refresh and 3 a load-more; any other type leaves the list animations running.
        if(2 == loadType) {
            zoneList.setRefreshSuccess();
        } else if(3 == loadType) {
            zoneList.setLoadMoreSuccess();
        }
    }

    protected final void clearItems() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a RESULT_OK answer to request 5, the list is emptied and reloaded from the first
        // page. The offset is reset before loadData because loadData reads it.
        if(resultCode == RESULT_OK && requestCode == 5) {
            clearItems();
            offset = 0;
            loadData(2);
            if(data != null) {
                data.getSerializableExtra("broadcast");
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = this.getIntent();
        // Writes into the launching intent and returns it as the result, so the caller can read
        // refresh.
        intent.putExtra("refresh", dataChanged);
        this.setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.user_list_without_bar);
        super.onCreate(savedInstanceState);
        handler = new ZoneActivityHandler(this);
        items = new ArrayList();
        adapter = new ZoneItemAdapter(this, items, handler);
        // zoneType is set only in initView, so the adapter mode depends on initView having run
        // before this line.
        adapter.setMode(zoneType);
        zoneList.setAdapter(adapter);
        // A type 2 zone shows the viewed user's photo; any other type shows the current user's
        // photo.
        if(zoneType == 2) {
            DialogUtil.imageLoader.displayImage(ApiRequests.photoUrl(userId), avatarView);
        } else {
            DialogUtil.imageLoader.displayImage(ApiRequests.photoUrl(AppConfig.userId), avatarView);
        }
        // Starts the first fetch from offset 0 as a refresh, type 2.
        offset = 0;
        this.loadData(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
