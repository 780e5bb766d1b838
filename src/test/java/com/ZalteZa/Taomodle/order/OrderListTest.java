/*
 * Checks the order list as seen by the merchant, then pays two unpaid orders in one go. Four
 * orders are copied from the seeded order, two of them in status 1. The test reads the tab badges,
 * selects all unpaid rows, pays from the wallet, and then polls the order maps, the merchant's
 * balance and the badges until the payment shows.
 */
package com.ZalteZa.Taomodle.order;

import android.app.Activity;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders: the tabs hold the orders by status with count badges; two unpaid orders are paid at once from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

	/**
	 * Each test gets its own stub backend, api.server, whose store the test seeds and reads.
	 */
	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void tabsShowBadgesAndTwoUnpaidOrdersArePaidTogether() {
		// Only these two status-1 maps are kept, because the payment should move exactly these two
		// to status 2.
		Map<String, Object> tee = Orders.order(api.server, "白色T恤", "1");
		Map<String, Object> shorts = Orders.order(api.server, "牛仔短裤", "1");
		Orders.order(api.server, "草编帽", "3");
		Orders.order(api.server, "帆布鞋", "10");
		Host.login("13800000001", "merchant123");
		Activity list = Orders.orders("2", "待付款");
		// The returned button is not used; the call only waits until a shown list holds this
		// unpaid row.
		Orders.rowButton(list, "牛仔短裤", "付款");
		// indexOfSubList needs the texts in exactly this order, so a tab with no badge must sit
		// directly before the next tab's title.
		assertTrue(Collections.indexOfSubList(Host.texts(list),
				Arrays.asList("全部", "待付款", "2", "待接单", "待验收", "1", "已退回", "1", "已完成", "3")) >= 0);

		Orders.tap(list, R.id.cb_all);
		assertTrue(Host.texts(list).contains("已选2/2"));
		Orders.tap(list, R.id.sum_pay);
		Orders.payFromWallet(list, "123456");
		// Polls the two maps returned by the store until both read status 2.
		Host.waitUntil(() -> "2".equals(tee.get("status")) && "2".equals(shorts.get("status")), 5000);
		assertEquals("4600.00", api.server.store.find("users", "user_uuid", "u1001").get("account_money"));
		// After payment the 待付款 tab loses its badge and 待接单 shows 2.
		Host.waitUntil(() -> Collections.indexOfSubList(Host.texts(list), Arrays.asList("待付款", "待接单", "2", "待验收")) >= 0, 5000);
	}
}
