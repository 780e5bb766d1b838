/*
 * Wraps both of ViewPager's touch entry points in a catch for IllegalArgumentException and reports
 * the event as not handled instead of letting it propagate.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.photo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放缩图片用的 ViewPager: PhotoView 多点缩放时 ViewPager 可能抛出 IllegalArgumentException
 * (pointerIndex out of range), 这里吞掉该异常。
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the gesture with the child, so a zooming photo keeps
            // receiving the touch.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
