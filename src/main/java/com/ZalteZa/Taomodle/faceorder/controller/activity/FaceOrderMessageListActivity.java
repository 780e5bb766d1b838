/*
 * Shows a pull-to-refresh list of face-order messages, with seller and buyer buttons that open the
 * two goods lists. A refresh resets page to 1 and posts a request through FaceOrderModel. The
 * shared handler parses the reply into instance, replacing it on page 1 or appending to it
 * otherwise, and passes it to showRecyclerView, which builds the adapter once and afterwards only
 * swaps its list. A second handler, statusHander, parses an order snapshot and uses modelType and
 * the order's status to open a merchant or model step screen. Both handlers skip all UI work once
 * isDestroy is set.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.GrabFaceOrderAdapter;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderMessageList;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class FaceOrderMessageListActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick,SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    GrabFaceOrderAdapter mAdapter;

    /**
     * Holds the merged list across pages: a page-1 reply replaces it and later pages grow it in
     * place. This same object is what the adapter receives.
     */
    FaceOrderMessageList instance;

    /**
     * Chooses which step-screen table statusHander uses: 3 for merchant screens and 2 for model
     * screens. Any other value, including the default 0 when setModelType is never called, opens
     * nothing.
     */
    int modelType;
    @InjectView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    @InjectView(R.id.buyers)
    LinearLayout buyers;
    @InjectView(R.id.seller)
    LinearLayout seller;

    @InjectView(R.id.buyers_image)
    ImageView buyersImage;
    @InjectView(R.id.buyers_text)
    TextView buyersText;
    @InjectView(R.id.seller_image)
    ImageView sellerImage;
    @InjectView(R.id.seller_text)
    TextView sellerText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through the injector, so those fields are null until this
        // line has run.
        ButterKnife.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_activity;
    }

    /**
     * Records the "v3_message_face" event through AgentUtils before launching. The intent carries
     * no extras, so modelType starts at 0.
     */
    public static void start(Context context){
        AgentUtils.onEvent(context, "v3_message_face");
        Intent starter = new Intent(context, FaceOrderMessageListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        buyers.setOnClickListener(this);
        seller.setOnClickListener(this);
        commonTitle.setOnCommonTitleClick(this);

        // Shows the pressed icon and colour on ACTION_DOWN, then restores them and opens
        // MerchantGoodListActivity on ACTION_UP. Returning false leaves the event unconsumed, so
        // the view's own touch handling still runs.
        seller.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    sellerImage.setImageResource(R.drawable.face_order_seller2);
                    sellerText.setTextColor(Color.parseColor("#09baf0"));
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    sellerImage.setImageResource(R.drawable.face_order_seller1);
                    sellerText.setTextColor(Color.parseColor("#CACACA"));
                    MerchantGoodListActivity.start(mContext);
                }
                return false;
            }
        });

        // Follows the seller pattern for the buyer button, opening ModelGoodListActivity on
        // release.
        buyers.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    buyersImage.setImageResource(R.drawable.face_order_madou2);
                    buyersText.setTextColor(Color.parseColor("#fc7e9e"));
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    buyersImage.setImageResource(R.drawable.face_order_madou1);
                    buyersText.setTextColor(Color.parseColor("#CACACA"));
                    ModelGoodListActivity.start(mContext);
                }
                return false;
            }
        });

        swiperefreshlayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // Posting defers the call until the view is attached, so the spinner can appear. onRefresh
        // is then called directly, because setRefreshing(true) does not notify the refresh
        // listener.
        swiperefreshlayout.post(new Runnable() {
            @Override
            public void run() {
                swiperefreshlayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onCommonBottomBarClick(View v) {

    }

    @Override
    public void onCommonTitleClick(View v) {
        super.onCommonTitleClick(v);
        // Only the left title icon is handled here, and it closes the activity.
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    public void showRecyclerView(FaceOrderMessageList mList) {
        // The first delivery creates the layout manager, animator and adapter. Later deliveries
        // reuse that adapter.
        if(mAdapter == null){
            mAdapter = new GrabFaceOrderAdapter(this,mList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }else{
            // On later pages handler passes the same instance object, so setList may receive the
            // list it already holds. notifyDataSetChanged redraws every row, not only the appended
            // ones.
            mAdapter.setList(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sent with each request and read again when handler gets the reply: 1 replaces instance and
     * any other value appends. It must still hold the requested page when that reply arrives.
     */
    public int page = 1;

    public void postFaceOrderList() {
        // The reply is delivered to handler, not to statusHander.
        FaceOrderModel.postGetFaceOrderActList(page, handler);
    }

    @Override
    public void onRefresh() {
        page = 1;
        postFaceOrderList();
    }

    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            // Skips parsing and view updates once the activity is flagged destroyed, so a late
            // reply does not touch released views.
            if (!isDestroy) {
                new String(bytes);
                FaceOrderMessageList mList = FaceOrderMessageList.newInstance(bytes);

                swiperefreshlayout.setRefreshing(false);
                // Example: if page is 2, instance holds 20 items and the reply has 10, the list
                // grows to 30. per_page and total_num are then taken from the newest reply.
                if(page == 1){
                    instance = mList;
                }else{
                    instance.getData().addAll(mList.getData());
                    instance.setPer_page(mList.getPer_page());
                    instance.setTotal_num(mList.getTotal_num());
                }
                showRecyclerView(instance);
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            if (!isDestroy) {
                // On failure only the spinner stops; instance and the adapter keep the data
                // already shown.
                swiperefreshlayout.setRefreshing(false);
            }
        }
    };

    public AsyncHttpResponseHandler statusHander = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            if (!isDestroy) {
                FaceOrderSnap faceOrderSnap = FaceOrderSnap.newInstance(bytes);

                // The wait dialog closes before the OK() check, so it also closes when the
                // snapshot reports failure.
                hideWaitDialog();
                if (faceOrderSnap.OK()) {
                    String orderState = faceOrderSnap.getData().getStatus();
                    // The status string goes through Integer.valueOf, so it must be numeric.
                    // Example: with modelType 3, status "17" opens merchant step 3; with modelType
                    // 2, the same status matches no case.
                    if(modelType == 3){
                        startStepTypeMerchant(Integer.valueOf(orderState),faceOrderSnap.getData().getOrder_uuid());
                    }else if(modelType == 2){
                        startStepTypeModel(Integer.valueOf(orderState),faceOrderSnap.getData().getOrder_uuid());
                    }
                }
            }
        }

        // Opens the merchant step screen that matches the order status
        public void startStepTypeMerchant(int orderState,String uuid){
            // Statuses not listed here open nothing. Both 18 and 28 through 32 lead to step 7.
            switch (orderState) {
                case 16:
                    FaceOrderMerchantStep6Activity.start(FaceOrderMessageListActivity.this,uuid);
                    break;
                case 17:
                    FaceOrderMerchantStep3Activity.start(FaceOrderMessageListActivity.this,uuid);
                    break;
                case 18:
                    FaceOrderMerchantStep7Activity.start(FaceOrderMessageListActivity.this,uuid);
                    break;
                case 19:
                    FaceOrderMerchantStep4Activity.start(FaceOrderMessageListActivity.this,uuid);
                    break;
                case 20:
                    FaceOrderMerchantStep5Activity.start(FaceOrderMessageListActivity.this,uuid);
                    break;
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                    FaceOrderMerchantStep7Activity.start(FaceOrderMessageListActivity.this,uuid);
                    break;
            }
        }

        // Opens the model step screen that matches the order status
        public void startStepTypeModel(int orderState,String uuid){
            // Statuses 25 and 27 share step 4 and 28 through 32 share step 8. Values such as 24,
            // 26 or 16 open nothing.
            switch (orderState) {
                case 18:
                    FaceOrderModelStep1Activity.start(FaceOrderMessageListActivity.this,uuid);
                    break;
                case 19:
                    FaceOrderModelStep3Activity.start(FaceOrderMessageListActivity.this,uuid);
                    break;
                case 20:
                    FaceOrderModelStep2Activity.start(FaceOrderMessageListActivity.this,uuid);
                    break;
                case 21:
                    FaceOrderModelStep5Activity.start(FaceOrderMessageListActivity.this,uuid);
                    break;
                case 22:
                    FaceOrderModelStep7Activity.start(FaceOrderMessageListActivity.this,uuid);
                    break;
                case 23:
                    FaceOrderModelStep6Activity.start(FaceOrderMessageListActivity.this,uuid);
                    break;
                case 25:
                    FaceOrderModelStep4Activity.start(FaceOrderMessageListActivity.this,uuid);
                    break;
                case 27:
                    FaceOrderModelStep4Activity.start(FaceOrderMessageListActivity.this,uuid);
                    break;
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                    FaceOrderModelStep8Activity.start(FaceOrderMessageListActivity.this,uuid);
                    break;
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            if (!isDestroy) {
                // Clears both the swipe spinner and the wait dialog, whichever of them is showing.
                swiperefreshlayout.setRefreshing(false);
                hideWaitDialog();
            }
        }
    };


}
