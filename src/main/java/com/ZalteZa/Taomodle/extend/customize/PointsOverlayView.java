/*
 * Draws a filled yellow dot at each point handed to setPoints, on top of whatever lies beneath
 * this view. Callers replace the whole array, and each call triggers a redraw. Points are taken as
 * coordinates of this view.
 */
package com.ZalteZa.Taomodle.extend.customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 在扫码预览上标出识别到的二维码定位点。
 */
public class PointsOverlayView extends View {

    private PointF[] points;
    private final Paint paint;

    public PointsOverlayView(Context context) {
        this(context, null);
    }

    public PointsOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.YELLOW);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Keeps the caller's array itself, not a copy. Passing null clears all dots on the next draw.
     */
    public void setPoints(PointF[] points) {
        this.points = points;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points != null) {
            // The radius is 5 dp converted to pixels, e.g. 5 × 2.0 = 10 px at density 2.0.
            float radius = 5 * getResources().getDisplayMetrics().density;
            for (PointF point : points) {
                // Null entries in the array are skipped rather than drawn.
                if (point != null) {
                    canvas.drawCircle(point.x, point.y, radius, paint);
                }
            }
        }
    }
}
