/*
 * Empty marker interface: it declares no methods or constants.
 */
package com.pririvel.pinche.widget;

public interface Marker2 {
}
