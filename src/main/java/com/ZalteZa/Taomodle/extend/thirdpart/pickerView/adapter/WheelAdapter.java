/*
 * Index-based item source for a wheel, with lookup by position, reverse lookup and item count.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.pickerView.adapter;

public interface WheelAdapter<T> {
    T getItem(int index);

    int indexOf(T object);

    int getItemsCount();
}
