/*
 * Seeds three phone contacts, logs one user in on the phone and a second user on the server, and
 * opens the contact invite screen. Setup then waits until all three contacts are indexed and 张三 is
 * marked installed. search types into the filter box and reads the names left in
 * contactIndex.recent, covering Chinese, pinyin and digit matching. The invite test filters down
 * to 李四, taps invite, and checks that the inviter's stored invited set holds his number in
 * normalised form.
 */
package com.pririvel.pinche.activitys;

import android.content.ContentValues;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;

import com.pririvel.pinche.R;
import com.pririvel.pinche.ServerCase;
import com.pririvel.pinche.entity.InstallInfo;

import launcher.PhoneBook;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H8: the phone's contacts, who uses the app, search and the invitation. */
public class InviteContactsTest extends ServerCase {

    InviteContactsActivity screen;

    @Before
    public void phoneBookAndScreen() throws Exception {
        PhoneBook.install();
        contact("张三", "139 0000 0002");
        contact("李四", "+86 137-0000-0003");
        contact("王五", "13600000004");
        loginOnPhone("13800000001");
        // 13900000002 equals 张三's number once spaces are dropped, which is what makes him count as
        // a user of the app.
        login("13900000002");
        screen = start(InviteContactsActivity.class, new android.content.Intent());
        // The condition is tested before each wait, so a screen that has already loaded skips
        // them; at most six waits are tried.
        for (int k = 0; k < 6 && !(screen.contactIndex.recent.size() == 3 && installed("张三")); k++) {
            idleUntil(() -> screen.contactIndex.recent.size() == 3 && installed("张三"));
        }
    }

    /**
     * Numbers are stored as typed, so the screen must cope with spaces, dashes and a +86 prefix.
     */
    static void contact(String name, String number) {
        ContentValues c = new ContentValues();
        c.put(Phone.DISPLAY_NAME, name);
        c.put(Phone.NUMBER, number);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, c);
    }

    /**
     * A name missing from contactIndex.contacts counts as not installed.
     */
    boolean installed(String name) {
        for (Object o : screen.contactIndex.contacts) {
            if (((InstallInfo) o).name.equals(name)) {
                return ((InstallInfo) o).installed;
            }
        }
        return false;
    }

    List<String> search(String text) throws Exception {
        ((EditText) screen.findViewById(R.id.invite_contact_edit_search)).setText(text);
        // Idling between typing and reading lets the filter run before recent is read.
        idle();
        List<String> names = new ArrayList<>();
        for (Object o : screen.contactIndex.recent) {
            names.add(((InstallInfo) o).name);
        }
        return names;
    }

    @Test
    public void h8_aContactWithoutTheAppIsInvited() throws Exception {
        assertTrue(installed("张三"));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.invite_contacts_list_invite).getVisibility());

        assertEquals(List.of("李四"), search("li"));
        screen.findViewById(R.id.invite_contacts_list_invite).performClick();
        idleUntil(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        // The stored number is 13700000003: 李四's +86 prefix and dashes removed.
        assertTrue(BackendServer.store().userByMobile("13800000001").invited.contains("13700000003"));
    }

    @Test
    public void contactsAreFoundByNamePinyinOrNumber() throws Exception {
        assertEquals(List.of("张三"), search("张"));
        assertEquals(List.of("王五"), search("wang"));
        assertEquals(List.of("李四"), search("137"));
        // "1" is in every number, and results keep the order the contacts were added in.
        assertEquals(List.of("张三", "李四", "王五"), search("1"));
        assertEquals(List.of(), search("赵"));
        // An empty filter brings back all three contacts.
        assertEquals(3, search("").size());
    }
}
