/*
 * Wraps the platform NumberPicker so a WheelAdapter drives the wheel. setAdapter turns each item
 * into a label and resets the picker's range to those labels, so positions map directly to picker
 * values. User scrolls are forwarded to the item-selected listener with the new position. The
 * cyclic flag is kept so each rebuilt range gets the same wrapping.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.pickerView.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.ZalteZa.Taomodle.extend.thirdpart.pick.view.PickerItem;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.adapter.WheelAdapter;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.listener.OnItemSelectedListener;

/**
 * 滚轮: 显示 WheelAdapter 的条目 (PickerItem 显示 getText(), 其它显示 toString()),
 * 滚动选中后回调 OnItemSelectedListener。基于系统的 NumberPicker。
 */
public class WheelView extends NumberPicker {

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocks focus on the picker's inner text field, so labels cannot be edited and no
        // keyboard opens.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(newVal);
                }
            }
        });
    }

    /**
     * 换数据; 当前位置超出新数据时移到最后一项。
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // An empty adapter still gets one blank label, so the range 0 to 0 always has text to
        // show.
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            labels[i] = item instanceof PickerItem ? ((PickerItem) item).getText() : String.valueOf(item);
        }
        int current = Math.min(getValue(), labels.length - 1);
        // Old labels are cleared before the range changes so they are never indexed against a
        // range they do not cover.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(current);
        // Reapplied because NumberPicker recomputes wrapping whenever its range changes.
        setWrapSelectorWheel(cyclic);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    /**
     * 选中第 index 项 (超出范围时取最近的一项), 不回调监听器。
     */
    public void setCurrentItem(int index) {
        // Clamped into the current range, so 40 on a 31-item wheel selects 30.
        setValue(Math.max(getMinValue(), Math.min(index, getMaxValue())));
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }
}
