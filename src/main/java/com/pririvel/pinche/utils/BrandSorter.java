package com.pririvel.pinche.utils;

import com.pririvel.pinche.entity.SortableItem;

import java.util.Comparator;

/**
 * Orders car brands by their sortLetters: A to Z, then "#" (brands that start with no letter).
 */
public final class BrandSorter implements Comparator<SortableItem> {

	@Override
	public int compare(SortableItem a, SortableItem b) {
		// A null sortLetters is treated as "#", so such brands sort last.
		String x = a.sortLetters == null ? "#" : a.sortLetters;
		String y = b.sortLetters == null ? "#" : b.sortLetters;
		if (x.equals(y)) {
			return 0;
		}
		if ("#".equals(x)) {
			return 1;
		}
		if ("#".equals(y)) {
			return -1;
		}
		// compareTo compares character codes, so upper-case letters sort before lower-case ones.
		return x.compareTo(y);
	}
}
