/*
 * Holds province, city and district data as three nested lists linked only by position, plus
 * lookups that turn an ID back into a name. The lists are handed out by reference, so a parser
 * fills them through the getters and pickers read the same instances. The nested Province, City
 * and Area beans return their names from toString, and isDirectCity checks a province ID against a
 * fixed set.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.address;

import java.util.ArrayList;

/**
 * 三级联动地址数据 (由 AddressTask 从 assets/prov_city_area_street.json 解析)。
 * cityList.get(i) 是第 i 个省的市, areaList.get(i).get(j) 是第 i 个省第 j 个市的区县。
 * toString 返回名称, 供选择器显示。
 */
public class AddressModel {

    /** 直辖市的省 ID: 北京、天津、上海、重庆 */
    private static final String[] DIRECT_CITY_IDS = {"11", "12", "31", "50"};

    /**
     * Index i here must line up with index i of cityList and areaList, since nothing else ties a
     * province to its cities and districts.
     */
    private ArrayList<Province> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<City>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Area>>> areaList = new ArrayList<>();

    public ArrayList<Province> getProvinceList() {
        return provinceList;
    }

    public ArrayList<ArrayList<City>> getCityList() {
        return cityList;
    }

    public ArrayList<ArrayList<ArrayList<Area>>> getAreaList() {
        return areaList;
    }

    /**
     * @return 省名, 找不到时为 ""
     */
    public String getProvinceNameById(String provinceId) {
        // A linear scan that returns the name of the first province whose ID equals the argument.
        // A null argument matches nothing and yields "".
        for (Province province : provinceList) {
            if (province.getProvinceId().equals(provinceId)) {
                return province.getProvincename();
            }
        }
        return "";
    }

    /**
     * @return 市名, 找不到时为 ""
     */
    public String getCityNameById(String cityId) {
        // Searches every province's cities in order, so if two cities shared an ID, the one under
        // the earlier province wins.
        for (ArrayList<City> cities : cityList) {
            for (City city : cities) {
                if (city.getCityId().equals(cityId)) {
                    return city.getCityName();
                }
            }
        }
        return "";
    }

    /**
     * 是否直辖市 (直辖市只显示省名)。
     */
    public static boolean isDirectCity(String provinceId) {
        // Null gives false. Other input is trimmed first, so a value with surrounding spaces still
        // matches, but one with extra leading zeros does not.
        if (provinceId == null) {
            return false;
        }
        for (String id : DIRECT_CITY_IDS) {
            if (id.equals(provinceId.trim())) {
                return true;
            }
        }
        return false;
    }

    public static class Province {
        private String provinceId;
        private String provincename;

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvincename() {
            return provincename;
        }

        public void setProvincename(String provincename) {
            this.provincename = provincename;
        }

        /**
         * Returning the bare name lets widgets that call toString show the province without a
         * custom renderer; City and Area do the same below.
         */
        @Override
        public String toString() {
            return provincename;
        }
    }

    public static class City {
        private String cityId;
        private String cityName;

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        @Override
        public String toString() {
            return cityName;
        }
    }

    public static class Area {
        private String areaId;
        private String areaName;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        @Override
        public String toString() {
            return areaName;
        }
    }
}
