/*
 * Base scroll listener for a vertical RecyclerView with a LinearLayoutManager. On a downward
 * scroll that reveals the last item, it raises the page number and calls onLoadMore. It fires at
 * most once per item count, so another load needs the list size to change first.
 */
package com.ZalteZa.Taomodle.extend.customize;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 滑到底部时加载更多。
 * onLoadMore 在向下滑动且最后一项可见时调用一次; 列表条数变化之前不会再次调用。
 */
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager mLinearLayoutManager;
    /** 当前页, 第一次加载为第 1 页 */
    private int currentPage = 1;
    /** 上次触发加载时的条数 */
    private int loadedTotal = -1;

    public EndLessOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward scrolls and scrolls with no vertical movement never trigger a load.
        if (dy <= 0) {
            return;
        }
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        // For example, with 20 items and item 19 visible, loadedTotal moves from -1 to 20 and
        // onLoadMore(2) runs. Later scrolls do nothing until the count changes. If a load adds no
        // items, it never fires again.
        if (totalItemCount > 0 && lastVisibleItem >= totalItemCount - 1 && totalItemCount != loadedTotal) {
            loadedTotal = totalItemCount;
            // Incrementing before the call means the first callback asks for page 2. The page
            // number is never reset here.
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    /**
     * @param currentPage 要加载的页码
     */
    public abstract void onLoadMore(int currentPage);
}
