/*
 * Builds the JSON requests for the carpool ride flow and sends each through ApiClient.request
 * under its own short command string. Each sent request is a new JsonValue filled with ids,
 * coordinates or flags, and the caller's callback is wrapped in a reply adapter that turns the raw
 * JSON into the value the caller gets, as CodeCallback, NewInviteCountCallback and
 * PoolRidesCallback do. Some methods read the shared AppConfig.userId and AppConfig.poolId instead
 * of taking ids, and startPool, finishPool and confirmPool send nothing while AppConfig.poolId is
 * 0. Results come back only through the callbacks; no method returns a value.
 */
package com.pririvel.pinche.api;

import android.util.Log;

import com.pririvel.pinche.entity.GeoPoint;
import com.pririvel.pinche.model.TripInfo;
import com.pririvel.pinche.utils.ApiClient;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

import java.util.List;

public final class RideApi {

    /**
     * Publishes an owner route: user id, seat count and time at the top level, start and end
     * points as nested objects. start and end must not be null, since their fields are read
     * directly.
     */
    public static void publishRoute(long userId, String time, int seats, GeoPoint start,
                                    GeoPoint end, ResultCallback callback) {

        JsonValue root = new JsonValue();
        root.putLong("userID", userId);
        root.putInt("seats", seats);
        // The time goes out under the key "ontime". publishRequest uses "time" for the same kind of
        // value.
        root.putString("ontime", time);
        // getOrCreate gives the nested "start" object, which the three puts fill with lat, lng and
        // name; "end" below is built the same way.
        JsonValue startPoint = root.getOrCreate("start");
        startPoint.putDouble("lat", start.lat);
        startPoint.putDouble("lng", start.lng);
        startPoint.putString("name", start.name);
        JsonValue endPoint = root.getOrCreate("end");
        endPoint.putDouble("lat", end.lat);
        endPoint.putDouble("lng", end.lng);
        endPoint.putString("name", end.name);

        // The caller's callback only sees what PublishRouteCallback passes on, not the raw reply.
        ApiClient.request("B.W.1", root, new PublishRouteCallback(callback));
    }

    /**
     * Publishes a passenger request with the same point layout as publishRoute but no seat count,
     * and reports back as a pair through RequestIdCallback.
     */
    public static void publishRequest(long userId, String time, GeoPoint start, GeoPoint end,
                                   PairResultCallback callback) {

        JsonValue root = new JsonValue();
        root.putLong("userID", userId);
        root.putString("time", time);
        JsonValue startPoint = root.getOrCreate("start");
        startPoint.putDouble("lat", start.lat);
        startPoint.putDouble("lng", start.lng);
        startPoint.putString("name", start.name);
        JsonValue endPoint = root.getOrCreate("end");
        endPoint.putDouble("lat", end.lat);
        endPoint.putDouble("lng", end.lng);
        endPoint.putString("name", end.name);

        ApiClient.request("B.P.C", root, new RequestIdCallback(callback));
    }

    /**
     * Starts the pool held in AppConfig.poolId for AppConfig.userId; info is not sent but handed
     * to ResultStoringCallback along with the reply. When poolId is 0 only a debug line is logged
     * and callback is never called, so a caller must not wait on a reply then.
     */
    public static void startPool(TripInfo info, ResultCallback callback) {
        if (0L == AppConfig.poolId) {
            Log.d("appdebug", "B.0.1: poolID == 0");
            return;
        }

        JsonValue param = new JsonValue();
        param.putLong("poolID", AppConfig.poolId);
        param.putLong("userID", AppConfig.userId);

        ApiClient.request("B.0.1", param, new ResultStoringCallback(info, callback));
    }

