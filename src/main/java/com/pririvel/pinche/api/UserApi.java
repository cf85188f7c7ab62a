/*
 * Static entry points for user requests. Each one builds a JSON parameter object, sends it through
 * ApiClient.request under a fixed action string, and wraps the caller's callback in a handler that
 * turns the JSON reply into a code, a parsed model or both. Nothing is kept between calls, and
 * shared state comes only through AppConfig: some methods read userId and role from it, and some
 * handlers write login, session and seat data to it. The paged-list methods pass the caller's list
 * to their handler, which parses each reply into that same list.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.model.CarInfo;
import com.pririvel.pinche.model.ItemPage;
import com.pririvel.pinche.model.TotalList;
import com.pririvel.pinche.model.UserDetail;
import com.pririvel.pinche.model.UserProfile;
import com.pririvel.pinche.utils.ApiClient;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

import org.json.JsonValue;

import java.util.List;

/**
 * 用户功能api
 */
public final class UserApi {

    /**
     * Fetches account data for the user. On code 1 the handler refreshes the session in AppConfig
     * before the callback receives the code.
     */
    public static void fetchAccountInfo(long userId, ResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        ApiClient.request("U.0.7", param, new SessionRefreshHandler(back));
    }

    /**
     * The pair callback receives the two state ints only on code 1. For any other code it is never
     * called.
     */
    public static void getSwitchState(long userId, PairResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        ApiClient.request("U.0.D", param, new SwitchStateHandler(back));
    }

    public static void setOnlineStatus(long userId, int online, ResultCallback back) {
        // A user ID of 0 returns without sending a request and without calling back, so in that
        // case the callback never fires.
        if (0 == userId) {
            return;
        }

        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putInt("isOnline", online);
        ApiClient.request("U.0.B", param, new OnlineStatusHandler(back));
    }

    /**
     * The callback gets a parsed UserProfile on code 1, or null otherwise.
     */
    public static void getUserProfile(long userId, ResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        ApiClient.request("U.0.8", param, new UserProfileHandler(back));
    }

    /**
     * role is sent exactly as given. The callback gets a WalletRecord on code 1, or null
     * otherwise.
     */
    public static void getWalletInfo(long userId, int role, ResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putInt("role", role);
        ApiClient.request("U.B.1", param, new WalletInfoHandler(back));
    }

    public static void withdrawIt(long userId, String accountId, int amount, ResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        // accountType is fixed at 1 for every withdrawal. amount is sent as the int passed in,
        // with no range check here.
        param.putInt("accountType", 1);
        param.putString("accountID", accountId);
        param.putInt("amount", amount);
        ApiClient.request("U.B.3", param, new WithdrawHandler(back));
    }

    public static void sendFeedback(long userId, String sugg, ResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        // The platform is always sent as the literal "android".
        param.putString("os", "android");
        param.putString("content", sugg);
        ApiClient.request("U.S.4", param, new FeedbackHandler(back));
    }

    public static void setPushMode(long userId, int mode, ResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        // The mode argument is sent under the key "num", and the callback receives only the reply
        // code.
        param.putInt("num", mode);
        ApiClient.request("U.S.5", param, new CountHandler(back));
    }

    /**
     * The callback gets a parsed CarInfo on code 1, or null otherwise.
     */
    public static void getCarInfo(long userId, ResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        ApiClient.request("U.0.9", param, new CarInfoHandler(back));
    }

    public static void updateUserProfile(long userId, UserProfile pro, ResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        // Nested objects are created through param.getOrCreate(key), and values written to them
        // end up under that key in the request.
        JsonValue info = param.getOrCreate("info");
        info.putString("name", pro.name);
        info.putInt("sex", pro.sex);
        // Profile field names differ on the wire: avatarUri is sent as "iconUri".
        info.putString("iconUri", pro.avatarUri);

        // pro.home and pro.work are read without checks, so both must be non-null or this throws
        // NullPointerException before any request is sent.
        JsonValue homeNode = param.getOrCreate("home");
        homeNode.putDouble("lat", pro.home.lat);
        homeNode.putDouble("lng", pro.home.lng);
        homeNode.putString("name", pro.home.name);

        JsonValue workNode = param.getOrCreate("work");
        workNode.putDouble("lat", pro.work.lat);
        workNode.putDouble("lng", pro.work.lng);
        workNode.putString("name", pro.work.name);
        ApiClient.request("U.0.3", param, new ProfileSaveHandler(back));
    }

    public static void updateCar(long userId, CarInfo car, ResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        // The car fields sit in a nested "car" object, where plateNumber and vin are sent as "LPN"
        // and "VIN". car must be non-null.
        JsonValue carObj = param.getOrCreate("car");
        carObj.putInt("brandID", car.brandId);
        carObj.putInt("modelID", car.modelId);
        carObj.putInt("colorID", car.colorId);
        carObj.putInt("mileage", car.mileage);
        carObj.putString("LPN", car.plateNumber);
        carObj.putString("VIN", car.vin);
        ApiClient.request("U.0.5", param, new CarSaveHandler(back));
    }

    public static void sendLocation(double lat, double lng, ResultCallback back) {
        // Both coordinates must be nonzero: with lat 0 and lng 10 nothing is sent and the callback
        // is never called. The user comes from AppConfig.userId, not from a parameter.
        if (0 != lat && 0 != lng) {
            JsonValue param = new JsonValue();
            param.putLong("userID", AppConfig.userId);
            param.putDouble("lat", lat);
            param.putDouble("lng", lng);
            ApiClient.request("U.S.2", param, new LocationHandler(back));
        }
    }

