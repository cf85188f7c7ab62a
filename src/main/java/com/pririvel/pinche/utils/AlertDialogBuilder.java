package com.pririvel.pinche.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class AlertDialogBuilder {  
	public String title;  
	public String message;  
	public String confirmText;  
	public String cancelText;  
	
	public Context context;  
	
	public View.OnClickListener confirmListener;  
	public View.OnClickListener cancelListener;  
	public DialogInterface.OnDismissListener dismissListener;  
	
	public int confirmBackground;  
	public int cancelBackground;  
	/** Icon resource for the dialog; CustomDialog does not show an icon yet. */
	public int iconRes;
	
    public AlertDialogBuilder(Context context){  
    	this.context = context;
    }  
       
    /**
     * 创建自己定义样式的对象 
     */  
    public final CustomDialog create() {  
        return new CustomDialog(this);       
    }  
}
