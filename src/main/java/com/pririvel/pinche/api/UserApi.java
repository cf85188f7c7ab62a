package com.pririvel.pinche.api;

import com.pririvel.pinche.model.CarInfo;
import com.pririvel.pinche.model.ItemPage;
import com.pririvel.pinche.model.TotalList;
import com.pririvel.pinche.model.UserProfile;
import com.pririvel.pinche.utils.ApiClient;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.utils.callback.PairResultCallback;
import com.pririvel.pinche.utils.callback.ResultCallback;
import com.pririvel.pinche.utils.callback.VoidCallback;

import org.a.a.a_2;

/**
 * 用户功能api
 */
public final class UserApi {

    /**
     * Posts the user's ID to the "U.0.7" action. On a success code the reply is handed to
     * AppConfig.refreshSession before the caller sees the code.
     */
    public static void fetchAccountInfo(long userId, ResultCallback back) {
        a_2 param = new a_2();
        param.a("userID", userId);
        ApiClient.post("U.0.7", param, new SessionRefreshHandler(back));
    }

    public static void getSwitchState(long userId, PairResultCallback back) {
        a_2 param = new a_2();
        param.a("userID", userId);
        ApiClient.post("U.0.D", param, new SwitchStateHandler(back));
    }

    public static void setOnlineStatus(long userId, int online, ResultCallback back) {
        // A zero user ID sends nothing, and the callback is never invoked, so callers must not
        // wait on it in that case.
        if (0 == userId) {
            return;
        }

        a_2 param = new a_2();
        param.a("userID", userId);
        param.a("isOnline", online);
        ApiClient.post("U.0.B", param, new OnlineStatusHandler(back));
    }

    public static void getUserProfile(long userId, ResultCallback back) {
        a_2 param = new a_2();
        param.a("userID", userId);
        ApiClient.post("U.0.8", param, new UserProfileHandler(back));
    }

    public static void getWalletInfo(long userId, int role, ResultCallback back) {
        a_2 param = new a_2();
        param.a("userID", userId);
        param.a("role", role);
        ApiClient.post("U.B.1", param, new WalletInfoHandler(back));
    }

    public static void withdrawIt(long userId, String accountId, int amount, ResultCallback back) {
        a_2 param = new a_2();
        param.a("userID", userId);
        // The account type is always sent as 1, whatever account ID the caller passes.
        param.a("accountType", 1);
        param.a("accountID", accountId);
        param.a("amount", amount);
        ApiClient.post("U.B.3", param, new WithdrawHandler(back));
    }

    public static void sendFeedback(long userId, String sugg, ResultCallback back) {
        a_2 param = new a_2();
        param.a("userID", userId);
        // The platform field is fixed to "android" for every feedback sent from this client.
        param.a("os", "android");
        param.a("content", sugg);
        ApiClient.post("U.S.4", param, new FeedbackHandler(back));
    }

    public static void setNotifyCount(long userId, int count, ResultCallback back) {
        a_2 param = new a_2();
        param.a("userID", userId);
        param.a("num", count);
        ApiClient.post("U.S.5", param, new CountHandler(back));
    }

    public static void getCarInfo(long userId, ResultCallback back) {
        a_2 param = new a_2();
        param.a("userID", userId);
        ApiClient.post("U.0.9", param, new CarInfoHandler(back));
    }

    /**
     * The profile, home and work objects are all read without null checks. So pro, pro.home and
     * pro.work must be non-null, or this throws before anything is posted.
     */
    public static void updateUserProfile(long userId, UserProfile pro, ResultCallback back) {
        a_2 param = new a_2();
        param.a("userID", userId);
        // Nested objects are created through param.b(key), and values written to them end up under
        // that key in the request.
        a_2 info = param.b("info");
        info.a("name", pro.name);
        info.a("sex", pro.sex);
        info.a("iconUri", pro.avatarUri);

        a_2 home_obj = param.b("home");
        home_obj.a("lat", pro.home.lat);
        home_obj.a("lng", pro.home.lng);
        home_obj.a("name", pro.home.name);

        a_2 work_obj = param.b("work");
        work_obj.a("lat", pro.work.lat);
        work_obj.a("lng", pro.work.lng);
        work_obj.a("name", pro.work.name);
        ApiClient.post("U.0.3", param, new ProfileSaveHandler(back));
    }

