// Stand-in for cn.w.song.widget.scroll.SlidePageView, a loose jar that no registry serves: a horizontal
// pager whose pages are its child views (from XML), each as wide and high as the view itself. A swipe
// (past half a page, or a fling) or snapToPage(int) moves to a page; each change of page calls
// OnPageViewChanged(position, page view).
package cn.w.song.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class SlidePageView extends ViewGroup {

    public interface OnPageViewChangedListener {
        void OnPageViewChanged(int currPagePosition, View currPageView);
    }

    private final Scroller scroller;
    private final int touchSlop;
    private final int minFling;
    private VelocityTracker velocityTracker;
    private OnPageViewChangedListener listener;
    private int currPage;
    private float downX, downY, lastX;
    private boolean dragging;

    public SlidePageView(Context context) {
        this(context, null);
    }

    public SlidePageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidePageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity() * 4;
    }

    public void setOnPageViewChangedListener(OnPageViewChangedListener listener) {
        this.listener = listener;
    }

    public int getCurrentPage() {
        return currPage;
    }

    /** Scrolls to the page (clamped to the pages there are) and reports it if it changed. */
    public void snapToPage(int page) {
        if (getChildCount() == 0) {
            return;
        }
        page = Math.max(0, Math.min(page, getChildCount() - 1));
        scroller.startScroll(getScrollX(), 0, page * getWidth() - getScrollX(), 0, 300);
        invalidate();
        if (page != currPage) {
            currPage = page;
            if (listener != null) {
                listener.OnPageViewChanged(page, getChildAt(page));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(i * w, 0, (i + 1) * w, b - t);
        }
        if (scroller.isFinished()) {
            scrollTo(currPage * w, 0);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    lastX = ev.getX();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        int w = getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                int max = Math.max(0, (getChildCount() - 1) * w);
                int x = (int) Math.max(0, Math.min(max, getScrollX() + lastX - ev.getX()));
                scrollTo(x, 0);
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float vx = velocityTracker.getXVelocity();
                int target = w == 0 ? currPage : Math.round((float) getScrollX() / w);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && vx < -minFling) {
                    target = currPage + 1;
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && vx > minFling) {
                    target = currPage - 1;
                }
                snapToPage(target);
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }
}
