package com.ZalteZa.Taomodle.order;

import android.app.Activity;
import android.view.View;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.lib.WheelView;
import com.ZalteZa.Taomodle.order.controller.activity.OrderDetailActivity;
import com.ZalteZa.Taomodle.common.util.UIHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A merchant places an order from a model's page, filling the form through its sub-screens. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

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
	public void merchantPlacesAnOrderFromAModelsPage() throws Exception {
		Orders.gallery(3);
		Host.login("13800000001", "merchant123");
		// the model's page offers 下单 (HomePageActivity: UIHelper.showPlaceOrderSelectorActivity)
		UIHelper.showPlaceOrderSelectorActivity(Orders.screen(), "u1002");
		Activity selector = Host.next();
		Orders.tap(selector, R.id.ll_new_order);
		Activity form = Host.next();
		Host.waitUntil(() -> Host.texts(form).contains("自由物流"), 5000);

		// shoot type: the model's buyer show (its price from the API)
		Orders.tap(form, R.id.ll_shoot_type);
		Activity type = Host.next();
		Host.waitUntil(() -> Host.texts(type).contains("买家秀：¥200.00起"), 5000);
		Orders.tap(type, R.id.ll_product_check);
		Orders.bar(type, R.id.bottom_bar_title);
		Orders.back(form, type);
		assertTrue(Host.texts(form).contains("麻豆报酬：¥200.00"));

		// product: name, price, a category from the tag screen, a photo
		Orders.tap(form, R.id.ll_product_info);
		Activity product = Host.next();
		Orders.type(product, R.id.et_product_name, "夏季亚麻衬衫");
		Orders.type(product, R.id.et_product_price, "199");
		Orders.tap(product, R.id.ll_category);
		Activity tags = Host.next();
		Host.waitUntil(() -> Host.texts(tags).contains("女装"), 5000);
		Orders.tapText(tags, "女装");
		Orders.bar(tags, R.id.common_bottom_bar);
		Orders.back(product, tags);
		Orders.pick(product.findViewById(R.id.giv_product_picture), 1);
		Orders.bar(product, R.id.btn_confirm);
		Orders.back(form, product);

		// shoot outline: deposit, requirement, a reference photo
		Orders.tap(form, R.id.ll_shoot_outline);
		Activity outline = Host.next();
		Orders.type(outline, R.id.et_deposit, "100");
		Orders.type(outline, R.id.et_photo_require, "白底平铺加上身各三张");
		Orders.pick(outline.findViewById(R.id.giv_product), 1);
		Orders.bar(outline, R.id.btn_confirm);
		Orders.back(form, outline);

		// the product goes back to the merchant's saved address
		Orders.tap(form, R.id.ll_post);
		Activity address = Host.next();
		Host.settle(300);
		Orders.tap(address, R.id.iv_layback);
		Orders.bar(address, R.id.btn_submit);
		Orders.back(form, address);
		assertTrue(Host.texts(form).contains("漕溪北路88号5楼"));

		// free logistics, a deadline next year
		Orders.tap(form, R.id.ll_zy_layout);
		Orders.tap(form, R.id.ll_date);
		((WheelView) form.findViewById(R.id.pv_year)).setCurrentItem(Calendar.getInstance().get(Calendar.YEAR) + 1 - 1990);
		Orders.tap(form, R.id.pv_btn_submit);

		Orders.tap(form, R.id.btn_submit);
		Activity detail = Host.follow(form, 1500);
		assertTrue(detail instanceof OrderDetailActivity);
		Map<String, Object> order = api.store.find("orders", "goods_name", "夏季亚麻衬衫");
		assertEquals("1", order.get("status"));
		assertEquals("200.00", order.get("order_price"));
		assertEquals(Arrays.asList("t01"), order.get("goods_type"));
		assertEquals("王经理", order.get("receiver"));
		Host.waitUntil(() -> Host.texts(detail).containsAll(Arrays.asList("待付款", "夏季亚麻衬衫", "立即付款")), 5000);
	}
}
