package com.ZalteZa.Taomodle.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep7Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant's wallet shows the seeded balance and payments; a payment's detail opens its face order. */
@RunWith(RobolectricTestRunner.class)
public class WalletDealDetailTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void paymentDetailShowsTheDealAndOpensItsFaceOrder() {
		Host.login("13800000001", "merchant123");
		Activity wallet = WalletFlowTest.open();
		Host.waitUntil(() -> Host.texts(wallet).contains("5000.00"), 5000);

		// the newest payment: the face order the merchant paid
		ListView pay = WalletFlowTest.tab(wallet, 1);
		assertEquals(3, pay.getAdapter().getCount());
		pay.performItemClick(null, 0, 0);
		Activity detail = Host.next();
		Host.waitUntil(() -> Host.texts(detail).contains("¥826.00"), 5000);
		assertTrue(Host.texts(detail).contains("春季碎花连衣裙"));

		detail.findViewById(R.id.rl_product_item_layout).performClick();
		Intent[] face = new Intent[1];
		Host.waitUntil(() -> (face[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
		assertEquals(FaceOrderMerchantStep7Activity.class.getName(), face[0].getComponent().getClassName());
		assertEquals("fo7001", face[0].getStringExtra("ORDER"));
	}
}
