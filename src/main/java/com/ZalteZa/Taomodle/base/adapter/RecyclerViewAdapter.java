/*
 * Abstract base for RecyclerView adapters that are configured through chained setters and then
 * build(). The setters only store the context, list, layout-manager kind, span count, orientation,
 * fixed-size flag and target RecyclerView. build validates them, creates the matching layout
 * manager, installs it, optionally hooks a load-more scroll listener and finally attaches this
 * adapter to the RecyclerView. Subclasses supply onCreateViewHolder, onBindViewHolder and
 * getItemCount, and may react through onBuildStart and onBuildCompleted.
 */
package com.ZalteZa.Taomodle.base.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.extend.customize.EndLessOnScrollListener;

import java.util.List;

public abstract class RecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    List<T> list;
    LoadMoreLitetner moreLitetner;
    Activity mContext;
    private static final String KEY_LinearLayoutManager = "LinearLayoutManager";
    private static final String KEY_GridLayoutManager = "GridLayoutManager";
    private static final String KEY_STAGGEREDGRIDLAYOUTMANAGER = "StaggeredGridLayoutManager";
    String managerType;
    LayoutInflater mInflater;
    int spanCount;
    int orientation;
    boolean isOrientationHorizontal = false;
    boolean isHasFixedSize = false;
    RecyclerView mRecyclerView;
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    /**
     * The paging counters are only stored and read through the accessors below; nothing in this
     * class updates them.
     */
    int page;           //页码
    int pagePre;
    int pageTotal;      //总页

    public int getPagePre() {
        return pagePre;
    }

    public RecyclerViewAdapter setPagePre(int pagePre) {
        this.pagePre = pagePre;
        return this;

    }

    public int getPage() {
        return page;
    }

    public RecyclerViewAdapter setPage(int page) {
        this.page = page;
        return this;

    }

    public int getPageTotal() {
        return pageTotal;
    }

    public RecyclerViewAdapter setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
        return this;
    }

    /**
     * The generic return lets a chained call keep the subclass type without a cast at the call
     * site; the list is kept by reference, so later changes to it show through.
     */
    public <V extends RecyclerViewAdapter> V setList(List<T> list) {
        this.list = list;
        return (V) this;
    }

    public List<T> getList() {
        return this.list;
    }

    public RecyclerViewAdapter addListAll(List<T> list) {
        // Appends to the list already set; a null argument is ignored, and no notify call is made
        // here.
        if (list != null)
            this.list.addAll(list);
        return this;
    }

    public <V extends RecyclerViewAdapter> V setMoreListener(LoadMoreLitetner moreLitetner) {
        this.moreLitetner = moreLitetner;
        return (V) this;
    }

    public LoadMoreLitetner getLoadMoreLitetner() {
        return moreLitetner;
    }
    public void clear() {
        list.clear();
    }


    public <V extends RecyclerViewAdapter> V setContext(Activity context) {
        this.mContext = context;
        // The inflater is derived from the context, so getLayoutInflater returns null until
        // setContext has run.
        mInflater = LayoutInflater.from(getContext());
        return (V) this;

    }

    public LayoutInflater getLayoutInflater(){
        return mInflater;
    }

    public Activity getContext() {
        return mContext;
    }


    public <V extends RecyclerViewAdapter> V setLinearLayoutManager() {
        this.managerType = KEY_LinearLayoutManager;
        return (V) this;
    }

    public <V extends RecyclerViewAdapter> V setGridLayoutManager() {
        this.managerType = KEY_GridLayoutManager;
        return (V) this;
    }

    public <V extends RecyclerViewAdapter> V setStaggeredGridLayoutManager() {
        this.managerType = KEY_STAGGEREDGRIDLAYOUTMANAGER;
        return (V) this;
    }

    public <V extends RecyclerViewAdapter> V setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        return (V) this;
    }

    public <V extends RecyclerViewAdapter> V setOrientationVertical() {
        this.orientation = LinearLayoutManager.VERTICAL;
        this.isOrientationHorizontal = false;
        return (V) this;

    }

    public <V extends RecyclerViewAdapter> V setOrientationHorizontal() {
        this.orientation = LinearLayoutManager.HORIZONTAL;
        this.isOrientationHorizontal = true;
        return (V) this;
    }


    public <V extends RecyclerViewAdapter> V setHasFixedSize(boolean hasFixedSize) {
        isHasFixedSize = hasFixedSize;
        return (V) this;
    }


    public <V extends RecyclerViewAdapter> V setRecyclerView(RecyclerView recyclerView) {

        mRecyclerView = recyclerView;
        return (V) this;
    }


    public RecyclerView getRecyclerView() {

        return mRecyclerView;
    }

    public <V extends RecyclerViewAdapter> V build() {
        // onBuildStart runs before any check, so a subclass may fill in the context, manager kind
        // or RecyclerView there.
        onBuildStart();
        if (mContext == null)
            throw new NullPointerException("mContext 不能为空");

        if (TextUtils.isEmpty(managerType))
            throw new NullPointerException("LayoutManager 模式不能为空");

        if (mRecyclerView == null)
            throw new NullPointerException("RecylerView 不能为空");


        switch (managerType) {
            case KEY_LinearLayoutManager:
                // For the linear kind this throws only when both orientation and spanCount are
                // nonzero, for example setOrientationHorizontal together with setSpanCount(2); the
                // direction itself comes from isOrientationHorizontal.
                if (orientation != 0 && spanCount != 0) {
                    throw new NullPointerException("Orientation 不能为空");
                }

                linearLayoutManager = new LinearLayoutManager(mContext, isOrientationHorizontal
                        ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false);
                break;
            // Grid ignores the orientation setters and lays out vertically.
            case KEY_GridLayoutManager:
                if (spanCount <= 0) {
                    throw new NullPointerException("spanCount 不能为空");
                }
                gridLayoutManager = new GridLayoutManager(mContext, spanCount);
                break;
            // The staggered grid is always vertical, whatever orientation was set.
            case KEY_STAGGEREDGRIDLAYOUTMANAGER:
                if (spanCount <= 0) {
                    throw new NullPointerException("spanCount 不能为空");
                }

                staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount,
                        StaggeredGridLayoutManager.VERTICAL);
                break;
        }


        // Only reachable when managerType matched none of the cases and no earlier build left a
        // manager behind.
        if (gridLayoutManager == null && linearLayoutManager == null
                && staggeredGridLayoutManager == null) {
            throw new NullPointerException("RecyclerView LayoutManager 不能为空");
        }


        // Checked in the order staggered, grid, linear, so if fields from an earlier build still
        // hold a manager, the first non-null one wins; the fixed-size flag is only applied for
        // grid and linear.
        if (staggeredGridLayoutManager != null) {
            mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        } else if (gridLayoutManager != null) {
            mRecyclerView.setHasFixedSize(isHasFixedSize);
            mRecyclerView.setLayoutManager(gridLayoutManager);
        } else if (linearLayoutManager != null) {
            mRecyclerView.setHasFixedSize(isHasFixedSize);
            mRecyclerView.setLayoutManager(linearLayoutManager);
        }

        // Endless scrolling is wired only for the linear manager, and the page number the listener
        // reports is not passed on.
        if (moreLitetner != null && linearLayoutManager != null) {

            mRecyclerView.addOnScrollListener(new EndLessOnScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int currentPage) {
                    moreLitetner.onLoadMore();
                }
            });

        }


        // onBuildCompleted runs before setAdapter, so the adapter is attached only after the
        // subclass hook finishes.
        onBuildCompleted();
        mRecyclerView.setAdapter(this);
        return (V) this;
    }

    public void onBuildStart() {


    }

    public void onBuildCompleted() {


    }


    /**
     * LoadMore Call
     */
    public static interface LoadMoreLitetner {

        public void onLoadMore();


    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife binds the annotated fields of a subclass to views inside itemView at
            // construction.
            ButterKnife.inject(this, itemView);
        }
    }
}
