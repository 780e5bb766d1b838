/*
 * Receives drag deltas, fling start point and velocities, and a scale factor with its focus point.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.widget.zoonview;

public interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
