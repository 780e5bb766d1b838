/*
 * Shows one or two wheels of caller-supplied items and reports the chosen positions when the
 * submit button is pressed. setPicker stores the second-column data and the linkage mode, fills
 * the first wheel and rebuilds the second through refreshOption2. With linkage on, each user
 * scroll of the first wheel rebuilds the second wheel from the matching sublist and resets it to
 * its first entry. Both buttons dismiss the picker, but only submit notifies the listener.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.pickerView;

import android.content.Context;
import android.view.View;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.adapter.ArrayWheelAdapter;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.lib.WheelView;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.listener.OnItemSelectedListener;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.view.BasePickerView;

import java.util.ArrayList;

/**
 * 条件选择器: 一列或两列滚轮, 点"确定"回调选中的位置。
 * 两列时 linkage 为 true 则第二列随第一列联动 (options2Items.get(第一列位置)),
 * 为 false 则第二列固定显示 options2Items.get(0)。
 */
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private final View btnSubmit;
    private ArrayList<ArrayList<T>> mOptions2Items;
    private boolean linkage;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        setContentView(R.layout.pickerview_options);
        btnSubmit = findViewById(R.id.pv_btn_submit);
        btnSubmit.setOnClickListener(this);
        findViewById(R.id.pv_btn_cancel).setOnClickListener(this);
        wvOption1 = (WheelView) findViewById(R.id.pv_options1);
        wvOption2 = (WheelView) findViewById(R.id.pv_options2);
        // This fires only on user scrolling, because WheelView.setCurrentItem does not notify;
        // that is why setSelectOptions refreshes the second wheel itself.
        wvOption1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkage) {
                    refreshOption2(0);
                }
            }
        });
    }

    /**
     * 一列。
     */
    public void setPicker(ArrayList<T> optionsItems) {
        setPicker(optionsItems, null, false);
    }

    /**
     * 两列。
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        this.mOptions2Items = options2Items;
        this.linkage = linkage;
        wvOption1.setAdapter(new ArrayWheelAdapter<T>(options1Items));
        wvOption1.setCurrentItem(0);
        // The second wheel is hidden when there is no second-column data, so the one-column
        // overload shows a single wheel.
        wvOption2.setVisibility(options2Items == null || options2Items.isEmpty() ? View.GONE : View.VISIBLE);
        refreshOption2(0);
    }

    private void refreshOption2(int option2) {
        if (mOptions2Items == null || mOptions2Items.isEmpty()) {
            return;
        }
        // Linked mode picks the sublist at the first wheel's position, clamped to the last
        // sublist: with 5 first-column items but only 3 sublists, position 4 uses sublist 2.
        // Unlinked mode uses sublist 0.
        int index = linkage ? Math.min(wvOption1.getCurrentItem(), mOptions2Items.size() - 1) : 0;
        wvOption2.setAdapter(new ArrayWheelAdapter<T>(mOptions2Items.get(index)));
        // Out-of-range positions are clamped by WheelView.setCurrentItem.
        wvOption2.setCurrentItem(option2);
    }

    /**
     * 设置默认选中项 (超出范围时取最近的一项)。
     */
    public void setSelectOptions(int option1) {
        wvOption1.setCurrentItem(option1);
        refreshOption2(0);
    }

    public void setSelectOptions(int option1, int option2) {
        wvOption1.setCurrentItem(option1);
        refreshOption2(option2);
    }

    /**
     * 是否循环滚动。
     */
    public void setCyclic(boolean cyclic) {
        wvOption1.setCyclic(cyclic);
        wvOption2.setCyclic(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    @Override
    public void onClick(View v) {
        if (v == btnSubmit && optionsSelectListener != null) {
            // A hidden second wheel reports 0, and the third value is always 0 because there is no
            // third wheel.
            int option2 = wvOption2.getVisibility() == View.VISIBLE ? wvOption2.getCurrentItem() : 0;
            optionsSelectListener.onOptionsSelect(wvOption1.getCurrentItem(), option2, 0);
        }
        dismiss();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
