// Stand-in for AMap's 3D map SDK: a plain view holding an AMap. It draws the shapes, the location dot
// and its accuracy circle on a flat projection around the camera; the map tiles of the real SDK are absent.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xee, 0xec, 0xe4));
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xee, 0xec, 0xe4));
    }

    public AMap getMap() {
        return map;
    }

    /**
     * onCreate, onResume, onPause and onSaveInstanceState do nothing here, while the SDK's MapView
     * needs the activity to forward each of them so it can start, run, pause and save the map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Stops the location source the map activated. */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing here keeps a camera. Each draw frames map.span, or the location dot alone when
        // that is null, and the view has no zoom or pan of its own. The SDK's map keeps a camera
        // that gestures and camera updates move.
        List<LatLng> frame = map.span;
        if (frame == null && map.myLocation != null) {
            frame = new ArrayList<>();
            frame.add(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
        }
        if (frame == null || frame.isEmpty() || getWidth() == 0) return;
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng p : frame) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        final double lat0 = (minLat + maxLat) / 2, lng0 = (minLng + maxLng) / 2;
        final double mLat = 110574, mLng = 111320 * Math.cos(Math.toRadians(lat0));
        // metres per pixel: the frame takes up to 80 % of the view, never closer than 1 m/px
        final double scale = Math.max(1, Math.max((maxLng - minLng) * mLng / (getWidth() * 0.8),
                (maxLat - minLat) * mLat / (getHeight() * 0.8)));
        float[] xy = new float[2];

        paint.setStrokeWidth(8);
        for (List<LatLng> shape : map.shapes) {
            if (shape.size() == 1) {
                project(shape.get(0).latitude, shape.get(0).longitude, lat0, lng0, mLat, mLng, scale, xy);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(0xe5, 0x39, 0x35));
                canvas.drawCircle(xy[0], xy[1], 14, paint);
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < shape.size(); i++) {
                project(shape.get(i).latitude, shape.get(i).longitude, lat0, lng0, mLat, mLng, scale, xy);
                if (i == 0) path.moveTo(xy[0], xy[1]);
                else path.lineTo(xy[0], xy[1]);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
            canvas.drawPath(path, paint);
        }

        if (map.myLocation == null) return;
        project(map.myLocation.getLatitude(), map.myLocation.getLongitude(), lat0, lng0, mLat, mLng, scale, xy);
        float radius = (float) (map.myLocation.getAccuracy() / scale);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(map.style.getRadiusFillColor());
        canvas.drawCircle(xy[0], xy[1], radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(map.style.getStrokeWidth());
        paint.setColor(map.style.getStrokeColor());
        canvas.drawCircle(xy[0], xy[1], radius, paint);
        Drawable icon = map.style.getMyLocationIcon() != null
                ? getContext().getDrawable(map.style.getMyLocationIcon().getResId()) : null;
        if (icon != null) {
            int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() / 2 : 20;
            int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() / 2 : 20;
            icon.setBounds((int) xy[0] - w, (int) xy[1] - h, (int) xy[0] + w, (int) xy[1] + h);
            icon.draw(canvas);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
            canvas.drawCircle(xy[0], xy[1], 12, paint);
        }
    }

    private void project(double lat, double lng, double lat0, double lng0, double mLat, double mLng,
                         double scale, float[] xy) {
        xy[0] = (float) (getWidth() / 2.0 + (lng - lng0) * mLng / scale);
        xy[1] = (float) (getHeight() / 2.0 - (lat - lat0) * mLat / scale);
    }
}
