// Backend stand-in: one server action, e.g. "U.0.1".
package backend;

import org.json.JsonValue;

/** Answers one action code; the reply is a flat JSON object with "code" at the top level. */
public interface Action {
    JsonValue handle(Request request) throws Exception;
}
