package com.ZalteZa.Taomodle.cms;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.index.controller.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The feed tab: tabs from the tags, a tab's posts with their pictures, load more at the list's end, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class BrowseByTagTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void tabsShowTheirTagsPostsPagedAndRefreshed() {
		for (int i = 1; i <= 12; i++) {
			post("c30" + i, "男装第" + i + "款", "2026-11-" + (10 + i) + " 08:00:00");
		}
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Host.waitUntil(() -> Host.texts(main).containsAll(Arrays.asList("热门", "关注", "广场", "女装", "男装")), 5000);

		Feed.tap(main, "男装");
		ListView list = Feed.list(main.findViewById(android.R.id.content));
		View row = Feed.row(list, "男士夹克街拍");
		// the post's picture shows at the height of its block (rl_content, 340dp), inside it
		View picture = ((ViewGroup) row.findViewById(R.id.view_container)).getChildAt(0);
		View block = row.findViewById(R.id.rl_content);
		int[] p = new int[2];
		int[] b = new int[2];
		picture.getLocationInWindow(p);
		block.getLocationInWindow(b);
		assertTrue(picture.getHeight() > 300 * main.getResources().getDisplayMetrics().density);
		assertTrue(p[1] >= b[1] && p[1] + picture.getHeight() <= b[1] + block.getHeight());
		assertEquals(-1, Feed.position(list, "春季新款连衣裙试穿"));
		assertEquals(10, list.getAdapter().getCount());

		// scrolled to its end, the list loads the next page
		list.setSelection(9);
		Host.waitUntil(() -> list.getAdapter().getCount() == 14, 5000);

		// pulled down, it loads the first page again, with the post added meanwhile
		post("c3099", "男装新品", "2026-12-20 08:00:00");
		Feed.pull(main.findViewById(android.R.id.content));
		Host.waitUntil(() -> Feed.position(list, "男装新品") == 0, 5000);
	}

	private void post(String id, String content, String time) {
		Map<String, Object> p = api.server.store.add("posts", new LinkedHashMap<>());
		p.put("circle_uuid", id);
		p.put("user_uuid", "u1003");
		p.put("content", content);
		p.put("tags", Arrays.asList("t02"));
		p.put("images", Arrays.asList("seed/jacket.png"));
		p.put("add_time", time);
	}
}
