/*
 * Single-method hook that maps one value to another value of any type.
 */
package org.json.filter;

public interface Transformer {
	Object apply(Object value);
}
