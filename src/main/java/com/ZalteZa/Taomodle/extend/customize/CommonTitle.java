/*
 * A title bar view with a left back image, a middle title, and a right image and right text, all
 * configured from XML attributes when it is built with an AttributeSet. Clicks on the left image,
 * right image and right text reach onClick. There, a left-image click is first reported as an
 * analytics event, and then the view is passed to the listener set with setOnCommonTitleClick. The
 * one-argument constructor builds nothing, so every child field stays null in that case.
 */
package com.ZalteZa.Taomodle.extend.customize;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.AgentUtils;

public class CommonTitle extends RelativeLayout implements View.OnClickListener{

	private TextView rightTitle;
	private TextView middleTitle;
	private ImageView leftImage;
	private ImageView rightImage;
	private RelativeLayout background;
	private OnCommonTitleClick mOnCommonTitleClick;
	
	public CommonTitle(Context context) {
		super(context);
	}

	public TextView getRightTitle() {
		return rightTitle;
	}

	public void setRightTitle(TextView rightTitle) {
		this.rightTitle = rightTitle;
	}

	public TextView getMiddleTitle() {
		return middleTitle;
	}

	public void setMiddleTitle(TextView middleTitle) {
		this.middleTitle = middleTitle;
	}

	public CommonTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public CommonTitle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.widget_common_title_layout, this, false);
		addView(v);
		leftImage = (ImageView) v.findViewById(R.id.iv_left_title);
		rightImage = (ImageView) v.findViewById(R.id.iv_right_title);
		middleTitle = (TextView) v.findViewById(R.id.tv_middle_title);
		rightTitle = (TextView) v.findViewById(R.id.tv_right_title);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.CommonTitle);
		// Indexes follow the CommonTitle styleable order. When an attribute is absent, these
		// defaults apply: the back_black and img_settings drawables, a hidden right image and
		// right text, a visible left image, a black title and red right text.
		int resLeftImage = typedArray.getResourceId(0, R.drawable.back_black);
		
		int resRightImage = typedArray.getResourceId(1, R.drawable.img_settings);
		String resMiddleTitle = typedArray.getString(2);
		String resRightText = typedArray.getString(3);
		boolean booleanRightImage = typedArray.getBoolean(6, false);
		boolean booleanRightText = typedArray.getBoolean(7, false);
		boolean booleanLeftImage = typedArray.getBoolean(8, true);
		int resMiddleTextColor = typedArray.getColor(4, getResources().getColor(R.color.black));
		int resRightTextColor = typedArray.getColor(9, getResources().getColor(R.color.red));
		
		//设置属性
		leftImage.setImageResource(resLeftImage);
		rightImage.setImageResource(resRightImage);
		middleTitle.setText(resMiddleTitle);
		rightTitle.setText(resRightText);
		rightTitle.setTextColor(resRightTextColor);
		middleTitle.setTextColor(resMiddleTextColor);
		// With no visibility flags in XML, only the left image and the middle title show.
		setRightFractionVisibility(booleanRightImage, booleanRightText,booleanLeftImage);
		
		//添加监听事件
		leftImage.setOnClickListener(this);
		rightImage.setOnClickListener(this);
		rightTitle.setOnClickListener(this);
		rightImage.setOnClickListener(this);
		typedArray.recycle();
	}
	
	
	/**
	 * Hiding uses two different modes. The right image becomes GONE and gives up its space, while
	 * the right text and left image become INVISIBLE and keep theirs.
	 */
	public void setRightFractionVisibility(boolean isRightImageShow, boolean isRightTextShow, boolean isLeftImageShow) {
		//判断属性
		if(!isRightImageShow)
		{
			rightImage.setVisibility(View.GONE);
		}
		else
		{
			rightImage.setVisibility(View.VISIBLE);
		}
		if(!isRightTextShow)
		{
			rightTitle.setVisibility(View.INVISIBLE);
		}else{
			rightTitle.setVisibility(View.VISIBLE);
		}
		if(!isLeftImageShow)
		{
			leftImage.setVisibility(View.INVISIBLE);
		}else
		{
			leftImage.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 设置右侧文字是否显示
	 * @param visible true显示，false隐藏(View.GONE)
	 */
	public void setRightTextVisibility(boolean visible) {
		// Unlike setRightFractionVisibility, hiding here uses GONE. The null check makes the call
		// do nothing on an instance built without attributes.
		if (rightTitle != null) {
			if(visible){
				rightTitle.setVisibility(View.VISIBLE);
			}else {
				rightTitle.setVisibility(View.GONE);
			}
		}
	}
	
	public interface OnCommonTitleClick {
		public void onCommonTitleClick(View view);
	}

	@Override
	public void onClick(View view) {
		// Back clicks are reported to AgentUtils before the listener runs, whether or not a
		// listener is set.
		if (R.id.iv_left_title == view.getId()) {
			AgentUtils.onEvent(getContext(), "v3_click_back");
		}
		if (mOnCommonTitleClick != null) {
			mOnCommonTitleClick.onCommonTitleClick(view);
		}
	}
	
	public void setOnCommonTitleClick(OnCommonTitleClick click) {
		this.mOnCommonTitleClick = click;
	}

	/**
	 * This changes only the text; the color and visibility set from XML stay as they were.
	 */
	public void setMiddleTitle(String text){
		middleTitle.setText(text);
	}

	/**
	 * Besides setting the text, this makes the right text visible and enabled even if the XML flag
	 * hid it.
	 */
	public void setRightTitle(String text) {
		rightTitle.setText(text);
		rightTitle.setVisibility(View.VISIBLE);
		rightTitle.setEnabled(true);
	}
}
