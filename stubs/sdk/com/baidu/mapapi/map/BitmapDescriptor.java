// Stand-in for the Baidu Map SDK's BitmapDescriptor, written for this project: a marker image, either a
// drawable resource (decoded when first drawn) or a bitmap rendered from a view.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    private final int resourceId;
    private Bitmap bitmap;
    private boolean decoded;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.decoded = bitmap != null;
    }

    /** The image, or null when the resource cannot be decoded (the map then draws a plain pin). */
    Bitmap getBitmap(Resources resources) {
        if (!decoded) {
            decoded = true;
            bitmap = BitmapFactory.decodeResource(resources, resourceId);
        }
        return bitmap;
    }
}
