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
	
    public AlertDialogBuilder(Context c){  
    	context = c;
    }  
       
    /**
     * 创建自己定义样式的对象 
     */  
    public final CustomDialog create() {  
        return new CustomDialog(this);       
    }  
}
