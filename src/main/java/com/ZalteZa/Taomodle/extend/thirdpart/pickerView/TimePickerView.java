/*
 * Presents year, month and day wheels in a slide-up picker and reports the chosen date on submit.
 * Wheel positions are offsets: the year index plus 1990, the month index as the zero-based
 * Calendar month, and the day index plus one. Changing the year or month rebuilds the day wheel to
 * the right number of days. For the same reason, setTime sets year and month before the day.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.pickerView;

import android.content.Context;
import android.view.View;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.adapter.NumericWheelAdapter;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.lib.WheelView;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.listener.OnItemSelectedListener;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 时间选择器 (年、月、日三列), 点"确定"回调所选日期 (当天 0 点)。
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {

    public enum Type {
        YEAR_MONTH_DAY
    }

    private static final int START_YEAR = 1990;
    private static final int END_YEAR = 2100;

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final View btnSubmit;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        this(context, type, R.layout.pickerview_time);
    }

    /**
     * @param layoutRes 含 pickerview_time 的滚轮和按钮的布局
     */
    protected TimePickerView(Context context, Type type, int layoutRes) {
        super(context);
        setContentView(layoutRes);
        btnSubmit = findViewById(R.id.pv_btn_submit);
        btnSubmit.setOnClickListener(this);
        findViewById(R.id.pv_btn_cancel).setOnClickListener(this);
        wvYear = (WheelView) findViewById(R.id.pv_year);
        wvMonth = (WheelView) findViewById(R.id.pv_month);
        wvDay = (WheelView) findViewById(R.id.pv_day);
        wvYear.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        wvMonth.setAdapter(new NumericWheelAdapter(1, 12));
        OnItemSelectedListener dayUpdater = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        wvYear.setOnItemSelectedListener(dayUpdater);
        wvMonth.setOnItemSelectedListener(dayUpdater);
        setTime(new Date());
    }

    /**
     * 设置选中的日期, null 为今天。
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Years outside 1990 to 2100 are clamped to the nearest end by setCurrentItem.
        wvYear.setCurrentItem(calendar.get(Calendar.YEAR) - START_YEAR);
        wvMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        updateDays();
        // The day is set after updateDays so the day wheel already has this month's length; set
        // earlier, it could be clamped to the previous month's length.
        wvDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /** 按选中的年月设置当月天数 */
    private void updateDays() {
        // The first of the selected month is used only to ask for its length: year index 34 with
        // month index 1 gives February 2024, which has 29 days.
        Calendar calendar = new GregorianCalendar(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = wvDay.getCurrentItem();
        wvDay.setAdapter(new NumericWheelAdapter(1, maxDay));
        // Keeps the previous day when it still exists, otherwise the last day. For example, day
        // index 30 (the 31st) moved to February 2023 becomes index 27, the 28th.
        wvDay.setCurrentItem(Math.min(day, maxDay - 1));
    }

    /**
     * 是否循环滚动。
     */
    public void setCyclic(boolean cyclic) {
        wvYear.setCyclic(cyclic);
        wvMonth.setCyclic(cyclic);
        wvDay.setCyclic(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    @Override
    public void onClick(View v) {
        if (v == btnSubmit && timeSelectListener != null) {
            // The day index is zero-based while the calendar's day of month starts at 1, hence the
            // +1.
            Calendar calendar = new GregorianCalendar(START_YEAR + wvYear.getCurrentItem(),
                    wvMonth.getCurrentItem(), wvDay.getCurrentItem() + 1);
            timeSelectListener.onTimeSelect(calendar.getTime());
        }
        dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
