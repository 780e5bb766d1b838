/*
 * Loads the bundled province, city and district address data off the main thread and reports it to
 * a listener. doInBackground reads the whole asset file into a JSON object, then fills an
 * AddressModel in three passes. The passes must run in this order, because each one iterates the
 * lists the previous one built. onPostExecute runs on the main thread and passes a non-null model
 * to onSuccess, or a null one from an I/O or JSON error to onFail.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.address;

import android.content.Context;
import android.os.AsyncTask;

import cn.finalteam.toolsfinal.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/*
 *
 * <p>三级联动地址数据解析</p>
 */

public class AddressTask extends AsyncTask<Void, Void, AddressModel> {

    /**
     * Used only to open the asset file in doInBackground.
     */
    private Context mContext;

    public AddressTask(Context context) {
        this.mContext = context;
    }

    /**
     * 加载本地地址数据
     */
    @Override
    protected AddressModel doInBackground(Void... params) {
        AddressModel addressModel = new AddressModel();
        try {
            InputStream in = mContext.getAssets().open("prov_city_area_street.json");
            String jsonStr;
            // The inner finally closes the stream even when reading fails; the failure then
            // reaches the outer catch.
            try {
                jsonStr = IOUtils.toString(in);
            } finally {
                in.close();
            }
            JSONObject wholeObject = new JSONObject(jsonStr);

            setProvince(wholeObject, addressModel);
            setCity(wholeObject, addressModel);
            setArea(wholeObject, addressModel);
            return addressModel;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a caught IOException or JSONException; a null result makes
        // onPostExecute report failure.
        return null;
    }

    @Override
    protected void onPostExecute(AddressModel addressModel) {
        super.onPostExecute(addressModel);
        // If no listener is set before the task finishes, the result is dropped without any
        // report.
        if (mOnParserListener != null) {
            if (addressModel != null) {
                mOnParserListener.onSuccess(addressModel);
            } else {
                mOnParserListener.onFail("地址解析失败...");
            }

        }
    }

    /**
     * 设置选择省
     *
     * @param wholeObject 元数据，JsonObject
     * @param addressModel 地址数据model
     */
    private void setProvince(JSONObject wholeObject, AddressModel addressModel) {
        //添加省
        JSONObject jbProvince = wholeObject.optJSONObject("prov");

        // Each key of the prov object becomes a province id and its value becomes the name,
        // appended in iteration order; setCity relies on this list being complete.
        Iterator<String> itProvince = jbProvince.keys();
        while (itProvince.hasNext()) {
            AddressModel.Province province = new AddressModel.Province();
            String key = itProvince.next();
            String value = jbProvince.optString(key);

            province.setProvinceId(key);
            province.setProvincename(value);
            addressModel.getProvinceList().add(province);
        }
    }

    /**
     * 设置选择市
     *
     * @param wholeObject 元数据，JSONObject
     * @param addressModel 地址数据model
     */
    private void setCity(JSONObject wholeObject, AddressModel addressModel) {
        JSONObject jbCity = wholeObject.optJSONObject("city");
        // Adds exactly one city list per province, so index i of the city list always belongs to
        // province i.
        for (AddressModel.Province province : addressModel.getProvinceList()) {
            String proId = province.getProvinceId();
            JSONObject cityOne = jbCity.optJSONObject(proId);
            ArrayList<AddressModel.City> citys = new ArrayList<>();
            if (cityOne != null) {
                Iterator<String> itCity = cityOne.keys();
                while (itCity.hasNext()) {
                    AddressModel.City city = new AddressModel.City();
                    String key = itCity.next();
                    city.setCityId(key);//设置市ID
                    city.setCityName(cityOne.optString(key));//设置市名字
                    citys.add(city);
                }
            } else {//处理直辖市类没有市ID的问题
                // A province with no entry under city gets a single city named after itself, whose
                // id is the province id plus "00"; for example, id p1 gives city p100.
                AddressModel.City city = new AddressModel.City();
                city.setCityId(province.getProvinceId().trim() + "00");
                city.setCityName(province.getProvincename());
                citys.add(city);
            }
            addressModel.getCityList().add(citys);
        }

    }

    /**
     * 设置选择县
     *
     * @param wholeObject 元数据，JSONObject
     * @param addressModel 地址数据model
     */
    private void setArea(JSONObject wholeObject, AddressModel addressModel) {
        JSONObject jbArea = wholeObject.optJSONObject("area");
        // Mirrors the city list: area list [i][j] holds the districts of city j of province i.
        for (ArrayList<AddressModel.City> cityArrayElement : addressModel.getCityList()) {
            ArrayList<ArrayList<AddressModel.Area>> areaListList = new ArrayList<>();
            for (AddressModel.City city : cityArrayElement) {
                String cityId = city.getCityId();
                JSONObject areaElement = jbArea.optJSONObject(cityId);
                ArrayList<AddressModel.Area> areas = new ArrayList<>();
                if (areaElement != null) {
                    Iterator<String> itArea = areaElement.keys();
                    while (itArea.hasNext()) {
                        AddressModel.Area area = new AddressModel.Area();
                        String key = itArea.next();
                        area.setAreaId(key);
                        area.setAreaName(areaElement.optString(key));
                        areas.add(area);
                    }
                } else {//处理直辖市类没有县的问题
                    // A city with no entry under area likewise gets one district of the same name,
                    // with id city id plus "00"; for the fallback city p100 above, this gives
                    // p10000.
                    AddressModel.Area area = new AddressModel.Area();
                    area.setAreaId(city.getCityId().trim() + "00");
                    area.setAreaName(city.getCityName());
                    areas.add(area);
                }
                areaListList.add(areas);
            }
            addressModel.getAreaList().add(areaListList);
        }
    }

    /**
     * 地址数据解析监听器
     */
    public interface OnParserListener {
        void onFail(String error);
        void onSuccess(AddressModel addressModel);
    }

    /**
     * Optional callback, read only in onPostExecute.
     */
    private OnParserListener mOnParserListener;

    public void setOnParserListener(OnParserListener onParserListener) {
        mOnParserListener = onParserListener;
    }

}
