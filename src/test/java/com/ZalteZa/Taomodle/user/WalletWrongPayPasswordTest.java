package com.ZalteZa.Taomodle.user;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.controller.activity.MallWebView;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.jungly.gridpasswordview.GridPasswordView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Paying from the wallet with a wrong pay password: the API refuses and no money moves. */
@RunWith(RobolectricTestRunner.class)
public class WalletWrongPayPasswordTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void wrongPayPasswordIsRefused() {
		Host.login("13800000001", "merchant123");
		MallWebView.start(Robolectric.buildActivity(MainActivity.class).setup().get());
		Activity mall = Host.next();
		((BridgeWebView) mall.findViewById(R.id.webView)).dispatchPageCall("YMDJSBridge_Pay",
				"{\"payOrderUUID\":\"m5001\",\"payMoney\":\"99.00\"}", null);
		View pay = popup(mall);
		pay.findViewById(R.id.tv_rest_money).performClick();
		pay.findViewById(R.id.tv_surepay).performClick();
		GridPasswordView grid = popup(mall).findViewById(R.id.pswView);
		((EditText) grid.getChildAt(0)).setText("000000");

		Host.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000);
		assertEquals("5000.00", api.server.store.find("users", "user_uuid", "u1001").get("account_money"));
		assertEquals("0", api.server.store.find("mall_orders", "order_uuid", "m5001").get("status"));
	}

	/** The pop-up shown last over the screen. */
	private static View popup(Activity a) {
		Host.settle(50);
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
		return views.get(views.size() - 1);
	}
}
