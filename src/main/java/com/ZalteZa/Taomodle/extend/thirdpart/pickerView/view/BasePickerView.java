/*
 * Hosts a picker layout as an overlay on the Activity content view rather than in a dialog. The
 * constructor builds a full-screen dimmed root holding a bottom-aligned content container and
 * loads the slide animations. Subclasses inflate into that container with setContentView and find
 * their views with findViewById. show attaches the root and animates in; dismiss animates out,
 * removes the root once the animation's duration has passed, then notifies the dismiss listener.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.pickerView.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.listener.OnDismissListener;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.utils.PickerViewAnimateUtil;

/**
 * 选择器的底座: 把内容从底部滑入加到 Activity 的内容层上, 背景变暗; 点背景 (可取消时) 或 dismiss() 时滑出移除。
 * context 必须是 Activity (或包着 Activity 的 Context)。
 */
public class BasePickerView {

    protected final Context context;
    protected final ViewGroup contentContainer;
    private final ViewGroup decorView;
    private final ViewGroup rootView;
    private final Animation inAnim;
    private final Animation outAnim;
    private OnDismissListener onDismissListener;
    private boolean dismissing;

    public BasePickerView(Context context) {
        this.context = context;
        decorView = (ViewGroup) findActivity(context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(0x60000000);
        contentContainer = new FrameLayout(context);
        // Clickable so taps on the picker itself are consumed there and never reach the
        // background's cancel listener.
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        inAnim = AnimationUtils.loadAnimation(context, PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true));
        outAnim = AnimationUtils.loadAnimation(context, PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, false));
        setCancelable(true);
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // If the wrapper chain holds no Activity, the loop ends on a non-Activity context and this
        // cast throws ClassCastException.
        return (Activity) context;
    }

    protected void setContentView(int layoutRes) {
        LayoutInflater.from(context).inflate(layoutRes, contentContainer, true);
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        decorView.addView(rootView);
        contentContainer.startAnimation(inAnim);
    }

    public boolean isShowing() {
        // Showing means the root is attached, which includes the out-animation until the delayed
        // removal runs.
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (dismissing || !isShowing()) {
            return;
        }
        // Guards the delayed removal so repeated dismiss calls during the animation schedule only
        // one removal.
        dismissing = true;
        contentContainer.startAnimation(outAnim);
        // Removal waits for the out-animation's duration so the slide finishes while the root is
        // still attached.
        decorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                decorView.removeView(rootView);
                dismissing = false;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(BasePickerView.this);
                }
            }
        }, outAnim.getDuration());
    }

    /**
     * true 时点击暗色背景关闭选择器。
     */
    public void setCancelable(boolean isCancelable) {
        rootView.setOnClickListener(isCancelable ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        } : null);
        // Kept clickable even without a listener so a non-cancelable picker still swallows taps
        // instead of passing them to the Activity below.
        rootView.setClickable(true);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
