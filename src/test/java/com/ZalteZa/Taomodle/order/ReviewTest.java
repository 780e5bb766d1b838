/*
 * Seeds a status-4 order with two pending show photos. The merchant first reviews them on the
 * verify screen, passing one and rejecting the other with a reason, which puts the order in status
 * 6. The model then replaces the rejected photo from a one-photo gallery and resubmits. The order
 * goes back to status 4 with still only two show rows. Last, the model opens the work view listing
 * both photos.
 */
package com.ZalteZa.Taomodle.order;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The merchant passes one photo and rejects the other; the model replaces the rejected one, then views the work. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void merchantRejectsOneModelReplacesItAndViewsTheWork() throws Exception {
		// Status 4 is the state in which the detail's action button reads 审核照片 for the merchant.
		Map<String, Object> order = Orders.order(api.server, "白色T恤", "4");
		Map<String, Object> kept = show(order, "seed/dress1.png");
		Map<String, Object> rejected = show(order, "seed/dress2.png");
		Host.login("13800000001", "merchant123");
		Activity detail = Orders.detail(order.get("order_uuid"));
		Host.waitUntil(() -> Host.texts(detail).contains("审核照片"), 5000);
		Orders.tap(detail, R.id.tv_pay_button);
		Activity verify = Host.next();
		ListView rows = verify.findViewById(R.id.lv_verify_list);
		Host.waitUntil(() -> Orders.frame() && rows.getChildCount() > 0, 5000);
		// rowAt scrolls first, because ListView holds children only for visible rows.
		Orders.tap(Orders.rowAt(rows, 0).findViewById(R.id.tv_btn_ok));
		// Rejecting reveals the row's reason field, which is filled right after.
		Orders.tap(Orders.rowAt(rows, 1).findViewById(R.id.tv_btn_cancel));
		((EditText) Orders.rowAt(rows, 1).findViewById(R.id.et_fail_reason)).setText("背景太乱");
		Orders.bar(verify, R.id.bottom_bar_title);
		// With a rejection among the reviews, the order moves to status 6 rather than completing.
		Host.waitUntil(() -> "6".equals(order.get("status")), 5000);
		assertEquals("1", kept.get("status"));
		assertEquals("背景太乱", rejected.get("remark"));

		// Registers a media store with one photo, so that the selector grid later shows exactly
		// one cell.
		Orders.gallery(1);
		Host.login("13800000002", "model123");
		Activity list = Orders.orders("1", "待验收");
		Orders.tap(Orders.rowButton(list, "白色T恤", "重新上传"));
		Activity reupload = Host.next();
		ListView redo = reupload.findViewById(R.id.lv_photo_list);
		// Only the rejected photo should come back, shown together with its rejection reason.
		Host.waitUntil(() -> Orders.frame() && redo.getChildCount() == 1 && Host.texts(reupload).contains("背景太乱"), 5000);
		Orders.tap(redo.getChildAt(0).findViewById(R.id.tv_btn_replace));
		Activity selector = Host.next();
		GridView photos = selector.findViewById(R.id.gv_photo_list);
		Host.waitUntil(() -> Orders.frame() && photos.getChildCount() == 1, 5000);
		// Child 1 of the cell is its selection control; tapping the cell itself would not select
		// it.
		Orders.tap(((ViewGroup) photos.getChildAt(0)).getChildAt(1));
		Orders.tap(selector, R.id.tv_next_titile);
		// The selector's result must be delivered by hand before the reupload screen can submit.
		Orders.back(reupload, selector);
		Orders.bar(reupload, R.id.bottom_bar_title);
		// The wait is longer here because the replacement is uploaded before the status changes.
		Host.waitUntil(() -> "4".equals(order.get("status")), 10000);
		List<Map<String, Object>> shows = api.server.store.where("order_shows", "order_uuid", order.get("order_uuid"));
		// Still two rows means the rejected row was replaced, not added. The kept row is unchanged
		// and the new one is pending with status 0.
		assertEquals(2, shows.size());
		assertEquals(kept, shows.get(0));
		assertEquals("0", shows.get(1).get("status"));

		Orders.tap(Orders.rowButton(list, "白色T恤", "查看我的作品"));
		Activity work = Host.next();
		ListView all = work.findViewById(R.id.lv_verify_list);
		Host.waitUntil(() -> Orders.frame() && all.getAdapter() != null && all.getAdapter().getCount() == 2, 5000);
		Host.waitUntil(() -> Host.texts(work).contains("买家秀照片"), 5000);
	}

	/** A photo of the show the model uploaded, waiting for review. */
	private Map<String, Object> show(Map<String, Object> order, String file) {
		// Builds an order_shows row owned by u1002, the model of the copied order, with status 0
		// meaning pending.
		Map<String, Object> r = new LinkedHashMap<>();
		r.put("resource_uuid", api.server.store.newId("r"));
		r.put("order_uuid", order.get("order_uuid"));
		r.put("user_uuid", "u1002");
		r.put("url", file);
		r.put("type", "3");
		r.put("status", "0");
		r.put("remark", "");
		r.put("thumb_img", "");
		r.put("width", "100");
		r.put("height", "100");
		return api.server.store.add("order_shows", r);
	}
}
