package com.pririvel.pinche.utils.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.pririvel.pinche.R;

/**
 * 图片加载监听，给 ImageView 设置默认图片
 */
public final class DefaultImageListener implements com.b.a.b.f.a_2 {
    @Override
    public void a(Bitmap loadedImage) {

    }

    /**
     * The view must be an ImageView, or the cast throws.
     */
    @Override
    public void a(View imageView) {
        ((ImageView) imageView).setImageResource(R.drawable.ico);
    }

}
