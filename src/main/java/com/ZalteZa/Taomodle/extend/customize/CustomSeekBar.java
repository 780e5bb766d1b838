/*
 * A SeekBar that, on every draw, writes the current progress into a formatted string in a popup's
 * TextView and moves the popup to follow the progress horizontally above the bar. It registers
 * itself as its own change listener, but those callbacks are empty, so drawing alone keeps the
 * popup current. PopupWindow.update takes effect only while the popup is showing, and this class
 * never shows it.
 */
package com.ZalteZa.Taomodle.extend.customize;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ZalteZa.Taomodle.R;

public class CustomSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener{
		
	private int mMaxProgress;
	
	private TextView progressNum;
	
	public PopupWindow mPopupWindow;
	
	public int width;
	
	public CustomSeekBar(Context context){
		super(context);
		initView(context);
	}
	
	public CustomSeekBar(Context context, AttributeSet attrs){
		super(context,attrs);
		initView(context);
	}
	
	public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	
	private void initView(Context context) {
		// The max is read once, after the superclass constructor has applied any XML max; later
		// changes to the max do not reach mMaxProgress.
		mMaxProgress = (int) this.getMax();
		//定义一个弹窗并且填入填充布局
		mPopupWindow = new PopupWindow();
		
		View v = LayoutInflater.from(context).inflate(R.layout.popwindow_content_layout, null,false);
		progressNum = (TextView) v.findViewById(R.id.tv_progress_title);
		
		mPopupWindow.setContentView(v);
		mPopupWindow.setFocusable(false);
		mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		
		this.setOnSeekBarChangeListener(this);
	}
	
	
	
	@Override
	public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
		super.setOnSeekBarChangeListener(l);
	}
	
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
	
	@Override
	public CharSequence getAccessibilityClassName() {
		return super.getAccessibilityClassName();
	}
	
	@Override
	protected synchronized void onDraw(Canvas canvas) {
		// Progress is scaled to the view width. With max 100, progress 25 on a 400 px wide bar
		// gives 25 / 100 * 400 = 100 px, and the float cast keeps the division from truncating to
		// 0.
		float x = (float) getProgress()/mMaxProgress*getWidth();
		//获取具体资源
		String str = getResources().getString(R.string.order_photo_upload_progress);
		String result = String.format(str, getProgress()+"");
		progressNum.setText(result);
		super.onDraw(canvas);
		//移动popWindow
		if(mPopupWindow != null){
			// The offsets are measured from the bar's bottom-left corner. A y offset of -(height +
			// 100) therefore puts the popup's top 100 px above the bar's top edge.
			mPopupWindow.update(this, (int)x, -(this.getHeight()+100) , ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

	public PopupWindow getPopupWindow() {
		return mPopupWindow;
	}

	public void setPopupWindow(PopupWindow mPopupWindow) {
		this.mPopupWindow = mPopupWindow;
	}
	
}
