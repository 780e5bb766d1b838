/*
 * Walks a status-5 order with shop logistics through four role switches. The model enters a shop
 * order number, which gives status 7. The merchant confirms it, giving status 8. The model sends
 * the product back, giving status 10. The merchant then extends receipt, which changes the
 * deadline and sets delayed. After each login, the list is reopened for that role's type, because
 * the buttons shown depend on who is signed in.
 */
package com.ZalteZa.Taomodle.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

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
 * Shop logistics: the model enters the shop's order number, the merchant confirms it, the model sends the product
 * back and the merchant takes more time to receive it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void shopOrderNumberIsEnteredAndConfirmedThenTheProductGoesBackAndReceiptIsDelayed() {
		// The extra name/value pairs overwrite the fields of the copy, giving it shop logistics
		// and a return address.
		Map<String, Object> order = Orders.order(api.server, "真丝衬衫", "5", "logistics_type", "1", "product_deal", "1",
				"receiver", "王经理", "mobile", "13800000001", "pca", "上海", "detail_address", "漕溪北路88号");
		Host.login("13800000002", "model123");
		Activity list = Orders.orders("1", "待验收");
		Orders.tap(Orders.rowButton(list, "真丝衬衫", "输入第三方店铺订单号"));
		// The number is entered in the latest dialog, which is the one the row button just opened.
		Dialog input = ShadowDialog.getLatestDialog();
		((EditText) input.findViewById(R.id.message)).setText("TB20261217001");
		Orders.tap(input.findViewById(R.id.positiveButton));
		// Polls the map from the store until the server writes status 7.
		Host.waitUntil(() -> "7".equals(order.get("status")), 5000);

		Host.login("13800000001", "merchant123");
		Activity mine = Orders.orders("2", "待验收");
		Orders.tap(Orders.rowButton(mine, "真丝衬衫", "确认收到第三方店铺买家秀"));
		AlertDialog check = (AlertDialog) ShadowDialog.getLatestDialog();
		Orders.tap(check.getButton(DialogInterface.BUTTON_POSITIVE));
		Host.waitUntil(() -> "8".equals(order.get("status")), 5000);

		Host.login("13800000002", "model123");
		Activity back = Orders.orders("1", "待验收");
		Orders.tap(Orders.rowButton(back, "真丝衬衫", "我已寄回"));
		Host.waitUntil(() -> "10".equals(order.get("status")), 5000);

		Host.login("13800000001", "merchant123");
		Activity returned = Orders.orders("2", "已退回");
		// The deadline is read before the extension, so that the wait below can detect that it
		// changed.
		String due = (String) order.get("deadline");
		Orders.tap(Orders.rowButton(returned, "真丝衬衫", "延长收货"));
		Host.waitUntil(() -> !due.equals(order.get("deadline")), 5000);
		// Besides moving the deadline, the extension also marks the order as delayed.
		assertEquals("1", order.get("delayed"));
	}
}
