package com.pririvel.pinche.utils;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
	final CustomDialog dialog;
	final AlertDialogBuilder builder;
	
	ConfirmClickListener(CustomDialog dialog,AlertDialogBuilder builder){
		this.dialog = dialog;
		this.builder = builder;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();  
		builder.confirmListener.onClick(v);
	}
		
}