    /**
     * Same guard as startPool: with AppConfig.poolId at 0 it logs and returns without calling
     * callback.
     */
    public static void finishPool(PairResultCallback callback) {
        if (0L == AppConfig.poolId) {
            Log.d("appdebug", "B.0.2: poolID == 0");
            return;
        }

        JsonValue param = new JsonValue();
        param.putLong("poolID", AppConfig.poolId);
        param.putLong("userID", AppConfig.userId);

        ApiClient.request("B.0.2", param, new TypedResultCallback(callback));
    }

    /**
     * Takes no ids: the count is asked for AppConfig.userId, and the code and count arrive as a
     * pair.
     */
    public static void getNewInviteCount(PairResultCallback callback) {
        JsonValue param = new JsonValue();
        param.putLong("userID", AppConfig.userId);
        ApiClient.request("B.P.1", param, new NewInviteCountCallback(callback));
    }

    /**
     * Same request shape as getNewInviteCount, under another command and read by CodeNumCallback.
     */
    public static void getNewRequestCount(PairResultCallback callback) {
        JsonValue param = new JsonValue();
        param.putLong("userID", AppConfig.userId);
        ApiClient.request("B.W.E", param, new CodeNumCallback(callback));
    }

    /**
     * The guard reads AppConfig.poolId while the request carries the poolId argument, so with
     * AppConfig.poolId at 0 nothing is sent and callback is not called, whatever ids are passed.
     */
    public static void confirmPool(long userId, long poolId, ResultCallback callback) {
        // Only sent while the current user is in a pool
        if (0L == AppConfig.poolId) {
            return;
        }

        JsonValue params = new JsonValue();
        params.putLong("userID", userId);
        params.putLong("poolID", poolId);

        ApiClient.request("B.W.7", params, new StatusCodeCallback(callback));
    }

