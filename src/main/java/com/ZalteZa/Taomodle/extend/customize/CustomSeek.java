/*
 * A RelativeLayout that adds a SeekBar starting at progress 0 as its only child. It also prepares
 * a focusable PopupWindow that holds the popwindow_content_layout view and closes on an outside
 * touch. The popup is public, and this class itself never shows it.
 */
package com.ZalteZa.Taomodle.extend.customize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.ZalteZa.Taomodle.R;

public class CustomSeek extends RelativeLayout{

	private SeekBar seekBar;
	
	public PopupWindow mPopupWindow;
	
	public CustomSeek(Context context){
		super(context);
		initView(context);
	}
	
	public CustomSeek(Context context, AttributeSet attrs){
		super(context,attrs);
		initView(context);
	}
	
	public CustomSeek(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	
	private void initView(Context context) {
		
		//定义一个弹窗并且填入填充布局
		mPopupWindow = new PopupWindow();
		
		View v = LayoutInflater.from(context).inflate(R.layout.popwindow_content_layout, null,false);
		mPopupWindow.setContentView(v);
		mPopupWindow.setFocusable(true);//使窗口获取焦点，这样PopupWindow才会响应OnKeyListener事件
		mPopupWindow.setOutsideTouchable(true);// 设置点击窗口外边窗口消失  
		
		//动态添加SeekBar
		seekBar = new SeekBar(context);
		seekBar.setProgress(0);
		// LayoutParams resolves to RelativeLayout.LayoutParams through the inherited nested class,
		// giving the bar full width and wrap-content height.
		seekBar.setLayoutParams(new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		
		addView(seekBar);
		
	}
	
}
