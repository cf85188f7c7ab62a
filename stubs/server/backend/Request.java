// Backend stand-in: one HTTP call as the actions see it.
package backend;

import org.json.JsonValue;

import java.util.Map;

/** The action code, its JSON params (from query p, form field p or the body) and the raw request. */
public final class Request {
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
        String s = params.getOrCreate(key).asString();
        return s == null ? "" : s;
    }
}
