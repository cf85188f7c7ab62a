package com.pririvel.pinche.api;

import com.pririvel.pinche.model.ContactIndex;
import com.pririvel.pinche.model.CountedItemPage;
import com.pririvel.pinche.utils.ApiClient;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

import org.json.JsonValue;

/**
 * Social calls (zone posts, follow, blacklist, contacts) under U.Z.*, and the message centre under
 * U.M.*. Pages are 10 rows from an item offset ("start"). Replies are flat: "code" (1 = success)
 * plus the fields the reply adapter reads.
 */
public final class ApiCalls {

    /**
     * Every U.Z list call asks for this many rows. start is an item offset, so the next page
     * starts at offset + 10.
     */
    private static final int PAGE_ROWS = 10;

    /**
     * A user's zone page: profile header and one page of posts. userId is the zone's owner, viewer
     * the current user (the reply's isAtt/isBla are the viewer's follow and blacklist state).
     */
    public static void fetchZonePage(long userId, long viewer, int offset, PairResultCallback back) {
        JsonValue param = new JsonValue();
        // userID is the viewer and targetID the zone owner. The order is the reverse of the
        // method's parameters.
        param.putLong("userID", viewer);
        param.putLong("targetID", userId);
        param.putInt("start", offset);
        param.putInt("rows", PAGE_ROWS);
        ApiClient.request("U.Z.1", param, new ZonePageHandler(back));
    }

    /** Posts to the user's zone; imgs are uploaded photo URLs joined by ';' ("" for none). */
    public static void publishPost(long userId, String imgs, String content, PairResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        // imgs is sent as given. Joining the URLs with ';' is the caller's job.
        param.putString("imgs", imgs);
        param.putString("content", content);
        ApiClient.request("U.Z.2", param, new CodeNumCallback(back));
    }

    /** Likes a post; the callback gets the post's new like count, only on success. */
    public static void like(long userId, long postId, ResultCallback back) {
        // postParam sends userID and postID.
        ApiClient.request("U.Z.3", postParam(userId, postId), new LikeCountHandler(back));
    }

    /** Deletes one of the user's own posts. */
    public static void deletePost(long userId, long postId, ResultCallback back) {
        ApiClient.request("U.Z.4", postParam(userId, postId), new StatusCodeCallback(back));
    }

    /**
     * follow, unfollow, block and unblock all build targetParam. Only the command differs.
     */
    public static void follow(long userId, long targetId, ResultCallback back) {
        ApiClient.request("U.Z.5", targetParam(userId, targetId), new StatusCodeCallback(back));
    }

    public static void unfollow(long userId, long targetId, ResultCallback back) {
        ApiClient.request("U.Z.6", targetParam(userId, targetId), new StatusCodeCallback(back));
    }

    /** One page of the users this user follows. */
    public static void fetchUserPage(long userId, int offset, PairResultCallback back) {
        ApiClient.request("U.Z.7", pageParam(userId, offset), new UserListHandler(back));
    }

    public static void block(long userId, long targetId, ResultCallback back) {
        ApiClient.request("U.Z.8", targetParam(userId, targetId), new StatusCodeCallback(back));
    }

    public static void unblock(long userId, long targetId, ResultCallback back) {
        ApiClient.request("U.Z.9", targetParam(userId, targetId), new StatusCodeCallback(back));
    }

    /** One page of the users this user has blacklisted. */
    public static void fetchBlockedList(long userId, int offset, PairResultCallback back) {
        // This uses the same handler and page shape as fetchUserPage; only the command differs.
        ApiClient.request("U.Z.A", pageParam(userId, offset), new UserListHandler(back));
    }

    /** Asks the server to send an invitation to a phone contact. */
    public static void inviteContact(long userId, String mobile, ResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putString("mobile", mobile);
        ApiClient.request("U.Z.B", param, new StatusCodeCallback(back));
    }

    /**
     * Sends the phone book's numbers (normalised, joined by ',') and marks in index the contacts
     * that use the app; done runs after a successful reply.
     */
    public static void matchContacts(long userId, String mobiles, ContactIndex index, VoidCallback done) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putString("mobiles", mobiles);
        ApiClient.request("U.Z.C", param, new ContactMatchHandler(index, done));
    }

    /**
     * The message centre, one page from the notices already in page.items on (page.total is not
     * sent: the caller adds 10 to it after parse has set it to the item count); the notices are
     * appended to page.items and the callback gets whether the call succeeded. role is 1 for
     * owners, 2 for passengers.
     */
    public static void fetchNotices(long userId, int role, CountedItemPage page, ResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putInt("role", role);
        // start is the number of notices already held. rows comes from page.pageSize, not
        // PAGE_ROWS.
        param.putInt("start", page.items.size());
        param.putInt("rows", page.pageSize);
        ApiClient.request("U.M.1", param, new NoticePageHandler(page, back));
    }

    /** Number of notices newer than maxId (the badge count); 0 when the call fails. */
    public static void fetchNoticeCount(long userId, long maxId, int role, ResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putLong("maxID", maxId);
        param.putInt("role", role);
        ApiClient.request("U.M.2", param, new NoticeCountHandler(back));
    }

    /**
     * A phone number as the server keys it: digits only, without a leading 86 / 0086 country
     * prefix on longer numbers. Null gives "".
     */
    public static String normalizePhone(String phone) {
        if (phone == null) {
            return "";
        }
        // Example: "+86 139 1234 5678" becomes "8613912345678" (13 digits), which the 86 branch
        // cuts to "13912345678".
        String digits = phone.replaceAll("[^0-9]", "");
        // The length checks keep a number that only happens to begin with 86 intact. 0086 is cut
        // only above 13 digits, and 86 only above 11.
        if (digits.startsWith("0086") && digits.length() > 13) {
            digits = digits.substring(4);
        } else if (digits.startsWith("86") && digits.length() > 11) {
            digits = digits.substring(2);
        }
        return digits;
    }

    private static JsonValue postParam(long userId, long postId) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putLong("postID", postId);
        return param;
    }

    private static JsonValue targetParam(long userId, long targetId) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putLong("targetID", targetId);
        return param;
    }

    private static JsonValue pageParam(long userId, int offset) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putInt("start", offset);
        // This is the same start and rows pair as fetchZonePage, always PAGE_ROWS.
        param.putInt("rows", PAGE_ROWS);
        return param;
    }
}
