/*
 * A picker row for one province. getText supplies the label shown in the wheel, and the parser
 * fills the city list through getCityList.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.pick.provincepick;

import com.ZalteZa.Taomodle.extend.thirdpart.pick.view.PickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 省 (由 ProvinceInfoHandler 从 assets/city.xml 解析), 带它的市列表。
 */
public class ProvinceModel implements PickerItem {
    public String name;
    public String id;
    private final List<CityModel> cityList = new ArrayList<CityModel>();

    @Override
    public String getText() {
        // A missing name shows as an empty row rather than the text "null".
        return this.name == null ? "" : this.name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public int getCityCount() {
        return cityList.size();
    }

    /**
     * @return 第 index 个市, 越界时为 null
     */
    public CityModel getCity(int index) {
        // The province picker relies on this null, for example for any index on a province with no
        // cities.
        return index >= 0 && index < cityList.size() ? cityList.get(index) : null;
    }

    public String toString() {
        return this.name + "[" + this.id + "]";
    }
}
