package com.pririvel.pinche.activitys.adapter;

/**
 * Animation listener created for each call to animateItem.
 */
final class ExpandAnimatorListener extends com.a.a.c_2 {
	
	final ExpandableItemAdapter adapter;
	
	ExpandAnimatorListener(ExpandableItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void b(com.a.a.a_2 animation) {
	}
	
}