    public static void uploadIdcard(long userId, String url, ResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putString("idcardUri", url);
        ApiClient.request("U.0.4", param, new IdcardHandler(back));
    }

    public static void uploadLicense(long userId, String frontUrl, String backUrl, ResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        // The two URLs are sent as J0Uri and J1Uri, front first.
        param.putString("J0Uri", frontUrl);
        param.putString("J1Uri", backUrl);
        ApiClient.request("U.0.6", param, new LicenseHandler(back));
    }

    public static void setRole(long userId, String icode, int role, ResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putString("icode", icode);
        param.putInt("role", role);
        // On code 1 the handler stores the reply's seat count in AppConfig.seatNum before
        // forwarding the code.
        ApiClient.request("U.0.2", param, new InviteHandler(back));
    }

    public static void sendVerifyCode(String phone, PairResultCallback back) {
        JsonValue param = new JsonValue();
        param.putString("mobile", phone);
        // The pair callback gets the code and the vcodeMd5 string that login needs later.
        ApiClient.request("U.S.1", param, new VcodeHandler(back));
    }

    /**
     * The vcodeMd5 value is the one VcodeHandler hands back after sendVerifyCode. The deviceId
     * argument is sent as "udid".
     */
    public static void login(String phone, String vcode, String md5, String deviceId, ResultCallback back) {
        JsonValue param = new JsonValue();
        param.putString("mobile", phone);
        param.putString("vcode", vcode);
        param.putString("vcodeMd5", md5);
        param.putString("udid", deviceId);
        // On code 1 the whole reply is saved through AppConfig.saveLogin before the callback
        // receives the code.
        ApiClient.request("U.0.1", param, new LoginHandler(back));
    }

    public static void listRoleOrders(long userId, TotalList list, PairResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        // The role comes from AppConfig, not from a parameter: Owner sends 1, and every other role
        // sends 2.
        if (AppConfig.role == UserRole.Owner) {
            param.putInt("role", 1);
        } else {
            param.putInt("role", 2);
        }
        // Paging comes from the list itself: with pageSize 10 and page 2, the request carries rows
        // 10 and start 2. The handler then parses the reply into that same list.
        param.putInt("rows", list.pageSize);
        param.putInt("start", list.page);
        ApiClient.request("U.B.4", param, new RoleOrderListHandler(list, back));
    }

    public static void getOrderDetail(long userId, long orderId, ResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putLong("orderID", orderId);
        // The reply is parsed as an OrderInfo. The callback gets the parsed order on code 1,
        // otherwise null.
        ApiClient.request("U.B.5", param, new OrderDetailHandler(back));
    }

    public static void bindPushAlias(long userId, VoidCallback back) {
        JsonValue param = new JsonValue();
        // From now on the server pushes to this user under the alias of the user ID.
        param.putLong("userID", userId);
        // The callback fires only when the reply code is zero or above.
        ApiClient.request("U.J.1", param, new CompleteHandler(back));
    }

    public static void createPayment(long jourId, int payAmount, PairResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", jourId);
        // payType is fixed at 1. The callback gets the code and a TradeRecord that is loaded only
        // when the code is 1.
        param.putInt("payType", 1);
        param.putInt("amount", payAmount);
        ApiClient.request("U.B.6", param, new PaymentHandler(back));
    }

    public static void listAccountRecords(long userId, int role, ItemPage list, PairResultCallback back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        // Unlike listRoleOrders, this sends whatever role the caller passes. Paging again comes
        // from list.pageSize and list.page, and the handler parses the reply into that list.
        param.putInt("role", role);
        param.putInt("rows", list.pageSize);
        param.putInt("start", list.page);
        ApiClient.request("U.B.2", param, new AccountRecordsHandler(list, back));
    }

    /**
     * U.0.E: users near the point, nearest first; sort 2 is everyone, 1 men only, 0 women only. The
     * callback gets the code and the users (entity.UserInfo with distance), empty unless the code is 1.
     */
    public static void getNearbyUsers(int sort, double lat, double lng, PairResultCallback<Integer, List> back) {
        JsonValue param = new JsonValue();
        // The current user is read from AppConfig.userId rather than passed in.
        param.putLong("userID", AppConfig.userId);
        param.putInt("sort", sort);
        param.putDouble("lat", lat);
        param.putDouble("lng", lng);
        ApiClient.request("U.0.E", param, new UserListHandler(back));
    }

    /**
     * U.0.F: another user's profile page as the current user sees it; the callback gets the code and
     * the page (parsed only when the code is 1).
     */
    public static void getUserInfo(long targetId, PairResultCallback<Integer, UserDetail> back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", AppConfig.userId);
        param.putLong("targetID", targetId);
        // The reply is handled inline rather than by a handler class. detail is never null, so on
        // a failing code the callback still gets an unparsed UserDetail and must check the code
        // first.
        ApiClient.request("U.0.F", param, reply -> {
            JsonValue json = (JsonValue) reply;
            int code = json.getOrCreate("code").asInt();
            UserDetail detail = new UserDetail();
            if (1 == code) {
                detail.parse(json);
            }
            back.onResult(code, detail);
        });
    }

}
