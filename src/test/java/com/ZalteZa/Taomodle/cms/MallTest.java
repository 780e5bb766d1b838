/*
 * Drives the mall page's JavaScript bridge by sending it three page calls directly: share, pay and
 * back. Payment goes through two popups in order, the pay-method sheet and then the password grid.
 * The test then waits for the API store to mark the order paid and to debit the wallet.
 */
package com.ZalteZa.Taomodle.cms;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.controller.activity.MallWebView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall page's bridge: share, then pay an order from the wallet with the pay password, then back. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void sharesPaysFromTheWalletAndGoesBack() {
		Host.login("13800000001", "merchant123");
		MallWebView.start(Robolectric.buildActivity(Activity.class).setup().get());
		Activity mall = Host.next();
		BridgeWebView page = (BridgeWebView) mall.findViewById(R.id.webView);

		// Calls the bridge handler by name with the JSON payload a page script would send, so no
		// script has to run.
		page.dispatchPageCall("YMDJSBridge_Share", "{\"shareTitle\":\"拍摄道具\",\"shareText\":\"好物\",\"shareURL\":\"http://127.0.0.1/m\"}", null);
		Host.settle(200);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		System.out.println("SH " + ShadowAlertDialog.getLatestAlertDialog().isShowing());

		page.dispatchPageCall("YMDJSBridge_Pay", "{\"payOrderUUID\":\"m5001\",\"payMoney\":\"99.00\"}", null);
		Host.settle(200);
		// The pay call shows its sheet as a popup window, which is read back through Robolectric's
		// shadow application.
		PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		sheet.getContentView().findViewById(R.id.tv_rest_money).performClick();
		sheet.getContentView().findViewById(R.id.tv_surepay).performClick();
		// Confirming opens the password popup, so the latest popup is looked up again rather than
		// reusing the sheet.
		PopupWindow password = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View grid = password.getContentView().findViewById(R.id.pswView);
		((EditText) ((ViewGroup) grid).getChildAt(0)).setText("123456");
		// Typing six digits into the grid's first field is expected to submit the payment with no
		// further tap; the test waits until the order's status reads 1.
		Host.waitUntil(() -> "1".equals(api.server.store.find("mall_orders", "order_uuid", "m5001").get("status")), 5000);
		// The balance is compared as a string, so its two-decimal format must match as well as its
		// value.
		assertEquals("4901.00", api.server.store.find("users", "user_uuid", "u1001").get("account_money"));

		page.dispatchPageCall("YMDJSBridge_Back", "", null);
		// Checked without any settle, so handling the back call must finish the activity at once.
		assertTrue(mall.isFinishing());
	}
}
