/*
 * Renders BusinessOrder rows in one of two layouts chosen by userType, "2" giving the seller row
 * and "1" the buyer row, and wires each row's three buttons to actions picked by the order's
 * status string. getRealView binds text, amounts, image and button labels from mDatas, and each
 * click listener reads mDatas again at its bound position when tapped. The actions open popups,
 * dialogs, activities or RongIM chats, or send requests through BusinessOrderListModel or
 * ModelOrderListModel, whose replies land in the shared handler fields further down. The adapter
 * also implements PopwindowUtil.PopWindowInteface, so the pay and deadline popups call back into
 * onButtonPay and onModifyDate. In batch-pay mode (catalog 2), a checkbox on status "1" seller
 * rows toggles entries in selectedMap and reports the map through checkedCallback.
 */
package com.ZalteZa.Taomodle.order.controller.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.ListBaseAdapter;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.common.util.PopwindowUtil;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.thirdpart.im.activity.ConversationActivity;
import com.ZalteZa.Taomodle.order.controller.activity.EvaluateActivity;
import com.ZalteZa.Taomodle.order.controller.activity.OrderDetailActivity;
import com.ZalteZa.Taomodle.order.controller.activity.OrderProductReuploadActivity;
import com.ZalteZa.Taomodle.order.controller.activity.OrderProductShowActivity;
import com.ZalteZa.Taomodle.order.model.BusinessOrderListModel;
import com.ZalteZa.Taomodle.order.model.ModelOrderListModel;
import com.ZalteZa.Taomodle.order.model.entity.BusinessOrder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

/**
 * mDatas, context and getLayoutInflater come from ListBaseAdapter. Each handler field below is a
 * single instance shared by all rows, so a reply does not know which row started its request.
 */
public class BusinessOrderListAdapter extends ListBaseAdapter<BusinessOrder> implements PopwindowUtil.PopWindowInteface {
    private int catalog = 1;  //批量付款 提交按钮状态1为普通提交付款状态 2为可多选状态
    /**
     * 批量付款选中状态
     */
    private Map<Integer, Boolean> selectedMap = new HashMap<>();

    /**
     * Returns the field itself, not a copy. Changes a caller makes to it show up on the next
     * rebind, and checkbox taps change the map the caller holds.
     */
    public Map<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    /**
     * Replaces the map the checkboxes read and toggle. Keys are row positions in mDatas, so an
     * entry describes whichever order sits at that index when the row is bound.
     */
    public void setSelectedMap(Map<Integer, Boolean> selectedMap) {
        this.selectedMap = selectedMap;
    }

    /**
     * Called from the checkbox tap handler without a null check, so it has to be set before batch
     * mode makes any checkbox visible.
     */
    private BusinessOrderListAdapter.CheckedCallback checkedCallback;

    public BusinessOrderListAdapter.CheckedCallback getCheckedCallback() {
        return checkedCallback;
    }

    public void setCheckedCallback(BusinessOrderListAdapter.CheckedCallback checkedCallback) {
        this.checkedCallback = checkedCallback;
    }

