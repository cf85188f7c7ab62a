/*
 * Receives the image loader's completion for DisplayImageActivity, logs the bitmap size and shows
 * it in imageView. A cancelled load is ignored, so the view keeps what it had.
 */
package com.pririvel.pinche.activitys;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

final class DisplayImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

  final DisplayImageActivity activity;

  DisplayImageLoadListener(DisplayImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    Log.d("handcool",
        "Bitmap h: " + loadedImage.getHeight() + "   w: " + loadedImage.getWidth());
    // The default density is 160 dpi, so the view scales the bitmap as mdpi pixels and draws it
    // larger on denser screens instead of at its raw pixel size.
    loadedImage.setDensity(DisplayMetrics.DENSITY_DEFAULT);
    activity.imageView.setImageBitmap(loadedImage);
  }

  @Override
  public final void onLoadingCancelled(String imageUri, View view) {}
}
