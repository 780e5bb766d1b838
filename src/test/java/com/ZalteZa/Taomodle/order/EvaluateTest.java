/*
 * Seeds a finished order (status 11). The model rates it bad from the model's list, and an empty
 * text is refused until words are typed. The merchant then rates it good with a preset phrase.
 * Each submission is detected by its timestamp field leaving "0", and the two comment rows are
 * then read in the order they were stored.
 */
package com.ZalteZa.Taomodle.order;

import android.app.Activity;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.order.controller.activity.EvaluateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Both sides evaluate a finished order from their lists: the model first, then the merchant. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void modelThenMerchantEvaluateFromTheirLists() {
		Map<String, Object> order = Orders.order(api.server, "羊毛围巾", "11");
		Host.login("13800000002", "model123");
		Activity list = Orders.orders("1", "已完成");
		Orders.tap(Orders.rowButton(list, "羊毛围巾", "评价"));
		Activity form = Host.next();
		Host.waitUntil(() -> Host.texts(form).contains("星光商家"), 5000);
		Orders.tap(form, R.id.iv_bad);
		// a bad rating with no words is not sent
		Orders.tap(form.findViewById(R.id.common_bottom_bar).findViewById(R.id.rl_common_title));
		// This checks that nothing happens, so a fixed settle is used rather than a wait;
		// evaluate_at-style fields stay "0" until a comment is accepted.
		Host.settle(300);
		assertEquals("0", order.get("model_evaluate_at"));
		Orders.type(form, R.id.et_other_say, "要求改了三次");
		Orders.bar(form, R.id.common_bottom_bar);
		Host.waitUntil(() -> !"0".equals(order.get("model_evaluate_at")), 5000);

		Host.login("13800000001", "merchant123");
		Activity mine = Orders.orders("2", "已完成");
		Orders.tap(Orders.rowButton(mine, "羊毛围巾", "评价"));
		Activity merchantForm = Host.next();
		assertTrue(merchantForm instanceof EvaluateActivity);
		Host.waitUntil(() -> Host.texts(merchantForm).contains("照片拍得很美，调调很棒"), 5000);
		Orders.tap(merchantForm, R.id.iv_good);
		Orders.tap(merchantForm, R.id.tv_say3);
		Orders.bar(merchantForm, R.id.common_bottom_bar);
		Host.waitUntil(() -> !"0".equals(order.get("evaluate_at")), 5000);
		// Index 0 is the model's bad rating and index 1 the merchant's good one, relying on rows
		// coming back in insertion order.
		List<Map<String, Object>> comments = api.server.store.where("comments", "order_uuid", order.get("order_uuid"));
		assertEquals("0", comments.get(0).get("score"));
		assertEquals("要求改了三次", comments.get(0).get("content"));
		assertEquals("1", comments.get(1).get("score"));
		assertEquals("u1002", comments.get(1).get("to_user_uuid"));
	}
}
