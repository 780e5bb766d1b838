package com.ZalteZa.Taomodle.user;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.ZalteZa.Taomodle.user.controller.activity.WalletEncashmentSuccessActivity;
import com.ZalteZa.Taomodle.user.model.entity.OrderItem;
import com.jungly.gridpasswordview.GridPasswordView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A model with no pay password and no account: sets the password, binds Alipay, withdraws part of the balance. */
@RunWith(RobolectricTestRunner.class)
public class WalletFlowTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void setsPayPasswordBindsAlipayAndWithdraws() {
		Host.login("13800000002", "model123");
		Activity wallet = open();
		Host.waitUntil(() -> Host.texts(wallet).contains("800.00"), 5000);
		assertTrue(Host.texts(wallet).contains("绑定支付宝"));

		// wallet settings → pay settings: the code goes to the user's phone, then the password twice
		wallet.findViewById(R.id.iv_right_title).performClick();
		Activity settings = Host.next();
		settings.findViewById(R.id.rl_pay_settings).performClick();
		Activity verify = Host.next();
		Host.waitUntil(() -> api.server.store.codes.containsKey("13800000002"), 5000);
		((EditText) verify.findViewById(R.id.et_verify_code)).setText(api.server.store.codes.get("13800000002"));
		verify.findViewById(R.id.tv_right_title).performClick();
		Activity[] set = new Activity[1];
		Host.waitUntil(() -> (set[0] = Host.next()) != null, 5000);
		type(set[0], R.id.pswView, "246810");
		type(set[0], R.id.pswView_again, "246810");
		Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
		ShadowDialog.getLatestDialog().findViewById(R.id.rl_rootview).performClick();
		Host.settle(100);
		assertTrue(verify.isFinishing() && set[0].isFinishing());
		Map<String, Object> me = api.server.store.find("users", "user_uuid", "u1002");
		assertEquals("246810", me.get("pay_password"));
		assertEquals("1", AppContext.getInstance().getLoginUser().getIspaypassword());

		// bind Alipay from the settings screen; the wallet reloads and offers a withdrawal
		settings.findViewById(R.id.rl_bind_payment).performClick();
		Activity bind = Host.next();
		((EditText) bind.findViewById(R.id.et_alipay_accout)).setText("model@example.com");
		bind.findViewById(R.id.rl_common_title).performClick();
		TextView button = wallet.findViewById(R.id.btn_wallet_submmit);
		Host.waitUntil(() -> "提现".equals(button.getText().toString()), 5000);
		assertEquals("model@example.com", api.server.store.find("bank_accounts", "user_uuid", "u1002").get("bank_code"));
		assertTrue(Host.texts(settings).contains("model@example.com"));
		ShadowDialog.getLatestDialog().findViewById(R.id.rl_rootview).performClick();
		assertTrue(bind.isFinishing());

		// withdraw 300 of the 800
		wallet.findViewById(R.id.btn_wallet_submmit).performClick();
		Activity withdraw = Host.next();
		((EditText) withdraw.findViewById(R.id.tv_enchashment_value)).setText("300");
		withdraw.findViewById(R.id.rl_common_title).performClick();
		Host.waitUntil(() -> Host.texts(wallet).contains("500.00"), 5000);
		assertEquals("500.00", me.get("account_money"));
		assertTrue(Host.next() instanceof WalletEncashmentSuccessActivity);

		// the withdrawal tab lists it first; its detail shows the amount
		((ViewPager) wallet.findViewById(R.id.pager)).setCurrentItem(2);
		Host.settle(100);
		ListView list = tab(wallet, 2);
		OrderItem first = (OrderItem) list.getAdapter().getItem(0);
		assertEquals("300.00", first.getMoney());
		list.performItemClick(null, 0, 0);
		Activity detail = Host.next();
		Host.waitUntil(() -> Host.texts(detail).contains("¥300"), 5000);
		assertTrue(Host.texts(detail).contains("model@example.com"));
	}

	/** The wallet, opened as the me tab's page opens it. */
	static Activity open() {
		UIHelper.showWalletActivity(Robolectric.buildActivity(MainActivity.class).setup().get());
		return Host.next();
	}

	static ListView tab(Activity wallet, int catalog) {
		Fragment pager = ((FragmentActivity) wallet).getSupportFragmentManager().findFragmentById(R.id.rl_fragment_container);
		for (Fragment f : pager.getChildFragmentManager().getFragments()) {
			if (f != null && f.getArguments().getInt("BUNDLE_KEY_CATALOG") == catalog) {
				return (ListView) f.getView().findViewById(R.id.listview);
			}
		}
		throw new AssertionError("no tab " + catalog);
	}

	private static void type(Activity a, int grid, String digits) {
		((EditText) ((GridPasswordView) a.findViewById(grid)).getChildAt(0)).setText(digits);
	}
}
