package com.pririvel.pinche.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The server's address and request URLs. The address is the system property pinche.server
 * (default: loopback on the port pinche.server.port, 8686 if unset); it always ends with "/".
 * Requests carry no signature: nothing in the app makes or checks one.
 */
public final class ApiUrls {

    private ApiUrls() {
    }

    public static String baseUrl() {
        // The property is read on every call, so a change takes effect on the next request.
        String url = System.getProperty("pinche.server",
                "http://127.0.0.1:" + Integer.getInteger("pinche.server.port", 8686) + "/");
        // An address without a trailing slash gets one, so cmd never joins straight onto the port
        // or path.
        return url.endsWith("/") ? url : url + "/";
    }

    /** baseUrl + cmd, with the JSON params as the URL-encoded query parameter p. */
    public static String buildUrl(String cmd, String json) {
        try {
            // A null json is sent as an empty p. URLEncoder encodes a space as '+'.
            return baseUrl() + cmd + "?p=" + URLEncoder.encode(json == null ? "" : json, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by the platform, so this line is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
