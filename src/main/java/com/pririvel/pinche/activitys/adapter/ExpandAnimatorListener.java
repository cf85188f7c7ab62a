/*
 * Animation listener that animateItem attaches to each slide; its end callback leaves the adapter
 * and the view unchanged.
 */
package com.pririvel.pinche.activitys.adapter;

final class ExpandAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	
	final ExpandableItemAdapter adapter;
	
	ExpandAnimatorListener(ExpandableItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
	}
	
}
