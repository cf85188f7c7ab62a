package com.pririvel.pinche.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.AppConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K: the profile of another version: the hint to complete it, the nickname (FillInActivity) and the gender. */
public class ModifyInfoTest extends LegacyCase {

    @Test
    public void userRenamesThemselfAndPicksTheGender() throws Exception {
        User me = user("13800000001", "小李", 1, 2, 30.27, 120.15);
        onPhone(me);

        ModifyInfoActivity profile = start(ModifyInfoActivity.class, new Intent());
        assertEquals(HintActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
        assertEquals("小李", text(profile, R.id.nicknameText));

        profile.findViewById(R.id.nicknameText).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivityForResult().intent;
        FillInActivity fillIn = start(FillInActivity.class, edit);
        assertEquals("小李", ((EditText) fillIn.findViewById(R.id.et_data)).getText().toString());
        ((EditText) fillIn.findViewById(R.id.et_data)).setText(" 李雷 ");
        fillIn.findViewById(R.id.image_layout).performClick();
        assertTrue(fillIn.isFinishing());
        shadowOf(profile).receiveResult(edit, shadowOf(fillIn).getResultCode(), shadowOf(fillIn).getResultIntent());
        idleUntil(() -> "李雷".equals(me.name));
        assertEquals("李雷", me.name);
        assertEquals("李雷", AppConfig.name);

        profile.findViewById(R.id.gender).performClick();
        AlertDialog genders = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(genders).clickOnItem(1);
        idleUntil(() -> me.sex == 0);
        assertEquals(0, me.sex);
        assertEquals("女", text(profile, R.id.gender));

        profile.onBackPressed();
        assertFalse(profile.isFinishing());
    }
}
