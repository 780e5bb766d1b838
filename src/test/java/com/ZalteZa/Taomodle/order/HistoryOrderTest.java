/*
 * Re-ordering from history works by choosing a past order for model u1003 from the selector's
 * history list. The form comes up prefilled with the product, the return choice, the checked shoot
 * type and the outline deposit. After a new deadline is set the form submits, and the new order
 * row carries the past order's goods and the shoot type's price. A second test opens the outline
 * screen with an empty Intent and reads back the typed values from its result.
 */
package com.ZalteZa.Taomodle.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.lib.WheelView;
import com.ZalteZa.Taomodle.order.controller.activity.ShootDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Re-ordering from history: a past order's shoot type, product, requirements and return choice fill the form for another model. */
@RunWith(RobolectricTestRunner.class)
public class HistoryOrderTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void aPastOrderFillsTheFormForANewOne() throws Exception {
		// One picture is made available for the later photo pick on the outline screen.
		Orders.gallery(1);
		Host.login("13800000001", "merchant123");
		UIHelper.showPlaceOrderSelectorActivity(Orders.screen(), "u1003");
		Activity selector = Host.next();
		Orders.tap(selector, R.id.ll_history_order);
		Activity history = Host.next();
		Orders.tapItem((ListView) history.findViewById(R.id.listview), "男士休闲夹克");
		Activity form = Host.next();
		Host.waitUntil(() -> Host.texts(form).contains("男士休闲夹克"), 5000);
		assertTrue(Host.texts(form).contains("赠送"));

		Orders.tap(form, R.id.ll_shoot_type);
		Activity type = Host.next();
		Host.waitUntil(() -> Host.texts(type).contains("买家秀：¥300.00起"), 5000);
		// The product shoot type comes pre-checked from the past order.
		assertTrue(((CheckBox) type.findViewById(R.id.cb_product)).isChecked());
		Orders.bar(type, R.id.bottom_bar_title);
		Orders.back(form, type);
		Orders.tap(form, R.id.ll_shoot_outline);
		Activity outline = Host.next();
		// The deposit box holds the past order's 100.00 before anything is typed.
		assertEquals("100.00", Orders.text(outline, R.id.et_deposit));
		Orders.pick(outline.findViewById(R.id.giv_product), 1);
		Orders.bar(outline, R.id.btn_confirm);
		Orders.back(form, outline);
		Orders.tap(form, R.id.ll_zy_layout);
		Orders.tap(form, R.id.ll_date);
		((WheelView) form.findViewById(R.id.pv_year)).setCurrentItem(Calendar.getInstance().get(Calendar.YEAR) + 1 - 1990);
		Orders.tap(form, R.id.pv_btn_submit);
		Orders.tap(form, R.id.btn_submit);
		Host.waitUntil(() -> form.isFinishing(), 5000);

		// Index 1 is the new order; index 0 is the seeded past order for the same model.
		Map<String, Object> order = api.server.store.where("orders", "model_uuid", "u1003").get(1);
		assertEquals("男士休闲夹克", order.get("goods_name"));
		assertEquals("g9003", order.get("goods_uuid"));
		// 300.00 is the buyer-show price shown on the shoot type screen, and product_deal 2 is the
		// prefilled return choice.
		assertEquals("300.00", order.get("order_price"));
		assertEquals("2", order.get("product_deal"));
	}

	@Test
	public void anOutlineOpenedWithoutValuesHandsBackWhatWasTyped() throws Exception {
		Orders.gallery(1);
		Host.login("13800000001", "merchant123");
		// With no extras the outline opens blank, and its confirm must still return the typed
		// deposit and requirement as result extras.
		Activity outline = Robolectric.buildActivity(ShootDetailActivity.class, new Intent()).setup().get();
		Orders.type(outline, R.id.et_deposit, "80");
		Orders.type(outline, R.id.et_photo_require, "白底平铺");
		Orders.pick(outline.findViewById(R.id.giv_product), 1);
		Orders.bar(outline, R.id.btn_confirm);
		Host.waitUntil(outline::isFinishing, 5000);
		assertEquals("80", shadowOf(outline).getResultIntent().getStringExtra("deposit"));
		assertEquals("白底平铺", shadowOf(outline).getResultIntent().getStringExtra("shootRequire"));
	}
}
