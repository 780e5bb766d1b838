/*
 * A status-3 order of order type 2 opens the upload screen from its detail. The model picks the
 * gallery's single video in the selector, hands the result back, plays the video, adds a comment,
 * and submits. The order then moves to status 4 with a show row of type 4, and the detail
 * refreshes to 待审核.
 */
package com.ZalteZa.Taomodle.order;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.order.controller.activity.VideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The model of a video-show order picks a video from the phone, plays it, and uploads it. */
@RunWith(RobolectricTestRunner.class)
public class VideoShowTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void modelPicksPlaysAndUploadsTheVideo() throws Exception {
		// order_type 2 makes the detail offer a video upload instead of a photo upload.
		Map<String, Object> order = Orders.order(api.server, "连衣裙视频", "3", "order_type", "2", "order_type_name", "视频秀");
		// For any URI containing "video", the registered store answers with one row pointing to
		// the written mp4. That is why the selector grid shows exactly one cell.
		Orders.gallery(1);
		Host.login("13800000002", "model123");
		Activity detail = Orders.detail(order.get("order_uuid"));
		Host.waitUntil(() -> Host.texts(detail).contains("上传"), 5000);
		Orders.tap(detail, R.id.tv_pay_button);
		Activity upload = Host.next();

		ViewGroup videos = upload.findViewById(R.id.giv_product_show_video);
		// The video grid's first child is the add cell.
		Orders.tap(videos.getChildAt(0));
		Activity selector = Host.next();
		GridView grid = selector.findViewById(R.id.gv_photo_list);
		Host.waitUntil(() -> Orders.frame() && grid.getChildCount() == 1, 5000);
		Orders.tap(((ViewGroup) grid.getChildAt(0)).getChildAt(1));
		// Checks that the tap on the cell's second child actually checked the box before
		// confirming.
		assertTrue(((CheckBox) ((ViewGroup) grid.getChildAt(0)).getChildAt(1)).isChecked());
		Orders.tap(selector, R.id.tv_next_titile);
		Orders.back(upload, selector);
		// After the result comes back, the cell's first child plays the picked video.
		Orders.tap(((ViewGroup) videos.getChildAt(0)).getChildAt(0));
		assertTrue(Host.next() instanceof VideoActivity);

		Orders.type(upload, R.id.et_product_feel, "上身效果很好");
		Orders.bar(upload, R.id.bottom_bar_title);
		Host.waitUntil(() -> "4".equals(order.get("status")), 10000);
		// The uploaded show row is stored as type 4, not the type 3 that ReviewTest seeds for
		// photos.
		assertEquals("4", api.server.store.find("order_shows", "order_uuid", order.get("order_uuid")).get("type"));
		Host.waitUntil(() -> Host.texts(detail).contains("待审核"), 5000);
	}
}
