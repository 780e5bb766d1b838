/*
 * Builds ready-made dialogs for common prompts: a login-expired dialog from a custom layout, plus
 * AlertDialogs for a confirmation, payment success, delivery-extension success and checking a shop
 * order number. Each method only creates its dialog, and the caller must show it.
 */
package com.ZalteZa.Taomodle.common.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.ZalteZa.Taomodle.R;

/**
 * 常用对话框。
 */
public class DialogHelp {

    /**
     * Used by the order-number check; each button press runs exactly one of the two methods.
     */
    public interface DialogCallback {
        void onButtonOk();

        void onButtonCancel();
    }

    /** 登录失效：确定后进入登录选择页 */
    public static Dialog getTokenLossDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        // requestWindowFeature must run before setContentView, because the platform throws if
        // features are requested after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_token_loss_layout);
        // Not cancelable, so Back and taps outside do not close it; the only way out is the
        // button, which opens the login choice screen.
        dialog.setCancelable(false);
        // The layout must contain a Button with the id positiveButton, or the cast or the listener
        // call fails.
        Button ok = (Button) dialog.findViewById(R.id.positiveButton);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed first, then navigation starts with the context the
                // dialog was built with.
                UIHelper.showNewLoginSelectActivity(context);
            }
        });
        return dialog;
    }

    public static Dialog getConfirmDialog(Context context, String message,
                                          DialogInterface.OnClickListener onOkClickListener) {
        // The negative button has a null listener, so it only closes the dialog; onOkClickListener
        // runs for the positive button.
        return new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton("确定", onOkClickListener)
                .setNegativeButton("取消", null).create();
    }

    public static Dialog getPaySuccessDialog(Context context) {
        // Informational only: the single button has no listener and just closes the dialog.
        return new AlertDialog.Builder(context).setTitle("提示").setMessage("支付成功！")
                .setPositiveButton("确定", null).create();
    }

    public static Dialog getDelaySuccessDialog(Context context) {
        return new AlertDialog.Builder(context).setTitle("提示").setMessage("延长收货成功！")
                .setPositiveButton("确定", null).create();
    }

    /** 核对第三方店铺订单号 */
    public static Dialog getVerifyThirdOrderNumDialog(Context context, String num, final DialogCallback callback) {
        // callback must not be null. Each button dismisses the dialog and then calls its matching
        // callback method.
        return new AlertDialog.Builder(context).setTitle("请核对店铺订单号")
                .setMessage("店铺订单号：" + num)
                .setPositiveButton("确认无误", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callback.onButtonOk();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callback.onButtonCancel();
                    }
                }).create();
    }
}
