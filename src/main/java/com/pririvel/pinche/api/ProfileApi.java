package com.pririvel.pinche.api;

import com.pririvel.pinche.model.PlaceInfo;
import com.pririvel.pinche.param.ProfileInfo;
import com.pririvel.pinche.utils.ApiClient;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

/**
 * U.0.G: saves the profile of ModifyInfoActivity: name, sex, home, work, signature and the photos
 * (uploaded URLs joined by ","; the first is the avatar). A missing home or work is sent empty.
 */
public final class ProfileApi {

    private ProfileApi() {
    }

    public static void updateProfile(String photos, ProfileInfo profile, ResultCallback<Integer> back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", AppConfig.userId);
        // Name, sex, signature and photos go under "info"; home and work sit beside it at the top
        // level.
        JsonValue info = param.getOrCreate("info");
        info.putString("name", profile.name);
        // Gender is sent under the key "sex": 1 male, 0 female.
        info.putInt("sex", profile.gender);
        info.putString("signature", profile.signature);
        info.putString("photos", photos);
        putPlace(param.getOrCreate("home"), profile.home);
        putPlace(param.getOrCreate("work"), profile.work);
        ApiClient.request("U.0.G", param, new StatusCodeCallback(back));
    }

    private static void putPlace(JsonValue node, PlaceInfo place) {
        // A null place is sent as lat 0, lng 0 and an empty name rather than left out.
        node.putDouble("lat", place == null ? 0 : place.latitude);
        node.putDouble("lng", place == null ? 0 : place.longitude);
        node.putString("name", place == null ? "" : place.name);
    }
}
