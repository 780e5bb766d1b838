/*
 * Seeds an unpaid order, opens its detail as the merchant and picks Alipay in the pay popup. The
 * test then waits for the payment-failed toast. Afterwards a 200.00 trade row exists, the live
 * order row still has status 1 and the merchant's balance is unchanged at 5000.00.
 */
package com.ZalteZa.Taomodle.order;

import android.app.Activity;
import android.view.View;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Paying an order through Alipay: the billing stand-in answers unpaid, so the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class AlipayTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() {
		// The returned map is the stored row itself, so later reads of status see server-side
		// changes.
		Map<String, Object> order = Orders.order(api.server, "白色T恤", "1");
		Host.login("13800000001", "merchant123");
		Activity detail = Orders.detail(order.get("order_uuid"));
		Host.waitUntil(() -> Host.texts(detail).contains("立即付款"), 5000);
		Orders.tap(detail, R.id.tv_pay_button);
		View pay = Orders.popup(detail);
		Orders.tap(pay.findViewById(R.id.tv_alipay));
		Orders.tap(pay.findViewById(R.id.tv_surepay));
		Host.waitUntil(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()), 5000);
		assertEquals("200.00", api.server.store.find("trades", "user_uuid", "u1001").get("money"));
		assertEquals("1", order.get("status"));
		assertEquals("5000.00", api.server.store.find("users", "user_uuid", "u1001").get("account_money"));
	}
}
