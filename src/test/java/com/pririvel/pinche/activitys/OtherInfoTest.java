/*
 * Tests another user's page as a passenger sees it. The page loads that user's name, gender, route
 * and signature from the server, and its four photos open the gallery at the tapped index. The
 * chat button starts a chat with the user's id and mobile, and one button adds the user to the
 * viewer's follows and hides itself. The page is opened with the user's id and name in the intent,
 * and each check on loaded data waits with idleUntil first.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import backend.BackendServer;
import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.using.chat.activity.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** K: another user's page (photos, route, signature), its photos in the gallery, chat, adding the contact. */
public class OtherInfoTest extends LegacyCase {

    @Test
    public void passengerViewsAnOwnersPageAndAddsTheContact() throws Exception {
        User me = user("13800000001", "小李", 1, 2, 30.27, 120.15);
        User owner = user("13800000002", "王师傅", 1, 1, 30.28, 120.15);
        // Only the work place is set here. The start text checked below is the name followed by
        // 的家.
        owner.work = new backend.Place(30.3, 120.1, "西溪园区");
        owner.signature = "每天八点出发";
        for (int i = 1; i <= 4; i++) {
            // Four photos are stored so that all four photo slots show.
            owner.photos.add(BackendServer.baseUrl() + "IMG/S.F.1?i=" + i);
        }
        onPhone(me);

        Intent open = new Intent().putExtra("userID", owner.id).putExtra("userName", "王师傅");
        OtherInfoActivity page = start(OtherInfoActivity.class, open);
        // The page fills its fields after a server reply, so it waits for the name.
        idleUntil(() -> "王师傅".equals(text(page, R.id.name_view)));
        assertEquals("男", text(page, R.id.gender_view));
        assertEquals("王师傅的家", text(page, R.id.start_view));
        assertEquals("西溪园区", text(page, R.id.end_view));
        assertEquals("每天八点出发", text(page, R.id.remark_view));
        assertTrue(page.findViewById(R.id.photo4_view).isShown());

        page.findViewById(R.id.photo2_view).performClick();
        Intent gallery = nextStarted(page);
        // The second photo opens the gallery at index 1, counting from zero.
        assertEquals(1, gallery.getIntExtra("position", 0));
        ImageActivity images = start(ImageActivity.class, gallery);
        ViewPager pager = (ViewPager) images.findViewById(R.id.vp_image);
        assertEquals(4, pager.getAdapter().getCount());
        // The pager holds all four photos and opens on the one that was tapped.
        assertEquals(1, pager.getCurrentItem());

        page.findViewById(R.id.chat_button).performClick();
        Intent chat = nextStarted(page);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(owner.id, chat.getLongExtra("userId", 0));
        assertEquals(owner.mobile, chat.getStringExtra("userMobile"));

        // The button with id blacklist_button adds the owner to the viewer's follows, as the
        // asserts below show.
        page.findViewById(R.id.blacklist_button).performClick();
        idleUntil(() -> !page.findViewById(R.id.blacklist_button).isShown());
        assertFalse(page.findViewById(R.id.blacklist_button).isShown());
        assertEquals("已经加入联系人", ShadowToast.getTextOfLatestToast());
        assertTrue(me.follows.contains(owner.id));
    }
}
