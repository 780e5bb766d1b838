/*
 * Callback that receives the selected position as an int index.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.pickerView.listener;

/**
 * WheelView滚动监听.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
