/*
 * Shows a phone verification screen with a next action in the toolbar, a code-request button and a
 * back button, all routed through onClick. Requesting a code calls RegisterUser.getVerifyCode.
 * When the returned JSON Result is OK, the request button is driven by a CountDownButton;
 * otherwise the server message is toasted. The next action sends a payment verification call
 * through SetPayPassword.payVerifyCode and toasts only when the result is not OK. Views exist only
 * after ButterKnife.inject in onViewCreated, so initView and every handler depend on that order.
 */
package com.ZalteZa.Taomodle.user.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.base.fragment.BaseFragment;
import com.ZalteZa.Taomodle.common.util.VerifyUtil;
import com.ZalteZa.Taomodle.extend.customize.CountDownButton;
import com.ZalteZa.Taomodle.user.model.RegisterUser;
import com.ZalteZa.Taomodle.user.model.SetPayPassword;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class PhoneVerifyFragment extends BaseFragment {
	@InjectView(R.id.topview_back)
	LinearLayout topviewBack;
	@InjectView(R.id.topview_title)
	TextView topviewTitle;
	@InjectView(R.id.top_tool)
	TextView topTool;
	@InjectView(R.id.setting)
	ImageView setting;
	@InjectView(R.id.v_verify_line)
	View vVerifyLine;
	@InjectView(R.id.tv_phone_verify_title)
	TextView tvPhoneVerifyTitle;
	@InjectView(R.id.tv_phone_number)
	TextView tvPhoneNumber;
	@InjectView(R.id.rl_phone_verify_layout)
	RelativeLayout rlPhoneVerifyLayout;
	@InjectView(R.id.et_verify_code)
	EditText etVerifyCode;
	@InjectView(R.id.tv_code_reget)
	Button tvCodeReget;
	@InjectView(R.id.rl_verity_code)
	RelativeLayout rlVerityCode;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself.
		View view = inflater.inflate(R.layout.user_wallet_phone_verify_fragment, container, false);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Injection must come before initView, which dereferences the bound fields immediately.
		ButterKnife.inject(this,view);
		initView(view);
	}

	public void initView(View view) {
    	topviewTitle.setText("手机验证");
		topTool.setVisibility(View.VISIBLE);
    	topTool.setText("下一步");
    	// The fragment itself is the click listener for all three views, so onClick tells them
    	// apart by view id.
    	topTool.setOnClickListener(this);
    	tvCodeReget.setOnClickListener(this);
		topviewBack.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.top_tool: //下一步
        	PayVerifyCode();
            break;
        case R.id.tv_code_reget: //获取验证码
        	getVerifyCode();
            break;
        case R.id.topview_back:
        	getActivity().onBackPressed();
            break;
        default:
            break;    
        }
    }

    //支付验证码
    private void PayVerifyCode(){
    	SetPayPassword.payVerifyCode("126089", mHandler_pay_verify);
    }
    
    private AsyncHttpResponseHandler mHandler_pay_verify = new AsyncHttpResponseHandler() {
    	
    	@Override
    	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    		// The response bytes are decoded with the platform default charset and parsed as a
    		// Result. Reaching onSuccess only means the HTTP call succeeded; res.OK() decides
    		// whether the server accepted it. A body that is not JSON makes Gson throw inside this
    		// callback.
    		Result res = new Gson().fromJson(new String(responseBody), Result.class);
    		if(!res.OK()) {
    			AppContext.showToast(res.getMsg());
    		}
    	}
    	
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)  {
        	// The HTTP status code is appended to the toast so different failures can be told
        	// apart.
        	AppContext.showToast("网络出错" + statusCode);
        }
	};
    
	//获取验证码
    private void getVerifyCode() {
    	String phoneNumber = "13000000000";
		// On an invalid number, the error is shown on the code field, which gets focus, and no
		// request is sent.
		if (!VerifyUtil.isMobileNO(phoneNumber)) {
			etVerifyCode.setError("请输入正确的手机号");
			etVerifyCode.requestFocus();

		} else {
			RegisterUser.getVerifyCode(phoneNumber, "1", mHandler_verifyCode);
		}
	}

	private AsyncHttpResponseHandler mHandler_verifyCode = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			Result res = new Gson().fromJson(new String(responseBody), Result.class);
			// The countdown starts only after the server accepts the request; a rejected request
			// leaves the button as it was and just toasts the message.
			if(res.OK()) {
				Timecount();
			}else {
				AppContext.showToast(res.getMsg());
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							  Throwable error) {
			AppContext.showToast("网络出错" + statusCode);
		}
	};

	private void Timecount() {
		// A new CountDownButton is made for each accepted request; its finish listener makes
		// tvCodeReget clickable again once the countdown ends.
		CountDownButton countDownButton  = new CountDownButton(tvCodeReget, "获取验证码", 60, 1);
		countDownButton.setOnFinishListener(new CountDownButton.OnFinishListener() {
			@Override
			public void finish() {
				tvCodeReget.setClickable(true);
			}
		});
		countDownButton.start();
	}
}
