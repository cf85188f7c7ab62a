// Backend stand-in: one HTTP call as the actions see it.
package backend;

import org.json.JsonValue;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The action code, its JSON params (from query p, form field p or the body) and the raw request. */
public final class Request {

    /** One part of a multipart/form-data body. */
    public static final class Part {
        public final String contentType;
        public final byte[] data;

        Part(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }
    public final String action;
    public final JsonValue params;
    public final Map<String, String> query;
    public final String contentType;
    public final byte[] body;

    Request(String action, JsonValue params, Map<String, String> query, String contentType, byte[] body) {
        this.action = action;
        this.params = params;
        this.query = query;
        this.contentType = contentType;
        this.body = body;
    }

    public long getLong(String key) {
        return params.getOrCreate(key).asLong();
    }

    public int getInt(String key) {
        return params.getOrCreate(key).asInt();
    }

    public double getDouble(String key) {
        return params.getOrCreate(key).asDouble();
    }

    /** The text value, "" when absent. */
    public String getString(String key) {
        return Json.text(params, key);
    }

    /** The part of a multipart/form-data body with that field name, or null. */
    public Part part(String name) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0 || !contentType.startsWith("multipart/")) {
            return null;
        }
        String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (int at = text.indexOf(delimiter); at >= 0; ) {
            int next = text.indexOf("\r\n" + delimiter, at + delimiter.length());
            int headersEnd = text.indexOf("\r\n\r\n", at);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                return null;
            }
            String headers = text.substring(at, headersEnd);
            if (headers.contains("name=\"" + name + "\"")) {
                String type = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                byte[] data = new byte[next - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, data, 0, data.length);
                return new Part(type, data);
            }
            at = next + 2;
        }
        return null;
    }
}
