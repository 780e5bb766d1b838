package com.ZalteZa.Taomodle.order;

import android.app.Activity;
import android.widget.EditText;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.MenuInputItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The form's checks: the shop-logistics step screen refuses a missing buy link, and an order still missing its product,
 * requirements, return choice and deadline cannot be submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class MissingPartTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void anOrderMissingPartsCannotBeSubmitted() {
		Host.login("13800000001", "merchant123");
		UIHelper.showNewPlaceOrderActivity(Orders.screen(), "u1002");
		Activity form = Host.next();
		Host.waitUntil(() -> Host.texts(form).contains("店铺物流"), 5000);
		Orders.tap(form, R.id.ll_shoot_type);
		Activity type = Host.next();
		Host.waitUntil(() -> Host.texts(type).contains("视频秀：¥500.00起"), 5000);
		Orders.tap(type, R.id.ll_video_check);
		Orders.bar(type, R.id.bottom_bar_title);
		Orders.back(form, type);

		// shop logistics: the advance and a buy link
		Orders.tap(form, R.id.ll_wl_layout);
		Activity shop = Host.next();
		((MenuInputItem) shop.findViewById(R.id.menu_price)).getEditText().setText("50");
		Orders.tap(shop, R.id.tv_shopsearch);
		Orders.bar(shop, R.id.btn_submit);
		assertEquals("URL不能为空！", ShadowToast.getTextOfLatestToast());
		assertFalse(shop.isFinishing());
		((EditText) shop.findViewById(R.id.et_url)).setText("https://shop.example/item/1");
		Orders.bar(shop, R.id.btn_submit);
		Orders.back(form, shop);
		assertTrue(Host.texts(form).contains("订单总额：¥560"));

		assertFalse(form.findViewById(R.id.btn_submit).isClickable());
		// should a tap get through anyway, the form's own check stops it
		form.findViewById(R.id.btn_submit).performClick();
		Host.settle(300);
		assertEquals("缺少参数！", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
		assertEquals(3, api.server.store.table("orders").size());
	}
}
