/*
 * Shows an overlay that switches between loading, network error, no data and hidden, driven by an
 * int state code. setErrorType records the state, makes the view visible, then sets the spinner
 * and the text; any code outside the four shown states hides the layout again. The no-data text
 * depends on a category string from setNoDataType, which updates the text at once if a no-data
 * state is already showing. Taps reach the listener from setOnLayoutClickListener in every state
 * except loading.
 */
package com.ZalteZa.Taomodle.common.empty;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ZalteZa.Taomodle.R;

/**
 * 加载中 / 网络出错 / 暂无数据 的遮罩布局，点击出错或无数据的状态时回调 setOnLayoutClickListener 的监听。
 * 初始为隐藏。
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {

    /**
     * State codes for setErrorType; HIDE_LAYOUT and any unknown value take the same path and hide
     * the whole layout.
     */
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;

    private ProgressBar mLoading;
    private TextView mText;
    private OnClickListener mListener;
    /**
     * Starts as HIDE_LAYOUT, and the constructor calls setErrorType so that the visibility matches
     * this value.
     */
    private int mErrorState = HIDE_LAYOUT;
    /**
     * An empty string means no category, which getNoDataText maps to the generic no-data text.
     */
    private String mNoDataType = "";

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children become children of this LinearLayout, and
        // the findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.view_error_layout, this, true);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        mLoading = (ProgressBar) findViewById(R.id.pb_error_loading);
        mText = (TextView) findViewById(R.id.tv_error_layout);
        // The whole overlay is the click target, so a tap anywhere on it reaches onClick.
        setOnClickListener(this);
        setErrorType(HIDE_LAYOUT);
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /** 无数据时的提示类别：circle_tag、dynamic、user、model、bussiness、history */
    public void setNoDataType(String type) {
        // Null is stored as an empty string because a switch on a null String throws.
        mNoDataType = type == null ? "" : type;
        if (mErrorState == NODATA || mErrorState == NODATA_ENABLE_CLICK) {
            mText.setText(getNoDataText());
        }
    }

    public int getErrorState() {
        return mErrorState;
    }

    public void setErrorType(int type) {
        mErrorState = type;
        // The view is made visible first, and the default branch turns it off again for hide or
        // unknown codes.
        setVisibility(VISIBLE);
        switch (type) {
            case NETWORK_ERROR:
                mLoading.setVisibility(GONE);
                mText.setText("网络出错了，点击屏幕重新加载");
                break;
            case NETWORK_LOADING:
                mLoading.setVisibility(VISIBLE);
                mText.setText("加载中...");
                break;
            case NODATA:
                mLoading.setVisibility(GONE);
                mText.setText(getNoDataText());
                break;
            case NODATA_ENABLE_CLICK:
                mLoading.setVisibility(GONE);
                // Example: with the category "user" this shows the user text followed by the
                // reload suffix.
                mText.setText(getNoDataText() + "，点击重新加载");
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    private String getNoDataText() {
        // Some categories share a text: circle_tag and dynamic give the dynamics text, and model
        // and bussiness give the orders text. Anything else falls back to the generic text.
        switch (mNoDataType) {
            case "circle_tag":
            case "dynamic":
                return "暂无动态";
            case "user":
                return "暂无相关用户";
            case "model":
            case "bussiness":
                return "暂无订单";
            case "history":
                return "暂无历史订单";
            default:
                return "暂无数据";
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped while loading. A GONE view gets no touches, so in practice the listener
        // fires only in the error and no-data states.
        if (mErrorState != NETWORK_LOADING && mListener != null) {
            mListener.onClick(v);
        }
    }
}
