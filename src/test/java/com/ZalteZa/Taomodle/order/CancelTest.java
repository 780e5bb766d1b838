package com.ZalteZa.Taomodle.order;

import android.app.Activity;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Cancelling: the merchant cancels an unpaid order; for one being shot the merchant asks to cancel, the model refuses,
 * the merchant asks again and the model agrees (both get their money back).
 */
@RunWith(RobolectricTestRunner.class)
public class CancelTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void merchantCancelsAndAsksTheModelRefusesThenAgrees() {
		Map<String, Object> unpaid = Orders.order(api.server, "白色T恤", "1");
		Map<String, Object> shooting = Orders.order(api.server, "草编帽", "3");
		Host.login("13800000001", "merchant123");
		Activity list = Orders.orders("2", "待付款");
		Orders.tap(Orders.rowButton(list, "白色T恤", "取消"));
		Host.waitUntil(() -> "12".equals(unpaid.get("status")), 5000);

		askToCancel(shooting);
		Host.login("13800000002", "model123");
		Activity detail = Orders.detail(shooting.get("order_uuid"));
		Host.waitUntil(() -> Host.texts(detail).contains("拒绝"), 5000);
		Orders.tap(detail, R.id.tv_pay_cancel);
		Host.waitUntil(() -> "3".equals(shooting.get("status")), 5000);

		Host.login("13800000001", "merchant123");
		askToCancel(shooting);
		Host.login("13800000002", "model123");
		Activity asked = Orders.orders("1", "待验收");
		Orders.tap(Orders.rowButton(asked, "草编帽", "同意"));
		Host.waitUntil(() -> "14".equals(shooting.get("status")), 5000);
		assertEquals("5200.00", api.server.store.find("users", "user_uuid", "u1001").get("account_money"));
		assertEquals("900.00", api.server.store.find("users", "user_uuid", "u1002").get("account_money"));
	}

	/** The merchant asks to cancel from the order's detail (取消订单, then 协商). */
	private void askToCancel(Map<String, Object> order) {
		Activity detail = Orders.detail(order.get("order_uuid"));
		Host.waitUntil(() -> Host.texts(detail).contains("取消订单"), 5000);
		Orders.tap(detail, R.id.tv_right_title);
		Orders.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_xieshang));
		Host.waitUntil(() -> "13".equals(order.get("status")), 5000);
		Host.waitUntil(detail::isFinishing, 5000);
	}
}
