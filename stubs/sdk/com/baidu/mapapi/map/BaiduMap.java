// Stand-in for the Baidu Map SDK's BaiduMap, written for this project: the map controller behind a
// MapView. It keeps the overlays, the map status (centre, zoom), the device-position layer and the
// listeners, draws them in its MapView, and calls the listeners on the main thread when the code changes
// the status or the user drags the map or taps a marker on the MapView.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        /** True when the tap was handled. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final UiSettings uiSettings = new UiSettings();
    // Starts over Beijing at city zoom.
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private float maxZoom = 21f;
    private float minZoom = 3f;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMapLoadedCallback mapLoadedCallback;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMarkerClickListener markerClickListener;
    private boolean loadPosted;
    private boolean loaded;
    private boolean destroyed;
    private boolean statusChangePending;
    private boolean statusNotifyPosted;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** Adds a marker (the result is a Marker) or a polyline (a Polyline). */
    public final Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        invalidate();
        return overlay;
    }

    /** Removes every overlay. */
    public final void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        invalidate();
    }

    public final void setMapStatus(MapStatusUpdate update) {
        moveTo(update.apply(status, viewWidth(), viewHeight()));
    }

    /** Like setMapStatus: the stand-in jumps straight to the end of the animation. */
    public final void animateMapStatus(MapStatusUpdate update) {
        moveTo(update.apply(status, viewWidth(), viewHeight()));
    }

    public final MapStatus getMapStatus() {
        return status;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = Math.max(max, min);
        minZoom = Math.min(max, min);
        if (status.zoom > maxZoom || status.zoom < minZoom) {
            moveTo(status);
        }
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        invalidate();
    }

    /** Shows the device position; in FOLLOWING mode the map centre moves to it. */
    public final void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        invalidate();
        if (myLocationEnabled && data != null && myLocationConfiguration != null
                && myLocationConfiguration.locationMode == MyLocationConfiguration.LocationMode.FOLLOWING) {
            moveTo(new MapStatus(new LatLng(data.latitude, data.longitude), status.zoom));
        }
    }

    /** (Spelled as the SDK version the project was written for spells it.) */
    public final void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        invalidate();
    }

    /** Called once, on the main thread, after the MapView is first attached to a window. */
    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    // ---- used by the stand-in's own classes ----

    /** A status change made by code: applied at once, reported to the listener later on the main thread. */
    private void moveTo(MapStatus next) {
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        status = new MapStatus(next.target, zoom);
        invalidate();
        statusChangePending = true;
        // Before the map has loaded nothing is reported; the last status is reported right after loading.
        if (loaded) {
            postStatusNotification();
        }
    }

    private void postStatusNotification() {
        if (statusNotifyPosted) {
            return;
        }
        statusNotifyPosted = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                statusNotifyPosted = false;
                if (destroyed || !statusChangePending) {
                    return;
                }
                statusChangePending = false;
                MapStatus current = status;
                OnMapStatusChangeListener listener = statusChangeListener;
                if (listener != null) {
                    listener.onMapStatusChangeStart(current);
                    listener.onMapStatusChange(current);
                    listener.onMapStatusChangeFinish(current);
                }
            }
        });
    }

    void viewAttached() {
        if (loadPosted || destroyed) {
            return;
        }
        loadPosted = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loaded = true;
                if (mapLoadedCallback != null) {
                    mapLoadedCallback.onMapLoaded();
                }
                if (statusChangePending) {
                    postStatusNotification();
                }
            }
        });
    }

    void destroy() {
        destroyed = true;
        clear();
        mapLoadedCallback = null;
        statusChangeListener = null;
        markerClickListener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    void removeOverlay(Overlay overlay) {
        if (overlays.remove(overlay)) {
            overlay.map = null;
            invalidate();
        }
    }

    void invalidate() {
        view.postInvalidate();
    }

    // A user drag on the MapView: start, one change per move, finish, reported at once.
    void dragStarted() {
        statusChangePending = false;
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
        }
    }

    void dragBy(float dx, float dy) {
        Projection projection = projection();
        status = new MapStatus(projection.fromScreen(projection.width / 2f - dx, projection.height / 2f - dy),
                status.zoom);
        invalidate();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(status);
        }
    }

    void dragEnded() {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    /** A user tap on the MapView: the topmost marker under it gets clicked. */
    boolean tapped(float x, float y) {
        Projection projection = projection();
        List<Overlay> drawn = sortedOverlays();
        for (int i = drawn.size() - 1; i >= 0; i--) {
            Overlay overlay = drawn.get(i);
            if (overlay instanceof Marker && ((Marker) overlay).screenBounds(projection).contains(x, y)) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick((Marker) overlay);
                }
                return true;
            }
        }
        return false;
    }

    void draw(Canvas canvas) {
        Projection projection = projection();
        canvas.drawColor(0xFFF3F0EA);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(22f);
        // The known places, as a plain base map.
        for (Places.Place place : Places.all()) {
            PointF p = projection.toScreen(place.location);
            if (p.x >= 0 && p.y >= 0 && p.x <= projection.width && p.y <= projection.height) {
                paint.setColor(0xFF9E9E9E);
                canvas.drawCircle(p.x, p.y, 4f, paint);
                paint.setColor(0xFF616161);
                canvas.drawText(place.name, p.x + 6, p.y + 8, paint);
            }
        }
        for (Overlay overlay : sortedOverlays()) {
            overlay.draw(canvas, projection);
        }
        if (myLocationEnabled && myLocationData != null) {
            LatLng here = new LatLng(myLocationData.latitude, myLocationData.longitude);
            PointF p = projection.toScreen(here);
            double metresPerPixel = MapStatus.metresPerPixel(here.latitude, status.zoom);
            paint.setColor(0x332196F3);
            canvas.drawCircle(p.x, p.y, (float) (myLocationData.accuracy / metresPerPixel), paint);
            Bitmap icon = myLocationConfiguration != null && myLocationConfiguration.customMarker != null
                    ? myLocationConfiguration.customMarker.getBitmap(projection.resources) : null;
            if (icon != null) {
                canvas.drawBitmap(icon, null, new RectF(p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f,
                        p.x + icon.getWidth() / 2f, p.y + icon.getHeight() / 2f), paint);
            } else {
                paint.setColor(0xFF2196F3);
                canvas.drawCircle(p.x, p.y, 10f, paint);
            }
        }
    }

    /** Overlays in drawing order: by zIndex, then in the order they were added. */
    private List<Overlay> sortedOverlays() {
        List<Overlay> sorted = new ArrayList<Overlay>(overlays);
        Collections.sort(sorted, new Comparator<Overlay>() {
            @Override
            public int compare(Overlay a, Overlay b) {
                return Integer.compare(a.zIndex, b.zIndex);
            }
        });
        return sorted;
    }

    private int viewWidth() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int viewHeight() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    private Projection projection() {
        return new Projection(status, viewWidth(), viewHeight(), view.getResources());
    }

    /** Screen pixels <-> coordinates for one map status and view size. */
    static final class Projection {
        final Resources resources;
        final int width;
        final int height;
        private final float zoom;
        private final double centreX;
        private final double centreY;

        Projection(MapStatus status, int width, int height, Resources resources) {
            this.resources = resources;
            this.width = width;
            this.height = height;
            this.zoom = status.zoom;
            this.centreX = MapStatus.worldX(status.target.longitude, zoom);
            this.centreY = MapStatus.worldY(status.target.latitude, zoom);
        }

        PointF toScreen(LatLng point) {
            return new PointF((float) (MapStatus.worldX(point.longitude, zoom) - centreX + width / 2.0),
                    (float) (MapStatus.worldY(point.latitude, zoom) - centreY + height / 2.0));
        }

        LatLng fromScreen(float x, float y) {
            double worldX = centreX + x - width / 2.0;
            double worldY = centreY + y - height / 2.0;
            return new LatLng(MapStatus.latitudeAt(worldY, zoom), MapStatus.longitudeAt(worldX, zoom));
        }
    }
}
