/*
 * Picker entry for a city: getText gives the label shown in the list, with a null name shown as an
 * empty string, and setId returns the instance so calls can be chained.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.pick.provincepick;

import com.ZalteZa.Taomodle.extend.thirdpart.pick.view.PickerItem;

public class CityModel implements PickerItem {
    public String name;
    public String id;

    @Override
    public String getText() {
        return this.name == null ? "" : this.name;
    }

    public String getId() {
        return this.id;
    }

    public CityModel setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * A null name prints as "null" here, unlike getText; for example, "Hangzhou[330100]".
     */
    public String toString() {
        return this.name + "[" + this.id + "]";
    }
}
