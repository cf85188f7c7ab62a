package com.pririvel.pinche.utils;

import com.pririvel.pinche.utils.callbacks.VoidCallback;

final class EmptyCallback implements VoidCallback {
	@Override
	public final void onComplete() {
		
	}
}
