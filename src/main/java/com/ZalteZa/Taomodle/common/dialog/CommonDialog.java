/*
 * Wraps the platform AlertDialog.Builder in a builder of its own. Each setter passes its argument
 * straight through and returns this for chaining, and create hands back the built dialog. Only the
 * title, the message and the two buttons are exposed.
 */
package com.ZalteZa.Taomodle.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.app.AlertDialog;

/**
 * 通用提示对话框：标题、内容，确定与取消两个按钮。
 */
public class CommonDialog {

    /**
     * Setters can be called in any order before create, and a repeated setter replaces the earlier
     * value in the wrapped builder.
     */
    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Dialog create() {
            return builder.create();
        }
    }
}
