/*
 * Collects a user's avatar, name, gender, home address and work address, either for first-time
 * setup or for editing an existing profile, as chosen by the isInit intent extra. onCreate relies
 * on initView having read the views and extras by the time super.onCreate returns, since it uses
 * submitButton and isInit right after. Address pickers and the image picker report back through
 * onActivityResult, which fills the profile's addresses or hands an image pick to ImageFileUtils.
 * submitInfo then validates the form and either uploads the avatar first or calls saveProfile
 * directly, with profile as the shared object the screen writes into and sends.
 */
package com.pririvel.pinche.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.api.FileUploader;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.entity.GeoPoint;
import com.pririvel.pinche.model.UserProfile;
import com.pririvel.pinche.utils.ImageFileUtils;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.utils.style.ButtonType;
import com.pririvel.pinche.utils.style.ProfileType;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * 报名
 */
public class InitInfoActivity extends BaseActivity {
     ImageView avatarImage;
     EditText nameEdit;
     TextView genderView;
     TextView homeAddressView;
     TextView workAddressView;
     private Button submitButton;
     /**
      * Defaults to true, so a launch without the isInit extra, or with no intent, is treated as
      * first-time setup.
      */
     boolean isInit = true;

    private RelativeLayout headerLayout;
    private RelativeLayout contentLayout;

    private LinearLayout workAddressLayout;
    private LinearLayout homeAddressLayout;
    private RelativeLayout genderLayout;


    private TextView hintView;
    private TextView tipText;
    /**
     * Home and work stay null until an address is chosen, and submitInfo refuses to go on while
     * either is null.
     */
    UserProfile profile = new UserProfile();

