// Stand-in for Google Maps (play-services-maps draws nothing without Google Play services, which
// this host lacks): only the members the venue maps call. The map keeps markers, camera and
// listeners in memory and draws markers as plain shapes.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout {
    static final float RADIUS = 12f;
    static final float INFO_WIDTH = 200f;
    static final float INFO_HEIGHT = 48f;

    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setClickable(true);
    }

    /**
     * Lifecycle calls are ignored, unlike Google Maps, whose MapView needs them forwarded to run
     * and release the map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    /** The map is ready at once: it needs no services. */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lifted touch is handled, as a tap; dragging and pinching do not move the camera
        // as they do in Google Maps.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.tap(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE5, 0xF0, 0xE0));
        Projection projection = map.getProjection();
        for (Marker marker : map.liveMarkers()) {
            Point p = projection.toScreenLocation(marker.getPosition());
            if (marker.getIcon().bitmap != null) {
                canvas.drawBitmap(marker.getIcon().bitmap, p.x - marker.getIcon().bitmap.getWidth() / 2f, p.y - marker.getIcon().bitmap.getHeight(), null);
            } else {
                paint.setColor(marker.getIcon().color);
                canvas.drawCircle(p.x, p.y, RADIUS, paint);
            }
            if (marker.isInfoWindowShown() && marker.getTitle() != null) {
                paint.setColor(Color.WHITE);
                canvas.drawRect(p.x - INFO_WIDTH / 2, p.y - RADIUS - INFO_HEIGHT, p.x + INFO_WIDTH / 2, p.y - RADIUS, paint);
                paint.setColor(Color.BLACK);
                paint.setTextSize(24f);
                canvas.drawText(marker.getTitle(), p.x - INFO_WIDTH / 2 + 8, p.y - RADIUS - INFO_HEIGHT / 2 + 8, paint);
            }
        }
    }
}
