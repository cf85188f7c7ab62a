/*
 * Default JsonValue date converter: casts the value to Date and returns Date.toString().
 */
package org.json;

import java.util.Date;
import org.json.filter.Transformer;

final class DateStringConverter implements Transformer {
    @Override
    public final Object apply(Object value) {
	return ((Date) value).toString();
    }
}
