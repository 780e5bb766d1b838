package com.ZalteZa.Taomodle.faceorder;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep1Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep3Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep4Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep5Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep7Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep1Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep4Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep7Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep2Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep5Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.ModelGoodListActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.MerchantGoodListActivity;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.MerchantStep1OrderFragment;
import com.fourmob.datetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaceOrderFlowTest {

	private ApiServer api;

	@Before
	public void startApi() throws Exception {
		System.setProperty("apistub.faceReview", "2");
		api = Host.startApi(0);
	}

	@After
	public void stopApi() {
		api.stop();
		System.clearProperty("apistub.faceReview");
	}

	private static String bar(Activity a) {
		return ((TextView) a.findViewById(R.id.btn_submit).findViewById(R.id.tv_middle_title)).getText().toString();
	}

	/** The merchant's first order, opened from the list: the screen its status routes to. */
	private static Activity merchantOrder(Class<? extends Activity> step) {
		Activity list = Robolectric.buildActivity(MerchantGoodListActivity.class, new Intent()).setup().get();
		Face.row(list, R.id.recycler_view, 0);
		Activity screen = Face.next();
		assertEquals(step, screen.getClass());
		return screen;
	}

	/** The model's first order, opened from the square. */
	private static Activity modelOrder(Class<? extends Activity> step) {
		Activity list = Robolectric.buildActivity(ModelGoodListActivity.class, new Intent()).setup().get();
		Face.row(list, R.id.recycler_view, 0);
		Activity screen = Face.next();
		assertEquals(step, screen.getClass());
		return screen;
	}

	@Test
	public void merchantPlacesAndPaysAModelGrabsShootsAndSendsBackTheMerchantCompletes() throws Exception {
		Face.gallery(9);
		Host.login("13800000001", "merchant123");
		Activity list = Robolectric.buildActivity(MerchantGoodListActivity.class, new Intent()).setup().get();
		Host.settle(500);
		Face.tap(list, R.id.button);
		Activity form = Host.next();
		assertTrue(form instanceof FaceOrderMerchantStep1Activity);
		// 1 shoot type: product show
		Face.tap(form, R.id.type_rl);
		Activity type = Host.next();
		Face.tap(type, R.id.ll_product_check);
		Face.bar(type, R.id.bottom_bar_title);
		// 2 product: name, price, category, a picture
		Face.tap(form, R.id.product_info_ll);
		Activity product = Host.next();
		((EditText) product.findViewById(R.id.et_product_name)).setText("夏季亚麻衬衫");
		((EditText) product.findViewById(R.id.et_product_price)).setText("199");
		Face.tap(product, R.id.ll_category);
		Intent tags = new Intent().putStringArrayListExtra("productCategery", new ArrayList<>(Arrays.asList("女装")))
				.putStringArrayListExtra("productCategeryCode", new ArrayList<>(Arrays.asList("t01")));
		shadowOf(product).receiveResult(shadowOf(product).getNextStartedActivity(), Activity.RESULT_OK, tags);
		Face.pick(product.findViewById(R.id.giv_product_picture), 1);
		Face.bar(product, R.id.btn_confirm);
		Host.waitUntil(product::isFinishing, 5000);
		// 3 shoot outline: deposit, requirement, a reference picture
		Face.tap(form, R.id.desc_ll);
		Activity detail = Host.next();
		((EditText) detail.findViewById(R.id.et_deposit)).setText("50");
		((EditText) detail.findViewById(R.id.et_photo_require)).setText("白底平铺加上身各三张");
		Face.pick(detail.findViewById(R.id.giv_product), 1);
		Face.bar(detail, R.id.btn_confirm);
		Host.waitUntil(detail::isFinishing, 5000);
		// 4 return address: send back to the saved address
		Face.tap(form, R.id.product_address_ll);
		Activity address = Host.next();
		Host.settle(300);
		Face.tap(address, R.id.iv_layback);
		Face.bar(address, R.id.btn_submit);
		// 5 logistics: free
		Face.tap(form, R.id.free_logistics_rl);
		// the order page: 6 model type, 7 count, 8 deadline, 9 reward
		((android.support.v4.view.ViewPager) form.findViewById(R.id.view_pager)).setCurrentItem(1);
		Face.tap(form, R.id.rl1);
		Face.tap(form, R.id.tv1);
		Face.tap(form.findViewById(R.id.fragment_add).findViewById(R.id.btn_submit).findViewById(R.id.rl_common_title));
		Face.tap(form, R.id.rl2);
		Face.answer("1");
		Face.tap(form, R.id.rl3);
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 10);
		DatePickerDialog picker = (DatePickerDialog) ((AppCompatActivity) form).getSupportFragmentManager().findFragmentByTag("datepicker");
		picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		Face.tap(form, R.id.rl5);
		Face.answer("100");
		assertEquals("102", ((TextView) form.findViewById(R.id.price_total)).getText().toString());
		Face.bar(form, R.id.btn_submit);
		Activity review = Face.next();
		Map<String, Object> order = api.store.find("face_orders", "goods_name", "夏季亚麻衬衫");
		assertEquals("16", order.get("status"));
		Host.waitUntil(() -> Host.texts(review).contains("￥100"), 5000);
		assertEquals("等待审核", bar(review));
		// after the platform review the merchant pays from the list
		Host.settle(2000);
		list = Robolectric.buildActivity(MerchantGoodListActivity.class, new Intent()).setup().get();
		Face.row(list, R.id.recycler_view, 0);
		Activity pay = Face.next();
		assertTrue(pay instanceof FaceOrderMerchantStep3Activity);
		Host.waitUntil(() -> Host.texts(pay).contains("￥100"), 5000);
		assertEquals("17", order.get("status"));
		Face.bar(pay, R.id.btn_submit);
		Face.pay(R.id.tv_rest_money, "123456");
		Host.waitUntil(() -> "18".equals(order.get("status")), 5000);
		assertEquals("4898.00", api.store.find("users", "user_uuid", "u1001").get("account_money"));
		// a seeded model grabs it, paying the deposit from the wallet
		api.store.find("users", "user_uuid", "u1002").put("pay_password", "123456");
		api.store.find("users", "user_uuid", "u1002").put("ispaypassword", "1");
		Host.login("13800000002", "model123");
		Activity square = Robolectric.buildActivity(ModelGoodListActivity.class, new Intent()).setup().get();
		Face.row(square, R.id.recycler_view, 0);
		Activity grab = Face.next();
		assertTrue(grab instanceof FaceOrderModelStep1Activity);
		Host.waitUntil(() -> Host.texts(grab).contains("商家已托管报酬，快来抢单吧"), 5000);
		Face.bar(grab, R.id.btn_submit);
		Face.pay(R.id.tv_rest_money, "123456");
		Host.waitUntil(() -> "抢单成功".equals(bar(grab)), 5000);
		Map<String, Object> child = api.store.find("face_children", "parent_uuid", order.get("order_uuid"));
		assertEquals("19", child.get("status"));
		assertEquals("720.00", api.store.find("users", "user_uuid", "u1002").get("account_money"));
		// the merchant picks that model
		Host.login("13800000001", "merchant123");
		list = Robolectric.buildActivity(MerchantGoodListActivity.class, new Intent()).setup().get();
		Face.row(list, R.id.recycler_view, 0);
		Activity pick = Face.next();
		assertTrue(pick instanceof FaceOrderMerchantStep4Activity);
		Host.waitUntil(() -> "挑选麻豆".equals(bar(pick)), 5000);
		Face.bar(pick, R.id.btn_submit);
		Activity models = Face.next();
		Face.row(((AppCompatActivity) models).getSupportFragmentManager().getFragments().get(0).getView(), R.id.recycler_view, 0);
		Face.bar(models, R.id.btn_submit);
		Activity sure = Face.next();
		Face.tap(sure, R.id.confirm_btn);
		Host.waitUntil(() -> "20".equals(child.get("status")), 5000);
		// the model uploads the buyer show: nine photos and a line about the product
		Host.login("13800000002", "model123");
		square = Robolectric.buildActivity(ModelGoodListActivity.class, new Intent()).setup().get();
		Face.row(square, R.id.recycler_view, 0);
		Activity shoot = Face.next();
		assertTrue(shoot instanceof FaceOrderModelStep2Activity);
		Host.waitUntil(() -> Host.texts(shoot).contains("你已被选中，请购买商品并上传买家秀"), 5000);
		Face.bar(shoot, R.id.btn_submit);
		Activity show = Face.next();
		Face.pick(show.findViewById(R.id.giv_product_show), 9);
		((EditText) show.findViewById(R.id.et_product_feel)).setText("面料透气，上身很显瘦");
		Face.bar(show, R.id.bottom_bar_title);
		Activity work = Face.next();
		assertTrue(work instanceof FaceOrderModelStep5Activity);
		assertEquals("21", child.get("status"));
		Host.waitUntil(() -> Host.texts(work).contains("买家秀已上传，等待商家审核"), 5000);
		// the merchant passes each photo
		Host.login("13800000001", "merchant123");
		Activity check = merchantOrder(FaceOrderMerchantStep5Activity.class);
		Host.waitUntil(() -> "去确认".equals(bar(check)), 5000);
		Face.bar(check, R.id.btn_submit);
		Activity children = Face.next();
		Face.tap(Face.item(children.getWindow().getDecorView(), R.id.recycler_view, 0).findViewById(R.id.button1));
		Activity verify = Face.next();
		ListView shows = (ListView) verify.findViewById(R.id.lv_verify_list);
		Host.waitUntil(() -> shows.getAdapter() != null, 5000);
		for (int i = 0; i < shows.getAdapter().getCount(); i++) {
			Face.tap(shows.getAdapter().getView(i, null, shows).findViewById(R.id.tv_btn_ok));
		}
		Face.bar(verify, R.id.bottom_bar_title);
		Host.waitUntil(verify::isFinishing, 5000);
		assertEquals("22", child.get("status"));
		// the model enters the shop's order number
		Host.login("13800000002", "model123");
		Activity number = modelOrder(FaceOrderModelStep7Activity.class);
		Host.waitUntil(() -> Host.texts(number).contains("买家秀审核通过，请填写店铺订单号"), 5000);
		Face.bar(number, R.id.btn_submit);
		View sheet = number.findViewById(R.id.fragment_add);
		Host.waitUntil(() -> sheet.findViewById(R.id.orderid) != null, 5000);
		((EditText) sheet.findViewById(R.id.orderid)).setText("20261217001");
		Face.tap(sheet.findViewById(R.id.button));
		Host.waitUntil(number::isFinishing, 5000);
		assertEquals("24", child.get("status"));
		// the merchant confirms the number
		Host.login("13800000001", "merchant123");
		Face.bar(merchantOrder(FaceOrderMerchantStep5Activity.class), R.id.btn_submit);
		children = Face.next();
		Face.tap(Face.item(children.getWindow().getDecorView(), R.id.recycler_view, 0).findViewById(R.id.button1));
		Activity details = Face.next();
		assertTrue(Host.texts(details).contains("20261217001"));
		Face.bar(details, R.id.btn_submit);
		Host.waitUntil(details::isFinishing, 5000);
		assertEquals("25", child.get("status"));
		// the model sends the product back to the merchant's address
		Host.login("13800000002", "model123");
		Activity back = modelOrder(FaceOrderModelStep4Activity.class);
		Host.waitUntil(() -> "寄回".equals(bar(back)), 5000);
		Face.bar(back, R.id.btn_submit);
		Activity post = Face.next();
		assertTrue(Host.texts(post).contains("漕溪北路88号5楼"));
		((EditText) post.findViewById(R.id.orderid_et)).setText("3100112233");
		Face.bar(post, R.id.btn_submit);
		Host.waitUntil(post::isFinishing, 5000);
		assertEquals("27", child.get("status"));
		// the merchant receives it, which completes the model's order, and rates the model
		Host.login("13800000001", "merchant123");
		Face.bar(merchantOrder(FaceOrderMerchantStep5Activity.class), R.id.btn_submit);
		Activity received = Face.next();
		Face.tap(Face.item(received.getWindow().getDecorView(), R.id.recycler_view, 0).findViewById(R.id.button4));
		Host.waitUntil(() -> Host.texts(received).contains("满意"), 5000);
		assertEquals("28", child.get("status"));
		Face.tap(Face.item(received.getWindow().getDecorView(), R.id.recycler_view, 0).findViewById(R.id.button3));
		Host.waitUntil(() -> "28".equals(order.get("status")), 5000);
		assertEquals("900.00", api.store.find("users", "user_uuid", "u1002").get("account_money"));
		Activity done = merchantOrder(FaceOrderMerchantStep7Activity.class);
		Host.settle(500);
		System.out.println("DONE " + Host.texts(done));

	}
}
