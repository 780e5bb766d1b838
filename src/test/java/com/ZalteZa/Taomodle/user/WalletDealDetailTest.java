package com.ZalteZa.Taomodle.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.order.controller.activity.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant's wallet shows the seeded balance and payments; a payment's detail opens its order. */
@RunWith(RobolectricTestRunner.class)
public class WalletDealDetailTest {

	private ApiServer api;

	@Before
	public void startApi() throws Exception {
		api = Host.startApi(0);
	}

	@After
	public void stopApi() {
		api.stop();
	}

	@Test
	public void paymentDetailShowsTheDealAndOpensItsOrder() {
		Host.login("13800000001", "merchant123");
		Activity wallet = WalletFlowTest.open();
		Host.waitUntil(() -> Host.texts(wallet).contains("5000.00"), 5000);

		ListView pay = WalletFlowTest.tab(wallet, 1);
		assertEquals(2, pay.getAdapter().getCount());
		pay.performItemClick(null, 0, 0);
		Activity detail = Host.next();
		Host.waitUntil(() -> Host.texts(detail).contains("¥200.00"), 5000);
		assertTrue(Host.texts(detail).contains("通勤包"));

		detail.findViewById(R.id.rl_product_item_layout).performClick();
		Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("o9002", order.getStringExtra("order_uuid"));
	}
}
