package com.pririvel.pinche.utils;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	
	final CustomDialog dialog;
	final AlertDialogBuilder builder;
	
	CancelClickListener(CustomDialog dialog,AlertDialogBuilder builder){
		this.dialog = dialog;
		this.builder = builder;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();  
		builder.cancelListener.onClick(v);
	}
}
