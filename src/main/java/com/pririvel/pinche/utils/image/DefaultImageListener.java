/*
 * Image-loading listener that puts R.drawable.ico in place when a load fails and does nothing
 * extra when a load succeeds.
 */
package com.pririvel.pinche.utils.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.pririvel.pinche.R;

/**
 * 图片加载监听，给 ImageView 设置默认图片
 */
public final class DefaultImageListener extends SimpleImageLoadingListener {
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

    }

    /**
     * Because of the cast, the target view must be an ImageView; any other view throws
     * ClassCastException here.
     */
    @Override
    public void onLoadingFailed(String imageUri, View imageView, FailReason failReason) {
        ((ImageView) imageView).setImageResource(R.drawable.ico);
    }

}
