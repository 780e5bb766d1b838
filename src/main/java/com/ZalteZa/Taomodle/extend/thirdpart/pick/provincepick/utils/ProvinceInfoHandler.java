/*
 * Collects provinces and their cities from SAX events into the caller's list. A province start tag
 * creates a ProvinceModel, appends it and makes it current. City start tags add to that current
 * province, and the province end tag clears it so stray cities that follow are dropped.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.pick.provincepick.utils;

import com.ZalteZa.Taomodle.extend.thirdpart.pick.provincepick.CityModel;
import com.ZalteZa.Taomodle.extend.thirdpart.pick.provincepick.ProvinceModel;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 解析 city.xml 的 SAX 处理器:
 * &lt;province id="44" name="广东"&gt;&lt;city id="4401" name="广州"/&gt;...&lt;/province&gt;,
 * 按文件顺序把省 (含市) 加入构造时传入的列表。
 */
public class ProvinceInfoHandler extends DefaultHandler {

    private final List<ProvinceModel> provinceList;
    /**
     * Province whose cities are being read; it is null outside any province element, which is how
     * city tags without an enclosing province are skipped.
     */
    private ProvinceModel currentProvince;

    public ProvinceInfoHandler(List<ProvinceModel> provinceList) {
        this.provinceList = provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Parsers that are not namespace-aware can report an empty localName, so the qualified
        // name is used instead.
        String tag = localName == null || localName.length() == 0 ? qName : localName;
        if ("province".equals(tag)) {
            currentProvince = new ProvinceModel();
            currentProvince.id = attributes.getValue("id");
            currentProvince.name = attributes.getValue("name");
            provinceList.add(currentProvince);
        } else if ("city".equals(tag) && currentProvince != null) {
            CityModel city = new CityModel();
            city.id = attributes.getValue("id");
            city.name = attributes.getValue("name");
            currentProvince.getCityList().add(city);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String tag = localName == null || localName.length() == 0 ? qName : localName;
        if ("province".equals(tag)) {
            currentProvince = null;
        }
    }
}