    /*
     * 校验输入；需要时先上传头像，否则直接保存资料
     */
    static void submitInfo(InitInfoActivity activity) throws UnsupportedEncodingException {
        // Checks run in a fixed order and stop at the first failure with a toast: avatar (first
        // setup only), non-empty name, name length, home, then work. The name is stored into
        // profile before any check, so it is current even when validation fails.
        activity.profile.name = activity.nameEdit.getText().toString();
        if (activity.avatarFile == null && activity.isInit) {
            ToastUtils.show(activity, "请上传头像");
        } else if ("".equals(activity.profile.name)) {
            ToastUtils.show(activity, "请输入名字");
        } else if (activity.profile.name.getBytes("GBK").length >= 4 && activity.profile.name.getBytes("GBK").length <= 14) {
            if (activity.profile.home == null) {
                ToastUtils.show(activity, "请选择家庭地址");
            } else if (activity.profile.work == null) {
                ToastUtils.show(activity, "请选择工作地址");
            } else {
                if (activity.isInit) {
                    activity.showLoading("初始化信息中...");
                } else {
                    activity.showLoading("修改个人信息中...");
                }
                // When editing without a newly picked avatar, the upload is skipped and the
                // profile is saved at once. A first-time setup always uploads, since the avatar
                // check above ensures avatarFile is set.
                if (!activity.isInit && activity.avatarFile == null) {
                    activity.saveProfile();
                } else {
                    try {
                        // The upload result goes to InfoAvatarUploadCallback. An IOException here
                        // is only printed.
                        FileUploader.uploadFile(AppConfig.userId, 1, activity.avatarFile, new InfoAvatarUploadCallback(activity));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            ToastUtils.show(activity, "用户名字数不符合（4 ~ 14个字符）");
        }
    }

    static void showGenderDialog(InitInfoActivity activity) {
        // Option index 0 is 男 and 1 is 女; InfoGenderDialogListener receives the tapped index.
        String[] genders = {"男", "女"};
        new AlertDialog.Builder(activity).setItems(genders, new InfoGenderDialogListener(activity)).show();
    }

    /*
     * 视图
     */
    @Override
    protected final void initView() {

        avatarImage = (ImageView) findViewById(R.id.init_info_image);
        homeAddressView = (TextView) findViewById(R.id.init_edit_address_home);
        workAddressView = (TextView) findViewById(R.id.init_edit_address_work);
        nameEdit = (EditText) findViewById(R.id.init_info_edit_name);
        backButton = (ImageView) findViewById(R.id.action_back);
        titleText = (TextView) findViewById(R.id.action_name);
        actionButton = (ImageView) findViewById(R.id.action_right_button);
        actionBar = (RelativeLayout) findViewById(R.id.action_bar);
        headerLayout = (RelativeLayout) findViewById(R.id.root_layout);

        contentLayout = (RelativeLayout) findViewById(R.id.init_info_content);
        submitButton = (Button) findViewById(R.id.init_info_button_submit);
        genderLayout = (RelativeLayout) findViewById(R.id.init_info_layout_gender);
        genderView = (TextView) findViewById(R.id.init_info_gender);
        workAddressLayout = (LinearLayout) findViewById(R.id.init_info_layout_work);
        homeAddressLayout = (LinearLayout) findViewById(R.id.init_info_layout_home);
        hintView = (TextView) findViewById(R.id.init_info_edit_hint);
        tipText = (TextView) findViewById(R.id.init_info_text_tip);
        Intent intent = getIntent();
        if (intent != null) {
            // The role extra is used as an index into UserRole.values(), defaulting to 0.
            role = UserRole.values()[intent.getIntExtra("role", 0)];
            isInit = intent.getBooleanExtra("isInit",true);
            if(isInit){
                titleText.setText(R.string.author_title);
            }else{
                titleText.setText(R.string.author_modify_title);
            }
            // The tip follows AppConfig.role, not the role extra read above.
            if(AppConfig.role == UserRole.Owner){
                tipText.setText("我们将根据此地址为您匹配附近乘客");
            }else{
                tipText.setText("我们将根据此地址为您匹配附近车主");
            }
            // A "location" extra of "home" or "work" pre-fills that address. Missing lat/lng
            // become 0. Only the home branch also writes AppConfig.homeAddress.
            String location = intent.getStringExtra("location");
            if (location != null) {
                if (location.equals("home")) {
                    String name = intent.getStringExtra("address");
                    double homeLatitude = intent.getDoubleExtra("lat", 0);
                    double homeLongitude = intent.getDoubleExtra("lng", 0);
                    AppConfig.homeAddress.lat = homeLatitude;
                    AppConfig.homeAddress.lng = homeLongitude;
                    AppConfig.homeAddress.name = name;
                    homeAddressView.setText(intent.getStringExtra("address"));
                    GeoPoint point = new GeoPoint();
                    point.lat = homeLatitude;
                    point.lng = homeLongitude;
                    point.name = name;
                    profile.home = point;
                } else if (location.equals("work")) {

                    Log.e("","=====-=-=-=-=-=-===-=-=");
                    Log.e("","=====-=-=-=-=-=-===-=-=");
                    String name = intent.getStringExtra("address");
                    double workLatitude = intent.getDoubleExtra("lat", 0);
                    double workLongitude = intent.getDoubleExtra("lng", 0);

                    workAddressView.setText(intent.getStringExtra("address"));
                    GeoPoint point = new GeoPoint();
                    point.lat = workLatitude;
                    point.lng = workLongitude;
                    point.name = name;
                    profile.work = point;
                }
            }
        }
    }

    /*
     * 数据
     */
    @Override
    protected final void initData() {
        // Both backgrounds and the submit button style come from the current ThemeManager
        // strategy.
        headerLayout.setBackgroundResource(ThemeManager.getStrategy().getBackgroundRes());
        contentLayout.setBackgroundResource(ThemeManager.getStrategy().getBackgroundRes());
        actionBar.setBackgroundResource(ThemeManager.getStrategy().getActionBackground());
        ThemeManager.getStrategy().styleButton(submitButton, ButtonType.Custom);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Touches outside the name field hide the keyboard. The event is still dispatched
        // normally, so the tap also reaches its target.
        if (isTouchOutsideEditText(nameEdit, e)) hideKeyboard(nameEdit.getWindowToken());
        return super.dispatchTouchEvent(e);
    }

    /**
     * Sends the whole profile for AppConfig.userId, and InfoSubmitResultCallback handles the
     * reply. submitInfo calls it directly when editing without a new avatar.
     */
    public final  void saveProfile() {
        UserApi.updateUserProfile(AppConfig.userId, profile, new InfoSubmitResultCallback(this));
    }




    /**
     * Stays null until an avatar is picked. submitInfo treats null as no new avatar, which is
     * required on first setup and allowed when editing.
     */
    File avatarFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Address pickers answer with result code 1 rather than RESULT_OK. Request 1010 fills home
        // and 1011 fills work, and a missing lat or lng becomes 0. Unlike the home branch in
        // initView, these do not write AppConfig.
        if (requestCode == 1010 && resultCode == 1) {
            GeoPoint point = new GeoPoint();
            point.name = data.getStringExtra("name");
            point.lat = data.getDoubleExtra("lat", 0);
            point.lng = data.getDoubleExtra("lng", 0);
            homeAddressView.setText(point.name);
            profile.home = point;
        } else if (requestCode == 1011 && resultCode == 1) {
            GeoPoint point = new GeoPoint();
            point.name = data.getStringExtra("name");
            point.lat = data.getDoubleExtra("lat", 0);
            point.lng = data.getDoubleExtra("lng", 0);
            workAddressView.setText(point.name);
            profile.work = point;
        } else if (resultCode == RESULT_OK) {
            ImageFileUtils.onPickerResult(InitInfoActivity.this, requestCode, data, ProfileType.Avatar, new InfoAvatarFileTask(InitInfoActivity.this));
        }
    }

     private int role;

    /*
     * 初始化方法
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist for any lookup made
        // during it.
        setContentView(R.layout.activity_profile_edit);
        super.onCreate(savedInstanceState);
        // First-time setup starts with no addresses, so both must be chosen, and with sex 1, which
        // the edit branch shows as 男.
        if(isInit){
            profile.home = null;
            profile.work = null;
            profile.sex = 1;
        }else {
            submitButton.setText("确定");
            hintView.setVisibility(View.INVISIBLE);
            // Editing pre-fills the form from AppConfig at once. It then asks the server for the
            // stored profile through InfoLoadCallback while a loading indicator shows.
            showDefaultLoading();
            profile.avatarUri = ApiRequests.photoUrl(AppConfig.userId);
            nameEdit.setText(AppConfig.name);
            // Places the cursor after the existing name.
            nameEdit.setSelection(AppConfig.name.length());
            if (AppConfig.sex == 1) {
                genderView.setText("男");
            } else {
                genderView.setText("女");
            }
            homeAddressView.setText(AppConfig.homeAddress.name);
            workAddressView.setText(AppConfig.workAddress.name);
            UserApi.getUserProfile(AppConfig.userId, new InfoLoadCallback(this));
        }
        /*
         * 绑定事件 通过submitButton 注册的事件 是点击了提交
         */
        submitButton.setOnClickListener(new InfoSaveClickListener(this));
        // 绑定事件
        avatarImage.setOnClickListener(new InfoChoiceDialogClickListener(this));

        /*
         * 地址1 的时候 绑定事件
         */
        homeAddressLayout.setOnClickListener(new InfoSelectHomeAddressClickListener(this));
        workAddressLayout.setOnClickListener(new InfoSelectWorkAddressClickListener(this));
        genderView.setOnClickListener(new InfoGenderClickListener(this));
    }
}
