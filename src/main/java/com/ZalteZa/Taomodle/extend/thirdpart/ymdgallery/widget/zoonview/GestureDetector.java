/*
 * Touch-gesture contract that consumes MotionEvents, reports whether a scale or drag is in
 * progress, and forwards results to an OnGestureListener.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.widget.zoonview;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent event);

    boolean isScaling();

    boolean isDragging();

    void setOnGestureListener(OnGestureListener listener);

}