    /**
     * The car must be non-null. Its fields are sent under the server's key names, for example
     * plateNumber as "LPN".
     */
    public static void updateCar(long userId, CarInfo car, ResultCallback back) {
        a_2 param = new a_2();
        param.a("userID", userId);
        a_2 carObj = param.b("car");
        carObj.a("brandID", car.brandId);
        carObj.a("modelID", car.modelId);
        carObj.a("colorID", car.colorId);
        carObj.a("mileage", car.mileage);
        carObj.a("LPN", car.plateNumber);
        carObj.a("VIN", car.vin);
        ApiClient.post("U.0.5", param, new CarSaveHandler(back));
    }

    public static void sendLocation(double lat, double lng, ResultCallback back) {
        // A location with either coordinate exactly 0 is dropped without posting or calling back.
        // A point on the equator or prime meridian is skipped too.
        if (0 != lat && 0 != lng) {
            a_2 param = new a_2();
            // The user ID comes from AppConfig, not a parameter, so it reflects whoever is logged
            // in at call time.
            param.a("userID", AppConfig.userId);
            param.a("lat", lat);
            param.a("lng", lng);
            ApiClient.post("U.S.2", param, new LocationHandler(back));
        }
    }

    public static void uploadIdcard(long userId, String url, ResultCallback back) {
        a_2 param = new a_2();
        param.a("userID", userId);
        param.a("idcardUri", url);
        ApiClient.post("U.0.4", param, new IdcardHandler(back));
    }

    public static void uploadLicense(long userId, String l0, String l1, ResultCallback back) {
        a_2 param = new a_2();
        param.a("userID", userId);
        param.a("J0Uri", l0);
        param.a("J1Uri", l1);
        ApiClient.post("U.0.6", param, new LicenseHandler(back));
    }

    public static void bindInvite(long userId, String icode, int role, ResultCallback back) {
        a_2 param = new a_2();
        param.a("userID", userId);
        param.a("icode", icode);
        param.a("role", role);
        ApiClient.post("U.0.2", param, new InviteHandler(back));
    }

    public static void sendVerifyCode(String phone, PairResultCallback back) {
        a_2 param = new a_2();
        param.a("mobile", phone);
        ApiClient.post("U.S.1", param, new VcodeHandler(back));
    }

    /**
     * The vcodeMd5 value is the one VcodeHandler hands back after sendVerifyCode. The chid
     * argument is sent as "udid".
     */
    public static void login(String phone, String vcode, String md5, String chid, ResultCallback back) {
        a_2 param = new a_2();
        param.a("mobile", phone);
        param.a("vcode", vcode);
        param.a("vcodeMd5", md5);
        param.a("udid", chid);
        ApiClient.post("U.0.1", param, new LoginHandler(back));
    }

    public static void listRoleOrders(long userId, TotalList list, PairResultCallback back) {
        a_2 param = new a_2();
        param.a("userID", userId);
        // Role is derived from the global AppConfig.role: Owner maps to 1 and every other role
        // maps to 2.
        if (AppConfig.role == UserRole.Owner) {
            param.a("role", 1);
        } else {
            param.a("role", 2);
        }
        param.a("rows", list.pageSize);
        // The current page index is sent as "start", so the list object must already hold the page
        // to fetch.
        param.a("start", list.page);
        ApiClient.post("U.B.4", param, new RoleOrderListHandler(list, back));
    }

    public static void cancelOrder(long userId, long orderId, ResultCallback back) {
        a_2 param = new a_2();
        param.a("userID", userId);
        param.a("orderID", orderId);
        // The reply is parsed as an OrderDetail. The callback gets the parsed order on code 1,
        // otherwise null.
        ApiClient.post("U.B.5", param, new OrderDetailHandler(back));
    }

    public static void fetchJourneyStatus(long jourId, VoidCallback back) {
        a_2 param = new a_2();
        // The journey ID is sent under the "userID" key.
        param.a("userID", jourId);
        ApiClient.post("U.J.1", param, new CompleteHandler(back));
    }

    public static void createPayment(long jourId, int payAmount, PairResultCallback back) {
        a_2 param = new a_2();
        // The journey ID is sent as "userID" and payType is fixed to 1.
        param.a("userID", jourId);
        param.a("payType", 1);
        param.a("amount", payAmount);
        ApiClient.post("U.B.6", param, new PaymentHandler(back));
    }

    public static void listOrders(long userId, int role, ItemPage list, PairResultCallback back) {
        a_2 param = new a_2();
        param.a("userID", userId);
        param.a("role", role);
        param.a("rows", list.pageSize);
        param.a("start", list.page);
        ApiClient.post("U.B.2", param, new OrderListHandler(list, back));
    }

}
