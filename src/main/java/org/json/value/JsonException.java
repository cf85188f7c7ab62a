package org.json.value;

/**
 * JsonExceptions are thrown when invalid json data is parsed.
 * 
 */
public final class JsonException extends java.lang.Exception {
}
