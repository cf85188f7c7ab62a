/*
 * Tests the profile editing screen against the backend. One test opens it with a work address in
 * the intent, renames the user through the fill-in screen, picks a gender from a dialog and
 * uploads an avatar. It checks both the screen and the server's User record. A second test reopens
 * the screen after two uploads to see the photos come back in their slots, and a third sends an
 * upload while the server is down. Each test logs a user in with the LegacyCase helpers and waits
 * with idleUntil for the asynchronous replies before asserting. Back presses are tried before and
 * after the first photo is saved.
 */
package com.pririvel.pinche.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import backend.BackendServer;
import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.AppConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * K: the profile of another version, opened with a work address to set: the hint to complete it, the
 * nickname (FillInActivity), the gender, and the first photo (the avatar), after which the profile
 * is complete.
 */
public class ModifyInfoTest extends LegacyCase {

    @Test
    public void userRenamesThemselfAndPicksTheGender() throws Exception {
        // Sex 1 reads back as male and role 2 is the passenger role in the other tests. The
        // nickname is the one the screen must show before any edit.
        User me = user("13800000001", "小李", 1, 2, 30.27, 120.15);
        onPhone(me);

        // The location, address and coordinates extras are what the screen saves as the work
        // place. The assert on me.work.name further down shows they reach the server.
        Intent open = new Intent().putExtra("location", "work").putExtra("address", "西溪园区")
                .putExtra("lat", 30.29).putExtra("lng", 120.1);
        ModifyInfoActivity profile = start(ModifyInfoActivity.class, open);
        // Opening the screen first starts the hint screen, before any field is touched.
        assertEquals(HintActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
        assertEquals("小李", text(profile, R.id.nicknameText));
        assertEquals("西溪园区", text(profile, R.id.workText));

        profile.findViewById(R.id.nicknameText).performClick();
        // The nickname row starts the fill-in screen for a result. That same intent is reused
        // below, both to build the fill-in screen and to hand its result back.
        Intent edit = shadowOf(profile).getNextStartedActivityForResult().intent;
        FillInActivity fillIn = start(FillInActivity.class, edit);
        assertEquals("小李", ((EditText) fillIn.findViewById(R.id.et_data)).getText().toString());
        ((EditText) fillIn.findViewById(R.id.et_data)).setText(" 李雷 ");
        // Tapping image_layout is what accepts the text and finishes the fill-in screen, as the
        // next assert proves.
        fillIn.findViewById(R.id.image_layout).performClick();
        assertTrue(fillIn.isFinishing());
        // Robolectric does not route results between activities by itself, so the fill-in's code
        // and intent are delivered to the profile here by hand.
        shadowOf(profile).receiveResult(edit, shadowOf(fillIn).getResultCode(), shadowOf(fillIn).getResultIntent());
        // The name is saved through an asynchronous server call, so the local config is polled
        // until it changes.
        idleUntil(() -> "李雷".equals(AppConfig.name));
        assertEquals("李雷", AppConfig.name);
        assertEquals("李雷", me.name);
        assertEquals("西溪园区", me.work.name);

        profile.findViewById(R.id.gender).performClick();
        AlertDialog genders = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the gender dialog sets sex to 0, which the screen then shows as 女.
        shadowOf(genders).clickOnItem(1);
        idleUntil(() -> me.sex == 0);
        assertEquals(0, me.sex);
        assertEquals("女", text(profile, R.id.gender));

        // With no photo saved yet, back does not close the screen.
        profile.onBackPressed();
        assertFalse(profile.isFinishing());

        VerificationTest.pickPhoto(profile, R.id.imageView1, 0xff2060a0);
        idleUntil(() -> me.photos.size() == 1);
        // The first uploaded image gets index 1 in its URL. The same URL turns up as the first
        // upload in the other tests.
        assertEquals(BackendServer.baseUrl() + "IMG/S.F.1?i=1", me.photos.get(0));
        assertTrue(AppConfig.hasAvatar);
        assertTrue(profile.findViewById(R.id.imageView2).isShown());
        // Once a photo is saved, back closes the screen.
        profile.onBackPressed();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void savedPhotosComeBackInTheirPlacesWhenTheScreenOpensAgain() throws Exception {
        User me = user("13800000001", "小李", 1, 2, 30.27, 120.15);
        onPhone(me);
        ModifyInfoActivity profile = start(ModifyInfoActivity.class, new Intent());
        // These are the URLs the server gives the first and second uploads, in order.
        String first = BackendServer.baseUrl() + "IMG/S.F.1?i=1", second = BackendServer.baseUrl() + "IMG/S.F.1?i=2";
        VerificationTest.pickPhoto(profile, R.id.imageView1, 0xff2060a0);
        idleUntil(() -> me.photos.contains(first));
        VerificationTest.pickPhoto(profile, R.id.imageView2, 0xffa06020);
        idleUntil(() -> me.photos.contains(second));
        assertEquals(Arrays.asList(first, second), me.photos);

        // A second instance of the screen loads the saved photos from the server. It is polled
        // until the first slot is filled.
        ModifyInfoActivity again = start(ModifyInfoActivity.class, new Intent());
        idleUntil(() -> again.photoUrls[0] != null);
        // There are six slots, filled in upload order, and the unused ones stay null.
        assertArrayEquals(new String[] {first, second, null, null, null, null}, again.photoUrls);
    }

    @Test
    public void aPhotoThatFailsToUploadIsNotShownAsAddedAndTheUserIsTold() throws Throwable {
        User me = user("13800000001", "小李", 1, 2, 30.27, 120.15);
        onPhone(me);
        ModifyInfoActivity profile = start(ModifyInfoActivity.class, new Intent());
        // The upload runs with the server unreachable.
        serverDown(() -> VerificationTest.pickPhoto(profile, R.id.imageView1, 0xff2060a0));
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("照片上传失败，请重试", ShadowToast.getTextOfLatestToast());
        // A failed upload leaves the slot without an image, and the server's photo list stays
        // empty.
        assertNull(((ImageView) profile.findViewById(R.id.imageView1)).getDrawable());
        assertTrue(me.photos.isEmpty());
    }
}
