/*
 * Maps wheel positions to consecutive integers starting at minValue: 1990 to 2100 gives 111
 * positions, and position 34 shows 2024.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.pickerView.adapter;

/**
 * minValue 到 maxValue (含) 的整数滚轮适配器。
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Integer getItem(int index) {
        // Positions outside the range show 0.
        return index >= 0 && index < getItemsCount() ? minValue + index : 0;
    }

    @Override
    public int indexOf(Integer object) {
        // This is the inverse of getItem; values below minValue give negative positions.
        return object - minValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }
}
