// Stand-in for me.crosswall.lib.coverflow.core.PagerContainer, which no registry here serves: a
// FrameLayout holding a ViewPager (its ViewPager child from XML, else one it makes, centred) that lets
// the side pages draw outside the pager and passes touches on the container to the pager.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class PagerContainer extends FrameLayout {

    private ViewPager pager;

    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClipChildren(false);
    }

    public ViewPager getViewPager() {
        if (pager == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ViewPager) {
                    pager = (ViewPager) child;
                    return pager;
                }
            }
            pager = new ViewPager(getContext());
            addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        return pager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ViewPager p = getViewPager();
        MotionEvent e = MotionEvent.obtain(ev);
        e.offsetLocation(-p.getLeft(), -p.getTop());
        boolean handled = p.dispatchTouchEvent(e);
        e.recycle();
        return handled;
    }
}
