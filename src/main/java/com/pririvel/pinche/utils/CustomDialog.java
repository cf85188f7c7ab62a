package com.pririvel.pinche.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.pririvel.pinche.R;

public final class CustomDialog {  
    private Dialog dialog;  
    private TextView titleView;
    private TextView messageView;  
    private Button confirmButton;  
    private Button cancelButton;  
    
	CustomDialog(AlertDialogBuilder builder) {
		dialog = new Dialog(builder.context, R.style.MyDialog);

		View layout = LayoutInflater.from(builder.context).inflate(R.layout.alert_dialog, null);
		layout.setAnimation(AnimationUtils.loadAnimation(builder.context, R.anim.dialog_in_anim));
		
		dialog.setContentView(layout);
		dialog.setOwnerActivity((Activity) builder.context);
		
		titleView = (TextView) layout.findViewById(R.id.tv_title);
		messageView = (TextView) layout.findViewById(R.id.tv_message);
		confirmButton = (Button) layout.findViewById(R.id.btn_confirm);
		cancelButton = (Button) layout.findViewById(R.id.btn_cancel);

		if (null != builder.title) {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(builder.title);
		}
		
		if (null != builder.message) {
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(builder.message);
		}
		
		if (builder.cancelListener != null) {
			if(null != builder.cancelText) {
				cancelButton.setText(builder.cancelText);
			}
			
			if(0 != builder.cancelBackground) {
				cancelButton.setBackgroundResource(builder.cancelBackground);
			}
			
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setOnClickListener(new CancelClickListener(this,builder));
		}
		
		if (builder.confirmListener != null) {
			if (null != builder.confirmText) {
				confirmButton.setText(builder.confirmText);
			}
			
			if(0 != builder.confirmBackground) {
				confirmButton.setBackgroundResource(builder.confirmBackground);
			}
			
			confirmButton.setOnClickListener(new ConfirmClickListener(this,builder));
		}

		if (builder.dismissListener != null) {
			dialog.setOnDismissListener(builder.dismissListener);
		}
	}
   
    /** 
     * 显示Dialog 
     */
       
    public final void show() {
        dialog.show();  
    }  
      
    /** 
     * 隐藏Dialog 
     */
       
    public final void dismiss() {
        if (null != dialog && dialog.isShowing()) {
        	dialog.dismiss();  
        }  
    }  
}
