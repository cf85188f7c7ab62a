/*
 * Registration or re-check step for a driving licence. The user picks a front and a back photo,
 * which are uploaded separately with FileUploader (kinds 3 and 4). The two resulting URLs are then
 * sent together through UserApi.uploadLicense. Picks come back through onActivityResult into
 * ImageFileUtils with InitDrivingPhotoCallback, and the isFrontPhoto field routes each pick to one
 * side. The "isInit" extra chooses between submit-and-skip buttons and a single next button.
 * goHome clears the activity stack and opens HomeActivity.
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
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.style.ProfileType;

import java.io.File;
import java.io.IOException;

public class InitDrivingActivity extends BaseActivity {
    private RelativeLayout headerLayout;

    // UI 组件
    private Button submitButton, skipButton, nextButton;
    ImageView frontPhoto, backPhoto;
    ProgressDialog progressDialog;

    /**
     * Each file is null until that side has been picked. uploadPhotos will not start until both
     * are set.
     */
    File frontFile, backFile;
    boolean uploading;
    String frontUrl = null, backUrl = null;

    boolean isInit = true;
    Intent nextIntent;
    /** Which photo the next pick goes to (set by the front/back photo listeners). */
    boolean isFrontPhoto;
    /** Used only by InitDrivingPhotoUrlCallback (not wired). */
    String photoUrl;
    ImageView photoView;

    static void showPhoto(InitDrivingActivity activity, ImageView view, String path) {
        // Only the view and path are used, and the image is drawn by ImageFileUtils.showImage.
        ImageFileUtils.showImage(view, path);
    }

    void uploadPhotos() {
        if (frontFile == null) {
            ToastUtils.show(this, "请设置驾驶证正本");
        } else if (backFile == null) {
            ToastUtils.show(this, "请设置驾驶证副本");
        } else {
            // The dialog is indeterminate and cannot be cancelled by the user.
            progressDialog = ProgressDialog.show(this, "", "上传驾驶证照片中...", true, false, null);
            // A new try waits for both new URLs, not for one left from an earlier try.
            frontUrl = backUrl = null;
            try {
                // The two uploads run independently, each with its own callback on this activity.
                // An IOException here is only logged, and the second upload still starts.
                FileUploader.uploadFile(AppConfig.userId, 3, frontFile, new InitDrivingFrontUploadCallback(this));
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                FileUploader.uploadFile(AppConfig.userId, 4, backFile, new InitDrivingBackUploadCallback(this));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    void submitDrivingPhotos(String frontUrl, String backUrl) {
        // Both URLs must be non-null and at least 10 characters long. Otherwise (a failed upload)
        // nothing is sent, the dialog closes and the user is told to try again.
        if (frontUrl != null && frontUrl.length() >= 10 && backUrl != null && backUrl.length() >= 10) {
            // The parameters shadow the frontUrl and backUrl fields. The values sent are the
            // arguments.
            UserApi.uploadLicense(AppConfig.userId, frontUrl, backUrl, new InitDrivingSubmitCallback(this));
        } else {
            progressDialog.dismiss();
            ToastUtils.show(this, "照片上传失败，请重试");
        }
    }

    void goHome() {
        // The stack is finished before HomeActivity starts, so Home is left as the only screen.
        ActivityStack.getInstance().finishAll();
        nextIntent = new Intent(this, HomeActivity.class);
        startActivity(nextIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.driving_init_layout);
        // initView runs before super.onCreate so that isInit and the buttons are set before the
        // visibility branch below uses them.
        initView();
        super.onCreate(savedInstanceState);
        // Outside registration only the next button shows. During registration, skip and submit
        // show instead.
        if (!isInit) { //非注册流程
            nextButton.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
        } else { //注册流程页面
            nextButton.setVisibility(View.GONE);
            skipButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        }

        submitButton.setOnClickListener(new InitDrivingSubmitClickListener(this));
        nextButton.setOnClickListener(new InitDrivingNextClickListener(this));
        skipButton.setOnClickListener(new InitDrivingSkipClickListener(this));
        frontPhoto.setOnClickListener(new InitDrivingFrontPhotoClickListener(this));
        backPhoto.setOnClickListener(new InitDrivingBackPhotoClickListener(this));
    }

    @Override
    protected void initView() {
        headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
        titleText = (TextView) findViewById(R.id.headerTitleText);
        // submitButton takes the nextButton id, while nextButton takes action_next.
        submitButton = (Button) findViewById(R.id.nextButton);
        skipButton = (Button) findViewById(R.id.action_skip);
        frontPhoto = (ImageView) findViewById(R.id.frontPhoto);
        backPhoto = (ImageView) findViewById(R.id.backPhoto);
        nextButton = (Button) findViewById(R.id.action_next);
        titleText.setText("驾照验证");
        headerLayout.setBackgroundResource(R.color.blue_deep);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra keeps the default true. A null intent leaves the field at its
            // initial true.
            isInit = intent.getBooleanExtra("isInit", true);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored. The request code is passed on so ImageFileUtils
        // can tell which picker returned.
        if (resultCode == RESULT_OK) {
            ImageFileUtils.onPickerResult(this, requestCode, data, ProfileType.Identity,
                    new InitDrivingPhotoCallback(this));
        }

    }
}
