// Stand-in for com.chanven.lib.cptr.PtrFrameLayout (pull to refresh / load more), which no registry
// here serves. A FrameLayout holding the list (its first child).
// Refresh: pulling the content down (while it is at its top) by 48dp or more, or autoRefresh(), calls
// the handler's onRefreshBegin once; refreshComplete() ends it. No header is drawn; the content moves
// down while pulled.
// Load more: when a RecyclerView child's end comes into view, scrolled or laid out (or autoLoadMore() is
// called), the OnLoadMoreListener's loadMore() runs, if setLoadMoreEnable(true) was given, the last
// loadMoreComplete(hasMore) did not say false, and no load is running. No footer is drawn.
package com.chanven.lib.cptr;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends FrameLayout {

    private PtrDefaultHandler ptrHandler;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadMoreEnable;
    private boolean hasMore = true;
    private boolean loadingMore;

    private final int touchSlop;
    private final float pullDistance;
    private float downX, downY;
    private boolean pulling;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 48 * context.getResources().getDisplayMetrics().density;
    }

    public void setPtrHandler(PtrDefaultHandler handler) {
        ptrHandler = handler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Starts a refresh as a completed pull does. */
    public void autoRefresh() {
        if (ptrHandler != null && !refreshing) {
            refreshing = true;
            ptrHandler.onRefreshBegin(this);
        }
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Enabling also allows loading again after a loadMoreComplete(false). */
    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        if (enable) {
            hasMore = true;
        }
    }

    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        this.hasMore = hasMore;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** Asks for the next page as reaching the end of the list does (stand-in entry point). */
    public void autoLoadMore() {
        if (loadMoreEnable && hasMore && !loadingMore && loadMoreListener != null) {
            loadingMore = true;
            loadMoreListener.loadMore();
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy >= 0 && !recyclerView.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean track(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!pulling && ptrHandler != null && !refreshing && content != null && dy > touchSlop
                        && dy > Math.abs(ev.getX() - downX) && !content.canScrollVertically(-1)) {
                    pulling = true;
                }
                if (pulling) {
                    content.setTranslationY(Math.max(0, dy) / 2);
                }
                return pulling;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!pulling) {
                    return false;
                }
                pulling = false;
                boolean pulledFar = content.getTranslationY() >= pullDistance;
                content.setTranslationY(0);
                if (pulledFar && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    autoRefresh();
                }
                return true;
            default:
                return pulling;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return track(ev) || (ev.getActionMasked() == MotionEvent.ACTION_DOWN && ptrHandler != null);
    }
}
