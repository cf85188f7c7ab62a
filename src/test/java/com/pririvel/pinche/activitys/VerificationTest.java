/*
 * Drives the licence and identity screens. Photos are picked through the gallery branch of the
 * photo dialog, then submitted, and the upload replies are played by calling the upload callbacks
 * with URLs. Success shows as the verification state turning 1 on both AppConfig and the server
 * user, plus the stored URIs, a toast and where the screen goes next. The failure cases point the
 * photo file at a path that does not exist and expect the progress dialog to close with a toast
 * and the state left at 0. Each test logs in a different mobile, so server users do not carry
 * state between tests.
 */
package com.pririvel.pinche.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import backend.BackendServer;
import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.pinche.ServerCase;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.UserRole;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * B5 the driving licence and B6 the identity photo: picked, uploaded (S.F.1), submitted (U.0.6 /
 * U.0.4); the state becomes 1, "submitted, waiting for review". The upload's reply is played here
 * by handing URLs to the upload callbacks, as FileUploadThread does (the stand-in's S.F.1 is another
 * issue's; where it answers, its URLs may be the ones submitted).
 */
public class VerificationTest extends ServerCase {

    /** Taps the view, answers the photo dialog with the gallery and plays the gallery with a picture. */
    static void pickPhoto(Activity activity, int viewId, int color) throws Exception {
        activity.findViewById(viewId).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the photo dialog is the gallery choice, as the ACTION_PICK check that follows
        // confirms.
        shadowOf(dialog).clickOnItem(1);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        // Pops the same launch from the plain started-activity queue, so later nextStarted checks
        // are not handed the gallery intent.
        shadowOf(activity).getNextStartedActivity();
        // A real small JPEG is written so the screen has non-empty bytes to keep, and the colour
        // argument makes the front and back pictures differ.
        File file = File.createTempFile("picture", ".jpg");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the file URI as the gallery's result, against the request that asked for it.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void ownerSubmitsLicenceDuringRegistrationThenGoesHome() throws Exception {
        loginOnPhone("13800000021");
        User u = BackendServer.store().user(AppConfig.userId);
        InitDrivingActivity driving = start(InitDrivingActivity.class, new Intent());
        // Pressing next with no photo is refused with a toast naming the missing front.
        driving.findViewById(R.id.nextButton).performClick();
        assertEquals("请设置驾驶证正本", ShadowToast.getTextOfLatestToast());

        pickPhoto(driving, R.id.frontPhoto, 0xff2060a0);
        pickPhoto(driving, R.id.backPhoto, 0xffa06020);
        // Front and back end up in separate files, both with content, so the second pick did not
        // overwrite the first.
        assertNotEquals(driving.frontFile, driving.backFile);
        assertTrue(driving.frontFile.length() > 0 && driving.backFile.length() > 0);

        driving.findViewById(R.id.nextButton).performClick();
        // idle() lets the screen start its uploads before the replies are played.
        idle();
        String front = BackendServer.baseUrl() + "IMG/S.F.1?i=1";
        String back = BackendServer.baseUrl() + "IMG/S.F.1?i=2";
        // Both replies are played before waiting, and the state is checked only after the second
        // one.
        new InitDrivingFrontUploadCallback(driving).onResult(front);
        new InitDrivingBackUploadCallback(driving).onResult(back);
        idleUntil(() -> AppConfig.dvState == 1);
        assertEquals(1, u.dvState);
        // The length floor of 10 checks that a URL was stored for each side.
        assertTrue(u.licenceUris[0].length() >= 10 && u.licenceUris[1].length() >= 10);
        assertEquals("已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), nextStarted(driving).getComponent().getClassName());
    }

    @Test
    public void aLicencePhotoThatFailsToUploadClosesTheDialogAndSaysSo() throws Exception {
        loginOnPhone("13800000024");
        InitDrivingActivity driving = start(InitDrivingActivity.class, new Intent());
        pickPhoto(driving, R.id.backPhoto, 0xffa06020);
        // Only the back is picked; the front is pointed at a missing file so its upload fails.
        driving.frontFile = new File("no-such-photo.jpg");
        driving.findViewById(R.id.nextButton).performClick();
        // The dialog closing is the signal that the failure path ran.
        idleUntil(() -> !driving.progressDialog.isShowing());
        assertFalse(driving.progressDialog.isShowing());
        assertEquals("照片上传失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, BackendServer.store().user(AppConfig.userId).dvState);
    }

    @Test
    public void skippingTheLicenceGoesHome() throws Exception {
        loginOnPhone("13800000022");
        InitDrivingActivity driving = start(InitDrivingActivity.class, new Intent());
        // Skip leaves for home without submitting, so the server state stays 0.
        driving.findViewById(R.id.action_skip).performClick();
        assertTrue(driving.isFinishing());
        assertEquals(HomeActivity.class.getName(), nextStarted(driving).getComponent().getClassName());
        assertEquals(0, BackendServer.store().user(AppConfig.userId).dvState);
    }

    @Test
    public void identityPhotoFromMeIsSubmittedAndTheScreenCloses() throws Exception {
        loginOnPhone("13800000023");
        User u = BackendServer.store().user(AppConfig.userId);
        // Role 2 is set on the server user and Passenger on the client. The screen opens with
        // isInit false, and after submitting it closes without starting another screen.
        u.role = 2;
        AppConfig.role = UserRole.Passenger;
        InitIdentityActivity identity = start(InitIdentityActivity.class, new Intent().putExtra("isInit", false));
        pickPhoto(identity, R.id.photoView, 0xff30a050);
        assertTrue(identity.photoFile.length() > 0);

        identity.findViewById(R.id.action_next).performClick();
        idle();
        String url = BackendServer.baseUrl() + "IMG/S.F.1?i=1";
        new IdentityUploadCallback(identity).onResult(url);
        idleUntil(() -> AppConfig.ivState == 1);
        assertEquals(1, u.ivState);
        assertTrue(u.idcardUri.length() >= 10);
        assertEquals("已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(identity.isFinishing());
        // No screen is started after success; the activity just closes.
        assertEquals(null, nextStarted(identity));
    }

    @Test
    public void anIdentityPhotoThatFailsToUploadClosesTheDialogAndSaysSo() throws Exception {
        loginOnPhone("13800000025");
        AppConfig.role = UserRole.Passenger;
        InitIdentityActivity identity = start(InitIdentityActivity.class, new Intent().putExtra("isInit", false));
        // No photo is picked, and the file is set to a missing path so the upload fails.
        identity.photoFile = new File("no-such-photo.jpg");
        identity.findViewById(R.id.action_next).performClick();
        idleUntil(() -> !identity.progressDialog.isShowing());
        assertFalse(identity.progressDialog.isShowing());
        assertEquals("图片上传失败请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, BackendServer.store().user(AppConfig.userId).ivState);
    }
}
