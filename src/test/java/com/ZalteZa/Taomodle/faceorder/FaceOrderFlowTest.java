/*
 * Runs one face order from start to end against a stub API started for each test, switching the
 * login between the merchant (u1001) and the model (u1002) for each side's turn. Each turn
 * rebuilds that user's order list with Face.open, taps the first row, and asserts which step
 * screen the order's status routes to. Progress is read from screen texts, from the store's
 * face_orders and face_children maps, and from the balances in users. The child's status goes
 * through 19, 20, 21, 22, 24, 25, 27 and 28, after the parent's 16 and 18, and the steps below
 * must run in this order.
 */
package com.ZalteZa.Taomodle.faceorder;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep3Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep4Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep5Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep6Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep7Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelProductCheckActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep1Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep2Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep3Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep4Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep5Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep7Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep8Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.MerchantGoodListActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.ModelGoodListActivity;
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
import static org.robolectric.Shadows.shadowOf;

/** One face order from its placing to its end, each side acting in turn, each step screen as the API holds it. */
@RunWith(RobolectricTestRunner.class)
public class FaceOrderFlowTest {

	/**
	 * Started fresh before each test and stopped after it, so changes to the store do not carry
	 * from one test to the next.
	 */
	private ApiServer api;

	@Before
	public void startApi() throws Exception {
		// Set before the server starts and cleared after it stops; system properties are global to
		// the JVM, so a value left set would reach later tests.
		System.setProperty("apistub.faceReview", "3");
		api = Host.startApi(0);
	}

	@After
	public void stopApi() {
		api.stop();
		System.clearProperty("apistub.faceReview");
	}

	/**
	 * Reads the middle title of the btn_submit bar; the grab step polls it until it says 抢单成功.
	 */
	private static String bar(Activity a) {
		return ((TextView) a.findViewById(R.id.btn_submit).findViewById(R.id.tv_middle_title)).getText().toString();
	}

	/** The child orders of the merchant's order, from its step 5. */
	private static View child(Activity children) {
		return Face.item(children.getWindow().getDecorView(), R.id.recycler_view, 0);
	}

