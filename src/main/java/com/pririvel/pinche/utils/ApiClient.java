package com.pririvel.pinche.utils;

import android.os.Handler;
import android.os.Looper;

import com.pririvel.pinche.api.ApiUrls;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sends an action to the server: POST baseUrl + cmd with the params' JSON in the form field p, on a
 * background thread. The parsed reply goes to the handler on the main thread. A failed connection,
 * an HTTP error or a reply without "code" reaches the handler as {"code":-1}, the code the handlers
 * treat as a network failure.
 */
public final class ApiClient {

    /**
     * Put into a reply in place of any response that could not be read.
     */
    static final int NETWORK_FAILURE = -1;

    /**
     * Threads are made as needed and reused when idle; daemon threads don't keep the process
     * alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "ApiClient");
            t.setDaemon(true);
            return t;
        }
    });

    private ApiClient() {
    }

    public static void request(final String cmd, JsonValue params, final ResultCallback handler) {
        // Serialized on the caller's thread, so later changes to params don't reach the request.
        // Null params send an empty p.
        final String json = params == null ? "" : params.toJsonString();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final JsonValue reply = send(cmd, json);
                // The handler always runs on the main thread, so it may touch views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onResult(reply);
                    }
                });
            }
        });
    }

    /** Posts the JSON and returns the parsed reply, or {"code":-1} when there is none. */
    static JsonValue send(String cmd, String json) {
        HttpURLConnection conn = null;
        try {
            // The form field p holds the URL-encoded JSON, e.g. {"a":1} becomes
            // p=%7B%22a%22%3A1%7D.
            byte[] body = ("p=" + URLEncoder.encode(json, "UTF-8")).getBytes("UTF-8");
            conn = (HttpURLConnection) new URL(ApiUrls.baseUrl() + cmd).openConnection();
            // 15 s to connect and 30 s to read; a timeout throws and ends in failure().
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // The body streams without buffering, and the bytes written must equal this length.
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            // Any status but 200 is a failure; the error body is not read.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return failure();
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                text.write(buf, 0, n);
            }
            in.close();
            // Decoded as UTF-8 whatever charset the response declares.
            JsonValue reply = JsonValue.parse(text.toString("UTF-8"));
            // A reply without code becomes -1, so every handler can read code without a separate
            // check.
            return reply.hasKey("code") ? reply : failure();
        } catch (Exception e) {
            // Any exception, from the URL, I/O or JSON parsing, yields -1 instead of ending the
            // task.
            return failure();
        } finally {
            // Runs on every path, the early failure returns included.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static JsonValue failure() {
        // A new object each time, so a handler changing its reply cannot affect another.
        JsonValue reply = new JsonValue();
        reply.putInt("code", NETWORK_FAILURE);
        return reply;
    }
}
