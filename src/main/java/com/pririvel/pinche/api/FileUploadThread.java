/*
 * Posts one file as multipart field "f" to a prebuilt URL on its own thread, parses the reply body
 * as JSON, and reports the "url" field when "code" is 1 or null otherwise. Any exception during
 * the HTTP exchange or the parse is logged and replaced by an empty JsonValue, so the same status
 * check then runs on that empty value.
 */
package com.pririvel.pinche.api;

import android.util.Log;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

import java.io.File;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

final class FileUploadThread extends Thread {
    final File file;
    final String url;
    final ResultCallback callback;

    FileUploadThread(File file, String url, ResultCallback callback) {
        this.file = file;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        org.json.JsonValue json;
        try {
            HttpClient httpclient = new DefaultHttpClient();
            httpclient.getParams().setParameter(
                    "http.protocol.version", HttpVersion.HTTP_1_1);

            HttpPost request = new HttpPost(this.url);
            MultipartEntity reqEntity = new MultipartEntity();
            FileBody bin = new FileBody(this.file);
            reqEntity.addPart("f", bin);
            request.setEntity(reqEntity);
            HttpResponse response = httpclient.execute(request);
            Log.d("handcool", "state code: "
                    + response.getStatusLine().getStatusCode());

            HttpEntity resEntity = response.getEntity();
            // An empty string stays as the body when the response carries no entity, and that is
            // what reaches JsonValue.parse.
            String result = "";
            if (resEntity != null) {
                result = EntityUtils.toString(resEntity, "utf-8");
            }
            if (resEntity != null) {
                // The entity is consumed after its text is read and before the connection manager
                // is shut down, releasing the connection first.
                resEntity.consumeContent();
            }
            httpclient.getConnectionManager().shutdown();
            json = org.json.JsonValue.parse(result);
        } catch (Exception e) {
            e.printStackTrace();
            json = new org.json.JsonValue();
            Log.i("handcool",
                    "Upload Exception: " + e.getLocalizedMessage());
        }

        int statusCode = json.getOrCreate("code").asInt();
        json.getOrCreate("msg").asString(); // unused
        // Only a code of exactly 1 counts as success; any other value makes the callback receive
        // null instead of a URL.
        if (statusCode == 1) {
            String url = json.getOrCreate("url").asString();
            this.callback.onResult(url);
        } else {
            this.callback.onResult(null);
        }
    }
}
