package com.ZalteZa.Taomodle.user;

import android.app.Activity;
import android.widget.EditText;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;

/** Asking for more than the balance: the API refuses and the balance stays. */
@RunWith(RobolectricTestRunner.class)
public class WalletWithdrawAboveBalanceTest {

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
	public void withdrawalAboveTheBalanceIsRefused() {
		Host.login("13800000001", "merchant123");
		Activity wallet = WalletFlowTest.open();
		Host.waitUntil(() -> Host.texts(wallet).contains("5000.00"), 5000);
		wallet.findViewById(R.id.btn_wallet_submmit).performClick();
		Activity withdraw = Host.next();
		((EditText) withdraw.findViewById(R.id.tv_enchashment_value)).setText("6000");
		withdraw.findViewById(R.id.rl_common_title).performClick();

		Host.waitUntil(() -> "提现金额超过可提现余额".equals(ShadowToast.getTextOfLatestToast()), 5000);
		assertEquals("5000.00", api.store.find("users", "user_uuid", "u1001").get("account_money"));
		assertEquals(1, api.store.where("deals", "kind", "withdraw").size());
	}
}
