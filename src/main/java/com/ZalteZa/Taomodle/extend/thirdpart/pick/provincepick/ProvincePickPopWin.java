/*
 * A bottom popup with two wheels: provinces on the left and the selected province's cities on the
 * right. The constructor prepends a placeholder province with no cities, fills the province wheel,
 * and picks the starting province and city. Whenever the province wheel settles, updateCities
 * reloads the city wheel and jumps to its first entry. On submit, the listener receives the
 * current province and, if the city wheel points at an existing city, that city's name and ID;
 * both buttons close the window.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.pick.provincepick;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.adapter.ArrayWheelAdapter;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.lib.WheelView;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.listener.OnItemSelectedListener;

import java.util.ArrayList;

/**
 * 底部弹出的省、市两列选择窗。第一项为"未填"(选中时回调的省为"未填", 其余参数为空串)。
 * province / city 为初始选中的省、市 (ID 或名称均可, 可为 null)。
 */
public class ProvincePickPopWin extends PopupWindow implements View.OnClickListener {

    private static final String NOT_FILLED = "未填";

    /**
     * Index 0 is the placeholder, so wheel positions equal list indexes and real provinces start
     * at 1.
     */
    private final ArrayList<ProvinceModel> mProvinceList = new ArrayList<ProvinceModel>();
    private final WheelView provinceWheel;
    private final WheelView cityWheel;
    private final View btnSubmit;
    private final OnAddressPickCompletedListener mListener;

    public ProvincePickPopWin(Activity activity, String province, String city, ArrayList<ProvinceModel> provinceList,
                              OnAddressPickCompletedListener listener) {
        super(activity);
        mListener = listener;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pickerview_options, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));

        btnSubmit = contentView.findViewById(R.id.pv_btn_submit);
        btnSubmit.setOnClickListener(this);
        contentView.findViewById(R.id.pv_btn_cancel).setOnClickListener(this);
        provinceWheel = (WheelView) contentView.findViewById(R.id.pv_options1);
        cityWheel = (WheelView) contentView.findViewById(R.id.pv_options2);
        provinceWheel.setCyclic(false);
        cityWheel.setCyclic(false);

        // Its empty city list makes getCity return null, which onClick turns into empty city
        // strings.
        ProvinceModel none = new ProvinceModel();
        none.id = "";
        none.name = NOT_FILLED;
        mProvinceList.add(none);
        if (provinceList != null) {
            mProvinceList.addAll(provinceList);
        }
        provinceWheel.setAdapter(new ArrayWheelAdapter<ProvinceModel>(mProvinceList));
        provinceWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The selected index is ignored. updateCities reads the wheel's current item
                // itself and restarts the cities at index 0.
                updateCities(0);
            }
        });
        selectInitial(province, city);
    }

    /** 按 ID 或名称选中初始的省和市; 只给了市时在所有省中找 */
    private void selectInitial(String province, String city) {
        // Starts at 1 to skip the placeholder. The first province whose ID or name equals province
        // wins; if province is null, the first province holding a matching city wins instead. For
        // example, with province null and the city found at index 3 of the province at list index
        // 5, the wheels select 5 and 3.
        for (int i = 1; i < mProvinceList.size(); i++) {
            ProvinceModel model = mProvinceList.get(i);
            boolean provinceMatch = province != null && (province.equals(model.id) || province.equals(model.name));
            int cityIndex = -1;
            // The city scan also runs when province is given, so a matching city inside the
            // matched province sets the city wheel too.
            for (int k = 0; city != null && k < model.getCityCount(); k++) {
                CityModel cityModel = model.getCity(k);
                if (city.equals(cityModel.id) || city.equals(cityModel.name)) {
                    cityIndex = k;
                    break;
                }
            }
            if (provinceMatch || (province == null && cityIndex >= 0)) {
                provinceWheel.setCurrentItem(i);
                // A province match with an unknown city leaves cityIndex at -1, which Math.max
                // turns into the first city.
                updateCities(Math.max(cityIndex, 0));
                return;
            }
        }
        // If nothing matched, or both arguments are null, the placeholder stays selected with an
        // empty city wheel.
        provinceWheel.setCurrentItem(0);
        updateCities(0);
    }

    private void updateCities(int cityIndex) {
        ProvinceModel model = mProvinceList.get(provinceWheel.getCurrentItem());
        // A new adapter is built on each call because the city list belongs to the chosen
        // province.
        cityWheel.setAdapter(new ArrayWheelAdapter<CityModel>(model.getCityList()));
        cityWheel.setCurrentItem(cityIndex);
    }

    public void showPopWin(Activity activity) {
        // Anchored to the activity's decor view, so the window sits at the bottom of the activity
        // window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Cancel skips the listener; only submit reports a choice.
        if (v == btnSubmit && mListener != null) {
            ProvinceModel model = mProvinceList.get(provinceWheel.getCurrentItem());
            // getCity's bounds check turns an empty city wheel into a null city rather than an
            // exception.
            CityModel cityModel = model.getCity(cityWheel.getCurrentItem());
            mListener.onAddressPickCompleted(model.getText(), model.id,
                    cityModel == null ? "" : cityModel.getText(), cityModel == null ? "" : cityModel.getId());
        }
        dismiss();
    }

    public interface OnAddressPickCompletedListener {
        void onAddressPickCompleted(String province, String provinceId, String city, String cityId);
    }
}
