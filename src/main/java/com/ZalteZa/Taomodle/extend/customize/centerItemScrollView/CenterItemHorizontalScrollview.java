/*
 * A horizontal scroll view that lays out adapter views inside its single child and snaps the item
 * nearest the screen centre into the middle. setAdapter refills that child, and 100 ms later it
 * pads both sides and centres item 0. When the finger lifts, a runnable samples scrollX every 50
 * ms. Once two samples match, the scroll counts as idle and setCenterView scrolls to the item
 * whose centre lies in a band around the screen centre. The listener receives each scroll-state
 * change and every centred index, and fling speed is halved.
 */
package com.ZalteZa.Taomodle.extend.customize.centerItemScrollView;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ZalteZa.Taomodle.common.util.TDevice;

public class CenterItemHorizontalScrollview extends HorizontalScrollView{
		private static final String TAG = CenterItemHorizontalScrollview.class.getSimpleName();
	    private ScrollViewListener mScrollViewListener;
	    private int prevIndex=0;
	    /**
	     * This starts far below any real scroll offset, so the first poll after a release does not
	     * match and reports FLING.
	     */
	    private int currentX=-9999999;
		private ScrollType scrollType = ScrollType.IDLE;
		/**
		 * The runnable compares the current scrollX with the previous sample to tell whether
		 * scrolling has stopped.
		 */
		private Runnable scrollRunnable = new Runnable() {
			@Override
			public void run() {
				if (getScrollX() == currentX) {
					scrollType = ScrollType.IDLE;
					if (null != mScrollViewListener) {
						mScrollViewListener.onScrollChanged(scrollType);
						// Snapping runs only when a listener is set, because the call sits inside
						// the null check.
						setCenterView();
					}
					// Polling stops here, and it does not start again until the next ACTION_UP.
					mHandler.removeCallbacks(this);
					return;
				} else {
					scrollType = ScrollType.FLING;
					if (null != mScrollViewListener) {
						mScrollViewListener.onScrollChanged(scrollType);
					}
					currentX = getScrollX();
					// For example, samples of 400 and then 520 report FLING and post another
					// check. A next sample of 520 reports IDLE and snaps.
					mHandler.postDelayed(this, 50);
				}
			}
		};

		/**
		 * The Handler is bound to the looper of the thread that builds the view, and every post in
		 * this class runs there.
		 */
		private Handler mHandler = new Handler();

	    public CenterItemHorizontalScrollview(Context context) {
	        super(context);
	    }

	    public CenterItemHorizontalScrollview(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }

	    public CenterItemHorizontalScrollview(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	    }


	    /**
	     * A ZeroChildException is only printed, so a scroll view with no child stays empty.
	     */
	    public void setAdapter(CenterItemScrollViewAdapter mAdapter){
	        try {
	            fillViewWithAdapter(mAdapter);
	        } catch (ZeroChildException e) {
	            e.printStackTrace();
	        }
	    }

