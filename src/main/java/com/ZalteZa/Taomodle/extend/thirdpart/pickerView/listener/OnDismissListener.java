/*
 * Callback invoked on dismissal, receiving an untyped object argument.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.pickerView.listener;

public interface OnDismissListener {
    void onDismiss(Object object);
}