    public static void leavePool(long userId, long poolId, ResultCallback callback) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putLong("poolID", poolId);
        ApiClient.request("B.P.7", param, new LeavePoolCallback(callback));
    }

    /**
     * Sends the same parameters as appealRefund, but under a different command and with a
     * different reply adapter.
     */
    public static void applyRefund(long userId, long orderId, String remark, ResultCallback callback) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putLong("orderID", orderId);
        param.putString("remark", remark);

        ApiClient.request("B.P.8", param, new RefundApplyCallback(callback));
    }

    /**
     * Only the user id is sent; the invites come back as a pair through EntityResultCallback.
     */
    public static void getMyInvites(long userId, PairResultCallback callback) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        ApiClient.request("B.P.2", param, new EntityResultCallback(callback));
    }

    /**
     * Sends the same parameters as applyRefund, under a separate command.
     */
    public static void appealRefund(long userId, long orderId, String remark, ResultCallback callback) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putLong("orderID", orderId);
        param.putString("remark", remark);
        ApiClient.request("B.P.9", param, new RefundAppealCallback(callback));
    }

    /**
     * The choice goes out as an int flag: agree true sends isOk 1, false sends 0.
     */
    public static void answerRefund(long userId, long orderId, boolean agree, ResultCallback callback) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putLong("orderID", orderId);
        param.putInt("isOk", agree ? 1 : 0);
        ApiClient.request("B.W.9", param, new RefundAnswerCallback(callback));
    }

    public static void getPoolUsers(long userId, long poolId, ResultCallback callback) {
        JsonValue params = new JsonValue();
        params.putLong("userID", userId);
        params.putLong("poolID", poolId);
        ApiClient.request("B.W.5", params, new PoolUsersCallback(callback));
    }

    public static void endRide(long userId, long poolId, ResultCallback callback) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putLong("poolID", poolId);
        ApiClient.request("B.P.6", param, new EndRideCallback(callback));
    }

    public static void getPoolRides(long userId, long poolId, ResultCallback callback) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putLong("poolID", poolId);
        ApiClient.request("B.W.4", param, new PoolRidesCallback(callback));
    }

    /**
     * Sends the path id with the order ids as a JSON array under "list", in the order the list
     * gives them; an empty list adds no entries. CodeCallback hands back only the reply's integer
     * code.
     */
    public static void submitRoutePoints(long userId, long poolId, long pathId, List<Long> orders, ResultCallback callback) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putLong("poolID", poolId);
        param.putLong("pathID", pathId);
        JsonValue orderList = param.getOrCreate("list").asArray();
        for (long id : orders) {
            orderList.add(new JsonValue(id));
        }
        ApiClient.request("B.W.3", param, new CodeCallback(callback));
    }

    /**
     * Asks for requests near the given point; lat and lng are sent as doubles, unrounded.
     */
    public static void getNearbyRequests(long userId, double lat, double lng, PairResultCallback callback) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putDouble("lat", lat);
        param.putDouble("lng", lng);
        ApiClient.request("B.W.B", param, new NearbyRequestsCallback(callback));
    }

    /**
     * Looks up by invite id, request id or both, with userID taken from AppConfig.userId; with
     * both ids 0 only userID is sent.
     */
    public static void getInviteOrRequest(long inviteId, long requestId, PairResultCallback callback) {
        JsonValue param = new JsonValue();
        param.putLong("userID", AppConfig.userId);
        // Zero ids are left out of the request
        if (0L != inviteId) {
            param.putLong("inviteID", inviteId);
        }
        if (0L != requestId) {
            param.putLong("requestID", requestId);
        }
        if (0L != 0L) {
            param.putLong("orderID", 0L);
        }
        ApiClient.request("B.0.4", param, new RouteInfoCallback(callback));
    }

    /**
     * A requestId of 0 returns at once: nothing is sent and callback is not called.
     */
    public static void getRequestDetail(long userId, long requestId, PairResultCallback callback) {
        if (0L == requestId) {
            return;
        }
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putLong("requestID", requestId);
        ApiClient.request("B.P.D", param, new ObjectResultCallback(callback));
    }

    public static void getRequestSummary(long userId, long requestId, PairResultCallback callback) {
        JsonValue params = new JsonValue();
        params.putLong("userID", userId);
        params.putLong("requestID", requestId);
        ApiClient.request("B.P.F", params, new RecordResultCallback(callback));
    }

    public static void cancelRequest(long userId, long requestId, ResultCallback callback) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putLong("requestID", requestId);
        ApiClient.request("B.P.E", param, new CancelRequestCallback(callback));
    }

    public static void getRequestStatus(long userId, long requestId, PairResultCallback callback) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putLong("requestID", requestId);
        ApiClient.request("B.W.C", param, new NullableResultCallback(callback));
    }

    /**
     * Only the invite id is sent, with no user id, unlike acceptInvite and getMyInvites.
     */
    public static void getInviteDetail(long inviteId, PairResultCallback callback) {
        JsonValue param = new JsonValue();
        param.putLong("inviteID", inviteId);
        ApiClient.request("B.P.3", param, new InviteDetailCallback(callback));
    }

    public static void acceptInvite(long userId, long inviteId, PairResultCallback callback) {
        JsonValue params = new JsonValue();
        params.putLong("userID", userId);
        params.putLong("inviteID", inviteId);
        ApiClient.request("B.P.5", params, new OptionalResultCallback(callback));
    }

    /**
     * Like leavePool, endRide, getPoolUsers and getPoolRides, this sends only userID and poolID;
     * the command and reply adapter are what tell them apart.
     */
    public static void quitPool(long userId, long poolId, ResultCallback callback) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putLong("poolID", poolId);
        ApiClient.request("B.W.8", param, new QuitPoolCallback(callback));
    }

    /**
     * The owner takes the passenger's request into his trip.
     */
    public static void takeRequest(long userId, long requestId, PairResultCallback callback) {
        JsonValue param = new JsonValue();
        param.putLong("userID", userId);
        param.putLong("requestID", requestId);
        ApiClient.request("B.W.D", param, new TakeRequestCallback(callback));
    }
}
