/*
 * These Robolectric tests drive the zone screens against an in-process backend. Posts are written
 * straight to the server with call(...) and read back through BackendServer.store(). Screens are
 * opened with start(...), and idle/idleUntil advance the main looper until the asynchronous
 * replies reach the views. post() writes a post, swipe() fakes a vertical drag so the list's
 * refresh and load-more paths run, and otherZone() opens the screen on another user's zone. Most
 * tests check the views and then the store, so each on-screen result is matched by server state.
 */
package com.pririvel.pinche.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import backend.BackendServer;
import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.pinche.ServerCase;
import com.pririvel.pinche.entity.NoticeMessage;

import org.json.JsonValue;
import org.junit.Test;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1-H5, H7: the zone, its posts, likes and follows, and a picture full size. */
public class ZoneTest extends ServerCase {

    /**
     * Sends the post call for userId and returns the id at index 0 of that user's stored posts.
     * That index is the post just written when it is the only one, or when the store lists newest
     * first, as the other tests here read it.
     */
    static long post(long userId, String content, String imgs) throws Exception {
        JsonValue p = new JsonValue();
        p.putLong("userID", userId);
        p.putString("content", content);
        p.putString("imgs", imgs);
        call("U.Z.2", p);
        return BackendServer.store().posts(userId).get(0).id;
    }

