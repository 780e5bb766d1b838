/*
 * Checks that taps on a feed row's heart raise the shown count at once, while the like record in
 * the API only changes when the list is pulled to refresh. The second half blocks the stubbed
 * circleLike call so that one tap lands while an upload is in flight. That tap must go out with
 * the next refresh.
 */
package com.ZalteZa.Taomodle.cms;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.index.controller.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;

/** Liking a post: the taps count at once on the screen, and go to the API with the next refresh. */
@RunWith(RobolectricTestRunner.class)
public class LikeTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void tapsOnTheHeartAreShownAndUploadedOnRefresh() {
		Host.login("13800000001", "merchant123");
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View root = main.findViewById(android.R.id.content);
		Host.waitUntil(() -> Host.texts(main).contains("热门"), 5000);
		ListView list = Feed.list(root);
		View row = Feed.row(list, "男士夹克街拍");
		assertEquals("1", ((TextView) row.findViewById(R.id.tv_like_num)).getText().toString());

		row.findViewById(R.id.love_ll).performClick();
		row.findViewById(R.id.love_ll).performClick();
		// The post starts at 1, so two taps show 3 straight away, before any request is made.
		assertEquals("3", ((TextView) row.findViewById(R.id.tv_like_num)).getText().toString());

		// a tap made while that upload is under way goes with the next one
		CountDownLatch arrived = new CountDownLatch(1);
		CountDownLatch tapped = new CountDownLatch(1);
		// Keeps the stub's circleLike action so that the blocking wrapper can hand each request on
		// to it once the held tap is made.
		ApiServer.Action upload = api.server.on("circleLike", null);
		api.server.on("circleLike", req -> {
			arrived.countDown();
			tapped.await(5, TimeUnit.SECONDS);
			return upload.run(req);
		});
		Feed.pull(root);
		Host.waitUntil(() -> arrived.getCount() == 0, 5000);
		Feed.row(list, "男士夹克街拍").findViewById(R.id.love_ll).performClick();
		tapped.countDown();
		Host.waitUntil(() -> mine("c2002") != null, 5000);
		// Only the first two taps reach the record; the tap made while the upload was blocked is
		// not part of it.
		assertEquals("2", String.valueOf(mine("c2002").get("num")));

		Host.settle(300);
		Feed.pull(root);
		// The next pull sends the held tap, which moves the record from 2 to 3.
		Host.waitUntil(() -> "3".equals(String.valueOf(mine("c2002").get("num"))), 5000);
	}

	private Map<String, Object> mine(String circle) {
		for (Map<String, Object> l : api.server.store.where("likes", "circle_uuid", circle)) {
			if ("u1001".equals(l.get("user_uuid"))) {
				return l;
			}
		}
		return null;
	}
}
