// Stand-in for com.chanven.lib.cptr.loadmore.OnLoadMoreListener, which no registry here serves.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
