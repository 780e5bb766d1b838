package com.ZalteZa.Taomodle.order;

import android.app.Activity;
import android.view.View;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.MenuInputItem;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.lib.WheelView;
import com.ZalteZa.Taomodle.order.controller.activity.OrderDetailActivity;
import com.ZalteZa.Taomodle.common.util.UIHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * From the start: a merchant places an order from a model's page (the form through its sub-screens) and pays it from the
 * wallet; the model accepts it (deposit) and uploads the photos; the merchant approves them; the product goes back, the
 * merchant confirms receipt and evaluates. Each screen shows the status the API stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void merchantOrdersModelShootsMerchantApprovesFinishesAndEvaluates() throws Exception {
		Orders.gallery(3);
		Host.login("13800000001", "merchant123");
		UIHelper.showModelHomePageActivity(Orders.screen(), "u1002", "小麦模特", "1");
		Activity page = Host.next();
		Orders.tap(page, R.id.btn_deal_other_model);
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

		// the product goes back to a return address the merchant adds
		Orders.tap(form, R.id.ll_post);
		Activity address = Host.next();
		Host.settle(300);
		Orders.tap(address, R.id.iv_layback);
		Orders.tap(address, R.id.tv_address_add);
		Activity add = Host.next();
		Host.settle(500);
		((MenuInputItem) add.findViewById(R.id.mii_receiver)).getEditText().setText("李店长");
		((MenuInputItem) add.findViewById(R.id.mii_phone)).getEditText().setText("13900000009");
		Orders.tap(add, R.id.tv_province_city);
		Orders.tap(add, R.id.pv_btn_submit);
		Orders.type(add, R.id.et_address_value, "天目山路8号");
		Orders.bar(add, R.id.btn_submit);
		Orders.back(address, add);
		Orders.bar(address, R.id.btn_submit);
		Orders.back(form, address);
		assertTrue(Host.texts(form).containsAll(Arrays.asList("李店长", "天目山路8号")));

		// free logistics, a deadline next year
		Orders.tap(form, R.id.ll_zy_layout);
		Orders.tap(form, R.id.ll_date);
		((WheelView) form.findViewById(R.id.pv_year)).setCurrentItem(Calendar.getInstance().get(Calendar.YEAR) + 1 - 1990);
		Orders.tap(form, R.id.pv_btn_submit);

		Orders.tap(form, R.id.btn_submit);
		Activity detail = Host.follow(form, 1500);
		assertTrue(detail instanceof OrderDetailActivity);
		Map<String, Object> order = api.server.store.find("orders", "goods_name", "夏季亚麻衬衫");
		assertEquals("1", order.get("status"));
		assertEquals("200.00", order.get("order_price"));
		assertEquals(Arrays.asList("t01"), order.get("goods_type"));
		assertEquals("李店长", order.get("receiver"));
		Host.waitUntil(() -> Host.texts(detail).containsAll(Arrays.asList("待付款", "夏季亚麻衬衫", "立即付款")), 5000);

		// the merchant pays from the wallet: reward 200
		Orders.tap(detail, R.id.tv_pay_button);
		Orders.payFromWallet(detail, "123456");
		Host.waitUntil(() -> Host.texts(detail).contains("待接单"), 5000);
		assertEquals("2", order.get("status"));
		assertEquals("4800.00", api.server.store.find("users", "user_uuid", "u1001").get("account_money"));

		// the model accepts it from its list, paying the deposit from the wallet
		Map<String, Object> model = api.server.store.find("users", "user_uuid", "u1002");
		model.put("pay_password", "123456");
		model.put("ispaypassword", "1");
		Host.login("13800000002", "model123");
		Activity list = Orders.orders("1", "待接单");
		Orders.tap(Orders.rowButton(list, "夏季亚麻衬衫", "接单"));
		Orders.payFromWallet(list, "123456");
		Host.waitUntil(() -> "3".equals(order.get("status")), 5000);
		assertEquals("700.00", model.get("account_money"));

		// the model uploads nine photos from the order's detail
		Orders.tapText(list, "待验收");
		Orders.tap(Orders.rowButton(list, "夏季亚麻衬衫", "拍摄中"));
		Activity shooting = Host.next();
		Host.waitUntil(() -> Host.texts(shooting).contains("上传"), 5000);
		Orders.tap(shooting, R.id.tv_pay_button);
		Activity upload = Host.next();
		Orders.gallery(9);
		Orders.pick(upload.findViewById(R.id.giv_product_show), 9);
		Orders.type(upload, R.id.et_product_feel, "面料舒服，颜色很正");
		Orders.bar(upload, R.id.bottom_bar_title);
		Host.waitUntil(() -> "4".equals(order.get("status")), 10000);
		Host.waitUntil(() -> Host.texts(shooting).contains("待审核"), 5000);
		assertEquals(9, api.server.store.where("order_shows", "order_uuid", order.get("order_uuid")).size());

		// the merchant approves every photo
		Host.login("13800000001", "merchant123");
		Activity mine = Orders.orders("2", "待验收");
		Orders.tap(Orders.rowButton(mine, "夏季亚麻衬衫", "去审核"));
		Activity verify = Host.next();
		Orders.verifyAll(verify);
		Orders.bar(verify, R.id.bottom_bar_title);
		Activity approved = Host.follow(verify, 1500);
		Host.waitUntil(() -> Host.texts(approved).contains("待寄回商品"), 5000);
		assertEquals("8", order.get("status"));

		// the model sends the product back
		Host.login("13800000002", "model123");
		Activity back = Orders.detail(order.get("order_uuid"));
		Host.waitUntil(() -> Host.texts(back).contains("我已寄回"), 5000);
		Orders.tap(back, R.id.tv_pay_button);
		Host.waitUntil(() -> Host.texts(back).contains("已寄回"), 5000);

		// the merchant confirms receipt in the list and evaluates the model
		Host.login("13800000001", "merchant123");
		Activity returned = Orders.orders("2", "已退回");
		Orders.tap(Orders.rowButton(returned, "夏季亚麻衬衫", "确认收货"));
		Activity evaluate = Host.follow(returned, 1500);
		Host.waitUntil(() -> Host.texts(evaluate).contains("照片拍得非常好，调调很棒"), 5000);
		assertEquals("11", order.get("status"));
		Orders.tap(evaluate, R.id.iv_good);
		Orders.tap(evaluate, R.id.tv_say2);
		Orders.bar(evaluate, R.id.common_bottom_bar);
		Host.waitUntil(evaluate::isFinishing, 5000);
		assertEquals("1", api.server.store.find("comments", "order_uuid", order.get("order_uuid")).get("score"));
		assertEquals("照片拍得非常好，调调很棒,", api.server.store.find("comments", "order_uuid", order.get("order_uuid")).get("content"));
		Activity done = Orders.detail(order.get("order_uuid"));
		Host.waitUntil(() -> Host.texts(done).containsAll(Arrays.asList("已完成", "再次邀约")), 5000);
	}
}