    /** A finger dragged down (pull) or up (scroll on) over the view, a frame between moves. */
    static void swipe(View v, boolean up) {
        // The drag stays on the horizontal centre and covers the middle 60% of the height. Going
        // up at height 1000, it runs from 800 to 200; going down, it runs from 200 to 800.
        float x = v.getWidth() / 2f, from = v.getHeight() * (up ? 0.8f : 0.2f), to = v.getHeight() * (up ? 0.2f : 0.8f);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        // There are ten moves, each a tenth of the way, with 16 ms of looper time before each. At
        // height 1000 going up, k=5 lands at 800 + (-600)*5/10 = 500.
        for (int k = 1; k <= 10; k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * k, MotionEvent.ACTION_MOVE, x, from + (to - from) * k / 10, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        // The event time 176 is ten 16 ms moves plus the final 16 ms frame, so the UP event
        // follows the last move.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, to, 0));
    }

    /**
     * The "zone" extra of 2, the user id and the name pick another user's zone. The own-zone tests
     * start the same screen with an empty Intent instead.
     */
    static ZoneActivity otherZone(long userId) {
        Intent i = new Intent();
        i.putExtra("zone", 2);
        i.putExtra("userID", userId);
        i.putExtra("name", "李四");
        return start(ZoneActivity.class, i);
    }

    @Test
    public void h1_anotherUsersZoneShowsHeaderAndPagesTheFeed() throws Exception {
        loginOnPhone("13800000001");
        long other = login("13900000002").getOrCreate("userID").asLong();
        // The header's name and home text come from this profile call, and the car call below
        // supplies the car text the test asserts.
        call("U.0.3", JsonValue.parse("{\"userID\":" + other + ",\"info\":{\"name\":\"李四\",\"sex\":0,\"iconUri\":\"\"},"
                + "\"home\":{\"lat\":30.27,\"lng\":120.12,\"name\":\"浙江大学\"},\"work\":{\"lat\":30.25,\"lng\":120.15,\"name\":\"西湖\"}}"));
        call("U.0.5", JsonValue.parse("{\"userID\":" + other + ",\"car\":{\"brandID\":1,\"modelID\":101,\"colorID\":1,"
                + "\"mileage\":100,\"LPN\":\"浙A12345\",\"VIN\":\"\"}}"));
        // Twelve posts are more than the first page of ten, so the second page has two to load.
        for (int k = 1; k <= 12; k++) {
            post(other, "动态" + k, "");
        }
        ZoneActivity zone = otherZone(other);
        idleUntil(() -> zone.items.size() == 10);
        assertEquals("李四", zone.nameText.getText().toString());
        assertEquals("浙江大学", zone.homeText.getText().toString());
        assertEquals("大众朗逸 白色", zone.carText.getText().toString());
        // The hint counts all 12 posts, not only the ten loaded ones.
        assertEquals("发布了12条动态", zone.bottomHint.getText().toString());
        assertEquals("动态12", ((NoticeMessage) zone.items.get(0)).content);

        // Dragging up asks for the next page. Up to four drags are tried, and the loop stops once
        // all 12 items are shown.
        for (int k = 0; k < 4 && zone.items.size() < 12; k++) {
            swipe(zone.zoneList, true);
            idleUntil(() -> zone.items.size() == 12);
        }
        // The oldest post ends the list at index 11.
        assertEquals("动态1", ((NoticeMessage) zone.items.get(11)).content);

        // A 13th post is written behind the screen. The list holds 12 items before the refresh, so
        // the loop waits for it to drop back to a fresh first page of ten.
        post(other, "最新动态", "");
        for (int k = 0; k < 4 && zone.items.size() != 10; k++) {
            swipe(zone.zoneList, false);
            idleUntil(() -> zone.items.size() == 10);
        }
        assertEquals("最新动态", ((NoticeMessage) zone.items.get(0)).content);
        assertEquals("发布了13条动态", zone.bottomHint.getText().toString());
    }

    @Test
    public void h2_aPostWrittenOnZoneAddShowsInOnesOwnZone() throws Exception {
        long me = loginOnPhone("13800000001").getOrCreate("userID").asLong();
        ZoneActivity zone = start(ZoneActivity.class, new Intent());
        idle();
        // On one's own zone this button leads to the add screen. Robolectric only records the
        // Intent, so the test starts that screen itself from the captured Intent.
        zone.findViewById(R.id.gender_person_follow_btn).performClick();
        Intent next = nextStarted(zone);
        ZoneAddActivity add = start(ZoneAddActivity.class, next);
        add.editText.setText("周末去郊游");
        VerificationTest.pickPhoto(add, R.id.photo1, 0xff2060a0);
        add.sendLayout.performClick();
        // Sending ends by finishing the add screen, so waiting on isFinishing waits for the whole
        // upload-and-post step.
        idleUntil(add::isFinishing);
        // The first stored image gets id 1, so its URL ends in i=1, and the store records it with
        // type 5.
        String url = BackendServer.baseUrl() + "IMG/S.F.1?i=1";
        assertEquals(5, BackendServer.store().image(1).type);

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(url, BackendServer.store().posts(me).get(0).imgs);
        // Handing back RESULT_OK on the captured Intent stands for the add screen returning. The
        // zone then reloads and shows the new post with its picture URL.
        shadowOf(zone).receiveResult(next, Activity.RESULT_OK, null);
        idleUntil(() -> zone.items.size() == 1);
        NoticeMessage shown = (NoticeMessage) zone.items.get(0);
        assertEquals("周末去郊游", shown.content);
        assertEquals(url, shown.images[0]);
    }

    @Test
    public void h2_fivePhotosArePosted() throws Exception {
        long me = loginOnPhone("13800000001").getOrCreate("userID").asLong();
        ZoneAddActivity add = start(ZoneAddActivity.class, new Intent());
        add.editText.setText("五张照片");
        for (int id : new int[] {R.id.photo1, R.id.photo2, R.id.photo3, R.id.photo4, R.id.photo5}) {
            VerificationTest.pickPhoto(add, id, 0xff2060a0);
        }
        add.sendLayout.performClick();
        idleUntil(add::isFinishing);

        assertTrue(add.isFinishing());
        // The post's imgs field joins the image URLs with ";", so five uploads give five parts.
        assertEquals(5, BackendServer.store().posts(me).get(0).imgs.split(";").length);
    }

    @Test
    public void h2_aPhotoThatFailsToUploadIsToldAndLeftOutOfThePost() throws Throwable {
        long me = loginOnPhone("13800000001").getOrCreate("userID").asLong();
        ZoneAddActivity add = start(ZoneAddActivity.class, new Intent());
        add.editText.setText("周末去郊游");
        // The photo is picked while the server is down, so its upload fails and a toast says so.
        // Sending afterwards with the server up posts the text with an empty imgs field.
        serverDown(() -> VerificationTest.pickPhoto(add, R.id.photo1, 0xff2060a0));
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        add.sendLayout.performClick();
        idleUntil(add::isFinishing);

        assertTrue(add.isFinishing());
        assertEquals("", BackendServer.store().posts(me).get(0).imgs);
    }

    @Test
    public void h2_sendingAgainAfterAFailedPostPostsIt() throws Throwable {
        long me = loginOnPhone("13800000001").getOrCreate("userID").asLong();
        ZoneAddActivity add = start(ZoneAddActivity.class, new Intent());
        add.editText.setText("周末去郊游");
        VerificationTest.pickPhoto(add, R.id.photo1, 0xff2060a0);
        // The test waits for the uploading flag after the pick, then presses send during the
        // outage. The second send still carries the image stored as id 1.
        idleUntil(() -> add.uploading);
        serverDown(() -> {
            add.sendLayout.performClick();
            idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        assertEquals("网络访问失败", ShadowToast.getTextOfLatestToast());
        add.sendLayout.performClick();
        idleUntil(add::isFinishing);

        assertTrue(add.isFinishing());
        assertEquals(BackendServer.baseUrl() + "IMG/S.F.1?i=1", BackendServer.store().posts(me).get(0).imgs);
    }

    @Test
    public void h2_aCameraResultWithoutAPictureAddsNone() throws Exception {
        loginOnPhone("13800000001");
        ZoneAddActivity add = start(ZoneAddActivity.class, new Intent());
        add.findViewById(R.id.photo1).performClick();
        // Tapping a photo slot opens a chooser, and item 0 starts an activity for a result. Its
        // reply comes back OK but with an empty Intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent());

        assertEquals(null, ((android.widget.ImageView) add.findViewById(R.id.photo1)).getDrawable());
        // With no picture in the reply, the slot stays empty and photoIndex stays at 1.
        assertEquals(1, add.photoIndex);
    }

    @Test
    public void h3_deletingOnesOwnPostAsksFirst() throws Exception {
        long me = loginOnPhone("13800000001").getOrCreate("userID").asLong();
        post(me, "旧动态", "");
        ZoneActivity zone = start(ZoneActivity.class, new Intent());
        idleUntil(() -> zone.items.size() == 1);
        // The single row's delete text opens a confirm dialog, and idle() lets it show. Only the
        // confirm button removes the post from both the list and the store.
        zone.findViewById(R.id.zone_list_item_delete_text).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除这条动态吗？", ((android.widget.TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        confirm.findViewById(R.id.btn_confirm).performClick();
        idleUntil(zone.items::isEmpty);

        assertTrue(zone.items.isEmpty());
        assertTrue(BackendServer.store().posts(me).isEmpty());
    }

    @Test
    public void h4_likingAnothersPostCountsOnce() throws Exception {
        loginOnPhone("13800000001");
        long other = login("13900000002").getOrCreate("userID").asLong();
        long postId = post(other, "动态", "");
        ZoneActivity zone = otherZone(other);
        idleUntil(() -> zone.items.size() == 1);
        android.widget.TextView count = (android.widget.TextView) zone.findViewById(R.id.zone_thumb_like_count);
        // The first tap likes the post and the count becomes 1. The second tap must leave both the
        // shown count and the store's likers at one.
        zone.findViewById(R.id.zone_thumb_like_icon).performClick();
        idleUntil(() -> "1".equals(count.getText().toString()));
        zone.findViewById(R.id.zone_thumb_like_icon).performClick();
        idle();

        assertEquals("1", count.getText().toString());
        assertEquals(1, BackendServer.store().post(postId).likedBy.size());
    }

    @Test
    public void h5_followAndUnfollowFromTheZoneAndTheFollowsList() throws Exception {
        long me = loginOnPhone("13800000001").getOrCreate("userID").asLong();
        long other = login("13900000002").getOrCreate("userID").asLong();
        User mine = BackendServer.store().user(me);
        ZoneActivity zone = otherZone(other);
        // Follow is pressed only after the profile has loaded. The three taps toggle follow,
        // unfollow and follow again, each checked in the logged-in user's follows set.
        idleUntil(() -> zone.passengerInfo != null);
        zone.followButton.performClick();
        idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mine.follows.contains(other));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        zone.followButton.performClick();
        idleUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mine.follows.isEmpty());
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        zone.followButton.performClick();
        idleUntil(() -> mine.follows.contains(other));

        // The follows list then shows that one user. Its row action unfollows, emptying both the
        // list and the store's set.
        AttentionActivity follows = start(AttentionActivity.class, new Intent());
        idleUntil(() -> follows.items.size() == 1);
        assertEquals(other, ((com.pririvel.pinche.entity.UserInfo) follows.items.get(0)).userId);
        follows.findViewById(R.id.item_action_layout).performClick();
        idleUntil(follows.items::isEmpty);

        assertTrue(follows.items.isEmpty());
        assertTrue(mine.follows.isEmpty());
    }

    @Test
    public void h7_aTappedPictureShowsFullSize() throws Exception {
        long me = loginOnPhone("13800000001").getOrCreate("userID").asLong();
        // The path is relative to the working directory. The bytes are stored as an image of type
        // 5, and the returned record's id builds the URL that the post carries.
        byte[] picture = Files.readAllBytes(new File("src/main/res/drawable/share_thumb.png").toPath());
        String png = BackendServer.baseUrl() + "IMG/S.F.1?i=" + BackendServer.store().saveImage(me, 5, "image/png", picture).id;
        post(me, "照片", png);
        ZoneActivity zone = start(ZoneActivity.class, new Intent());
        idleUntil(() -> zone.items.size() == 1);
        // Tapping the first thumbnail starts the display screen with the picture URL in "img_url".
        zone.findViewById(R.id.zone_thumb_1).performClick();
        idle();
        Intent next = nextStarted(zone);
        assertEquals(png, next.getStringExtra("img_url"));

        DisplayImageActivity display = start(DisplayImageActivity.class, next);
        // The test waits until a bitmap has loaded, then compares its width with a direct decode
        // of the same bytes.
        idleUntil(() -> display.imageView.getDrawable() instanceof BitmapDrawable);
        assertEquals(android.graphics.BitmapFactory.decodeByteArray(picture, 0, picture.length).getWidth(),
                ((BitmapDrawable) display.imageView.getDrawable()).getBitmap().getWidth());
        display.findViewById(R.id.ll_pic).performClick();
        assertTrue(display.isFinishing());
    }

    @Test
    public void aBlacklistedUserCannotBeFollowed() throws Exception {
        long me = loginOnPhone("13800000001").getOrCreate("userID").asLong();
        long other = login("13900000002").getOrCreate("userID").asLong();
        JsonValue p = new JsonValue();
        p.putLong("userID", me);
        p.putLong("targetID", other);
        // Both calls answer code 1. After the second one, the follow made by the first is gone,
        // and the same follow call later answers 0.
        assertEquals(1, call("U.Z.5", p).getOrCreate("code").asInt());
        assertEquals(1, call("U.Z.8", p).getOrCreate("code").asInt());
        assertFalse(BackendServer.store().user(me).follows.contains(other));

        ZoneActivity zone = otherZone(other);
        idleUntil(() -> zone.passengerInfo != null);
        zone.followButton.performClick();
        idle();
        assertEquals("对方在您的黑名单中，不能关注", ShadowToast.getTextOfLatestToast());
        assertEquals(0, call("U.Z.5", p).getOrCreate("code").asInt());
        assertTrue(BackendServer.store().user(me).follows.isEmpty());
    }

    @Test
    public void aPostIsLikedOnceByEachUserAndDeletedOnlyByItsAuthor() throws Exception {
        long a = login("13800000001").getOrCreate("userID").asLong();
        long b = login("13900000002").getOrCreate("userID").asLong();
        long postId = post(a, "动态", "");
        JsonValue p = new JsonValue();
        p.putLong("postID", postId);
        p.putLong("userID", b);
        // The first like by the other user gives a count of 1, and a repeat answers code 0. A
        // delete by that user also answers 0. The author's like raises the count to 2, and the
        // author's delete answers 1 and removes the post.
        assertEquals(1, call("U.Z.3", p).getOrCreate("zans").asInt());
        assertEquals(0, call("U.Z.3", p).getOrCreate("code").asInt());
        assertEquals(0, call("U.Z.4", p).getOrCreate("code").asInt());
        p.putLong("userID", a);
        assertEquals(2, call("U.Z.3", p).getOrCreate("zans").asInt());
        assertEquals(1, call("U.Z.4", p).getOrCreate("code").asInt());
        assertEquals(null, BackendServer.store().post(postId));
    }
}