	    private void fillViewWithAdapter(final CenterItemScrollViewAdapter mAdapter) throws ZeroChildException {
			//如果这个Scrollview没有唯一一个ViewGroup的孩子
	        if (getChildCount()==0)
	            throw new ZeroChildException("CenterLockHorizontalScrollView must have one child");
	        if (getChildCount()==0 || mAdapter == null) return;
			//获取这个孩子
			final ViewGroup parent = (ViewGroup) getChildAt(0);
			//清除孩子下所有的View
	        parent.removeAllViews();
			//不可见
			parent.setVisibility(INVISIBLE);

	        for (int i = 0; i < mAdapter.getCount();i++) {
	            // Passing null as the convertView makes the adapter build a new view for every
	            // position.
	            parent.addView(mAdapter.getView(i,null,parent));
	        }
		    // Child widths read below are zero until a layout pass has run, and the 100 ms delay
		    // gives that pass time to happen.
		    mHandler.postDelayed(new Runnable() {
			    @Override
			    public void run() {
					if (parent.getChildCount()>0){
						int paddingleft = parent.getChildAt(0).getWidth();
						// Each side is padded by the first item's width, which gives the first and
						// last items room to scroll toward the centre.
						parent.setPadding(paddingleft, 0, paddingleft, 0);
					}
				    setCenter(0);
				    mScrollViewListener.currentPosition(0);
				    parent.setVisibility(VISIBLE);
			    }
		    },100);
	    }
	    public void setCenter(int index){
		    ViewGroup parent = (ViewGroup) getChildAt(0);
		    View view = parent.getChildAt(index);
	        int screenWidth = (int) TDevice.getScreenWidth();
	        // With a screen width of 1080 and an item whose left is 400 and width is 300, scrollX
	        // is 400 - 540 + 150 = 10. That puts the item's centre (550) at screen x 540.
	        int scrollX = (view.getLeft() - screenWidth / 2)+view.getWidth()/2;
	        smoothScrollTo(scrollX, 0);
	        prevIndex=index;
	    }
		/**
		 * 居中哪个view
		 */
	    public void setCenterView(){
			ViewGroup viewgroup = (ViewGroup) getChildAt(0);
		    int margin = 0;
		    if (viewgroup.getChildCount()>0){
			    int paddingleft = viewgroup.getChildAt(0).getWidth();
			    viewgroup.setPadding(paddingleft, 0, paddingleft, 0);
			    // The cast requires LinearLayout params. The summed side margins widen the band
			    // used to pick the centred item.
			    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewgroup.getChildAt(0).getLayoutParams();
			    margin = lp.leftMargin+lp.rightMargin;
		    }
		    for (int i = 0; i < viewgroup.getChildCount(); i++) {
			    View childView = viewgroup.getChildAt(i);
			    // Every child's tag must be an Integer position, which CenterItemScrollViewAdapter
			    // sets.
			    int index=(Integer)childView.getTag();
			    int screenWidthX = (int) TDevice.getScreenWidth() / 2;
				// With a half-screen of 540, a child width of 300 and a margin of 20, the band
				// runs from 370 to 710.
				int screenWidthMin = screenWidthX - childView.getWidth() / 2 - margin;
			    int screenWidthMax = (screenWidthX + childView.getWidth()/2) + margin;
			    int[] location = {0, 0}; // 获取View的坐标
			    childView.getLocationOnScreen(location);
			    int x = location[0];
			    int y = location[1];
			    int viewX = x + childView.getWidth() / 2;
			    // Every child whose centre falls in the band calls setCenter in turn, so when the
			    // band holds two children the later one decides the final scroll target.
			    if (viewX >= screenWidthMin && viewX <= screenWidthMax) {
				    setCenter(index);
				    mScrollViewListener.currentPosition(index);
			    }
		    }
	    }

		@Override
		public void fling(int velocityX) {
			// Halving the velocity shortens each fling, so scrolling settles nearer where the
			// finger let go.
			super.fling(velocityX / 2);
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			int action = ev.getAction();
			switch (action) {
				case MotionEvent.ACTION_UP:
					// Lifting the finger starts the polling at once.
					mHandler.post(scrollRunnable);
					break;
				case MotionEvent.ACTION_MOVE:
					scrollType = ScrollType.TOUCH_SCROLL;
					if (null != mScrollViewListener) {
						mScrollViewListener.onScrollChanged(scrollType);
					}
					// Any pending poll is cancelled while the finger drags, so snapping cannot
					// start in the middle of a drag.
					mHandler.removeCallbacks(scrollRunnable);
					break;
				default:
					break;
			}
			// The event still goes to HorizontalScrollView, so normal dragging and flinging keep
			// working.
			return super.onTouchEvent(ev);
		}

	    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
	        mScrollViewListener = scrollViewListener;
	    }

	    /**
	     * 滑动监听
	     */
	    public interface ScrollViewListener {
			void onScrollChanged(ScrollType currentScrollType);
			void currentPosition(int index);
	    }

		public static enum ScrollType {
			/**
			 * Idle
			 */
			IDLE,
			/**
			 * Touch scroll
			 */
			TOUCH_SCROLL,
			/**
			 * Fling
			 */
			FLING
		}
}
