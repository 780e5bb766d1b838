/*
 * Serves the items of a caller-owned list to a wheel by position; a null list counts as empty, and
 * out-of-range positions return null.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.pickerView.adapter;

import java.util.List;

/**
 * 列表数据的滚轮适配器。
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public T getItem(int index) {
        return items != null && index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T object) {
        // Returns -1 when the object is absent, as List.indexOf does.
        return items == null ? -1 : items.indexOf(object);
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }
}
