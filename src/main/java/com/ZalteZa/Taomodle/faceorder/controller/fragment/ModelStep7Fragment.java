/*
 * Screen fragment where the user enters a numeric store order number for the order passed to
 * newInstance. The button checks the text and sends it, with the order id read lazily from the
 * arguments, through FaceOrderModel.postFaceFillTransId. The shared handler hides the wait dialog,
 * finishes the host activity with RESULT_OK when the server accepts, and shows the server's
 * message. Tapping the background asks whichever step activity hosts the fragment to close it.
 */
package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.base.fragment.BaseFragment;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep7Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep8Activity;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModelStep7Fragment extends BaseFragment {
	private static final String KEY_ORDER = "ORDER";
	/**
	 * Cached order id, filled from the arguments on the first getOrderid call.
	 */
	String order;
	@InjectView(R.id.fragment_bg)
	View fragmentBg;
	FaceOrderModelStep7Activity activity;
	@InjectView(R.id.orderid)
	EditText orderid;
	@InjectView(R.id.button)
	TextView button;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.face_order_model_fragment_step7, container, false);
		// Binds the @InjectView fields; it must run before initView, which dereferences
		// fragmentBg, orderid and button.
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Hosted by FaceOrderModelStep7Activity or FaceOrderModelStep8Activity; activity stays null
		// under step 8.
		if (getActivity() instanceof FaceOrderModelStep7Activity) activity = (FaceOrderModelStep7Activity) this.getActivity();
		initView(getView());
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		fragmentBg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Assumes the host is one of the two step activities; any other host fails the
				// FaceOrderModelStep8Activity cast.
				if (activity != null) activity.fragmentFinish(); else ((FaceOrderModelStep8Activity) getActivity()).fragmentFinish();
			}
		});
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(orderid.getText())) {
					AppContext.showToast("请输入店铺订单号");
				} else {
					// With matches(), the whole text must be ASCII digits: "12345" passes, while
					// "123-45" or " 12" gets the same prompt as empty input.
					String regEx = "[0-9]*";
					Pattern pat = Pattern.compile(regEx);
					Matcher mat = pat.matcher(orderid.getText());
					if (mat.matches()) {
						// The dialog is hidden again in both handler callbacks.
						getBaseActivity().showWaitDialog();
						FaceOrderModel.postFaceFillTransId(getOrderid(),
								orderid.getText().toString(), handler);
					} else {
						AppContext.showToast("请输入店铺订单号");
					}
				}

			}
		});
	}

	public BaseActivity getBaseActivity() {
		return (BaseActivity) getActivity();
	}

	public ModelStep7Fragment() {
	}

	public static ModelStep7Fragment newInstance(String orderid) {
		Bundle args = new Bundle();
		args.putString(KEY_ORDER, orderid);
		ModelStep7Fragment fragment = new ModelStep7Fragment();
		fragment.setArguments(args);
		return fragment;
	}

	public String getOrderid() {
		// Re-reads while order is null or empty; this needs the fragment to have been built by
		// newInstance, otherwise getArguments() returns null.
		if (TextUtils.isEmpty(order)) {
			order = getArguments().getString(KEY_ORDER);
		}
		return order;
	}

	AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			// Inherited isDestroy flag; it skips UI work when the response arrives after the
			// fragment is gone.
			if (!isDestroy) {
				getBaseActivity().hideWaitDialog();
				Result result = Result.newInstance(responseBody);
				if (result.OK()) {
					getActivity().setResult(Activity.RESULT_OK);
					getActivity().finish();
				}
				// The server message is shown on both success and rejection.
				AppContext.showToast(result.getMsg());
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			if (!isDestroy) {
				getBaseActivity().hideWaitDialog();
				AppContext.showToast("网络问题请重试");
			}
		}
	};

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the injected view fields through the injector's reset, so the fragment drops its
		// view references.
		ButterKnife.reset(this);
	}
}
