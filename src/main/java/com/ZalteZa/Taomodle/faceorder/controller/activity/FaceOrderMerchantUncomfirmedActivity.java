/*
 * Lists the child orders of one face order, page by page, for the merchant. initView registers on
 * EventBus, shows a loading state and requests page 1 for the order id from the launching intent.
 * handler parses each reply, stores the totals, and either builds the adapter or appends to it.
 * litetner raises page to fetch more. The three action handlers reset page to 1 and refetch after
 * a successful reply. onActivityResult passes a child screen's RESULT_OK back to the caller and
 * closes this screen. Every callback skips its work once isDestroy is set.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.adapter.RecyclerViewAdapter;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.UncomfirmedAdapter;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceChildOrderList;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FaceOrderMerchantUncomfirmedActivity extends BaseActivity {

    /**
     * Intent extra key under which start stores the order id and getOrderid reads it back.
     */
    private final static String KEY_ORDER = "ORDER";
    public final static int KEY_SCORE = 111;

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.tv_empty_view)
    EmptyLayout tvEmptyView;

    /**
     * Page sent with the next request. It starts at 1, litetner raises it, and any successful
     * order action sets it back to 1 so the whole list reloads.
     */
    int page = 1;
    UncomfirmedAdapter adapter;

    String orderid;
    /**
     * Both come from the last reply's total_num and per_page. pageTotal is handed to the adapter,
     * and pageItem decides whether litetner loads another page.
     */
    int pageTotal;
    int pageItem;

    /**
     * Started for a result with request code 11, so the caller's onActivityResult sees this
     * screen's setResult(RESULT_OK).
     */
    public static void start(Activity context, String orderid) {
        Intent starter = new Intent(context, FaceOrderMerchantUncomfirmedActivity.class);
        starter.putExtra(KEY_ORDER, orderid);
        context.startActivityForResult(starter, 11);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_merchant_activity_uncomfirmed;
    }

    @Override
    public void initView() {
        // Paired with unregister in onDestroy. The empty onEvent(String) gives EventBus a handler
        // method to find on this subscriber.
        EventBus.getDefault().register(this);
        commonTitle.setOnCommonTitleClick(this);
        tvEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the loading or error layout resends the request for the current page of the same
        // order.
        tvEmptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postFaceChildOrderList(getOrderid());
            }
        });
        postFaceChildOrderList(getOrderid());
    }

    public void onEvent(String booleam) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCommonTitleClick(View view) {
        super.onCommonTitleClick(view);
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The first call builds the adapter with a vertical linear layout, the list and the load-more
     * listener. Later calls replace its list and redraw it all. Either way the adapter gets the
     * latest pageTotal.
     */
    public void showReclerView(List<FaceChildOrderList.DataBean> list) {
        if (adapter == null) {
            adapter = new UncomfirmedAdapter();
            adapter.setLinearLayoutManager().setOrientationVertical()
                    .setList(list)
                    .setContext(this)
                    .setRecyclerView(recyclerView)
                    .setHasFixedSize(true)
                    .setMoreListener(litetner).build();
        } else {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
        adapter.setpageTotal(pageTotal);
    }

    /**
     * The intent is read only while the cached id is null or empty, so an empty extra is looked up
     * again on every call.
     */
    public String getOrderid() {
        if (TextUtils.isEmpty(orderid)) {
            orderid = getIntent().getStringExtra(KEY_ORDER);
        }
        return orderid;
    }

    /**
     * Always sends the current value of page, so callers set page before calling. The reply goes
     * to handler.
     */
    public void postFaceChildOrderList(String orderid) {
        FaceOrderModel.postFaceChildOrderList(orderid, page, handler);
    }

    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        public void onSuccess(int code, Header[] headers, byte[] bytes) {
            // Replies can arrive after the activity is destroyed, and isDestroy keeps them from
            // touching its views.
            if (!isDestroy) {
                tvEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                hideWaitDialog();
                String str = new String(bytes);
                FaceChildOrderList result = FaceChildOrderList.newInstance(bytes);
                // Integer.valueOf throws NumberFormatException if total_num or per_page is null or
                // not numeric; "3", for example, gives 3.
                pageTotal = Integer.valueOf(result.getTotal_num());
                pageItem = Integer.valueOf(result.getPer_page());
                // Page 1 goes through showReclerView, which replaces the list. Later pages are
                // appended: after litetner sets page to 2, the reply's rows are added below page
                // 1's.
                if (page > 1) {
                    adapter.addListAll(result.getData());
                } else {
                    showReclerView(result.getData());
                }
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            if (!isDestroy) {
                // The error layout stays tappable, and its listener retries the request.
                tvEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                hideWaitDialog();
            }
        }
    };

    /**
     * Reply for an order action. The server message is toasted either way. On success the wait
     * dialog stays up, page goes back to 1, the caller is told RESULT_OK and the list reloads from
     * the start; otherwise the dialog is hidden. handlerDelayReceive and handlerComment follow the
     * same steps.
     */
    public AsyncHttpResponseHandler handlerComplete = new AsyncHttpResponseHandler() {
        public void onSuccess(int code, Header[] headers, byte[] bytes) {
            if (!isDestroy) {
                String str = new String(bytes);
                Result result = Result.newInstance(bytes);
                AppContext.showToast(result.getMsg());
                if (result.OK()) {
                    // The dialog stays shown across the refetch, and handler hides it when the new
                    // list arrives.
                    showWaitDialog();
                    page = 1;
                    setResult(RESULT_OK);
                    postFaceChildOrderList(getOrderid());
                } else {
                    hideWaitDialog();
                }
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            if (!isDestroy) {
                hideWaitDialog();
                AppContext.showToast("网络原因，请重试");
            }
        }
    };

    public AsyncHttpResponseHandler handlerDelayReceive = new AsyncHttpResponseHandler() {
        public void onSuccess(int code, Header[] headers, byte[] bytes) {
            if (!isDestroy) {
                Result result = Result.newInstance(bytes);
                AppContext.showToast(result.getMsg());
                if (result.OK()) {
                    showWaitDialog();
                    page = 1;
                    setResult(RESULT_OK);
                    postFaceChildOrderList(getOrderid());
                } else {
                    hideWaitDialog();
                }
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            if (!isDestroy) {
                hideWaitDialog();
                AppContext.showToast("网络原因，请重试");
            }
        }
    };

    public AsyncHttpResponseHandler handlerComment = new AsyncHttpResponseHandler() {
        public void onSuccess(int code, Header[] headers, byte[] bytes) {
            if (!isDestroy) {
                String str = new String(bytes);
                Result result = Result.newInstance(bytes);
                AppContext.showToast(result.getMsg());
                if (result.OK()) {
                    showWaitDialog();
                    page = 1;
                    setResult(RESULT_OK);
                    postFaceChildOrderList(getOrderid());
                } else {
                    hideWaitDialog();
                }
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            if (!isDestroy) {
                hideWaitDialog();
                AppContext.showToast("网络原因，请重试");
            }
        }
    };


    /**
     * Requests the next page only when there is no adapter or list yet, or the list already holds
     * at least pageItem rows. With per_page 10, for example, 10 loaded rows lead to page 2, while
     * 7 rows bring no further request.
     */
    RecyclerViewAdapter.LoadMoreLitetner litetner = new RecyclerViewAdapter.LoadMoreLitetner() {
        @Override
        public void onLoadMore() {
            if (!isDestroy) {
                if (adapter == null || adapter.getList() == null || adapter.getList().size() >= pageItem) {
                    page++;
                    postFaceChildOrderList(getOrderid());
                }
            }
        }
    };

    /**
     * Adds a left gap of space pixels before every item except the one at layout position 0.
     */
    static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) != 0)
                outRect.left = space;
        }
    }

    /**
     * A child screen that returns RESULT_OK, whatever the request code, makes this screen report
     * RESULT_OK to its own caller and close.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
