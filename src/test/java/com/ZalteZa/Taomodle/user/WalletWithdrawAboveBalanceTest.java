package com.ZalteZa.Taomodle.user;

import android.app.Activity;
import android.widget.EditText;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Asking for more than the balance: the API refuses and the balance stays. */
@RunWith(RobolectricTestRunner.class)
public class WalletWithdrawAboveBalanceTest {

	@Rule
	public final Host.Api api = new Host.Api();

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
		assertEquals("5000.00", api.server.store.find("users", "user_uuid", "u1001").get("account_money"));
		assertEquals(1, api.server.store.where("deals", "kind", "withdraw").size());
	}
}
