/*
 * Non-cancellable-by-outside-tap dialog built in code: a white rounded box holding a spinner and
 * an optional label. The label hides itself when the text is empty.
 */
package com.ZalteZa.Taomodle.extend.customize;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 上传、加载时显示的进度对话框: 一个转圈和一行文字, 点外部不消失。
 */
public class MyProgressDialog extends Dialog {

    private final TextView mTextView;

    public MyProgressDialog(Context context, String text) {
        super(context);
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp, which also sets the corner radius to half of it and the gap between the spinner
        // and the text.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(padding / 2f);
        layout.setBackgroundDrawable(background);

        layout.addView(new ProgressBar(context));
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.DKGRAY);
        mTextView.setPadding(padding, 0, 0, 0);
        layout.addView(mTextView);
        // Runs before setContentView; the label only needs to exist, not be attached.
        setDialogText(text);

        setContentView(layout);
        if (getWindow() != null) {
            // The transparent window background lets the rounded white drawable on the layout show
            // its corners.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Only outside taps are blocked; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
    }

    public void setDialogText(String text) {
        mTextView.setText(text);
        // Null or empty text removes the label with GONE, leaving just the spinner.
        mTextView.setVisibility(text == null || text.length() == 0 ? TextView.GONE : TextView.VISIBLE);
    }
}
