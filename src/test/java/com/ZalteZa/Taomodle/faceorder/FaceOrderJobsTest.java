/*
 * Robolectric tests for the face-order screens outside one order's full run, each driving
 * activities through the Host and Face helpers against an ApiServer started fresh for every test.
 * Each test logs in as the merchant or the model account, seeds or edits rows in api.store where
 * it needs a given order state, taps through the screens, then checks both what the screens show
 * and how the stored rows changed. Where a test expects the server to change a row, it reads the
 * value back from the map it seeded or fetched. The JVM property apistub.faceReview is the one
 * piece of state outside the server, and stopApi clears it after every test.
 */
package com.ZalteZa.Taomodle.faceorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.RecyclerViewAdapter;
import com.ZalteZa.Taomodle.extend.customize.MenuInputItem;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderHistoryActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep1Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep3Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep5Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep6Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep7Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantUncomfirmedActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMessageListActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep1Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep6Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.MerchantGoodListActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceProductSentBackActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.ModelGoodListActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.ModelListActivity;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.ZalteZa.Taomodle.order.model.entity.BackAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The face-order jobs besides the whole run of one order (FaceOrderFlowTest). */
@RunWith(RobolectricTestRunner.class)
public class FaceOrderJobsTest {

	/**
	 * The server for the current test; startApi replaces it for every test, so rows one test seeds
	 * never reach the next.
	 */
	private ApiServer api;

	@Before
	public void startApi() throws Exception {
		// The returned server's store is what every lookup and seeded row below goes through.
		api = Host.startApi(0);
	}

	@After
	public void stopApi() {
		api.stop();
		// aMerchantWaitsForTheReviewAndCancels sets this system property; clearing it here keeps
		// it from changing how later tests in the same JVM behave.
		System.clearProperty("apistub.faceReview");
	}

	@Test
	public void theMeTabOpensTheSquareByRoleAndTheMerchantFiltersItsOrders() {
		Host.login("13800000001", "merchant123");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Face.tap(main, R.id.tab_me);
		WebView web = (WebView) main.findViewById(R.id.webView);
		// The tab's content is a WebView, so instead of loading a page the test hands its client
		// the link that page would follow; role_id=2 in the query is the value that must lead to
		// the merchant's order list asserted next.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://res.appsite.example/jump/mine.html?ymd=face&role_id=2");
		Activity list = Face.next();
		assertTrue(list instanceof MerchantGoodListActivity);
		Host.waitUntil(() -> Host.texts(list).contains("春季碎花连衣裙"), 5000);
		// Three strings in one check: the order count, the grab state and the wanted model types
		// of the seeded order.
		assertTrue(Host.texts(list).containsAll(Arrays.asList("您共有1件面单", "抢单中", "新人麻豆、明星麻豆")));
		// the filter: finished orders only
		Face.tap(list, R.id.iv_right_title);
		Face.tap(list, R.id.good_list_flow6);
		// With the finished filter on, the seeded order, still open for grabbing, drops out and
		// the count reads zero.
		Host.waitUntil(() -> Host.texts(list).contains("您有0件面单已完成"), 5000);
		assertFalse(Host.texts(list).contains("春季碎花连衣裙"));
	}

	@Test
	public void aMerchantWaitsForTheReviewAndCancels() {
		// Set before the order is created; stopApi removes it again.
		System.setProperty("apistub.faceReview", "600");
		Map<String, Object> order = Face.order(api, "真丝衬衫", "16");
		Host.login("13800000001", "merchant123");
		Activity wait = Face.open(MerchantGoodListActivity.class, FaceOrderMerchantStep6Activity.class);
		Face.shows(wait, "等待审核", "发布面单", "平台审核");
		Face.shows(wait, "取消订单");
		Face.tap(wait, R.id.tv_right_title);
		// The cancel needs the confirmation, and the screen finishes only once that has gone
		// through.
		Face.confirm();
		Host.waitUntil(wait::isFinishing, 5000);
		// The map from Face.order is read again after the cancel and now holds status "31"; the
		// list then opens the closed-order screen, not the waiting one.
		assertEquals("31", order.get("status"));
		Activity closed = Face.open(MerchantGoodListActivity.class, FaceOrderMerchantStep7Activity.class);
		Face.shows(closed, "已取消");
	}

