/*
 * Shows and edits the user's profile: avatar, name, sex, city and, unless the account type is
 * BUSSINESS, height, weight and three body measurements. Start-up runs as a fixed chain: initView
 * checks the account type, initOptionView fills the picker lists and starts the address parse, the
 * parse's success handler requests the profile, and setDataToView fills the views. Because of this
 * chain, the address tables are set before profile data is shown. Each row opens one shared picker
 * that writes its choice into that row's text view. save later reads those texts and tags back
 * into a JSON request.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.MyProgressDialog;
import com.ZalteZa.Taomodle.extend.thirdpart.address.AddressModel;
import com.ZalteZa.Taomodle.extend.thirdpart.address.AddressTask;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.OptionsPickerView;
import com.ZalteZa.Taomodle.user.model.AlterInfoModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

/**
 * 个人信息
 */
public class PersonInfoActivity extends BaseActivity {
    /**
     * Intent extra key holding the account type; initView throws if it is absent.
     */
    public static final String EXTRA_INTENT = "extra_intent";
    /**
     * MODEL and BUSSINESS are the values read from EXTRA_INTENT. BUSSINESS hides the measurement
     * section; any other value except -1 shows it.
     */
    public static final int MODEL = 123;
    public static final int BUSSINESS = 124;
    @InjectView(R.id.head_image)
    SimpleDraweeView headImage;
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
    @InjectView(R.id.tv_weight_star)
    TextView tvWeightStar;
    @InjectView(R.id.tv_bust_star)
    TextView tvBustStar;
    @InjectView(R.id.tv_waistline_star)
    TextView tvWaistlineStar;
    @InjectView(R.id.tv_hip_star)
    TextView tvHipStar;
    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.ll_model_attribute)
    LinearLayout llModelAttribute;
    @InjectView(R.id.rl_height)
    RelativeLayout rlHeight;
    @InjectView(R.id.tv_height)
    TextView tvHeight;
    @InjectView(R.id.tv_weight)
    TextView tvWeight;
    @InjectView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @InjectView(R.id.tv_bust)
    TextView tvBust;
    @InjectView(R.id.rl_bust)
    RelativeLayout rlBust;
    @InjectView(R.id.tv_waist)
    TextView tvWaist;
    @InjectView(R.id.rl_waist)
    RelativeLayout rlWaist;
    @InjectView(R.id.tv_hip)
    TextView tvHip;
    @InjectView(R.id.rl_hip)
    RelativeLayout rlHip;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.tv_add)
    TextView tvAdd;
    @InjectView(R.id.ll_fans_layout)
    LinearLayout llFansLayout;
    private MyProgressDialog mPro;
    /**
     * Last successful profile response. It stays null until getDataFromWeb succeeds, and the add
     * button does nothing until then.
     */
    AlterInfoModel model;
    private int type = BUSSINESS;
    /**
     * One picker shared by all rows. Each click resets its items, start index and listener, so
     * only the most recently opened row's listener is active.
     */
    private OptionsPickerView pvOptions;
    /**
     * Each picker list starts with a placeholder at index 0, so numeric entries are offset by one
     * position (see initOptionView).
     */
    private ArrayList<String> sexItems = new ArrayList<>();
    private ArrayList<String> heightItems = new ArrayList<>();
    private ArrayList<String> weightItems = new ArrayList<>();
    private ArrayList<String> bustItems = new ArrayList<>();
    private ArrayList<String> waistlineItems = new ArrayList<>();
    private ArrayList<String> hiplineItems = new ArrayList<>();
    /**
     * Province and city tables produced by AddressTask. It is null until parsing succeeds, and the
     * place row will not open until then.
     */
    private AddressModel mAddressModel;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_personinfo;
    }

    @Override
    public void initData() {

    }

    /**
     * The type check runs before any loading starts. initOptionView begins the chain that ends in
     * getDataFromWeb, so the error layout is put into its loading state before that call.
     */
    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        // -1 comes back only when the extra is missing, which is treated as a caller error and
        // stops the screen with an exception.
        type = getIntent().getIntExtra(EXTRA_INTENT, -1);
        if (type == -1) {
            throw new IllegalArgumentException("type must not be empty ...");
        }
        if (BUSSINESS == type) {
            llModelAttribute.setVisibility(View.GONE);
        } else {
            llModelAttribute.setVisibility(View.VISIBLE);
        }

        mPro = new MyProgressDialog(this, "保存中...");

        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        initOptionView();
        // Tapping the error layout reruns the whole chain, including the address parse, because
        // initOptionView rebuilds the picker and all lists.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                initOptionView();
            }
        });
    }

    /**
     * Handles the eight bound click targets by id. The six picker rows differ only in item list,
     * start index and destination text view.
     */
    @OnClick({R.id.rl_sex_auth, R.id.rl_place_auth, R.id.rl_height, R.id.rl_weight, R.id.rl_bust, R.id.rl_waist, R.id.rl_hip
    , R.id.tv_add
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_sex_auth:
                pvOptions.setPicker(sexItems);
                // Start index 1 is the second entry of sexItems, right after the placeholder.
                pvOptions.setSelectOptions(1);
                pvOptions.setCyclic(false);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvSex.setText(sexItems.get(options1));
                    }
                });
                pvOptions.show();
                break;
            case R.id.rl_place_auth:
                if (mAddressModel != null) {
                    pvOptions.setPicker(mAddressModel.getProvinceList(), mAddressModel.getCityList(), true);
                    pvOptions.setSelectOptions(8, 0);
                    pvOptions.setCyclic(false);
                    pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            //返回的分别是三个级别的选中位置
                            AddressModel.Province pro = (AddressModel.Province) mAddressModel.getProvinceList().get(options1);
                            // getCityList holds one city list per province, so option2 indexes
                            // into the list at position options1.
                            AddressModel.City city = (AddressModel.City) ((ArrayList) mAddressModel.getCityList().get(options1)).get(option2);
                            // When isDirectCity accepts the province id, only the province name is
                            // shown; otherwise the province and city names are joined.
                            if (AddressModel.isDirectCity(pro.getProvinceId())) {
                                tvAdress.setText(pro.getProvincename());
                            } else {
                                tvAdress.setText(pro.getProvincename() + city.getCityName());
                            }
                            // The city id goes into the tag, not the text. save sends the tag as
                            // the city field, so the displayed name is never sent.
                            tvAdress.setTag(city.getCityId());
                        }
                    });
                    pvOptions.show();
                } else {
                    AppContext.showToast("正在解析地址...");
                }

                break;
            case R.id.rl_height:
                pvOptions.setPicker(heightItems);
                // heightItems index i holds i + 100 for i ≥ 1, so start index 65 shows "165".
                pvOptions.setSelectOptions(65);
                pvOptions.setCyclic(false);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvHeight.setText(heightItems.get(options1));
                    }
                });
                pvOptions.show();
                break;
            case R.id.rl_weight:
                pvOptions.setPicker(weightItems);
                // weightItems index i holds i + 10, so index 35 starts at "45".
                pvOptions.setSelectOptions(35);
                pvOptions.setCyclic(false);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvWeight.setText(weightItems.get(options1));
                    }
                });
                pvOptions.show();
                break;
            case R.id.rl_bust:
                pvOptions.setPicker(bustItems);
                // bustItems index i holds i + 50, so index 40 starts at "90". The waist row's
                // index 30 gives "80", and the hip row's index 40 gives "90".
                pvOptions.setSelectOptions(40);
                pvOptions.setCyclic(false);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvBust.setText(bustItems.get(options1));
                    }
                });
                pvOptions.show();
                break;
            case R.id.rl_waist:
                pvOptions.setPicker(waistlineItems);
                pvOptions.setSelectOptions(30);
                pvOptions.setCyclic(false);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvWaist.setText(waistlineItems.get(options1));
                    }
                });
                pvOptions.show();
                break;
            case R.id.rl_hip:
                pvOptions.setPicker(hiplineItems);
                pvOptions.setSelectOptions(40);
                pvOptions.setCyclic(false);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvHip.setText(hiplineItems.get(options1));
                    }
                });
                pvOptions.show();
                break;
            case R.id.tv_add:
                // model is null until the profile has loaded, so earlier clicks are ignored.
                if (model == null) {
                    break;
                }
                // Passes the bind flag from the loaded profile.
                FansChannelActivity.start(this,model.getData().getIsBindSina());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK counts as a completed bind. The flag is set to "1"
        // locally and the fans layout is shown without reloading the profile.
        if(resultCode == RESULT_OK){
            model.getData().setIsBindSina("1");
            if("1".equals(model.getData().getIsBindSina())){
                llFansLayout.setVisibility(View.VISIBLE);
            }else{
                llFansLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Title-bar callback: the left icon closes without saving, and the right text saves.
     */
    @Override
    public void onCommonTitleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_title:
                this.finish();
                break;
            case R.id.tv_right_title:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a JSON object holding only the fields that have values and posts it; an OK result
     * closes the screen. The progress dialog is shown first and dismissed on each exit: empty
     * name, success or failure.
     */
    private void save() {
        mPro.show();
        JsonObject params = new JsonObject();
        // The avatar URL comes from the image's tag, which setDataToView sets, not from the image
        // itself.
        String avatar_url = (String)headImage.getTag();
        if(!TextUtils.isEmpty(avatar_url)){
            params.addProperty("avatar_url", avatar_url);
        }
        String nickname = etName.getText().toString().trim();
        // Name is the only required field. An empty or all-whitespace name stops the save before
        // any request is made.
        if (TextUtils.isEmpty(nickname)) {
            AppContext.showToast("姓名不能为空~");
            mPro.dismiss();
            return;
        }
        params.addProperty("nickname", nickname);
        // Sex is sent as "1" or "2"; any other text, including the placeholder, leaves the field
        // out.
        if("男".equals(tvSex.getText().toString().trim())){
            params.addProperty("sex", "1");
        }else if("女".equals(tvSex.getText().toString().trim())){
            params.addProperty("sex", "2");
        }
        // Only a city picked on this screen has a tag. setDataToView sets the text but not the
        // tag, so an unchanged city is not sent.
        String cityCode = (String)tvAdress.getTag();
        if(!TextUtils.isEmpty(cityCode)){
            params.addProperty("city", cityCode);
        }
        // Measurements are sent as the text shown in each row; empty rows are skipped.
        String height = tvHeight.getText().toString().trim();
        if(!TextUtils.isEmpty(height)){
            params.addProperty("height", height);
        }
        String weight = tvWeight.getText().toString().trim();
        if(!TextUtils.isEmpty(weight)){
            params.addProperty("weight", weight);
        }
        String bust = tvBust.getText().toString().trim();
        if(!TextUtils.isEmpty(bust)){
            params.addProperty("bust", bust);
        }
        String waistline = tvWaist.getText().toString().trim();
        if(!TextUtils.isEmpty(waistline)){
            params.addProperty("waistline", waistline);
        }
        String hipline = tvHip.getText().toString().trim();
        if(!TextUtils.isEmpty(hipline)){
            params.addProperty("hipline", hipline);
        }
        AlterInfoModel.setUserInfo(params.toString(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                mPro.dismiss();
                Result result = new Gson().fromJson(new String(responseBody), Result.class);
                AppContext.showToast(result.getMsg());
                // The server message is toasted either way. Only an OK result closes the screen,
                // so after a rejected save the edits stay on screen.
                if(result.OK()){
                    PersonInfoActivity.this.finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The HTTP status code is appended to the network error text.
                AppContext.showToast(getResources().getString(R.string.network_error)+statusCode);
                mPro.dismiss();
            }
        });
    }

    /**
     * Called only from the address parser's success handler, so mAddressModel is set by the time
     * setDataToView runs.
     */
    private void getDataFromWeb() {
        AlterInfoModel.getUserInfo(new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The loading layout is hidden on every response, OK or not.
                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                String result = new String(responseBody);
                // The body is parsed twice: first as the generic Result to check its status, then,
                // only if OK, as AlterInfoModel for the data.
                Result baseResult = new Gson().fromJson(new String(responseBody), Result.class);
                if (baseResult.OK()) {
                    model = new Gson().fromJson(new String(responseBody), AlterInfoModel.class);
                    setDataToView(model);
                } else {
                    AppContext.showToast(baseResult.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                AppContext.showToast(getResources().getString(R.string.network_error)+statusCode);
            }
        });
    }

    /**
     * Copies the profile into the views and stores the avatar URL in the image tag for save to
     * read.
     */
    private void setDataToView(AlterInfoModel model) {
        AlterInfoModel.DataBean data = model.getData();
        if (data.getAvatar_url() != null) {
            headImage.setImageURI(Uri.parse(data.getAvatar_url()));
        }
        headImage.setTag(data.getAvatar_url());
        etName.setText(data.getNickname());
        // Any value other than "1", including an empty one, is shown as "女".
        if ("1".equals(data.getSex())) {
            tvSex.setText("男");
        } else {
            tvSex.setText("女");
        }
        // The raw code set here is always replaced further down, by either the resolved name or
        // "其他".
        if(!TextUtils.isEmpty(data.getCity())){
            tvAdress.setText(data.getCity());
        }
        if(!TextUtils.isEmpty(data.getHeight())){
            tvHeight.setText(data.getHeight());
        }
        if(!TextUtils.isEmpty(data.getWeight())){
            tvWeight.setText(data.getWeight());
        }
        if(!TextUtils.isEmpty(data.getBust())){
            tvBust.setText(data.getBust());
        }
        if(!TextUtils.isEmpty(data.getWaistline())){
            tvWaist.setText(data.getWaistline());
        }
        if(!TextUtils.isEmpty(data.getHipline())){
            tvHip.setText(data.getHipline());
        }

        final String city = data.getCity();
        // The first two characters of the city code are used as the province code, so "1234" gives
        // "12". The full code is used to look up the city name.
        if(!TextUtils.isEmpty(city) && city.length() >= 2){
            String proCode = city.substring(0, 2);
            // mAddressModel is non-null here because this method runs only after the address parse
            // has succeeded.
            String proName = mAddressModel.getProvinceNameById(proCode);
            String cityName = mAddressModel.getCityNameById(city);
            if (AddressModel.isDirectCity(proCode)) {
                tvAdress.setText(proName);
            } else {
                tvAdress.setText(proName + cityName);
            }
        }else{
            // An empty or one-character code shows "其他".
            tvAdress.setText("其他");
        }

        // The fans layout is shown only when the server reports the flag as "1".
        if("1".equals(model.getData().getIsBindSina())){
            llFansLayout.setVisibility(View.VISIBLE);
        }else{
            llFansLayout.setVisibility(View.GONE);
        }
    }


    private void initOptionView() {
        pvOptions = new OptionsPickerView(this);
        // this may run again on retry, so start from empty lists
        sexItems.clear();
        heightItems.clear();
        weightItems.clear();
        bustItems.clear();
        waistlineItems.clear();
        hiplineItems.clear();
        sexItems.add("未填");
        sexItems.add("女");
        sexItems.add("男");

        heightItems.add("未填");
        // 150 heights follow the placeholder, with index i holding i + 100. The other lists follow
        // the same pattern with offsets 10, 50, 50 and 50.
        for (int i = 101; i <= 250; i++) {
            heightItems.add(i + "");
        }
        weightItems.add("未填");
        for (int i = 11; i <= 200; i++) {
            weightItems.add(i + "");
        }
        bustItems.add("未填");
        for (int i = 51; i <= 150; i++) {
            bustItems.add(i + "");
        }
        waistlineItems.add("未填");
        for (int i = 51; i <= 150; i++) {
            waistlineItems.add(i + "");
        }
        hiplineItems.add("未填");
        for (int i = 51; i <= 150; i++) {
            hiplineItems.add(i + "");
        }
        AddressTask task = new AddressTask(this);
        task.execute();
        // Success stores the address tables and only then requests the profile. Failure shows the
        // no-data state, and tapping it reruns this method.
        task.setOnParserListener(new AddressTask.OnParserListener() {
            @Override
            public void onSuccess(AddressModel data) {
                mAddressModel = data;
                getDataFromWeb();
            }

            @Override
            public void onFail(String message) {
                AppContext.showToast(message);
                errorLayout.setErrorType(EmptyLayout.NODATA);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers by looking views up in this activity, so
        // the content view must already be set.
        ButterKnife.inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Umeng page end here pairs with the page start in onResume under the same page name.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("PersonInfoActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("PersonInfoActivity");
    }
}
