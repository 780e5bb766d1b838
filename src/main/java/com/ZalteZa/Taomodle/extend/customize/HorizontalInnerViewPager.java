/*
 * A ViewPager meant to sit inside a parent that also handles touches. On each down and move event
 * it handles, it asks its parent not to intercept, so drags stay with this pager. The nested
 * mOnPageChangeListener slides an indicator view between two tabs when a page is selected, then
 * swaps the colors of the two tab labels once the slide ends.
 */
package com.ZalteZa.Taomodle.extend.customize;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

public class HorizontalInnerViewPager extends ViewPager {
	PointF downP = new PointF();  
	PointF curP = new PointF(); 
	
	private GestureDetector mGestureDetector;
	
    private class XScrollDetector extends GestureDetector.SimpleOnGestureListener {  
        @Override  
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,  
                float distanceY) {  
            // Reports true only when the scroll moved more along x than along y; distances of 12
            // and 5 count as horizontal, while 5 and 12 do not.
            if(Math.abs(distanceX) > Math.abs(distanceY)) {  
                return true;  
            }  
            return false;  
        }  
          
    }
	
	public HorizontalInnerViewPager(Context context) {
		super(context);
		mGestureDetector = new GestureDetector(context, new XScrollDetector());
	}
	
	public HorizontalInnerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(context, new XScrollDetector());
	}
	
	@Override  
    public boolean onInterceptTouchEvent(MotionEvent ev) {  
		return super.onInterceptTouchEvent(ev);
    } 
	
	@Override  
	public boolean onTouchEvent(MotionEvent ev) {  
	
	    // 每次进行onTouch事件都记录当前的按下的坐标  
	    curP.x = ev.getX();  
	    curP.y = ev.getY();  
	  
	    if (ev.getAction() == MotionEvent.ACTION_DOWN) {  
	        // 记录按下时候的坐标  
	        // 切记不可用 downP = curP ，这样在改变curP的时候，downP也会改变  
	        downP.x = ev.getX();  
	        downP.y = ev.getY();  
	   
	        // 此句代码是为了通知他的父View，现在进行的是本控件的操作，不要对我的操作进行干扰  
	        getParent().requestDisallowInterceptTouchEvent(true);  
	    }
	  
	    if (ev.getAction() == MotionEvent.ACTION_MOVE) {  
	        // 此句代码是为了通知他的父View，现在进行的是本控件的操作，不要对我的操作进行干扰  
	        getParent().requestDisallowInterceptTouchEvent(true);  
	  
	    }
	    // After the parent has been told not to intercept, ViewPager still processes the event
	    // itself for paging.
	    return super.onTouchEvent(ev);  
	}
	
	public static class mOnPageChangeListener implements OnPageChangeListener {
		
		int offset = 0;// 动画图片偏移量
		int currIndex = 0;// 当前页卡编号
		Activity mContext;
		private int currentIndex;
		private int one;// 单个水平动画位移
		
		int bmpW;// 动画图片宽度
		
		/** 屏幕宽度 */
		private int screenWidth;
		
		/** 指示曾的view */
		View offsetView;
		TextView tv1;
		TextView tv2;
		public mOnPageChangeListener(Activity context, View offsetView, TextView tv1, TextView tv2) {
			mContext = context;
			this.offsetView = offsetView;
			this.tv1 = tv1;
			this.tv2 = tv2;
			bmpW = offsetView.getLayoutParams().width;
			// Because offset is 0, one equals the indicator's layout width, so each page step
			// moves the indicator by exactly its own width; a 200 px indicator sits at x = 200 on
			// page 1.
			one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
		}
		
		@Override
		public void onPageScrolled(int position, float offset, int OffsetPixels) {
			Log.i("onPageScrolled", "offset=" + offset + " OffsetPixels=" + OffsetPixels);
		}

		@Override
		public void onPageSelected(final int position) {
			currentIndex = position;
			
			// The slide starts at the previous page's position and ends at the new one, which is
			// why currIndex is updated only after the animation is built. Going from page 0 to
			// page 1 with one = 200 slides the indicator from 0 to 200.
			Animation animation = new TranslateAnimation(currIndex * one,
					one * position, 0, 0);// 平移动画
			currIndex = position;
			animation.setFillAfter(true);// 动画终止时停留在最后一帧
			animation.setDuration(180);// 动画时间
			animation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Only positions 0 and 1 change colors: the selected tab's label turns white
					// and the other turns black, while any other position leaves both labels
					// unchanged.
					switch (position) {
					case 0:
						tv1.setTextColor(mContext.getResources().getColor(android.R.color.white));
						tv2.setTextColor(mContext.getResources().getColor(android.R.color.black));
						break;
					case 1:
						tv1.setTextColor(mContext.getResources().getColor(android.R.color.black));
						tv2.setTextColor(mContext.getResources().getColor(android.R.color.white));
						break;
					}
				}
			});
			offsetView.startAnimation(animation);
		}

		@Override
		public void onPageScrollStateChanged(int state) {}
	}
}