	@Test
	public void payingByAlipayLeavesTheOrderUnpaid() {
		Map<String, Object> order = Face.order(api, "真丝衬衫", "17");
		Host.login("13800000001", "merchant123");
		Activity pay = Face.open(MerchantGoodListActivity.class, FaceOrderMerchantStep3Activity.class);
		Host.waitUntil(() -> Host.texts(pay).contains("支付"), 5000);
		Face.bar(pay, R.id.btn_submit);
		Face.pay(R.id.tv_alipay, null);
		// The failed payment leaves the status at "17" as created, and account_money of u1001
		// still reads 5000.00.
		Host.waitUntil(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()), 5000);
		assertEquals("17", order.get("status"));
		assertEquals("5000.00", api.store.find("users", "user_uuid", "u1001").get("account_money"));
	}

	@Test
	public void anOrderWithoutItsProductCannotBeSubmitted() throws Exception {
		Face.gallery(1);
		Host.login("13800000001", "merchant123");
		MerchantGoodListActivity list = Robolectric.buildActivity(MerchantGoodListActivity.class, new Intent()).setup().get();
		Face.tap(list, R.id.button);
		Activity form = Face.next();
		// the product screen wants a picture
		Face.tap(form, R.id.product_info_ll);
		Activity product = Face.next();
		((EditText) product.findViewById(R.id.et_product_name)).setText("夏季亚麻衬衫");
		((EditText) product.findViewById(R.id.et_product_price)).setText("199");
		((TextView) product.findViewById(R.id.tv_product_categery)).setText("女装");
		Face.bar(product, R.id.btn_confirm);
		// The product screen refuses to confirm with the too-few-pictures toast, so the form is
		// left without its product.
		assertEquals("产品图片必须大于1张！", ShadowToast.getTextOfLatestToast());
		// the other parts filled, the order cannot be placed
		Face.tap(form, R.id.type_rl);
		Activity type = Face.next();
		// both ticked, then video unticked: the product type is still taken
		Face.tap(type, R.id.ll_video_check);
		Face.tap(type, R.id.ll_product_check);
		Face.tap(type, R.id.ll_video_check);
		Face.bar(type, R.id.bottom_bar_title);
		// Confirming the type screen finishes it, which shows a type was kept after the video tick
		// was undone.
		assertTrue(type.isFinishing());
		Face.tap(form, R.id.free_logistics_rl);
		Face.tap(form, R.id.rl2);
		// Each tapped row asks for a value, answered here with 2 and then 100.
		Face.answer("2");
		Face.tap(form, R.id.rl5);
		Face.answer("100");
		View bar = form.findViewById(R.id.btn_submit);
		// The submit bar stays unselected while the product part is missing, and pressing it
		// anyway starts no screen.
		assertFalse(bar.isSelected());
		Face.bar(form, R.id.btn_submit);
		Host.settle(300);
		assertNull(Host.next());
		// Still only one row in face_orders, so the failed submit stored no order.
		assertEquals(1, api.store.table("face_orders").size());
	}

	@Test
	public void theChosenModelsLoadPageByPage() {
		Host.login("13800000001", "merchant123");
		Map<String, Object> order = Face.order(api, "真丝衬衫", "21");
		// 51 rows are one more than a page of 50, so all of them show only if the list asks for a
		// second page.
		for (int i = 0; i < 51; i++) { // the stand-in's pages hold 50
			Map<String, Object> c = new LinkedHashMap<>();
			c.put("order_uuid", api.store.newId("fc"));
			c.put("parent_uuid", order.get("order_uuid"));
			c.put("user_uuid", "u1002");
			c.put("status", "21");
			c.put("chosen", "1");
			c.put("evaluate_at", "0");
			api.store.add("face_children", c);
		}
		Activity list = Robolectric.buildActivity(MerchantGoodListActivity.class, new Intent()).setup().get();
		FaceOrderMerchantUncomfirmedActivity.start(list, (String) order.get("order_uuid"));
		Activity chosen = Face.next();
		RecyclerView rows = (RecyclerView) chosen.findViewById(R.id.recycler_view);
		// Waiting for at least 50 covers the first page; scrolling to the end must then fetch the
		// 51st row.
		Host.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 50, 5000);
		rows.scrollBy(0, 100000);
		Host.settle(500);
		// Counts the adapter's list, not the drawn rows, since a RecyclerView binds only the rows
		// on screen.
		assertEquals(51, ((RecyclerViewAdapter<?, ?>) rows.getAdapter()).getList().size());
	}

	@Test
	public void theModelsUserRowWaitsForTheOrder() {
		Host.login("13800000002", "model123");
		Activity grab = Robolectric.buildActivity(FaceOrderModelStep1Activity.class, new Intent()).setup().get();
		// Tapped before the order has been fetched, the row starts nothing, so Host.next() is
		// null.
		Face.tap(grab, R.id.user_rl); // no order has loaded
		assertNull(Host.next());
	}

	@Test
	public void theMessageFeedShowsArticlesAndNoticesThatOpenTheirOrder() {
		Host.login("13800000001", "merchant123");
		FaceOrderMessageListActivity feed = Robolectric.buildActivity(FaceOrderMessageListActivity.class, new Intent()).setup().get();
		Face.shows(feed, "商家通知", "面单「春季碎花连衣裙」付款成功，已开放麻豆抢单");
		Face.item(feed.getWindow().getDecorView(), R.id.recycler_view, 1);
		Face.shows(feed, "面单拍摄全流程指南", "如何拍出高质量买家秀");
		Face.row(feed, R.id.recycler_view, 0);
		// Row 0 is the merchant notice, and tapping it opens its order on the step 7 screen.
		assertTrue(Face.next() instanceof FaceOrderMerchantStep7Activity);
	}

	@Test
	public void theMessageFeedAsksForEachPageOnce() {
		// Ten extra face_type 3 notices plus the two already seeded make 12: a first page of 10,
		// then a second page of 2.
		for (int i = 0; i < 10; i++) { // with the 2 seeded: a page of 10, then 2
			Map<String, Object> a = api.store.add("face_acts", new LinkedHashMap<>());
			a.put("user_uuid", "u1001");
			a.put("face_type", 3);
			// i % 7 + 1 keeps the day a single digit from 1 to 7, e.g. i = 9 gives 3, so the text
			// stays a valid time.
			a.put("time", "2026-12-0" + (i % 7 + 1) + " 08:00:00");
			a.put("title", "面单通知 " + i);
			a.put("url", "");
		}
		List<String> pages = new CopyOnWriteArrayList<>();
		CountDownLatch rebound = new CountDownLatch(1);
		// Registering null takes the current handler out; the one returned is kept so the wrapper
		// below can still answer with real pages.
		ApiServer.Action feed = api.on("getFaceOrderActList", null);
		api.on("getFaceOrderActList", req -> {
			// Records each request's page in order; a CopyOnWriteArrayList because the server
			// thread writes while the test thread reads.
			pages.add(req.param("page"));
			if ("2".equals(req.param("page"))) {
				// Holding page 2 keeps its load in flight while the test rebinds the last row.
				rebound.await(5, TimeUnit.SECONDS);
			}
			return feed.run(req);
		});
		Host.login("13800000001", "merchant123");
		FaceOrderMessageListActivity list = Robolectric.buildActivity(FaceOrderMessageListActivity.class, new Intent()).setup().get();
		RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
		Host.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10, 5000);
		rows.scrollToPosition(9);
		// Scrolling to row 9, the last of page 1, makes the list ask for page 2.
		Host.waitUntil(() -> pages.size() == 2, 5000);
		// If binding the last row again started another request, pages would gain a second "2".
		rows.getAdapter().notifyItemChanged(9); // the last row bound again while page 2 is on its way
		Host.settle(300);
		// Releasing page 2 lets it land, after which 10 + 2 rows show.
		rebound.countDown();
		Host.waitUntil(() -> rows.getAdapter().getItemCount() == 12, 5000);
		Host.settle(300);
		// Exactly one request per page, in page order.
		assertEquals(Arrays.asList("1", "2"), pages);
	}

	@Test
	public void theHistoryListsTheMerchantsOrders() {
		Host.login("13800000001", "merchant123");
		Activity list = Robolectric.buildActivity(MerchantGoodListActivity.class, new Intent()).setup().get();
		Face.shows(list, "历史");
		Face.tap(list, R.id.tv_right_title);
		Activity history = Face.next();
		assertTrue(history instanceof FaceOrderHistoryActivity);
		Face.shows(history, "男士休闲夹克", "已完成");
	}

	@Test
	public void aModelSeesWhoHasGrabbedAnOrder() {
		Map<String, Object> grab = new LinkedHashMap<>();
		grab.put("order_uuid", "fc1");
		grab.put("parent_uuid", "fo7001");
		grab.put("user_uuid", "u1003");
		// A grab row with status "19" and not chosen, with the order set to the same status,
		// should give a grab count of one.
		grab.put("status", "19");
		grab.put("chosen", "0");
		api.store.add("face_children", grab);
		api.store.find("face_orders", "order_uuid", "fo7001").put("status", "19");
		Host.login("13800000002", "model123");
		Activity order = Face.open(ModelGoodListActivity.class, FaceOrderModelStep1Activity.class);
		Host.waitUntil(() -> Host.texts(order).contains("已有1人抢单"), 5000);
		// ll3 opens the list of grabbers, where u1003's name must show.
		Face.tap(order, R.id.ll3);
		Activity models = Face.next();
		assertTrue(models instanceof ModelListActivity);
		Host.waitUntil(() -> Host.texts(models).contains("阿杰模特"), 5000);
	}

	@Test
	public void theMerchantSendsAPhotoBackAndTheModelReplacesIt() throws Exception {
		Face.gallery(1);
		// Order status "20", with one chosen child at "21" whose two photos are at status "0",
		// puts the merchant on the photo review step.
		api.store.find("face_orders", "order_uuid", "fo7001").put("status", "20");
		Map<String, Object> child = new LinkedHashMap<>();
		child.put("order_uuid", "fc1");
		child.put("parent_uuid", "fo7001");
		child.put("user_uuid", "u1002");
		child.put("status", "21");
		child.put("chosen", "1");
		child.put("grabbed_at", "2026-12-09 10:00:00");
		child.put("evaluate_at", "0");
		List<Object> shows = new ArrayList<>();
		for (String p : new String[]{"seed/dress1.png", "seed/dress2.png"}) {
			Map<String, Object> r = new LinkedHashMap<>();
			// Ids come from the list size before each add: r0 for the first path, r1 for the
			// second.
			r.put("resource_uuid", "r" + shows.size());
			r.put("type", "3");
			r.put("url", p);
			r.put("status", "0");
			shows.add(r);
		}
		child.put("resources", shows);
		api.store.add("face_children", child);
		// the merchant passes the first photo and sends the second back with a reason
		Host.login("13800000001", "merchant123");
		Face.bar(Face.open(MerchantGoodListActivity.class, FaceOrderMerchantStep5Activity.class), R.id.btn_submit);
		Activity children = Face.next();
		// button1 on the first child row opens the review of that child's photos.
		Face.tap(Face.item(children.getWindow().getDecorView(), R.id.recycler_view, 0).findViewById(R.id.button1));
		Activity verify = Face.next();
		ListView items = (ListView) verify.findViewById(R.id.lv_verify_list);
		Host.waitUntil(() -> items.getAdapter() != null, 5000);
		Face.tap(items.getAdapter().getView(0, null, items).findViewById(R.id.tv_btn_ok));
		// Row 0 passes and row 1 is turned back; its reason field is then filled through a fresh
		// getView of the same row.
		Face.tap(items.getAdapter().getView(1, null, items).findViewById(R.id.tv_btn_cancel));
		((EditText) items.getAdapter().getView(1, null, items).findViewById(R.id.et_fail_reason)).setText("光线太暗");
		Face.bar(verify, R.id.bottom_bar_title);
		Host.waitUntil(verify::isFinishing, 5000);
		// With one photo turned back, the child's status becomes "23".
		assertEquals("23", child.get("status"));
		// the model replaces it
		Host.login("13800000002", "model123");
		Activity again = Face.open(ModelGoodListActivity.class, FaceOrderModelStep6Activity.class);
		Face.shows(again, "买家秀未通过审核，请重新上传");
		Face.bar(again, R.id.btn_submit);
		Activity reupload = Face.next();
		ListView rejected = (ListView) reupload.findViewById(R.id.lv_photo_list);
		Host.waitUntil(() -> rejected.getAdapter() != null, 5000);
		// Only the turned-back photo is offered for replacement.
		assertEquals(1, rejected.getAdapter().getCount());
		Face.tap(rejected.getAdapter().getView(0, null, rejected).findViewById(R.id.tv_btn_replace));
		// The picker the replace button started is answered by hand: RESULT_OK, index 0 and the
		// chosen file's path in "list".
		Intent picker = shadowOf(reupload).getNextStartedActivityForResult().intent;
		String photo = new File(Environment.getExternalStorageDirectory(), "DCIM/p0.jpg").getAbsolutePath();
		shadowOf(reupload).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("index", 0)
				.putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(photo))));
		Face.bar(reupload, R.id.bottom_bar_title);
		Host.waitUntil(reupload::isFinishing, 8000);
		// Back at "21" after the resubmit, so the child is under review again.
		assertEquals("21", child.get("status"));
		// the new photo waits for review, the passed one is kept
		List<?> now = (List<?>) child.get("resources");
		assertEquals(2, now.size());
		assertEquals("0", ((Map<?, ?>) now.get(0)).get("status"));
		assertEquals("r0", ((Map<?, ?>) now.get(1)).get("resource_uuid"));
	}

	@Test
	public void theMerchantAddsAReturnAddress() {
		Host.login("13800000001", "merchant123");
		Activity sentBack = Robolectric.buildActivity(FaceProductSentBackActivity.class, new Intent()).setup().get();
		Face.tap(sentBack, R.id.iv_layback);
		Face.tap(sentBack, R.id.tv_address_add);
		Activity add = Face.next();
		Host.settle(500);
		((MenuInputItem) add.findViewById(R.id.mii_receiver)).getEditText().setText("李店长");
		((MenuInputItem) add.findViewById(R.id.mii_phone)).getEditText().setText("13900000009");
		// the region picked last
		((EditText) add.findViewById(R.id.et_address_value)).setText("天目山路8号");
		// The region item's first child opens a picker in a popup window, and its submit takes the
		// picker's current choice.
		Face.tap(((MenuInputItem) add.findViewById(R.id.mii_region)).getChildAt(0));
		Face.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pv_btn_submit));
		Face.bar(add, R.id.btn_submit);
		Host.waitUntil(add::isFinishing, 5000);
		// After the save, the store holds two addresses for u1001.
		assertEquals(2, api.store.where("addresses", "user_uuid", "u1001").size());
		// Robolectric does not pass a finished activity's result back to its caller, so the test
		// hands the add screen's result code and intent to sentBack itself; the list then holds
		// both addresses, the new one last.
		shadowOf(sentBack).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		ListView addresses = (ListView) sentBack.findViewById(R.id.lv_address);
		assertEquals(2, addresses.getAdapter().getCount());
		assertEquals("李店长", ((BackAddress) addresses.getAdapter().getItem(1)).getContacts());
	}

	@Test
	public void theMerchantHasModelsBuyThroughTheShopLink() {
		Host.login("13800000001", "merchant123");
		Activity form = Robolectric.buildActivity(FaceOrderMerchantStep1Activity.class, new Intent()).setup().get();
		Face.tap(form, R.id.rl2);
		Face.answer("2");
		Face.tap(form, R.id.rl5);
		Face.answer("100");
		// store_logistics_rl chooses shop logistics, whose service fee is part of the total
		// checked at the end.
		Face.tap(form, R.id.store_logistics_rl);
		Activity shop = Face.next();
		Face.tap(shop, R.id.tv_shopsearch);
		((MenuInputItem) shop.findViewById(R.id.menu_price)).getEditText().setText("199");
		((EditText) shop.findViewById(R.id.et_url)).setText("https://shop.example/item/88");
		Face.bar(shop, R.id.btn_submit);
		// Submitting with a price and a shop link finishes the shop screen, returning to the form
		// whose total is checked next.
		assertTrue(shop.isFinishing());
		// (reward + advance) x models + the service fee for shop logistics
		assertEquals("606", ((TextView) form.findViewById(R.id.price_total)).getText().toString());
	}
}
