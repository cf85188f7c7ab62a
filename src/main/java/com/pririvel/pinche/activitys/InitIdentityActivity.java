/*
 * Identity step of registration or a later re-check. One ID-card photo is picked, uploaded with
 * FileUploader (kind 2), and its URL is sent with UserApi.uploadIdcard. After that, goNext routes
 * by the role copied from AppConfig.role. A passenger gets a cleared stack and HomeActivity, and
 * an owner goes on to InitDrivingActivity for the licence. The "isInit" extra picks which buttons
 * are visible, and initData applies the theme colours and button styles.
 */
package com.pririvel.pinche.activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.FileUploader;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ImageFileUtils;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.utils.style.ButtonType;
import com.pririvel.pinche.utils.style.ProfileType;

import java.io.File;
import java.io.IOException;

public class InitIdentityActivity extends BaseActivity {
    private RelativeLayout headerLayout, bodyLayout;
    // UI 组件
    private Button submitButton, skipButton, nextButton;
    ImageView photoView;
    ProgressDialog progressDialog;

    /**
     * Null until a photo is picked. uploadPhoto refuses to start without it.
     */
    File photoFile;
    Intent nextIntent;
    /**
     * Copied from AppConfig.role only when an intent is present, otherwise it stays 0. goNext acts
     * only for Passenger and Owner and does nothing for any other value.
     */
    int userRole;
    boolean isInit = true;

    void uploadPhoto() {
        if (photoFile == null) {
            ToastUtils.show(this, "请设置身份信息");
        } else {
            // The dialog is indeterminate and cannot be cancelled, so it stays up until code
            // closes it.
            progressDialog = ProgressDialog.show(this, "", "上传身份证照片中...", true, false, null);
            try {
                FileUploader.uploadFile(AppConfig.userId, 2, photoFile, new IdentityUploadCallback(this));
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.show(this, "图片上传失败请重试");
            }
        }
    }

    void submitIdentityPhoto(String photoUrl) {
        // Same rule as the driving step: a null URL (a failed upload) or one shorter than 10
        // characters is not sent; the dialog closes and the user is told to try again.
        if (photoUrl != null && photoUrl.length() >= 10) {
            // The upload result goes to a callback built on this activity.
            UserApi.uploadIdcard(AppConfig.userId, photoUrl, new IdentitySubmitResultCallback(this));
        } else {
            progressDialog.dismiss();
            ToastUtils.show(this, "图片上传失败请重试");
        }
    }

    void goNext() {
        // A passenger's registration ends here. The stack is finished first, so HomeActivity
        // becomes the only screen.
        if (userRole == UserRole.Passenger) {
            ActivityStack.getInstance().finishAll();
            nextIntent = new Intent(this, HomeActivity.class);
            startActivity(nextIntent);
        } else if (userRole == UserRole.Owner) {
            // An owner keeps the current stack and moves to the licence step, with no extras added
            // to the intent.
            nextIntent = new Intent(this, InitDrivingActivity.class);
            startActivity(nextIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.identity_init_layout);
        // initView runs before super.onCreate so that isInit and the buttons are ready for the
        // visibility branch below.
        initView();
        super.onCreate(savedInstanceState);

        if (!isInit) { //非注册流程
            nextButton.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
        } else { //注册流程页面
            nextButton.setVisibility(View.GONE);
            skipButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        }

        nextButton.setOnClickListener(new IdentityNextClickListener(this));
        submitButton.setOnClickListener(new IdentitySubmitClickListener(this));
        skipButton.setOnClickListener(new IdentitySkipClickListener(this));
        // Tapping the photo opens the dialog for choosing how to get the picture.
        photoView.setOnClickListener(new IdentityChoiceDialogClickListener(this));
    }

    @Override
    protected void initView() {
        headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
        bodyLayout = (RelativeLayout) findViewById(R.id.bodyLayout_layout);
        titleText = (TextView) findViewById(R.id.headerTitleText);
        // submitButton uses the nextButton id and nextButton uses action_next, matching the
        // visibility rules in onCreate.
        submitButton = (Button) findViewById(R.id.nextButton);
        skipButton = (Button) findViewById(R.id.action_skip);
        photoView = (ImageView) findViewById(R.id.photoView);
        nextButton = (Button) findViewById(R.id.action_next);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra keeps the default true.
            isInit = intent.getBooleanExtra("isInit", true);
            userRole = AppConfig.role;
        }
        titleText.setText("身份验证");
    }

    @Override
    protected void initData() {
        // This uses the layouts found in initView, so it must run after initView.
        headerLayout.setBackgroundResource(ThemeManager.getStrategy().getMainColor());
        bodyLayout.setBackgroundResource(ThemeManager.getStrategy().getMainColor());
        ThemeManager.getStrategy().styleButton(submitButton, ButtonType.Custom);
        ThemeManager.getStrategy().styleButton(skipButton, ButtonType.Skip);
        ThemeManager.getStrategy().styleButton(nextButton, ButtonType.Custom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful picks are handled. The request code goes to ImageFileUtils, and the
        // result is handed to IdentityPhotoTask.
        if (resultCode == RESULT_OK) {
            ImageFileUtils.onPickerResult(this, requestCode, data, ProfileType.Identity,
                    new IdentityPhotoTask(this));
        }

    }

}
