/*
 * Maps a gravity to a slide animation resource for showing or hiding. Only Gravity.BOTTOM is
 * mapped, and any other gravity yields -1.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.pickerView.utils;

import android.view.Gravity;

import com.ZalteZa.Taomodle.R;

/**
 * 弹出动画效果.
 *
 */
public class PickerViewAnimateUtil {

    private static final int INVALID = -1;

    public static int getAnimationResource( int gravity,boolean isInAnimation){
        switch (gravity){
            case Gravity.BOTTOM:
                return isInAnimation?R.anim.slide_in_bottom:R.anim.slide_out_bottom;
        }
        return INVALID;
    }
}
