// Stand-in for the Baidu Map SDK's Marker, written for this project: a pin drawn with its icon's bottom
// centre on its position.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private static final float PIN_RADIUS = 12f;

    private final LatLng position;
    private BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        if (map != null) {
            map.invalidate();
        }
    }

    /** The icon's rectangle on screen, or the plain pin's box when there is no icon. */
    RectF screenBounds(BaiduMap.Projection projection) {
        PointF p = projection.toScreen(position);
        Bitmap bitmap = icon != null ? icon.getBitmap(projection.resources) : null;
        if (bitmap == null) {
            return new RectF(p.x - PIN_RADIUS, p.y - 2 * PIN_RADIUS, p.x + PIN_RADIUS, p.y);
        }
        return new RectF(p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), p.x + bitmap.getWidth() / 2f, p.y);
    }

    @Override
    void draw(Canvas canvas, BaiduMap.Projection projection) {
        RectF box = screenBounds(projection);
        Bitmap bitmap = icon != null ? icon.getBitmap(projection.resources) : null;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, box, paint);
        } else {
            paint.setColor(0xFFE53935);
            canvas.drawCircle(box.centerX(), box.top + PIN_RADIUS, PIN_RADIUS, paint);
            canvas.drawLine(box.centerX(), box.top + PIN_RADIUS, box.centerX(), box.bottom, paint);
        }
    }
}
