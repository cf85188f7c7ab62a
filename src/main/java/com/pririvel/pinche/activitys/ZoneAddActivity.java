/*
 * A screen for writing a post with up to six photos. Tapping an empty slot opens a camera or
 * gallery choice; the result is shown in that slot and uploaded at once, and the next slot is
 * revealed. Sending requires text. When photos were added and the upload flag is not yet set, the
 * send waits with uploadPending. Otherwise submitZone publishes the text with the collected image
 * paths.
 */
package com.pririvel.pinche.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.ApiCalls;
import com.pririvel.pinche.api.FileUploader;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.BitmapUtils;
import com.pririvel.pinche.utils.ImageFileUtils;
import com.pririvel.pinche.utils.PhotoDialogListener;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

public class ZoneAddActivity extends BaseActivity implements View.OnClickListener {

  RelativeLayout sendLayout;
  TextView sendText;
  EditText editText;

  /**
   * The slots are filled in order; the next picture always lands in the slot at photoIndex - 1.
   */
  ImageView[] photoViews = new ImageView[6];
  private int[] photoResIds =
      new int[] {
          R.id.photo1, R.id.photo2, R.id.photo3,
          R.id.photo4, R.id.photo5, R.id.photo6
      };

  StringBuffer imagePaths = new StringBuffer();
  /**
   * setUploading sets this to true; uploadPhoto and submitZone reset it to false.
   */
  boolean uploading;
  /**
   * Set by send when the post must wait for an upload; submitZone clears it.
   */
  boolean uploadPending;
  /**
   * One-based number of the slot being filled. A value of 1 means no photo has been added yet, and
   * the value never goes past 6.
   */
  int photoIndex = 1;
  /** Photos whose upload failed: they are left out of the post. */
  int failedUploads;

  static void send(ZoneAddActivity activity) {
    String content = activity.editText.getText().toString().trim();
    // The text is trimmed first, so whitespace-only input counts as empty.
    if ("".equals(content)) {
      ToastUtils.show(activity, "请输入信息");
    } else {
      activity.showLoading("上传中...");
      activity.sendText.setTextColor(activity.getResources().getColor(R.color.theme_green));
      // Making the send area unclickable stops a second tap from posting twice while loading.
      activity.sendLayout.setClickable(false);
      // with photos added and the upload not yet done, posting waits for the upload
      if (!activity.uploading && 1 != activity.photoIndex) {
        activity.uploadPending = true;
      } else {
        activity.submitZone(content);
      }
    }
  }

  /**
   * Marks the latest photo as uploaded and always returns true. After this, send posts at once
   * instead of setting uploadPending.
   */
  static boolean setUploading(ZoneAddActivity activity) {
    activity.uploading = true;
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_zone_add);
    sendLayout.setOnClickListener(new ZoneAddSubmitListener(this));
    editText.addTextChangedListener(new ZoneAddTextWatcher(this));
  }

  @Override
  protected final void initData() {
    findViewById(R.id.title_bg).setBackgroundResource(ThemeManager.getStrategy().getBackgroundRes());
    final TextView titleView = (TextView) findViewById(R.id.title_text_view);
    titleView.setText(getString(R.string.zone_add));
  }

  @Override
  protected final void initView() {
    editText = (EditText) findViewById(R.id.edit_text);
    sendText = (TextView) findViewById(R.id.right_text);
    sendText.setVisibility(View.VISIBLE);
    sendText.setText("发送");
    sendText.setTextSize(16);
    sendText.setTextColor(getResources().getColor(R.color.theme_green));
    sendLayout = (RelativeLayout) findViewById(R.id.right_layout);

    for (int i = 0; i < 6; i++) {
      photoViews[i] = (ImageView) findViewById(photoResIds[i]);
      photoViews[i].setOnClickListener(this);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 returns a camera result and request code 2 returns a gallery pick; any other
    // code is ignored, and so is a camera result whose intent carries no picture.
    if (RESULT_OK == resultCode) {
      // For a camera result, a null intent counts as a picture written to tempPath, and an intent
      // counts only if it carries the "data" thumbnail.
      if (requestCode == 1 && (data == null || data.hasExtra("data"))) {
        if (data != null) {
          Bitmap bitmap = (Bitmap) data.getExtras().get("data");
          // With photoIndex 1 the thumbnail goes into photoViews[0].
          photoViews[photoIndex - 1].setImageBitmap(bitmap);
          final File uploadFile = BitmapUtils.bitmapToFile(bitmap);
          uploadPhoto(uploadFile);
        } else {
          // With no intent, the camera picture is read back from tempPath both to show it and to
          // build the upload file.
          ImageFileUtils.showImage(photoViews[photoIndex - 1], ImageFileUtils.tempPath);
          final Bitmap bitmap =
              ImageFileUtils.decodeFile(ImageFileUtils.tempPath);
          final File uploadFile = BitmapUtils.bitmapToFile(bitmap);
          uploadPhoto(uploadFile);
        }
        // Example: photoIndex 2 fills photoViews[1], reveals photoViews[2] and becomes 3. At 6 the
        // index stays, so a further picture would go into photoViews[5] again.
        if (photoIndex != 6) {
          photoViews[photoIndex].setVisibility(View.VISIBLE);
          photoIndex += 1;
        }
      } else if (requestCode == 2) {
        if (null != data && null != data.getData()) {
          // The picked URI is copied into tempPath first, so it is shown and decoded exactly like
          // a camera file.
          BitmapUtils.saveUriTo(data.getData(), ImageFileUtils.tempPath);
          ImageFileUtils.showImage(photoViews[photoIndex - 1], ImageFileUtils.tempPath);
          final File uploadFile =
              BitmapUtils.bitmapToFile(ImageFileUtils.decodeFile(ImageFileUtils.tempPath));
          uploadPhoto(uploadFile);
          if (photoIndex != 6) {
            photoViews[photoIndex].setVisibility(View.VISIBLE);
            photoIndex += 1;
          }
        }
      }
    }
  }

  private void uploadPhoto(File file) {
    // A new photo is not uploaded yet, so a send now waits for ZoneUploadCallback again.
    uploading = false;
    try {
      FileUploader.uploadFile(AppConfig.userId, 5, file, new ZoneUploadCallback(this));
    } catch (IOException e) {
      // upload errors are ignored
    }
  }

  final void submitZone(String content) {
    // Both flags are reset so that photos added after this post start a new wait.
    uploading = false;
    uploadPending = false;
    // imagePaths begins with a separator, so the first character is dropped. For example, ";a;b"
    // becomes "a;b". An empty buffer becomes "".
    String imgs = imagePaths.length() > 0 ? imagePaths.substring(1) : "";
    ApiCalls.publishPost(AppConfig.userId, imgs, content, new ZoneAddSubmitCallback(this));
  }

  @Override
  public void onClick(View v) {
    ImageView img = (ImageView) v;
    // Only an empty slot opens the chooser; tapping a slot that already shows a picture does
    // nothing.
    if (img.getDrawable() == null) {
      new AlertDialog.Builder(this)
          .setItems(ImageFileUtils.options, new PhotoDialogListener(this, false)).show();
    }
  }
}
