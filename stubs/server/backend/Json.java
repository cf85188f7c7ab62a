// Backend stand-in: building replies with the app's own org.json classes.
package backend;

import org.json.JsonValue;

import java.math.BigDecimal;

/**
 * Reply helpers that respect the app's parser: strings go out as raw UTF-8 (JsonWriter never
 * writes \\u escapes), doubles never in exponent form, arrays always present ({@link #array()}
 * writes []). Never call getOrCreate on a reply node without filling the child: an unfilled child
 * is written as "", an empty string where the app may read a number or an object.
 */
public final class Json {

    private Json() {
    }

    /** {"code": code}. */
    public static JsonValue reply(int code) {
        JsonValue v = new JsonValue();
        v.putInt("code", code);
        return v;
    }

    /** An empty object, written as {}. */
    public static JsonValue object() {
        return new JsonValue().asObject();
    }

    /** An empty array, written as []. */
    public static JsonValue array() {
        return new JsonValue().asArray();
    }

    /**
     * Java writes doubles below 1e-3 or from 1e7 up in exponent form; those go out as plain
     * decimal text, which the app's asDouble also reads.
     */
    public static void putDouble(JsonValue node, String key, double value) {
        double a = Math.abs(value);
        if (value == 0 || (a >= 1e-3 && a < 1e7)) {
            node.putDouble(key, value);
        } else {
            node.putString(key, BigDecimal.valueOf(value).toPlainString());
        }
    }

    /** The app's wire booleans are 1 and 0. */
    public static void putFlag(JsonValue node, String key, boolean value) {
        node.putInt(key, value ? 1 : 0);
    }

    /** {lat, lng, name} as the app's GeoPoint reads it. */
    public static JsonValue place(Place p) {
        JsonValue v = object();
        putDouble(v, "lat", p.lat);
        putDouble(v, "lng", p.lng);
        v.putString("name", p.name == null ? "" : p.name);
        return v;
    }

    /** A place from {lat, lng, name} as the app writes one; the name is "" when absent. */
    public static Place readPlace(JsonValue node) {
        return new Place(node.getOrCreate("lat").asDouble(), node.getOrCreate("lng").asDouble(), text(node, "name"));
    }

    /** The text under the key, "" when absent. */
    public static String text(JsonValue node, String key) {
        String s = node.getOrCreate(key).asString();
        return s == null ? "" : s;
    }

    /** The server's current time as the app reads times: "yyyy-MM-dd HH:mm". */
    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
    }
}