	@Test
	public void aMerchantPlacesAndPaysAModelGrabsShootsAndSendsBackTheMerchantCompletes() throws Exception {
		// Nine gallery photos, since each pick takes the first n: one for the product, one for the
		// reference, and all nine for the buyer show.
		Face.gallery(9);
		Host.login("13800000001", "merchant123");
		Activity list = Robolectric.buildActivity(MerchantGoodListActivity.class, new Intent()).setup().get();
		Face.tap(list, R.id.button);
		Activity form = Face.next();
		// 1 shoot type: product show
		Face.tap(form, R.id.type_rl);
		Activity type = Face.next();
		Face.tap(type, R.id.ll_product_check);
		Face.bar(type, R.id.bottom_bar_title);
		// 2 product: name, price, category, a picture
		Face.tap(form, R.id.product_info_ll);
		Activity product = Face.next();
		((EditText) product.findViewById(R.id.et_product_name)).setText("夏季亚麻衬衫");
		((EditText) product.findViewById(R.id.et_product_price)).setText("199");
		Face.tap(product, R.id.ll_category);
		// Delivers the category screen's result straight to the product screen: one category, 女装,
		// with code t01, which the store later holds as goods_type.
		shadowOf(product).receiveResult(shadowOf(product).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
				.putStringArrayListExtra("productCategery", new ArrayList<>(Arrays.asList("女装")))
				.putStringArrayListExtra("productCategeryCode", new ArrayList<>(Arrays.asList("t01"))));
		Face.pick(product.findViewById(R.id.giv_product_picture), 1);
		Face.bar(product, R.id.btn_confirm);
		// The confirm finishes the product screen, and waiting for that means the form has its
		// data before the next field.
		Host.waitUntil(product::isFinishing, 5000);
		// reopened and confirmed as it is, the product keeps its category
		Face.tap(form, R.id.product_info_ll);
		Activity again = Face.next();
		Face.bar(again, R.id.btn_confirm);
		Host.waitUntil(again::isFinishing, 5000);
		// 3 shoot outline: deposit, requirement, a reference picture
		Face.tap(form, R.id.desc_ll);
		Activity detail = Face.next();
		((EditText) detail.findViewById(R.id.et_deposit)).setText("50");
		((EditText) detail.findViewById(R.id.et_photo_require)).setText("白底平铺加上身各三张");
		Face.pick(detail.findViewById(R.id.giv_product), 1);
		Face.bar(detail, R.id.btn_confirm);
		Host.waitUntil(detail::isFinishing, 5000);
		// 4 the product is sent back to the merchant's saved address; 5 free logistics
		Face.tap(form, R.id.product_address_ll);
		Activity address = Face.next();
		Host.settle(300);
		// After the tap on iv_layback, the merchant's saved address (王经理) must show before the
		// bottom bar confirms it.
		Face.tap(address, R.id.iv_layback);
		Face.shows(address, "王经理");
		Face.bar(address, R.id.btn_submit);
		Face.tap(form, R.id.free_logistics_rl);
		// the order page: 6 model type, 7 count, 8 deadline, 9 reward
		((ViewPager) form.findViewById(R.id.view_pager)).setCurrentItem(1);
		Face.tap(form, R.id.rl1);
		Face.tap(form, R.id.tv1);
		// The model-type sheet has its own confirm bar, reached through fragment_add.
		Face.tap(form.findViewById(R.id.fragment_add).findViewById(R.id.btn_submit).findViewById(R.id.rl_common_title));
		Face.tap(form, R.id.rl2);
		// A count of one model.
		Face.answer("1");
		Face.tap(form, R.id.rl3);
		Calendar day = Calendar.getInstance();
		// The deadline is ten days from today, handed to the date picker fragment that the form
		// shows under the tag datepicker.
		day.add(Calendar.DAY_OF_MONTH, 10);
		((DatePickerDialog) ((AppCompatActivity) form).getSupportFragmentManager().findFragmentByTag("datepicker"))
				.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		Face.tap(form, R.id.rl5);
		Face.answer("100");
		// and, not required, the weibo fans a model should have
		Face.tap(form, R.id.rl4);
		Activity fans = Face.next();
		Face.tap(fans, R.id.weibo_fans);
		Face.answer("500");
		Face.tap(fans, R.id.tv_right_title);
		Face.shows(form, "微博粉丝500人以上");
		// With one model and a reward of 100, the form's total shows 102.
		assertEquals("102", ((TextView) form.findViewById(R.id.price_total)).getText().toString());
		Face.bar(form, R.id.btn_submit);
		Activity review = Face.next();
		assertEquals(FaceOrderMerchantStep6Activity.class, review.getClass());
		// The waits below poll this map for status changes, so it must be the record the server
		// keeps updating.
		Map<String, Object> order = api.store.find("face_orders", "goods_name", "夏季亚麻衬衫");
		assertEquals(Arrays.asList("1"), order.get("model_badge"));
		assertEquals(Arrays.asList("t01"), order.get("goods_type"));
		assertEquals("500", order.get("weibo_fans_num"));
		// model_badge, goods_type and weibo_fans_num come from the choices above; 16 is the status
		// right after placing, while review is pending.
		assertEquals("16", order.get("status"));
		Face.shows(review, "等待审核", "新人麻豆", "1人", "￥100");

		// after the platform review the merchant pays 102 from the wallet
		Host.waitUntil(() -> System.currentTimeMillis() - (long) order.get("created_ms") > 3000, 5000);
		Activity pay = Face.open(MerchantGoodListActivity.class, FaceOrderMerchantStep3Activity.class);
		Face.shows(pay, "付款", "102");
		Face.bar(pay, R.id.btn_submit);
		Face.pay(R.id.tv_rest_money, "123456");
		Host.waitUntil(() -> "18".equals(order.get("status")), 5000);
		// The merchant's balance after the 102 is taken from the wallet.
		assertEquals("4898.00", api.store.find("users", "user_uuid", "u1001").get("account_money"));

		// a seeded model grabs it, paying deposit and 30% of the reward from the wallet
		api.store.find("users", "user_uuid", "u1002").put("pay_password", "123456");
		api.store.find("users", "user_uuid", "u1002").put("ispaypassword", "1");
		Host.login("13800000002", "model123");
		Activity grab = Face.open(ModelGoodListActivity.class, FaceOrderModelStep1Activity.class);
		Face.shows(grab, "商家已托管报酬，快来抢单吧", "￥ 100元");
		Face.bar(grab, R.id.btn_submit);
		Face.pay(R.id.tv_rest_money, "123456");
		Host.waitUntil(() -> "抢单成功".equals(bar(grab)), 5000);
		// The model's child order under the merchant's order; its status is read live, like the
		// order's.
		Map<String, Object> child = api.store.find("face_children", "parent_uuid", order.get("order_uuid"));
		assertEquals("19", child.get("status"));
		// 720.00 after the grab takes 80: the 50 deposit plus 30, which is 30% of the 100 reward.
		assertEquals("720.00", api.store.find("users", "user_uuid", "u1002").get("account_money"));
		Face.shows(Face.open(ModelGoodListActivity.class, FaceOrderModelStep3Activity.class), "抢单成功，等待商家挑选");

		// the merchant picks that model
		Host.login("13800000001", "merchant123");
		Activity pick = Face.open(MerchantGoodListActivity.class, FaceOrderMerchantStep4Activity.class);
		Face.shows(pick, "挑选麻豆");
		Face.bar(pick, R.id.btn_submit);
		Activity models = Face.next();
		// The first fragment of the model-choice screen lists the models who grabbed the order.
		View grabbers = ((AppCompatActivity) models).getSupportFragmentManager().getFragments().get(0).getView();
		Face.row(grabbers, R.id.recycler_view, 0);
		// 1 / 1人: one model chosen of the one needed.
		Face.shows(models, "小麦模特", "1 / 1人");
		Face.bar(models, R.id.btn_submit);
		Activity sure = Face.next();
		Face.tap(sure, R.id.confirm_btn);
		Host.waitUntil(sure::isFinishing, 5000);
		// The child moves to 20 once the merchant confirms the choice.
		assertEquals("20", child.get("status"));

		// the model uploads the buyer show: nine photos and a line about the product
		Host.login("13800000002", "model123");
		Activity shoot = Face.open(ModelGoodListActivity.class, FaceOrderModelStep2Activity.class);
		Face.shows(shoot, "你已被选中，请购买商品并上传买家秀", "上传");
		Face.bar(shoot, R.id.btn_submit);
		Activity show = Face.next();
		Face.pick(show.findViewById(R.id.giv_product_show), 9);
		((EditText) show.findViewById(R.id.et_product_feel)).setText("面料透气，上身很显瘦");
		Face.bar(show, R.id.bottom_bar_title);
		// Submitting the show goes straight to model step 5 and moves the child to 21.
		Activity work = Face.next();
		assertEquals(FaceOrderModelStep5Activity.class, work.getClass());
		assertEquals("21", child.get("status"));
		Face.shows(work, "买家秀已上传，等待商家审核", "查看作品");
		Face.bar(work, R.id.btn_submit);
		Activity mine = Face.next();
		assertEquals(FaceOrderModelProductCheckActivity.class, mine.getClass());
		Face.shows(mine, "夏季亚麻衬衫");

		// the merchant passes each photo
		Host.login("13800000001", "merchant123");
		Activity check = Face.open(MerchantGoodListActivity.class, FaceOrderMerchantStep5Activity.class);
		Face.shows(check, "去确认");
		Face.bar(check, R.id.btn_submit);
		Activity children = Face.next();
		Face.tap(child(children).findViewById(R.id.button1));
		Activity verify = Face.next();
		ListView shows = (ListView) verify.findViewById(R.id.lv_verify_list);
		Host.waitUntil(() -> shows.getAdapter() != null, 5000);
		assertEquals(9, shows.getAdapter().getCount());
		// getView with a null convertView builds a fresh row for each of the nine photos, and that
		// row's pass button is tapped.
		for (int i = 0; i < 9; i++) {
			Face.tap(shows.getAdapter().getView(i, null, shows).findViewById(R.id.tv_btn_ok));
		}
		Face.bar(verify, R.id.bottom_bar_title);
		Host.waitUntil(verify::isFinishing, 5000);
		// The child moves to 22 once all nine photos pass and the screen finishes.
		assertEquals("22", child.get("status"));

		// the model enters the shop's order number
		Host.login("13800000002", "model123");
		Activity number = Face.open(ModelGoodListActivity.class, FaceOrderModelStep7Activity.class);
		Face.shows(number, "买家秀审核通过，请填写店铺订单号");
		Face.bar(number, R.id.btn_submit);
		View sheet = number.findViewById(R.id.fragment_add);
		// The order-number sheet loads into fragment_add, so the test waits for its field.
		Host.waitUntil(() -> sheet.findViewById(R.id.orderid) != null, 5000);
		((EditText) sheet.findViewById(R.id.orderid)).setText("20261217001");
		Face.tap(sheet.findViewById(R.id.button));
		Host.waitUntil(number::isFinishing, 5000);
		// The child moves to 24 once the shop order number is sent.
		assertEquals("24", child.get("status"));

		// the merchant confirms the number
		Host.login("13800000001", "merchant123");
		Face.bar(Face.open(MerchantGoodListActivity.class, FaceOrderMerchantStep5Activity.class), R.id.btn_submit);
		children = Face.next();
		// button1 on the child row opens its details, where the merchant checks the number.
		Face.tap(child(children).findViewById(R.id.button1));
		Activity details = Face.next();
		Face.shows(details, "小麦模特", "20261217001");
		Face.bar(details, R.id.btn_submit);
		Host.waitUntil(details::isFinishing, 5000);
		assertEquals("25", child.get("status"));

		// the model sends the product back to the merchant's address
		Host.login("13800000002", "model123");
		Activity back = Face.open(ModelGoodListActivity.class, FaceOrderModelStep4Activity.class);
		Face.shows(back, "店铺订单号已确认，请寄回商品", "寄回");
		Face.bar(back, R.id.btn_submit);
		Activity post = Face.next();
		Face.shows(post, "漕溪北路88号5楼");
		((EditText) post.findViewById(R.id.orderid_et)).setText("3100112233");
		Face.bar(post, R.id.btn_submit);
		Host.waitUntil(post::isFinishing, 5000);
		// The child moves to 27 once the tracking number is sent, and the model's step 4 screen
		// then says the product has been sent back.
		assertEquals("27", child.get("status"));
		Face.shows(Face.open(ModelGoodListActivity.class, FaceOrderModelStep4Activity.class), "商品已寄回，等待商家确认收货", "已寄回");

		// the merchant takes more time, then receives it, which completes and pays the model's part; then rates the model
		Host.login("13800000001", "merchant123");
		Face.bar(Face.open(MerchantGoodListActivity.class, FaceOrderMerchantStep5Activity.class), R.id.btn_submit);
		Activity received = Face.next();
		// button3 first asks for more time, which the store marks by setting delayed_at.
		Face.tap(child(received).findViewById(R.id.button3));
		Host.waitUntil(() -> child.get("delayed_at") != null, 5000);
		// button4 confirms receipt: the child moves to 28, and the rating choices show.
		Face.tap(child(received).findViewById(R.id.button4));
		Face.shows(received, "满意", "不满意");
		assertEquals("28", child.get("status"));
		// button3 on the same row now gives the satisfied rating, stored as score 1, after which
		// the merchant's order also reaches 28.
		Face.tap(child(received).findViewById(R.id.button3));
		Host.waitUntil(() -> "28".equals(order.get("status")), 5000);
		assertEquals("1", api.store.find("comments", "order_uuid", child.get("order_uuid")).get("score"));
		// 900.00 is 180 more than the 720.00 left after the grab.
		assertEquals("900.00", api.store.find("users", "user_uuid", "u1002").get("account_money"));
		// Both sides now route to their last step screen.
		Face.shows(Face.open(MerchantGoodListActivity.class, FaceOrderMerchantStep7Activity.class), "完成");
		Host.login("13800000002", "model123");
		Face.shows(Face.open(ModelGoodListActivity.class, FaceOrderModelStep8Activity.class), "订单已完成");
	}
}