    /**
     * Builds or reuses the row for position. userType must be set first, because equals is called
     * on it; a value other than "1" or "2" returns convertView as it was passed. A reused view is
     * accepted only when it carries a holder tag. Otherwise the layout is inflated, a holder is
     * created and filled by ButterKnife, and the holder is stored as the view's tag.
     */
    @Override
    protected View getRealView(final int position, View convertView, final ViewGroup parent) {
        /**************************************商家**************************************/
        if (getUserType().equals("2")) {
            ViewHolderSeller holder;

            if (convertView != null && convertView.getTag() != null) {
                holder = (ViewHolderSeller) convertView.getTag();
            } else {
                // With a null root the inflater does not apply the item root's layout params.
                // Tagging the view with its holder lets later calls for a recycled view skip both
                // inflation and the view lookups.
                convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.order_fragment_item, null);
                holder = new ViewHolderSeller(convertView);
                convertView.setTag(holder);
            }
            // The order is read once here for binding. The click listeners below call
            // mDatas.get(position) again at tap time, so they act on whatever order is at that
            // index when the button is pressed.
            BusinessOrder businessOrder = mDatas.get(position);
            holder.tvNickName.setText(businessOrder.getNickname());
            holder.tvProductName.setText(businessOrder.getGoods_name());
            holder.tvProductDeadline.setText(businessOrder.getPhoto_deadline());
            holder.tvProductShotType.setText(businessOrder.getOrder_type_name());
            // Amount strings go through NumberUtils.trimZeroOrDot and are then placed into the
            // R.string.money pattern by StringUtils.getFormatString; every amount on the row is
            // shown this way.
            holder.tvRewardValue.setText(StringUtils.getFormatString(context.getResources().getString(R.string.money), NumberUtils.trimZeroOrDot(businessOrder.getOrder_price())));
            holder.tvSellerAmountMoneryValue.setText(StringUtils.getFormatString(context.getResources().getString(R.string.money), NumberUtils.trimZeroOrDot(businessOrder.getAdvance_amount())));
            // The total is advance_amount + order_price + fee, each parsed with Double.valueOf and
            // turned back into text with String.valueOf. For "50", "100" and "5" that gives 155.0,
            // so "155.0" is passed to the trimming and formatting. A value that is not numeric
            // makes Double.valueOf throw during binding.
            holder.tvTotalMoneyValue.setText(StringUtils.getFormatString(context.getResources().getString(R.string.money), NumberUtils.trimZeroOrDot(String.valueOf(Double.valueOf(businessOrder.getAdvance_amount()) + Double.valueOf(businessOrder.getOrder_price()) + Double.valueOf(businessOrder.getFee())))));
            holder.tvState.setText(businessOrder.getStatus_name());
            // The fee label and value appear only for a non-zero fee. Both branches set visibility
            // explicitly, because a recycled row may arrive in the opposite state.
            if (Double.valueOf(businessOrder.getFee()) != 0) {
                holder.tvFee.setVisibility(View.VISIBLE);
                holder.tvFeeValue.setVisibility(View.VISIBLE);
                holder.tvFeeValue.setText(StringUtils.getFormatString(context.getResources().getString(R.string.money), NumberUtils.trimZeroOrDot(String.valueOf(Double.valueOf(businessOrder.getFee())))));
            } else {
                holder.tvFee.setVisibility(View.GONE);
                holder.tvFeeValue.setVisibility(View.GONE);
            }
            if (businessOrder.getGoods_img().size() > 0) {
                // Loads the first goods image, resized to 400 by 400 pixels and center-cropped
                // into the head view.
                Picasso.with(context).load(Uri.parse(businessOrder.getGoods_img().get(0))).centerCrop().resize(400, 400).into(holder.profileHead);
            } else {
                // With no images, any pending Picasso request for this view is cancelled so a load
                // started for an earlier row cannot land in the reused view, and the old picture
                // is cleared.
                Picasso.with(context).cancelRequest(holder.profileHead);
                holder.profileHead.setImageDrawable(null);
            }
            // Any logistics_type other than "1", including an empty one, gets the second label.
            if (businessOrder.getLogistics_type().equals("1")) {
                holder.tvLogisticType.setText("商家要求走店铺物流");
            } else {
                holder.tvLogisticType.setText("商家要求自由物流");
            }
            /*************************批量付款功能*******************************/
            if (businessOrder.getStatus().equals("1") && catalog == 2) {
                holder.checkbox.setVisibility(View.VISIBLE);
                if (selectedMap != null && selectedMap.size() > 0) {
                    holder.checkbox.setSelected(selectedMap.get(position));
                    holder.checkbox.setChecked(selectedMap.get(position));
                }
            } else {
                holder.checkbox.setVisibility(View.GONE);
            }
            // A tap flips the stored flag for this position, passes the whole map to
            // checkedCallback, and rebinds all rows so each checkbox redraws from the map. get is
            // unboxed here too, so the map needs an entry for the position before the first tap.
            holder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedMap.put(position, selectedMap.get(position) ? false : true);
                    checkedCallback.checkedCallback(selectedMap);
                    notifyDataSetChanged();
                }
            });
            /****************************功能代码块-----------------------*************************************/
            if (businessOrder.getStatus().equals("1")) {
                holder.payBtn.setVisibility(View.VISIBLE);
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.thirdBtn.setVisibility(View.GONE);
                holder.payBtn.setText("付款");
                holder.cancelBtn.setText("取消");
            } else if (businessOrder.getStatus().equals("2")) {
                holder.payBtn.setVisibility(View.VISIBLE);
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.thirdBtn.setVisibility(View.GONE);
                holder.payBtn.setText("M聊");
                holder.cancelBtn.setText("修改交片时间");
            } else if (businessOrder.getStatus().equals("3")) {
                holder.payBtn.setVisibility(View.GONE);
                holder.cancelBtn.setVisibility(View.GONE);
                holder.thirdBtn.setVisibility(View.VISIBLE);
                holder.thirdBtn.setText("催一催麻豆");

            } else if (businessOrder.getStatus().equals("4")) {
                holder.payBtn.setVisibility(View.GONE);
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.thirdBtn.setVisibility(View.GONE);
                holder.cancelBtn.setText("去审核");
            } else if (businessOrder.getStatus().equals("5")) {
                holder.payBtn.setVisibility(View.GONE);
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.thirdBtn.setVisibility(View.GONE);
                holder.cancelBtn.setText("催一催麻豆");
            } else if (businessOrder.getStatus().equals("6")) {
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.payBtn.setVisibility(View.GONE);
                holder.thirdBtn.setVisibility(View.GONE);
                holder.cancelBtn.setText("催一催麻豆");

            } else if (businessOrder.getStatus().equals("7")) {
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.payBtn.setVisibility(View.VISIBLE);
                holder.thirdBtn.setVisibility(View.GONE);
                holder.payBtn.setText("确认收到第三方店铺买家秀");
                holder.cancelBtn.setText("催一催麻豆");
            } else if (businessOrder.getStatus().equals("8")) {
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.payBtn.setVisibility(View.GONE);
                holder.thirdBtn.setVisibility(View.GONE);
                holder.cancelBtn.setText("催一催麻豆");
            } else if (businessOrder.getStatus().equals("10")) {
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.payBtn.setVisibility(View.VISIBLE);
                holder.thirdBtn.setVisibility(View.VISIBLE);
                holder.payBtn.setText("确认收货");
                holder.cancelBtn.setText("延长收货");
                holder.thirdBtn.setText("询问物流");
            } else if (businessOrder.getStatus().equals("11")) {
                holder.payBtn.setVisibility(View.GONE);
                holder.thirdBtn.setVisibility(View.GONE);
                // The evaluate button appears only while evaluate_at is "0"; the cancelBtn
                // listener repeats this test before opening EvaluateActivity.
                if (businessOrder.getEvaluate_at().equals("0")) {
                    holder.cancelBtn.setVisibility(View.VISIBLE);
                    holder.cancelBtn.setText("评价");
                } else {
                    holder.cancelBtn.setVisibility(View.GONE);
                }
            } else if (businessOrder.getStatus().equals("12")) {
                holder.cancelBtn.setVisibility(View.GONE);
                holder.payBtn.setVisibility(View.GONE);
                holder.thirdBtn.setVisibility(View.GONE);
            } else if (businessOrder.getStatus().equals("13")) {
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.payBtn.setVisibility(View.GONE);
                holder.thirdBtn.setVisibility(View.GONE);
                holder.cancelBtn.setText("撤销");
            } else if (businessOrder.getStatus().equals("14") || businessOrder.getStatus().equals("15")) {
                holder.cancelBtn.setVisibility(View.GONE);
                holder.payBtn.setVisibility(View.GONE);
                holder.thirdBtn.setVisibility(View.GONE);
            }
            /****************************功能代码块-----------------------*************************************/
            holder.payBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDatas.get(position).getStatus().equals("1")) {
                        // Passing this adapter as the popup's listener routes the entered password
                        // back to onButtonPay with the order's uuid.
                        PopwindowUtil.createPayPopWindow(context, mDatas.get(position), parent, BusinessOrderListAdapter.this);
                    } else if (mDatas.get(position).getStatus().equals("7")) {  //确认收到第三方店铺买家秀
                        // The dialog is built around the order's shop_trans_id. Only its OK
                        // callback sends verifyShopOrder, with "1" as the second argument;
                        // onButtonCancel does nothing.
                        DialogHelp.getVerifyThirdOrderNumDialog(context, mDatas.get(position).getShop_trans_id(), new DialogHelp.DialogCallback() {
                            @Override
                            public void onButtonOk() {
                                BusinessOrderListModel.verifyShopOrder(mDatas.get(position).getOrder_uuid(), "1", mVerifyShopOrderHandler);
                            }

                            @Override
                            public void onButtonCancel() {

                            }
                        }).show();
                    } else if (mDatas.get(position).getStatus().equals("10")) { // 确认收货
                        // Each request keeps its own uuid and stores it just before mfinishHandler
                        // runs, so the evaluation screen opens for the order that was answered.
                        final String finishUuid = mDatas.get(position).getOrder_uuid();
                        BusinessOrderListModel.finishOrder(finishUuid, new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                // Written only on success, because the failure path of
                                // mfinishHandler never reads order_uuid.
                                order_uuid = finishUuid;
                                mfinishHandler.onSuccess(statusCode, headers, responseBody);
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                mfinishHandler.onFailure(statusCode, headers, responseBody, error);
                            }
                        });
                    } else if (mDatas.get(position).getStatus().equals("2")) {
                        // The order uuid is handed to ConversationActivity through a static setter
                        // before the private chat with the order's user opens.
                        ConversationActivity.setOrder_uuid(mDatas.get(position).getOrder_uuid());
                        RongIM.getInstance().startPrivateChat(context, mDatas.get(position).getUser_uuid(), mDatas.get(position).getNickname());
                    }
                }
            });
            // Seller secondary button. "4" opens review, "2" or "3" opens the deadline popup, "1"
            // cancels, "5" to "8" open a chat, "10" delays receipt, "13" withdraws a rejection,
            // and "11" opens evaluation.
            holder.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDatas.get(position).getStatus().equals("4")) {
                        // Passes the first entry of goods_img, so this path needs at least one
                        // image; the binding above tolerates an empty list, but this call does
                        // not.
                        UIHelper.showProductVerifyActivity(context, mDatas.get(position).getOrder_uuid(), mDatas.get(position).getNickname(), mDatas.get(position).getGoods_img().get(0), mDatas.get(position).getGoods_name(), mDatas.get(position).getOrder_price(), mDatas.get(position).getPhoto_deadline());
                    } else if (mDatas.get(position).getStatus().equals("2") || mDatas.get(position).getStatus().equals("3")) {
                        // The popup calls back onModifyDate with the uuid and the new deadline,
                        // which then sends modifyShowDeadline.
                        PopwindowUtil.createModifyDatePopWindow(context, mDatas.get(position), parent, BusinessOrderListAdapter.this);
                    } else if (mDatas.get(position).getStatus().equals("1")) {
                        // Cancels the unpaid order. mCancelOrderHandler posts "success" on
                        // EventBus once the server accepts.
                        BusinessOrderListModel.cancelOrder(mDatas.get(position).getOrder_uuid(), mCancelOrderHandler);
                    } else if (mDatas.get(position).getStatus().equals("5") || mDatas.get(position).getStatus().equals("6") || mDatas.get(position).getStatus().equals("7") || mDatas.get(position).getStatus().equals("8")) {
                        ConversationActivity.setOrder_uuid(mDatas.get(position).getOrder_uuid());
                        RongIM.getInstance().startPrivateChat(context, mDatas.get(position).getUser_uuid(), mDatas.get(position).getNickname());
                    } else if (mDatas.get(position).getStatus().equals("10")) {
                        // The reply goes to mDelayOrderHandler, which also shows the delay-success
                        // dialog.
                        BusinessOrderListModel.delayReceive(mDatas.get(position).getOrder_uuid(), mDelayOrderHandler);
                    } else if (mDatas.get(position).getStatus().equals("13")) {
                        BusinessOrderListModel.cancelReject(mDatas.get(position).getOrder_uuid(), mRejectOrderHandler);
                    } else if (mDatas.get(position).getStatus().equals("11") && mDatas.get(position).getEvaluate_at().equals("0")) {
                        Intent intent = new Intent();
                        intent.setClass(context, EvaluateActivity.class);
                        // Sends the order's own user_type, whereas mfinishHandler sends the
                        // literal "2".
                        intent.putExtra("userType", mDatas.get(position).getUser_type());
                        intent.putExtra("order_uuid", mDatas.get(position).getOrder_uuid());
                        context.startActivity(intent);
                    }
                }
            });
            holder.thirdBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status "10" asks about logistics and status "3" nudges the model. From_type
                    // "logistics" marks the chat as a logistics inquiry.
                    if (mDatas.get(position).getStatus().equals("10")) {
                        ConversationActivity.setOrder_uuid(mDatas.get(position).getOrder_uuid());
                        ConversationActivity.setFrom_type("logistics");
                        RongIM.getInstance().startPrivateChat(context, mDatas.get(position).getUser_uuid(), mDatas.get(position).getNickname());
                    } else if (mDatas.get(position).getStatus().equals("3")) {
                        ConversationActivity.setOrder_uuid(mDatas.get(position).getOrder_uuid());
                        RongIM.getInstance().startPrivateChat(context, mDatas.get(position).getUser_uuid(), mDatas.get(position).getNickname());
                    }
                }
            });
            /****************************功能代码块结束-----------------------*************************************/
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("order_uuid", mDatas.get(position).getOrder_uuid());
                    intent.setClass(context, OrderDetailActivity.class);
                    context.startActivity(intent);
                }
            });
            /**************************************用户**************************************/
        } else if (getUserType().equals("1")) {
            ViewHolderBuyer holder;
            if (convertView != null && convertView.getTag() != null) {
                holder = (ViewHolderBuyer) convertView.getTag();
            } else {
                convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.order_fragment_buyer_item, null);
                holder = new ViewHolderBuyer(convertView);
                convertView.setTag(holder);
            }
            BusinessOrder businessOrder = mDatas.get(position);
            holder.tvNickName.setText(businessOrder.getNickname());
            holder.tvProductName.setText(businessOrder.getGoods_name());
            holder.tvProductDeadline.setText(businessOrder.getPhoto_deadline());
            holder.tvProductShotType.setText(businessOrder.getOrder_type_name());
            holder.tvRewardValue.setText(StringUtils.getFormatString(context.getResources().getString(R.string.money), NumberUtils.trimZeroOrDot(businessOrder.getOrder_price())));
            // The buyer amount is illegal_money + deposit, parsed as doubles. "20" and "30" give
            // 50.0, shown as "50.0" before trimming and money formatting.
            holder.tvSellerAmountMoneryValue.setText(StringUtils.getFormatString(context.getResources().getString(R.string.money), NumberUtils.trimZeroOrDot(String.valueOf(Double.valueOf(businessOrder.getIllegal_money()) + Double.valueOf(businessOrder.getDeposit())))));
            holder.tvState.setText(businessOrder.getStatus_name());
            if (businessOrder.getGoods_img().size() > 0) {
                Picasso.with(context).load(Uri.parse(businessOrder.getGoods_img().get(0))).centerCrop().resize(400, 400).into(holder.profileHead);
            } else {
                Picasso.with(context).cancelRequest(holder.profileHead);
                holder.profileHead.setImageDrawable(null);
            }
            if (businessOrder.getLogistics_type().equals("1")) {
                holder.tvLogisticType.setText("商家要求走店铺物流");
            } else {
                holder.tvLogisticType.setText("商家要求自由物流");
            }
            /******************************功能代码块*****************************************/
            if (businessOrder.getStatus().equals("1")) {
                holder.payBtn.setVisibility(View.GONE);
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.thirdBtn.setVisibility(View.GONE);
                holder.cancelBtn.setText("催一催商家");
            } else if (businessOrder.getStatus().equals("2")) {
                holder.payBtn.setVisibility(View.VISIBLE);
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.thirdBtn.setVisibility(View.GONE);
                holder.payBtn.setText("接单");
                holder.cancelBtn.setText("拒绝");
            } else if (businessOrder.getStatus().equals("3")) {
                holder.payBtn.setVisibility(View.VISIBLE);
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.thirdBtn.setVisibility(View.VISIBLE);
                holder.thirdBtn.setText("询问物流");
                holder.payBtn.setText("上传");
                holder.cancelBtn.setText("从PC端上传");
            } else if (businessOrder.getStatus().equals("4")) {
                holder.payBtn.setVisibility(View.VISIBLE);
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.thirdBtn.setVisibility(View.GONE);
                holder.payBtn.setText("催一催商家");
                holder.cancelBtn.setText("查看我的作品");
            } else if (businessOrder.getStatus().equals("5")) {
                holder.payBtn.setVisibility(View.VISIBLE);
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.thirdBtn.setVisibility(View.GONE);
                holder.payBtn.setText("输入第三方店铺订单号");
                holder.cancelBtn.setText("查看我的作品");
            } else if (businessOrder.getStatus().equals("6")) {
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.payBtn.setVisibility(View.VISIBLE);
                holder.thirdBtn.setVisibility(View.GONE);
                holder.cancelBtn.setText("从PC端上传");
                holder.payBtn.setText("重新上传");
            } else if (businessOrder.getStatus().equals("7")) {
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.payBtn.setVisibility(View.GONE);
                holder.thirdBtn.setVisibility(View.GONE);
                holder.cancelBtn.setText("催一催");
            } else if (businessOrder.getStatus().equals("8")) {
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.payBtn.setVisibility(View.GONE);
                holder.thirdBtn.setVisibility(View.GONE);
                holder.cancelBtn.setText("我已寄回");
            } else if (businessOrder.getStatus().equals("10")) {
                holder.cancelBtn.setVisibility(View.GONE);
                holder.payBtn.setVisibility(View.GONE);
                holder.thirdBtn.setVisibility(View.GONE);
                holder.cancelBtn.setText("催一催");
            } else if (businessOrder.getStatus().equals("11")) {
                holder.payBtn.setVisibility(View.GONE);
                holder.thirdBtn.setVisibility(View.GONE);
                // Uses model_evaluate_at, not the seller branch's evaluate_at, to decide whether
                // the evaluate button shows.
                if (businessOrder.getModel_evaluate_at().equals("0")) {
                    holder.cancelBtn.setVisibility(View.VISIBLE);
                    holder.cancelBtn.setText("评价");
                } else {
                    holder.cancelBtn.setVisibility(View.GONE);
                }
            } else if (businessOrder.getStatus().equals("12")) {
                holder.cancelBtn.setVisibility(View.GONE);
                holder.payBtn.setVisibility(View.GONE);
                holder.thirdBtn.setVisibility(View.GONE);
            } else if (businessOrder.getStatus().equals("13")) {
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.payBtn.setVisibility(View.VISIBLE);
                holder.thirdBtn.setVisibility(View.GONE);
                holder.cancelBtn.setText("拒绝");
                holder.payBtn.setText("同意");
            } else if (businessOrder.getStatus().equals("14")) {
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.payBtn.setVisibility(View.GONE);
                holder.thirdBtn.setVisibility(View.GONE);
                holder.cancelBtn.setText("评价");
            } else if (businessOrder.getStatus().equals("15")) {
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.payBtn.setVisibility(View.GONE);
                holder.thirdBtn.setVisibility(View.GONE);
                holder.cancelBtn.setText("评价");
            }
            /****************************功能代码块-----------------------*************************************/
            holder.payBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDatas.get(position).getStatus().equals("2")) {
                        PopwindowUtil.createPayPopWindow(context, mDatas.get(position), parent, BusinessOrderListAdapter.this);
                    } else if (mDatas.get(position).getStatus().equals("3")) {
                        Intent intent = new Intent();
                        intent.setClass(context, OrderProductShowActivity.class);
                        // OrderProductShowActivity receives the order type as well as the uuid;
                        // the re-upload screen below gets only the uuid.
                        intent.putExtra("order_type", mDatas.get(position).getOrder_type());
                        intent.putExtra("order_uuid", mDatas.get(position).getOrder_uuid());
                        context.startActivity(intent);
                    } else if (mDatas.get(position).getStatus().equals("6")) {
                        Intent intent = new Intent();
                        intent.setClass(context, OrderProductReuploadActivity.class);
                        intent.putExtra("order_uuid", mDatas.get(position).getOrder_uuid());
                        context.startActivity(intent);
                    } else if (mDatas.get(position).getStatus().equals("5")) {
                        // The input dialog is built by hand from dialog_input_layout. parent only
                        // supplies layout params, and attachToRoot is false, so the list itself
                        // never receives the view.
                        final Dialog dialog = new Dialog(context, R.style.Dialog);
                        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_input_layout, parent, false);
                        Button cancelView = (Button) layout.findViewById(R.id.negativeButton);
                        Button okView = (Button) layout.findViewById(R.id.positiveButton);
                        final EditText editText = (EditText) layout.findViewById(R.id.message);
                        dialog.setContentView(layout);
                        okView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The entered text is trimmed and kept in thirdOrderId, then sent
                                // with fillShopOrder. The dialog closes as soon as the request is
                                // started, not when the reply arrives.
                                thirdOrderId = editText.getText().toString().trim();
                                ModelOrderListModel.fillShopOrder(mDatas.get(position).getOrder_uuid(), thirdOrderId, mThirdNumberHandler);
                                dialog.dismiss();
                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else if (mDatas.get(position).getStatus().equals("4")) {
                        ConversationActivity.setOrder_uuid(mDatas.get(position).getOrder_uuid());
                        RongIM.getInstance().startPrivateChat(context, mDatas.get(position).getUser_uuid(), mDatas.get(position).getNickname());
                    } else if (mDatas.get(position).getStatus().equals("13")) {
                        BusinessOrderListModel.cancelOrder(mDatas.get(position).getOrder_uuid(), mCancelOrderHandler);
                    }
                }
            });
            // Buyer secondary button. "4"/"5" open the check screen, "8" reports the item sent
            // back, "2" declines, "3"/"6" open capture, "1"/"7" open a chat, "13" withdraws a
            // rejection, and "14", "15" and "11" open evaluation.
            holder.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDatas.get(position).getStatus().equals("4") || mDatas.get(position).getStatus().equals("5")) {
                        // Like the seller review path, this needs at least one entry in goods_img.
                        UIHelper.showProductCheckActivity(context, mDatas.get(position).getOrder_uuid(), mDatas.get(position).getNickname(), mDatas.get(position).getGoods_img().get(0), mDatas.get(position).getGoods_name(), mDatas.get(position).getOrder_price(), mDatas.get(position).getPhoto_deadline());
                    } else if (mDatas.get(position).getStatus().equals("8")) {
                        ModelOrderListModel.productPostBack(mDatas.get(position).getOrder_uuid(), mBackHandler);
                    } else if (mDatas.get(position).getStatus().equals("2")) {
                        BusinessOrderListModel.cancelOrder(mDatas.get(position).getOrder_uuid(), mCancelOrderHandler);
                    } else if (mDatas.get(position).getStatus().equals("3")) {
                        // The capture screen gets "UploadShow" here and "ReUploadShow" for status
                        // "6", together with the order's user type and uuid.
                        UIHelper.showCaptureActivity((Context) context, mDatas.get(position).getUser_type(), "UploadShow", mDatas.get(position).getOrder_uuid());
                    } else if (mDatas.get(position).getStatus().equals("6")) {
                        UIHelper.showCaptureActivity((Context) context, mDatas.get(position).getUser_type(), "ReUploadShow", mDatas.get(position).getOrder_uuid());
                    } else if (mDatas.get(position).getStatus().equals("1") || mDatas.get(position).getStatus().equals("7")) {
                        ConversationActivity.setOrder_uuid(mDatas.get(position).getOrder_uuid());
                        RongIM.getInstance().startPrivateChat(context, mDatas.get(position).getUser_uuid(), mDatas.get(position).getNickname());
                    } else if (mDatas.get(position).getStatus().equals("13")) {
                        BusinessOrderListModel.cancelReject(mDatas.get(position).getOrder_uuid(), mRejectOrderHandler);
                    } else if (mDatas.get(position).getStatus().equals("14")) {
                        // Statuses "14" and "15" open evaluation with no check on
                        // model_evaluate_at; status "11" below opens it only while
                        // model_evaluate_at is "0".
                        Intent intent = new Intent();
                        intent.setClass(context, EvaluateActivity.class);
                        intent.putExtra("userType", mDatas.get(position).getUser_type());
                        intent.putExtra("order_uuid", mDatas.get(position).getOrder_uuid());
                        context.startActivity(intent);
                    } else if (mDatas.get(position).getStatus().equals("15")) {
                        Intent intent = new Intent();
                        intent.setClass(context, EvaluateActivity.class);
                        intent.putExtra("userType", mDatas.get(position).getUser_type());
                        intent.putExtra("order_uuid", mDatas.get(position).getOrder_uuid());
                        context.startActivity(intent);
                    } else if (mDatas.get(position).getStatus().equals("11") && mDatas.get(position).getModel_evaluate_at().equals("0")) {
                        Intent intent = new Intent();
                        intent.setClass(context, EvaluateActivity.class);
                        intent.putExtra("userType", mDatas.get(position).getUser_type());
                        intent.putExtra("order_uuid", mDatas.get(position).getOrder_uuid());
                        context.startActivity(intent);
                    }
                }
            });
            // Only status "3" reacts: it opens a chat marked with from_type "logistics" for the
            // order.
            holder.thirdBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDatas.get(position).getStatus().equals("3")) {
                        ConversationActivity.setOrder_uuid(mDatas.get(position).getOrder_uuid());
                        ConversationActivity.setFrom_type("logistics");
                        RongIM.getInstance().startPrivateChat(context, mDatas.get(position).getUser_uuid(), mDatas.get(position).getNickname());
                    }
                }
            });
            /****************************功能代码块结束-----------------------*************************************/
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("order_uuid", mDatas.get(position).getOrder_uuid());
                    intent.setClass(context, OrderDetailActivity.class);
                    context.startActivity(intent);
                }
            });
        }
        // Returns the bound row; for an unknown userType this is the convertView that was passed
        // in, unchanged.
        return convertView;
    }

    /**
     * Pay popup callback with the order uuid and the entered password. On acceptance, mPayHandler
     * posts "success" and shows the pay-success dialog.
     */
    @Override
    public void onButtonPay(String uuid, String pay_password) {
        BusinessOrderListModel.orderPay(uuid, pay_password, mPayHandler);
    }

    /**
     * Holds the number last typed in the third-party order dialog; it is overwritten on each
     * confirm.
     */
    String thirdOrderId = "";

    /**
     * Deadline popup callback. The reply goes to mModifyDeadlineHandler.
     */
    @Override
    public void onModifyDate(String uuid, String photo_deadline) {
        BusinessOrderListModel.modifyShowDeadline(uuid, photo_deadline, mModifyDeadlineHandler);
    }

    /**
     * 修改交片时间回调
     */
    private AsyncHttpResponseHandler mModifyDeadlineHandler = new AsyncHttpResponseHandler() {
        // Reply handling shared in pattern by the handlers below. The body is decoded with the
        // platform default charset and parsed into Result by Gson. An accepted reply posts the
        // string "success" on the default EventBus; a rejected one toasts the server message. Code
        // -9 is checked separately after that, so such a reply also clears the stored login info
        // and shows the token-loss dialog.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
            Gson gson = new Gson();
            Result resultObj = gson.fromJson(new String(responseString), Result.class);
            if (resultObj.OK()) {
                EventBus.getDefault().post("success");
            } else {
                AppContext.showToast(resultObj.getMsg());
            }
            if (resultObj.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(context).show();
            }
        }

        // Failures only toast the text with the HTTP status code appended. Nothing is posted, so
        // the list keeps its current state.
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };
    /**
     * 延期收货
     */
    private AsyncHttpResponseHandler mDelayOrderHandler = new AsyncHttpResponseHandler() {
        // Same handling as mModifyDeadlineHandler, plus a delay-success dialog after the success
        // event.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
            Gson gson = new Gson();
            Result resultObj = gson.fromJson(new String(responseString), Result.class);
            if (resultObj.OK()) {
                EventBus.getDefault().post("success");
                DialogHelp.getDelaySuccessDialog(context).show();
            } else {
                AppContext.showToast(resultObj.getMsg());
            }
            if (resultObj.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(context).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };
    /**
     * 处理取消 订单请求
     */
    private AsyncHttpResponseHandler mCancelOrderHandler = new AsyncHttpResponseHandler() {
        // Shared by the seller's status "1" cancel, the buyer's status "2" decline and the buyer's
        // status "13" primary button.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
            Gson gson = new Gson();
            Result resultObj = gson.fromJson(new String(responseString), Result.class);
            if (resultObj.OK()) {
                EventBus.getDefault().post("success");
            } else {
                AppContext.showToast(resultObj.getMsg());
            }
            if (resultObj.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(context).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };
    /**
     * 处理撤销拒绝请求
     */
    private AsyncHttpResponseHandler mRejectOrderHandler = new AsyncHttpResponseHandler() {
        // Reply to cancelReject from either side's status "13" secondary button.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
            Gson gson = new Gson();
            Result resultObj = gson.fromJson(new String(responseString), Result.class);
            if (resultObj.OK()) {
                EventBus.getDefault().post("success");
            } else {
                AppContext.showToast(resultObj.getMsg());
            }
            if (resultObj.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(context).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };
    /**
     * 填写第三者订单req
     */
    private AsyncHttpResponseHandler mThirdNumberHandler = new AsyncHttpResponseHandler() {
        // Reply to fillShopOrder from the buyer's order-number dialog.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
            Gson gson = new Gson();
            Result resultObj = gson.fromJson(new String(responseString), Result.class);
            if (resultObj.OK()) {
                EventBus.getDefault().post("success");
            } else {
                AppContext.showToast(resultObj.getMsg());
            }
            if (resultObj.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(context).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };
    /**
     * 寄回作品回调
     */
    private AsyncHttpResponseHandler mBackHandler = new AsyncHttpResponseHandler() {
        // Reply to productPostBack from the buyer's status "8" button.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
            Gson gson = new Gson();
            Result resultObj = gson.fromJson(new String(responseString), Result.class);
            if (resultObj.OK()) {
                EventBus.getDefault().post("success");
            } else {
                AppContext.showToast(resultObj.getMsg());
            }
            if (resultObj.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(context).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };
    /**
     * 支付回调
     */
    private AsyncHttpResponseHandler mPayHandler = new AsyncHttpResponseHandler() {
        // Reply to orderPay from onButtonPay; success also shows the pay-success dialog after
        // posting the event.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
            Gson gson = new Gson();
            Result resultObj = gson.fromJson(new String(responseString), Result.class);
            if (resultObj.OK()) {
                EventBus.getDefault().post("success");
                DialogHelp.getPaySuccessDialog(context).show();
            } else {
                AppContext.showToast(resultObj.getMsg());
            }
            if (resultObj.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(context).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };
    /**
     * 商家确认收到第三方店铺买家秀
     */
    private AsyncHttpResponseHandler mVerifyShopOrderHandler = new AsyncHttpResponseHandler() {
        // Reply to verifyShopOrder from the seller's status "7" dialog.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
            Gson gson = new Gson();
            Result resultObj = gson.fromJson(new String(responseString), Result.class);
            if (resultObj.OK()) {
                EventBus.getDefault().post("success");
            } else {
                AppContext.showToast(resultObj.getMsg());
            }
            if (resultObj.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(context).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };
    /**
     * Set just before mfinishHandler runs so the success handler knows which order to evaluate.
     */
    private String order_uuid;
    /**
     * 商家收货回调
     */
    private AsyncHttpResponseHandler mfinishHandler = new AsyncHttpResponseHandler() {
        // Unlike the other handlers, success posts no event. Instead it opens EvaluateActivity
        // with userType "2" and the order_uuid field, which the status "10" wrapper writes just
        // before calling this.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
            Gson gson = new Gson();
            Result resultObj = gson.fromJson(new String(responseString), Result.class);
            if (resultObj.OK()) {
                Intent intent = new Intent();
                intent.setClass(context, EvaluateActivity.class);
                intent.putExtra("userType", "2");
                intent.putExtra("order_uuid", order_uuid);
                context.startActivity(intent);
            } else {
                AppContext.showToast(resultObj.getMsg());
            }
            if (resultObj.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(context).show();
            }
        }

        // A failed receipt confirmation opens nothing; only the toast with the status code
        // appears.
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    static class ViewHolderSeller {
        @InjectView(R.id.tv_logistic_type)
        TextView tvLogisticType;
        @InjectView(R.id.checkbox)
        CheckBox checkbox;
        @InjectView(R.id.tv_nick_name)
        TextView tvNickName;
        @InjectView(R.id.tv_state)
        TextView tvState;
        @InjectView(R.id.profile_head)
        SimpleDraweeView profileHead;
        @InjectView(R.id.tv_product_deadline)
        TextView tvProductDeadline;
        @InjectView(R.id.tv_reward_value)
        TextView tvRewardValue;
        @InjectView(R.id.tv_total_money_value)
        TextView tvTotalMoneyValue;
        @InjectView(R.id.pay_btn)
        Button payBtn;
        @InjectView(R.id.cancel_btn)
        Button cancelBtn;
        @InjectView(R.id.tv_product_shot_type)
        TextView tvProductShotType;
        @InjectView(R.id.tv_product_name)
        TextView tvProductName;
        @InjectView(R.id.third_btn)
        Button thirdBtn;
        @InjectView(R.id.ll_amount_money)
        LinearLayout llAmountMoney;
        @InjectView(R.id.tv_fee)
        TextView tvFee;
        @InjectView(R.id.tv_seller_amount_monery_value)
        TextView tvSellerAmountMoneryValue;
        @InjectView(R.id.tv_fee_value)
        TextView tvFeeValue;

        /**
         * Binding happens once here; later binds for a recycled row reuse these references through
         * the tag.
         */
        ViewHolderSeller(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Buyer counterpart with thirteen views; it has no total, fee or amount-container fields,
     * which only the seller layout supplies.
     */
    static class ViewHolderBuyer {
        @InjectView(R.id.checkbox)
        CheckBox checkbox;
        @InjectView(R.id.tv_nick_name)
        TextView tvNickName;
        @InjectView(R.id.tv_state)
        TextView tvState;
        @InjectView(R.id.profile_head)
        SimpleDraweeView profileHead;
        @InjectView(R.id.tv_product_shot_type)
        TextView tvProductShotType;
        @InjectView(R.id.tv_reward_value)
        TextView tvRewardValue;
        @InjectView(R.id.tv_product_name)
        TextView tvProductName;
        @InjectView(R.id.tv_product_deadline)
        TextView tvProductDeadline;
        @InjectView(R.id.tv_logistic_type)
        TextView tvLogisticType;
        @InjectView(R.id.tv_seller_amount_monery_value)
        TextView tvSellerAmountMoneryValue;
        @InjectView(R.id.pay_btn)
        Button payBtn;
        @InjectView(R.id.cancel_btn)
        Button cancelBtn;
        @InjectView(R.id.third_btn)
        Button thirdBtn;

        ViewHolderBuyer(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Reports the batch-pay mode that getRealView reads when deciding checkbox visibility.
     */
    public int getCatalog() {
        return catalog;
    }

    /**
     * Takes effect only on the next bind, so showing or hiding checkboxes also needs
     * notifyDataSetChanged.
     */
    public void setCatalog(int catalog) {
        this.catalog = catalog;
    }

    /**
     * Chooses the row layout and holder in getRealView; it is null until setUserType is called.
     */
    private String userType;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Receives the live selectedMap on each checkbox tap, before the list rebinds.
     */
    public interface CheckedCallback {
        void checkedCallback(Map<Integer, Boolean> selectedMap);
    }
}
