/*
 * Drives a verification screen. The user picks sex, city and four body measurements, attaches
 * three images from a separate screen, and submits everything to the server. Two loads start
 * during setup: initView asks the server for the saved info through handler, and initData parses
 * the province list in the background and reports back to mHandler. Both callbacks end in
 * initCity, so the city name resolves whichever load finishes second. Every picker result and
 * every images result re-runs checkHasData, which enables submit only when no field shows "未填" and
 * exactly three images are held.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.MyProgressDialog;
import com.ZalteZa.Taomodle.extend.thirdpart.pick.provincepick.CityModel;
import com.ZalteZa.Taomodle.extend.thirdpart.pick.provincepick.ProvinceModel;
import com.ZalteZa.Taomodle.extend.thirdpart.pick.provincepick.ProvincePickPopWin;
import com.ZalteZa.Taomodle.extend.thirdpart.pick.provincepick.utils.ProvinceInfoParserTask;
import com.ZalteZa.Taomodle.extend.thirdpart.pick.provincepick.utils.ProvinceInfoUtils;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.OptionsPickerView;
import com.ZalteZa.Taomodle.order.model.ModelAuthInfo;
import com.ZalteZa.Taomodle.user.model.AlterInfoModel;
import com.ZalteZa.Taomodle.user.model.AuthModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ModelAuthActivity extends BaseActivity {

    /**
     * Links the image screen started from btn_real_auth to the result handled in onActivityResult.
     */
    private static final int REQUEST_CODE = 1234;

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.tv_true_auth)
    TextView tvTrueAuth;

    @InjectView(R.id.ll_complete_real_auth)
    LinearLayout llCompleteRealAuth;

    @InjectView(R.id.btn_real_auth)
    TextView btnRealAuth;
    @InjectView(R.id.tv_sex_star)
    TextView tvSexStar;
    @InjectView(R.id.tv_sex)
    TextView tvSex;
    @InjectView(R.id.rl_sex_auth)
    RelativeLayout rlSexAuth;
    @InjectView(R.id.tv_palce_star)
    TextView tvPalceStar;
    @InjectView(R.id.tv_adress)
    TextView tvAdress;
    @InjectView(R.id.rl_place_auth)
    RelativeLayout rlPlaceAuth;
    @InjectView(R.id.tv_height_star)
    TextView tvHeightStar;
    @InjectView(R.id.tv_height)
    TextView tvHeight;
    @InjectView(R.id.rl_height)
    RelativeLayout rlHeight;
    @InjectView(R.id.tv_weight_star)
    TextView tvWeightStar;
    @InjectView(R.id.tv_weight)
    TextView tvWeight;
    @InjectView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @InjectView(R.id.tv_bust_star)
    TextView tvBustStar;
    @InjectView(R.id.tv_bust)
    TextView tvBust;
    @InjectView(R.id.rl_bust)
    RelativeLayout rlBust;
    @InjectView(R.id.tv_waistline_star)
    TextView tvWaistlineStar;
    @InjectView(R.id.tv_waist)
    TextView tvWaist;
    @InjectView(R.id.rl_waist)
    RelativeLayout rlWaist;
    @InjectView(R.id.tv_hip_star)
    TextView tvHipStar;
    @InjectView(R.id.tv_hip)
    TextView tvHip;
    @InjectView(R.id.rl_hip)
    RelativeLayout rlHip;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    @InjectView(R.id.tv_success_tip)
    TextView tvSuccessTip;
    @InjectView(R.id.rl_success_tip)
    RelativeLayout rlSuccessTip;
    @InjectView(R.id.tv_auth_state)
    TextView tvAuthState;
    @InjectView(R.id.tv_add)
    TextView tvAdd;
    @InjectView(R.id.ll_fans_layout)
    LinearLayout llFansLayout;

    /**
     * Set once by mHandler. Until then the address row ignores clicks and initCity shows "未填".
     */
    private ArrayList<ProvinceModel> mProvinceList = null;
    private String mProvince = null;
    /**
     * Holds a city id, not a name. setDataToView sets it from the server info, and initCity
     * matches it against the city ids in the province list.
     */
    private String mCity = null;
    /**
     * One picker instance is shared by the sex and measurement rows. Each click replaces its item
     * list, its preselected index and its listener before showing it.
     */
    private OptionsPickerView pvOptions;
    /**
     * Each list holds "未填" at index 0, so a picker index maps to a number offset by the list's
     * start; see initRangeData.
     */
    private ArrayList<String> sexItems = new ArrayList<String>();
    private ArrayList<String> heightItems = new ArrayList<String>();
    private ArrayList<String> weightItems = new ArrayList<String>();
    private ArrayList<String> bustItems = new ArrayList<String>();
    private ArrayList<String> waistlineItems = new ArrayList<String>();
    private ArrayList<String> hiplineItems = new ArrayList<String>();
    /**
     * Image references from the image screen or from the server. checkHasData needs exactly three,
     * and submitData sends them all.
     */
    private List<String> mImages;
    private MyProgressDialog myProgressDialog;

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_authentication;
    }

    @Override
    public void initView() {
        // handler is already non-null here, because field initializers run when the activity is
        // constructed, before any lifecycle call.
        commonTitle.setOnCommonTitleClick(this);

        pvOptions = new OptionsPickerView(this);
        btnSubmit.setSelected(false);
        myProgressDialog = new MyProgressDialog(this, "加载中...");
        initRangeData();
        AlterInfoModel.modelAuthInfo(handler);
    }

    /**
     * Each loop increments before adding, so the first value is the start plus one and the last
     * value is the loop bound. Heights run from 101 to 250, which is 150 values plus "未填". Weights
     * run from 11 to 200, and bust, waist and hip from 51 to 150. As a result, height index k
     * holds 100+k.
     */
    private void initRangeData() {
        sexItems.add("未填");
        sexItems.add("女");
        sexItems.add("男");

        heightItems.add("未填");
        int i = 100;
        while (i < 250) {
            i++;
            heightItems.add("" + i);
        }

        weightItems.add("未填");
        int weightI = 10;
        while (weightI < 200) {
            weightI++;
            weightItems.add("" + weightI);
        }
        bustItems.add("未填");
        int bustI = 50;
        while (bustI < 150) {
            bustI++;
            bustItems.add("" + bustI);
        }
        waistlineItems.add("未填");
        int waistlineI = 50;
        while (waistlineI < 150) {
            waistlineI++;
            waistlineItems.add("" + waistlineI);
        }
        hiplineItems.add("未填");
        int hiplineI = 50;
        while (hiplineI < 150) {
            hiplineI++;
            hiplineItems.add("" + hiplineI);
        }
    }

    @Override
    public void initData() {
        // Parsing runs off the main thread. Its result comes back as a message to mHandler, which
        // stores the list and calls initCity.
        new ProvinceInfoParserTask(this, mHandler).execute();
    }

    /**
     * Returns nothing: it sets submit's enabled state and colour directly. Texts are trimmed
     * before the comparison, and a single "未填" among the seven fields blocks submit. With all
     * seven fields set but mImages null, or holding 2 or 4 entries, the button stays disabled.
     */
    private void checkHasData() {
        TextView[] tvs = new TextView[]{tvSex, tvAdress, tvHeight, tvWeight, tvBust, tvWaist, tvHip};
        boolean canSubmit = true;
        for (int i = 0; i < tvs.length; i++) {
            if ("未填".equals(tvs[i].getText().toString().trim())) {
                canSubmit = false;
            }
        }
        // every field filled and exactly three verification images present
        if (canSubmit && mImages != null && mImages.size() == 3) {
            btnSubmit.setEnabled(true);
            btnSubmit.setBackgroundColor(Color.parseColor("#eb0044"));
        } else {
            btnSubmit.setEnabled(false);
            btnSubmit.setBackgroundColor(Color.parseColor("#fbccda"));
        }
    }

    /**
     * Sex is sent as 1 when the text is "男" and as 2 otherwise. The measurements are sent as the
     * shown strings, and the images as a JSON array string next to the field object.
     */
    private void submitData() {
        myProgressDialog.show();
        JsonObject jb = new JsonObject();
        jb.addProperty("sex", "男".equals(tvSex.getText().toString().trim()) ? 1 : 2);
        // The tag must hold a numeric string; Integer.parseInt throws NumberFormatException for
        // null or non-digits. The tag is set by the address picker and by setDataToView. The text
        // is only a display name.
        jb.addProperty("city", Integer.parseInt((String) tvAdress.getTag()));
        jb.addProperty("height", tvHeight.getText().toString().trim());
        jb.addProperty("weight", tvWeight.getText().toString().trim());
        jb.addProperty("bust", tvBust.getText().toString().trim());
        jb.addProperty("waistline", tvWaist.getText().toString().trim());
        jb.addProperty("hipline", tvHip.getText().toString().trim());
        JsonArray jsonArrayImages = new JsonArray();
        for (int i = 0; i < mImages.size(); i++) {
            jsonArrayImages.add(mImages.get(i));
        }
        AuthModel.realModelAuth(jb.toString(), jsonArrayImages.toString(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The dialog is dismissed first, so it is already closed even if parsing the body
                // then throws.
                myProgressDialog.dismiss();
                final Result result = new Gson().fromJson(new String(responseBody), Result.class);
                // On success the tip becomes visible and the right title changes. Tapping that
                // title then finishes the activity through onCommonTitleClick.
                if (result.OK()) {
                    rlSuccessTip.setVisibility(View.VISIBLE);
                    commonTitle.setRightTitle("返回首页");
                } else {
                    AppContext.showToast(result.getMsg());
                    rlSuccessTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On a transport failure the toast shows the status code. Both branches also
                // dismiss the dialog and hide the tip.
                AppContext.showToast("网络出错" + statusCode);
                myProgressDialog.dismiss();
                rlSuccessTip.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the image screen's request code together with RESULT_OK is handled; a cancel leaves
        // mImages as it was.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            mImages = data.getStringArrayListExtra("images");
            setAutoed();
        }
    }

    /**
     * Runs both for a fresh image result and for server info that marks the user as verified. Its
     * checkHasData call is what lets new images enable submit.
     */
    public void setAutoed() {
        tvAuthState.setText("棒棒哒，您已提交真人认证");
        btnRealAuth.setText("修改");
        checkHasData();
    }

    @OnClick({R.id.btn_submit, R.id.btn_real_auth, R.id.rl_sex_auth, R.id.rl_place_auth, R.id.rl_height, R.id.rl_weight, R.id.rl_bust, R.id.rl_waist, R.id.rl_hip, R.id.tv_add})
    @Override
    public void onClick(View view) {
        // Each picker row repeats the same steps on the shared pvOptions. The listener must be
        // replaced every time, or a stale one would write into another row's text.
        switch (view.getId()) {
            case R.id.btn_submit:
                submitData();
                break;
            case R.id.btn_real_auth:
                UIHelper.showRealPersonAuthActivity(ModelAuthActivity.this, REQUEST_CODE);
                break;
            case R.id.rl_sex_auth:
                pvOptions.setPicker(sexItems);
                // Preselects index 1, which holds "女" in sexItems.
                pvOptions.setSelectOptions(1);
                pvOptions.setCyclic(false);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 indexes the list just passed to setPicker. It can therefore be
                        // "未填", which blocks submit again.
                        tvSex.setText(sexItems.get(options1));
                        checkHasData();
                    }
                });
                pvOptions.show();
                break;
            case R.id.rl_place_auth:
                // Until the province list has loaded, this click does nothing.
                if (mProvinceList != null) {
                    ProvincePickPopWin pickPopWin = new ProvincePickPopWin(this, mProvince, mCity, mProvinceList, new ProvincePickPopWin.OnAddressPickCompletedListener() {
                        @Override
                        public void onAddressPickCompleted(String province, String provinceId, String city, String cityId) {
                            ProvinceInfoUtils.matchAddress(ModelAuthActivity.this, provinceId, cityId, mProvinceList);
                            // Picking "未填" resets only the text. Otherwise the text shows the
                            // province and city names joined with no separator, and the city id
                            // goes into the tag for submitData.
                            if ("未填".equals(province)) {
                                tvAdress.setText("未填");
                            } else {
                                tvAdress.setText(province + city);
                                tvAdress.setTag(cityId);
                            }
                            checkHasData();
                        }
                    });
                    pickPopWin.showPopWin(this);
                }
                break;
            case R.id.rl_height:
                pvOptions.setPicker(heightItems);
                // Preselects index 65, which holds height 165 (100+65).
                pvOptions.setSelectOptions(65);
                pvOptions.setCyclic(false);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvHeight.setText(heightItems.get(options1));
                        checkHasData();
                    }
                });
                pvOptions.show();
                break;

            case R.id.rl_weight:
                pvOptions.setPicker(weightItems);
                // Weight index k holds 10+k, so index 90 holds 100.
                pvOptions.setSelectOptions(90);
                pvOptions.setCyclic(false);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvWeight.setText(weightItems.get(options1));
                        checkHasData();
                    }
                });
                pvOptions.show();
                break;

            case R.id.rl_bust:
                pvOptions.setPicker(bustItems);
                // Bust index k holds 50+k, so index 40 holds 90.
                pvOptions.setSelectOptions(40);
                pvOptions.setCyclic(false);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvBust.setText(bustItems.get(options1));
                        checkHasData();
                    }
                });
                pvOptions.show();
                break;

            case R.id.rl_waist:
                pvOptions.setPicker(waistlineItems);
                // Index 30 holds waist 80.
                pvOptions.setSelectOptions(30);
                pvOptions.setCyclic(false);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvWaist.setText(waistlineItems.get(options1));
                        checkHasData();
                    }
                });
                pvOptions.show();
                break;
            case R.id.rl_hip:
                pvOptions.setPicker(hiplineItems);
                // Index 40 holds hip 90, as in the bust list.
                pvOptions.setSelectOptions(40);
                pvOptions.setCyclic(false);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvHip.setText(hiplineItems.get(options1));
                        checkHasData();
                    }
                });
                pvOptions.show();
                break;
            case R.id.tv_add:
                // mModel is set only after a successful info response. Until then the tap is
                // ignored.
                if (mModel == null) {
                    break;
                }
                // Passes the value of getIsBindSina from the server info on to
                // FansChannelActivity.
                FansChannelActivity.start(ModelAuthActivity.this, mModel.getData().getInfo().getIsBindSina());
                break;

        }
    }

    /**
     * Turns the city id in mCity into the province and city names. "未填" shows when the id is
     * empty, when the list is not loaded, or when no city in any province has that id. The loop
     * does not stop at a match, so every province is scanned. The method ends with checkHasData,
     * because the address text may have changed.
     */
    public void initCity() {
        if (TextUtils.isEmpty(mCity) || mProvinceList == null || mProvinceList.isEmpty()) {
            tvAdress.setText("未填");
        } else {
            boolean isAdress = false;
            for (ProvinceModel model : mProvinceList) {
                List<CityModel> cityList = model.getCityList();
                for (CityModel cm : cityList) {
                    if (cm.getId().equals(mCity)) {
                        tvAdress.setText(model.getText() + cm.getText());
                        isAdress = true;
                    }
                }
            }
            if (!isAdress) {
                tvAdress.setText("未填");
            }
        }
        checkHasData();
    }

    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
            case R.id.tv_right_title:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name passed to onPageEnd here matches the one passed to onPageStart in
        // onResume, so the analytics start and end calls pair up.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ModelAuthActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ModelAuthActivity");
    }

    /**
     * The only message code this callback acts on; any other what value is ignored.
     */
    private static final int REQUEST_PROVINCE_INFO_SUCCESS = 0x100;
    /**
     * The Handler is created while the activity is constructed on the main thread, so the parser's
     * message is handled there and may update views. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST_PROVINCE_INFO_SUCCESS:
                    // Unchecked cast: the message object must be the parsed province list.
                    mProvinceList = (ArrayList<ProvinceModel>) msg.obj;
                    initCity();
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    /**
     * Receives the response to the info request started in initView.
     */
    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Stops once the activity is destroyed, so a late response does not update a finished
            // screen.
            if (isDestroy) {
                return;
            }
            hideWaitDialog();
            String temp = new String(responseBody);
            // The body is parsed twice: first as the generic Result to check the status, then,
            // only when OK, as the full ModelAuthInfo stored in mModel.
            final Result tempResult = new Gson().fromJson(new String(responseBody), Result.class);
            if (tempResult.OK()) {
                mModel = new Gson().fromJson(new String(responseBody), ModelAuthInfo.class);
                setDataToView(mModel);
            } else {
                AppContext.showToast(tempResult.getMsg());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] h, byte[] errorResponse, Throwable e) {
            if (isDestroy) {
                return;
            }
            hideWaitDialog();
        }
    };
    private ModelAuthInfo mModel;

    /**
     * Copies the server values into the rows; an empty value leaves the current text. The city
     * text and tag both get the raw id here, then initCity replaces the text with names while the
     * tag keeps the id. Submit is disabled first, and initCity's checkHasData then decides the
     * final state, so those two steps must stay in this order.
     */
    public void setDataToView(ModelAuthInfo dataToView) {
        ModelAuthInfo.DataBean.InfoBean info = dataToView.getData().getInfo();
        // Sex codes from the server: "1" shows 男, "2" shows 女, anything else keeps the current
        // text.
        if ("1".equals(info.getSex())) {
            tvSex.setText("男");
        } else if ("2".equals(info.getSex())) {
            tvSex.setText("女");
        }

        if (!TextUtils.isEmpty(info.getCity())) {
            tvAdress.setText(info.getCity());
            tvAdress.setTag(info.getCity());
        }
        // mCity is stored even when empty, so initCity then shows "未填".
        mCity = info.getCity();
        if (!TextUtils.isEmpty(info.getHeight())) {
            tvHeight.setText(info.getHeight());
        }
        if (!TextUtils.isEmpty(info.getWeight())) {
            tvWeight.setText(info.getWeight());
        }
        if (!TextUtils.isEmpty(info.getBust())) {
            tvBust.setText(info.getBust());
        }
        if (!TextUtils.isEmpty(info.getWaistline())) {
            tvWaist.setText(info.getWaistline());
        }
        if (!TextUtils.isEmpty(info.getHipline())) {
            tvHip.setText(info.getHipline());
        }
        if (dataToView.getData().getIsAuth().equals("1")) {
            // When the server marks the user as verified, the saved images take the place of a new
            // pick.
            mImages = dataToView.getData().getImages();
            setAutoed();
        }
        // When this method is called from handler, mModel is the same object as dataToView.
        if ("1".equals(mModel.getData().getInfo().getIsBindSina())) {
            llFansLayout.setVisibility(View.VISIBLE);
        } else {
            llFansLayout.setVisibility(View.GONE);
        }
        btnSubmit.setEnabled(false);

        initCity();
    }
}
