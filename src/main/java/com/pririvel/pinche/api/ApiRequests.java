package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.ApiClient;
import com.pririvel.pinche.utils.callback.PairResultCallback;
import com.pririvel.pinche.utils.callback.ResultCallback;

/**
 * Static entry points that build a parameter object, send it as a named command and hand the reply
 * to a handler wrapping the caller's callback.
 */
public final class ApiRequests {
	
	public static void requestDistance(double lat1, double lng1, double lat2,
            double lng2, final PairResultCallback result) {
        // Coordinates go under fixed keys; swapping lat1 and lat2 changes which point is the
        // origin.
        org.a.a.a_2 cmdParam = new org.a.a.a_2();
        cmdParam.a("lat1", lat1);
        cmdParam.a("lng1", lng1);
        cmdParam.a("lat2", lat2);
        cmdParam.a("lng2", lng2);
        ApiClient.request("S.0.1", cmdParam, new CodeDataHandler(result));
    }

    public static String photoUrl(final long photoId) {
        // Builds the URL locally with no request; the id is appended as a plain decimal number.
        return ApiSigner.baseUrl() + "IMG/S.P.1?u=" + photoId;
    }

    public static String thumbnailUrl(final long photoId) {
        return ApiSigner.baseUrl() + "IMG/S.P.2?u=" + photoId;
    }

    public static String avatarUrl(final long photoId) {
        return ApiSigner.baseUrl() + "IMG/S.P.3?u=" + photoId;
    }
	
	public static void requestBrands(final ResultCallback result) {
        // No parameters are put into this request.
        org.a.a.a_2 cmdParam = new org.a.a.a_2().j();
        ApiClient.request("S.0.2", cmdParam, new ItemHandler(result));
    }
	
	public static void requestSeriesByBrand(final int brandID, final ResultCallback result) {
        org.a.a.a_2 cmdParam = new org.a.a.a_2();
        cmdParam.a("brandID", brandID);
        ApiClient.request("S.0.3", cmdParam, new ItemDetailHandler(result));
    }
	
	public static void requestModelDetail(final int modelID,
            final PairResultCallback result) {
        org.a.a.a_2 cmdParam = new org.a.a.a_2();
        cmdParam.a("modelID", modelID);
        ApiClient.request("S.0.4", cmdParam, new ItemResponseHandler(result));
    }

}
