/*
 * Static entry points that pack each call's arguments into a JsonValue and pass it to
 * ApiClient.request. Each call also takes a command code and a handler that turns the reply into
 * results for the caller's callback. The three image methods send nothing; they only build URLs
 * from ApiUrls.baseUrl() and a photo id.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.ApiClient;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

public final class ApiRequests {
	
	public static void requestDistance(double lat1, double lng1, double lat2,
            double lng2, final PairResultCallback result) {
        // Both points go as four separate numbers, and the reply goes to CodeDataHandler, which
        // passes results to the pair callback.
        org.json.JsonValue cmdParam = new org.json.JsonValue();
        cmdParam.putDouble("lat1", lat1);
        cmdParam.putDouble("lng1", lng1);
        cmdParam.putDouble("lat2", lat2);
        cmdParam.putDouble("lng2", lng2);
        ApiClient.request("S.0.1", cmdParam, new CodeDataHandler(result));
    }

    public static String photoUrl(final long photoId) {
        // For photoId 42 this yields baseUrl() followed by "IMG/S.P.1?u=42"; the three URL
        // builders differ only in the path segment.
        return ApiUrls.baseUrl() + "IMG/S.P.1?u=" + photoId;
    }

    public static String thumbnailUrl(final long photoId) {
        return ApiUrls.baseUrl() + "IMG/S.P.2?u=" + photoId;
    }

    public static String avatarUrl(final long photoId) {
        return ApiUrls.baseUrl() + "IMG/S.P.3?u=" + photoId;
    }
	
	public static void requestBrands(final ResultCallback result) {
        // No fields are added here, unlike the other requests; the empty value goes through
        // asObject() before being sent.
        org.json.JsonValue cmdParam = new org.json.JsonValue().asObject();
        ApiClient.request("S.0.2", cmdParam, new CarBrandsHandler(result));
    }
	
	public static void requestSeriesByBrand(final int brandID, final ResultCallback result) {
        org.json.JsonValue cmdParam = new org.json.JsonValue();
        cmdParam.putInt("brandID", brandID);
        ApiClient.request("S.0.3", cmdParam, new CarSeriesHandler(result));
    }
	
	public static void requestModelDetail(final int modelID,
            final PairResultCallback result) {
        org.json.JsonValue cmdParam = new org.json.JsonValue();
        cmdParam.putInt("modelID", modelID);
        ApiClient.request("S.0.4", cmdParam, new CarColorsHandler(result));
    }

}
