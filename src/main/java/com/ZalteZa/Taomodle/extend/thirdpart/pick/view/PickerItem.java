/*
 * Contract for a picker entry that supplies the text it displays.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.pick.view;

public interface PickerItem {
    String getText();
}
