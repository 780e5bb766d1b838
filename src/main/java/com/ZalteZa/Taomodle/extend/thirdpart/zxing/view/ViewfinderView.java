/*
 * Draws a scanner overlay on each frame: a centered square sized from the view, a dark mask around
 * it, green corner marks and a laser line that steps down the square. Each onDraw moves the laser
 * and schedules a redraw of the square 20 ms later, so the animation keeps running while the view
 * is drawn.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码取景框: 中间方框外是半透明遮罩, 方框四角有角标, 框内一条扫描线上下移动。
 */
public class ViewfinderView extends View {

    private static final long ANIMATION_DELAY = 20L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final float density;
    private int laserTop = -1;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The square's side is 65% of the shorter side; on 1080 by 1920 px that is 702 px, placed
        // at left 189, top 609.
        int size = (int) (Math.min(width, height) * 0.65f);
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        frame.set(left, top, left + size, top + size);

        // 遮罩
        paint.setColor(0x60000000);
        // Four rectangles cover everything outside the frame without overlapping it.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // 四角
        paint.setColor(0xFF00FF00);
        // Corner arms are 16 dp long and 3 dp thick, which is 48 and 9 px at density 3.
        int corner = (int) (16 * density);
        int thick = (int) (3 * density);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

        // 扫描线
        if (laserTop < frame.top || laserTop > frame.bottom - thick) {
            // The initial -1, or a line past the bottom, restarts the laser at the top edge.
            laserTop = frame.top;
        }
        canvas.drawRect(frame.left + thick, laserTop, frame.right - thick, laserTop + density * 2, paint);
        // The laser moves 3 dp per frame; at density 3 that is 9 px, about 78 frames to cross a
        // 702 px square.
        laserTop += (int) (3 * density);
        if (size > 0) {
            // Skipped when the view has no size, so a zero-size frame does not keep scheduling
            // redraws.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
