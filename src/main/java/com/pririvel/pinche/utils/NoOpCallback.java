package com.pririvel.pinche.utils;

import com.pririvel.pinche.utils.callbacks.VoidCallback;

final class NoOpCallback implements VoidCallback {
	@Override
	public final void onComplete() {
		
	}
}
