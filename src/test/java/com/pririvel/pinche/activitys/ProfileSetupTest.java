/*
 * Tests the first-run profile flow and its later editing, against the backend. Choosing a role
 * sends it to the server and opens the profile form. The form needs an avatar, a name of 4 to 14
 * GBK bytes and a home address, in that order. It then saves the profile and goes home for a
 * passenger or to car setup for an owner. The helpers drive the camera, the address search and the
 * dialogs by hand and deliver results with receiveResult. onboard makes a user who has chosen a
 * role, as the form expects. The device is placed at a fixed spot before each test.
 */
package com.pririvel.pinche.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import backend.User;

import com.baidu.location.LocationClient;
import com.pririvel.pinche.R;
import com.pririvel.pinche.ServerCase;
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ImageFileUtils;

import org.json.JsonValue;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B1 choose a role, B2 fill in the profile, B7 edit it; the name rule and where each role goes next. */
public class ProfileSetupTest extends ServerCase {

    @Before
    public void atTiananmen() {
        // Every test starts from the same device location, so the address search runs from a known
        // position.
        LocationClient.setDeviceLocation(39.9155, 116.4039);
    }

    @Test
    public void choosingARoleSendsItWithTheFieldTextAndOpensTheProfile() throws Exception {
        // loginOnPhone logs in both on the server and in the app, and returns the server's reply
        // with the user id.
        long id = loginOnPhone("13800000001").getOrCreate("userID").asLong();
        InitRoleActivity a = start(InitRoleActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.init_role_edit_nickname)).setText("小王");
        a.findViewById(R.id.init_role_button_passenger).performClick();
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);

        Intent next = nextStarted(a);
        assertEquals(InitInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isInit", false));
        // The passenger button sends role 2 and passes it on in the intent, together with isInit
        // true.
        assertEquals(2, next.getIntExtra("role", 0));
        User u = BackendServer.store().user(id);
        assertEquals(2, u.role);
        // The nickname field's text reaches the server as icode, not as the name.
        assertEquals("小王", u.icode);
    }

    @Test
    public void aPassengerWithAvatarNameAndAddressesIsSavedAndReachesHome() throws Exception {
        long id = onboard("13800000002", 2);
        InitInfoActivity a = start(InitInfoActivity.class, new Intent().putExtra("isInit", true).putExtra("role", 2));
        fillIn(a, "王小明");
        ((AlertDialog) showDialog(a, R.id.init_info_gender)).getListView().performItemClick(null, 1, 1);
        a.findViewById(R.id.init_info_button_submit).performClick();
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);

        assertEquals(HomeActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        User u = BackendServer.store().user(id);
        assertEquals("王小明", u.name);
        assertEquals(0, u.sex);
        assertEquals("国贸大厦", u.home.name);
        assertEquals("清华大学", u.work.name);
        assertTrue(u.isInited);
        // The avatar is the user's first stored image, so its URL ends in index 1.
        assertEquals(BackendServer.baseUrl() + "IMG/S.F.1?i=1", u.iconUri);
        // The bytes served at the photo URL are exactly the JPEG that takePhoto wrote.
        assertArrayEquals(Files.readAllBytes(new File(ImageFileUtils.photoPath).toPath()),
                get(ApiRequests.photoUrl(id)));
    }

    @Test
    public void anAvatarThatFailsToUploadSavesNothingAndSaysSo() throws Exception {
        long id = onboard("13800000006", 2);
        InitInfoActivity a = start(InitInfoActivity.class, new Intent().putExtra("isInit", true).putExtra("role", 2));
        fillIn(a, "王小明");
        // Points the avatar at a file that does not exist, so the upload fails after validation
        // passes.
        a.avatarFile = new File("no-such-photo.jpg");
        a.findViewById(R.id.init_info_button_submit).performClick();
        idleUntil(() -> "头像上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("头像上传失败，请重试", ShadowToast.getTextOfLatestToast());
        // The progress dialog is dismissed on failure, no screen is started and the user stays
        // uninitialised.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(a));
        assertFalse(BackendServer.store().user(id).isInited);
    }

    @Test
    public void anOwnerGoesOnToTheCarSetup() throws Exception {
        onboard("13800000003", 1);
        // Role 1 sends the owner on to car setup instead of home.
        InitInfoActivity a = start(InitInfoActivity.class, new Intent().putExtra("isInit", true).putExtra("role", 1));
        fillIn(a, "李师傅");
        a.findViewById(R.id.init_info_button_submit).performClick();
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);

        Intent next = nextStarted(a);
        assertEquals(InitCarActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isInit", false));
    }

    @Test
    public void theNameMustBeFourToFourteenGbkBytes() throws Exception {
        onboard("13800000004", 2);
        InitInfoActivity a = start(InitInfoActivity.class, new Intent().putExtra("isInit", true).putExtra("role", 2));
        // The avatar is checked before the name, so a valid name still gets the avatar toast.
        assertEquals("请上传头像", submit(a, "王小明"));
        takePhoto(a);
        // In GBK each Chinese character is 2 bytes and each ASCII letter 1 byte. So "王" is 2 bytes
        // (too short), nine characters are 18 bytes (too long), "abcd" is 4 and seven characters
        // are 14, both allowed, which moves on to the home check.
        assertEquals("用户名字数不符合（4 ~ 14个字符）", submit(a, "王"));
        assertEquals("用户名字数不符合（4 ~ 14个字符）", submit(a, "王小明王小明王小明"));
        assertEquals("请选择家庭地址", submit(a, "abcd"));
        assertEquals("请选择家庭地址", submit(a, "王小明王小明王"));
    }

    @Test
    public void editingFromMeLoadsTheProfileAndSavesChangesWithoutANewUpload() throws Exception {
        long id = onboard("13800000005", 2);
        // Saves the profile straight through the U.0.3 action, with an empty iconUri, so the edit
        // screen has data to load.
        JsonValue p = new JsonValue();
        p.putLong("userID", id);
        p.getOrCreate("info").putString("name", "王小明");
        p.getOrCreate("info").putInt("sex", 1);
        p.getOrCreate("info").putString("iconUri", "");
        p.getOrCreate("home").putString("name", "国贸大厦");
        p.getOrCreate("work").putString("name", "清华大学");
        call("U.0.3", p);
        // isInit false opens the form in edit mode, which loads the saved profile.
        InitInfoActivity a = start(InitInfoActivity.class, new Intent().putExtra("isInit", false).putExtra("role", 2));
        TextView home = a.findViewById(R.id.init_edit_address_home);
        // The fields fill after the server reply, so the home text is polled.
        idleUntil(() -> "国贸大厦".equals(home.getText().toString()));

        EditText name = a.findViewById(R.id.init_info_edit_name);
        assertEquals("王小明", name.getText().toString());
        assertEquals("男", ((TextView) a.findViewById(R.id.init_info_gender)).getText().toString());
        assertEquals("清华大学", ((TextView) a.findViewById(R.id.init_edit_address_work)).getText().toString());
        name.setText("王大明");
        a.findViewById(R.id.init_info_button_submit).performClick();
        // In edit mode a save finishes the screen instead of starting another.
        idleUntil(a::isFinishing);

        assertTrue(a.isFinishing());
        assertEquals("王大明", BackendServer.store().user(id).name);
        assertEquals("国贸大厦", BackendServer.store().user(id).home.name);
        // No image was stored for the user, so the edit saved without an upload.
        assertNull(BackendServer.store().latestImage(id, 1));
    }

    /** Logs in a user who chose the role (1 owner, 2 passenger) and saves it on the phone. */
    static long onboard(String mobile, int role) throws Exception {
        // The user is logged in on the server only. The phone's login comes from the U.0.7 reply
        // saved below.
        long id = login(mobile).getOrCreate("userID").asLong();
        JsonValue p = new JsonValue();
        p.putLong("userID", id);
        p.putString("icode", "");
        p.putInt("role", role);
        // U.0.2 records the chosen role with an empty icode.
        call("U.0.2", p);
        p = new JsonValue();
        p.putLong("userID", id);
        // The U.0.7 reply is stored in the app's config, as a real login would leave it.
        AppConfig.saveLogin(call("U.0.7", p));
        return id;
    }

    /** Avatar from the camera, the name, home by keyword "国贸" and work by keyword "清华". */
    static void fillIn(InitInfoActivity a, String name) throws Exception {
        takePhoto(a);
        ((EditText) a.findViewById(R.id.init_info_edit_name)).setText(name);
        pickAddress(a, R.id.init_info_layout_home, "国贸", "国贸大厦");
        pickAddress(a, R.id.init_info_layout_work, "清华", "清华大学");
    }

    /** Taps the avatar, chooses 拍照, and the camera writes a picture where the app asked. */
    static void takePhoto(InitInfoActivity a) throws Exception {
        ((AlertDialog) showDialog(a, R.id.init_info_image)).getListView().performItemClick(null, 0, 0);
        // Item 0 of the avatar dialog starts the camera for a result, and the test keeps that
        // request.
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        // Also removes the camera start from the plain started queue, so later nextStarted calls
        // do not return it.
        nextStarted(a);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 64×64 bitmap is saved as JPEG at quality 90 to the path the app passed in
        // EXTRA_OUTPUT, just as a camera app would write it.
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try (FileOutputStream f = new FileOutputStream(out.getPath())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, f);
        }
        // RESULT_OK with an empty intent tells the app the picture is at the requested path.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    /** Taps the address row, searches the keyword on the address screen and taps the named place. */
    static void pickAddress(Activity caller, int rowId, String keyword, String place) throws Exception {
        caller.findViewById(rowId).performClick();
        // The address screen is started for a result. Its request intent both builds the screen
        // and carries the result back.
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        nextStarted(caller);
        AddrSelectActivity addr = start(AddrSelectActivity.class, asked.intent);
        // Lets the address screen finish its startup work before typing.
        idle();
        ((EditText) addr.findViewById(R.id.btn_search)).setText(keyword);
        ListView results = addr.findViewById(R.id.list_view);
        // The search answers asynchronously, so the test waits for at least one result.
        idleUntil(() -> results.getAdapter().getCount() > 0);
        clickRow(results, place);
        assertTrue(addr.isFinishing());
        // The address screen's result is delivered by hand to the caller.
        shadowOf(caller).receiveResult(asked.intent, shadowOf(addr).getResultCode(), shadowOf(addr).getResultIntent());
    }

    /** Taps the list row that shows the text. */
    static void clickRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh through the adapter, so rows that are off screen are found
            // too.
            View row = list.getAdapter().getView(i, null, list);
            if (!(row instanceof ViewGroup)) continue;
            // Only the row's direct children are checked, so text nested deeper is not matched.
            for (int k = 0; k < ((ViewGroup) row).getChildCount(); k++) {
                View v = ((ViewGroup) row).getChildAt(k);
                if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                    list.performItemClick(row, i, list.getAdapter().getItemId(i));
                    return;
                }
            }
        }
        // No row has the text, so the test fails here instead of tapping the wrong row.
        throw new AssertionError("no row " + text);
    }

    static Dialog showDialog(Activity a, int viewId) {
        a.findViewById(viewId).performClick();
        // The tap is expected to show a dialog. The latest dialog Robolectric recorded is
        // returned.
        return ShadowDialog.getLatestDialog();
    }

    static String submit(InitInfoActivity a, String name) {
        ((EditText) a.findViewById(R.id.init_info_edit_name)).setText(name);
        a.findViewById(R.id.init_info_button_submit).performClick();
        // If the tap shows no new toast, this returns the text of the previous one.
        return ShadowToast.getTextOfLatestToast();
    }

    static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads until read returns 0 or −1, then returns all the bytes.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
