/*
 * Collects the first-step details of a merchant's order (model types, number of models, photo
 * deadline, fan thresholds, price and logistics), shows each on screen and writes it into the
 * FaceOrderParams held by the host activity. Input arrives three ways: row clicks that open
 * numeric dialogs or the date picker, the picker's onDateSet callback, and Otto bus events
 * carrying ModelType, Fans and ShopStepFragment. Most accepted values also call
 * mActivity.onTypeNumber with a step code. Bus registration happens after view injection in
 * onCreateView and is removed in onDestroyView, and the host must be a
 * FaceOrderMerchantStep1Activity.
 */
package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.fragment.BaseFragment;
import com.ZalteZa.Taomodle.common.util.AppBus;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep1Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceShopStepActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.ModeFansActivity;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderParams;
import com.ZalteZa.Taomodle.faceorder.model.entity.Fans;
import com.ZalteZa.Taomodle.faceorder.model.entity.ModelType;
import com.ZalteZa.Taomodle.faceorder.model.entity.ShopStepFragment;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MerchantStep1OrderFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Set by casting the context in onAttach, so attaching to any other activity throws
     * ClassCastException; the order fields are written through it.
     */
    FaceOrderMerchantStep1Activity mActivity;
    @InjectView(R.id.scrollView)
    ScrollView mScrollView;
    @InjectView(R.id.model_tv)
    TextView modelTv;
    @InjectView(R.id.number_tv)
    TextView numberTv;
    @InjectView(R.id.time_tv)
    TextView timeTv;
    @InjectView(R.id.weibo_tv)
    TextView weiboTv;
    @InjectView(R.id.yun_model_tv)
    TextView yunModelTv;
    @InjectView(R.id.price_tv)
    TextView priceTv;
    @InjectView(R.id.free_logistics_rl)
    RelativeLayout freeLogistics;
    @InjectView(R.id.store_logistics_rl)
    RelativeLayout storeLogistics;
    /**
     * Last text confirmed in the model-count dialog; it is saved before validation, so a rejected
     * entry such as 0 is still offered as the prefill next time.
     */
    Editable modelText;

    public static final String DATEPICKER_TAG = "datepicker";
    public static final String TIMEPICKER_TAG = "timepicker";
    /**
     * Most recent selection received on the bus; null until the first ModelType event and handed
     * back to startModelTypeFragment when rl1 is clicked.
     */
    ModelType modelType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.face_order_fragment_step1_order, container, false);
        ButterKnife.inject(this, view);
        // Registering after inject matters because the bus handlers write to the injected
        // TextViews.
        AppBus.getInstance().register(this);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FaceOrderMerchantStep1Activity) context;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public static MerchantStep1OrderFragment newInstance() {
        Bundle args = new Bundle();
        MerchantStep1OrderFragment fragment = new MerchantStep1OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        AppBus.getInstance().unregister(this);
    }

    @OnClick({R.id.rl1, R.id.free_logistics_rl, R.id.store_logistics_rl, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5})
    @Override
    public void onClick(View view) {
        // One handler serves all seven bound views; the view id picks the action, and rl2 and rl5
        // share startDialog, which uses the id to decide which field the entry fills.
        switch (view.getId()) {
            case R.id.rl1:
                getBaseActivit().startModelTypeFragment(modelType);
                break;
            case R.id.store_logistics_rl:
                // Both logistics rows post a ShopStepFragment event; this fragment is itself
                // subscribed, so onLogistics receives it, restyles the buttons and records the
                // type. The store option also opens FaceShopStepActivity with the current order.
                FaceShopStepActivity.start(getActivity(), mActivity.getFaceOrder());
                AppBus.getInstance().post(new ShopStepFragment(false));
                break;
            case R.id.free_logistics_rl:
                AppBus.getInstance().post(new ShopStepFragment(true));
                break;
            case R.id.rl2:
                startDialog("需要麻豆", view.getId());
                break;
            case R.id.rl3:
                startTimeDialog();
                break;
            case R.id.rl4:
                ModeFansActivity.start(getActivity());
                break;
            case R.id.rl5:
                startDialog("给麻豆的报酬", view.getId());
                break;
            default:
                break;
        }
    }

    public FaceOrderMerchantStep1Activity getBaseActivit() {
        return (FaceOrderMerchantStep1Activity) getActivity();
    }

    /**
     * The chosen option gets the first button drawable with white text and the other gets the
     * second drawable with black text; each row's first child must be a TextView for the casts to
     * succeed.
     */
    public void setLogistics(boolean v) {
        if (v) {
            freeLogistics.setBackgroundResource(R.drawable.face_order_activity_order_info_logistics_button);
            TextView free = (TextView) freeLogistics.getChildAt(0);
            free.setTextColor(Color.parseColor("#ffffff"));
            storeLogistics.setBackgroundResource(R.drawable.face_order_activity_order_info_logistics_button2);
            TextView store = (TextView) storeLogistics.getChildAt(0);
            store.setTextColor(Color.parseColor("#000000"));
        } else {
            freeLogistics.setBackgroundResource(R.drawable.face_order_activity_order_info_logistics_button2);
            TextView free = (TextView) freeLogistics.getChildAt(0);
            free.setTextColor(Color.parseColor("#000000"));
            storeLogistics.setBackgroundResource(R.drawable.face_order_activity_order_info_logistics_button);
            TextView store = (TextView) storeLogistics.getChildAt(0);
            store.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    public void startDialog(String message, final int id) {
        final EditText editText = new EditText(getActivity());
        // The numeric input type keeps the keyboard to digits; only the model-count dialog (rl2)
        // is prefilled, and only once an earlier entry exists.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (!TextUtils.isEmpty(modelText)) {
            if (id == R.id.rl2) {
                editText.setText(modelText);
            }
        }
        new AlertDialog.Builder(getActivity()).setMessage(message).setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String model = editText.getText().toString();
                        // Empty text shows a toast and skips every update.
                        if (!TextUtils.isEmpty(model)) {
                            switch (id) {
                                case R.id.rl1:
                                    modelTv.setText(model);
                                    break;
                                case R.id.rl2:
                                    modelText = editText.getText();
                                    // Entry "3" passes isPositiveInt, so step 7 is reported, "3人"
                                    // is shown, model_num becomes "3" and setModelNum gets 3.0;
                                    // entry "0" only shows the toast.
                                    if (!TextUtils.isEmpty(modelText) && isPositiveInt(modelText)) {
                                        mActivity.onTypeNumber(7);
                                        numberTv.setText(modelText + "人");
                                        mActivity.getFaceOrder().setModel_num(modelText + "");
                                        mActivity.setModelNum(Double.valueOf(modelText.toString()));
                                    } else {
                                        AppContext.showToast("麻豆人数必须1个以上");
                                    }
                                    break;
                                case R.id.rl4:
                                    mActivity.onTypeNumber(6);
                                    weiboTv.setText(model);
                                    break;
                                case R.id.rl5:
                                    // The price is stored as typed in order_price and parsed with
                                    // Double.valueOf for setOrderPrice, after step 9 is reported.
                                    mActivity.onTypeNumber(9);
                                    priceTv.setText("￥ " + model);
                                    mActivity.getFaceOrder().setOrder_price(model + "");
                                    mActivity.setOrderPrice(Double.valueOf(model.toString()));
                                    break;
                                default:
                                    break;
                            }
                            dialog.dismiss();
                        } else {
                            AppContext.showToast("内容不能为空");
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * Parses as an int, so "12" gives true, "0" gives false, and a value beyond the int range such
     * as "3000000000" throws NumberFormatException inside and gives false.
     */
    private static boolean isPositiveInt(CharSequence text) {
        try {
            return Integer.parseInt(text.toString()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void startTimeDialog() {
        // The picker opens on the date one week from today
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so adding 7 to the day rolls into the next month: the
        // 28th of a 30-day month becomes the 5th of the next.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 7);
        DatePickerDialog dialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);
        dialog.setVibrate(true);
        dialog.setYearRange(1975, 2028);
        dialog.setCloseOnSingleTapDay(true);
        dialog.show(getActivity().getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // The deadline must be at least seven days from today
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 7);
        // Compares year, then month, then day against today plus seven days; if today is the 2nd,
        // the threshold is the 9th, so picking the 8th is rejected with a toast and nothing is
        // stored.
        if (year < calendar.get(Calendar.YEAR) || (year == calendar.get(Calendar.YEAR) && monthOfYear < calendar.get(Calendar.MONTH)) || (year == calendar.get(Calendar.YEAR) && monthOfYear == calendar.get(Calendar.MONTH) && dayOfMonth < calendar.get(Calendar.DAY_OF_MONTH))) {
            AppContext.showToast("交片时间必须大于当前时间7天");
            return;
        } else if (year > calendar.get(Calendar.YEAR) || (year == calendar.get(Calendar.YEAR) && monthOfYear > calendar.get(Calendar.MONTH)) || (year == calendar.get(Calendar.YEAR) && monthOfYear == calendar.get(Calendar.MONTH) && dayOfMonth >= calendar.get(Calendar.DAY_OF_MONTH))) {
            // monthOfYear is zero-based, hence the +1 in both forms; the stored deadline is
            // year-month-day without zero padding, so the 9th of March ends in "-3-9".
            timeTv.setText(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
            mActivity.getFaceOrder().setPhoto_deadline(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            mActivity.onTypeNumber(8);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is the value of Activity.RESULT_OK; on success the "key" string extra is shown as the
        // model text.
        if (-1 == resultCode) {
            String modelStr = data.getStringExtra("key");
            modelTv.setText(modelStr);
        }
    }

    @Subscribe
    public void onMode(ModelType modelType) {
        this.modelType = modelType;
        modelTv.setText(StringUtils.join(modelType.getModelList(), "、"));
        mActivity.onTypeNumber(6);
        if (mActivity != null) {
            // Map the selected model types to their badge codes
            List<String> list = new ArrayList<String>();
            List<String> data = modelType.getModelList();
            // Each of the three known labels adds code "1", "2" or "3" in list order; any other
            // label is skipped, so the badge list can be shorter than the displayed text.
            for (String type : data) {
                if ("新人麻豆".equals(type)) {
                    list.add("1");
                } else if ("红人麻豆".equals(type)) {
                    list.add("2");
                } else if ("明星麻豆".equals(type)) {
                    list.add("3");
                }
            }
            mActivity.getFaceOrder().setModel_badge(list);
        }
    }

    @Subscribe
    public void onFans(Fans fans) {
        // A "weibo" event fills weiboTv and weibo_fans_num; a "model" event first makes yunModelTv
        // visible, then fills it and fans_num; other types change nothing. getType() must not
        // return null here.
        if (fans.getType().equals("weibo")) {
            weiboTv.setText("微博粉丝" + fans.getCount() + "人以上");
            if (mActivity != null) {
                FaceOrderParams params = mActivity.getFaceOrder();
                params.setWeibo_fans_num(fans.getCount());
            }
        } else if (fans.getType().equals("model")) {
            yunModelTv.setVisibility(View.VISIBLE);
            yunModelTv.setText("云麻豆粉丝" + fans.getCount() + "人以上");
            if (mActivity != null) {
                FaceOrderParams params = mActivity.getFaceOrder();
                params.setFans_num(fans.getCount());
            }
        }
    }

    @Subscribe
    public void onLogistics(ShopStepFragment shopStepFragment) {
        setLogistics(shopStepFragment.isFree());
        if (mActivity != null) {
            FaceOrderParams params = mActivity.getFaceOrder();
            // A free choice is stored as "0" and the store choice as "1".
            params.setLogistics_type(shopStepFragment.isFree() ? "0" : "1");
        }
    }
}
