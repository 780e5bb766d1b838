/*
 * A bottom bar view that inflates its own layout and takes its title text and optional text color
 * from XML attributes. Clicks on the inflated content go to the listener set through
 * setOnCommonBottomBarClick. Only the constructors that take an AttributeSet build the content, so
 * the one-argument constructor leaves middleText and tlMiddleText null.
 */
package com.ZalteZa.Taomodle.extend.customize;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ZalteZa.Taomodle.R;

public class CommonBottomBar extends RelativeLayout implements View.OnClickListener{

	private TextView middleText;
	
	private RelativeLayout tlMiddleText;
	
	private OnCommonBottomBarClick mOnCommonBottomBarClick;
	
	public CommonBottomBar(Context context) {
		super(context);
	}
	
	public CommonBottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public CommonBottomBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Passing this as root with attachToRoot false lets the layout params be built for a
		// RelativeLayout parent, and addView then attaches the inflated view as a single child.
		View v = inflater.inflate(R.layout.widget_common_bottom_bar_layout, this, false);
		addView(v);
		middleText = (TextView) v.findViewById(R.id.tv_middle_title);
		tlMiddleText = (RelativeLayout) v.findViewById(R.id.rl_common_title);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.CommonBottomBar);
		// Indexes 0 and 1 are the first two attributes of the CommonBottomBar styleable, read as
		// the title text and its color; a missing title gives null text.
		String resMiddleTitle = typedArray.getString(0);
		ColorStateList resTextColor = typedArray.getColorStateList(1);
		
		//设置属性
		middleText.setText(resMiddleTitle);
		// Without a color attribute, the text keeps the color set in the inflated layout.
		if (resTextColor != null) {
			middleText.setTextColor(resTextColor);
		}
		
		//添加监听事件
		v.setOnClickListener(this);
		// recycle releases the TypedArray, so it comes only after both values have been read.
		typedArray.recycle();
	}
	public interface OnCommonBottomBarClick {
		public void onCommonBottomBarClick(View view);
	}

	@Override
	public void onClick(View view) {
		// With no listener set, clicks are ignored.
		if (mOnCommonBottomBarClick != null) {
			mOnCommonBottomBarClick.onCommonBottomBarClick(view);
		}
	}
	
	public void setOnCommonBottomBarClick(OnCommonBottomBarClick click) {
		this.mOnCommonBottomBarClick = click;
	}

	public TextView getMiddleText() {
		return middleText;
	}

	public RelativeLayout getTlMiddleText() {
		return tlMiddleText;
	}

	public void setTlMiddleText(RelativeLayout tlMiddleText) {
		this.tlMiddleText = tlMiddleText;
	}

	public void setMiddleText(TextView middleText) {
		this.middleText = middleText;
	}
	
}
