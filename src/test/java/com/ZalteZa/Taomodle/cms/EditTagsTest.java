/*
 * Opens the tag editor from the feed's add-tag tab as a logged-in user and moves tags between the
 * hot grid, the recommended list and the user's own grid. It then checks what the API store saved
 * and that the main screen's tabs follow. The store is only read after the back tap, because the
 * test expects the tags to be saved when the editor is left, not on each pick.
 */
package com.ZalteZa.Taomodle.cms;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.controller.activity.TagActivity;
import com.ZalteZa.Taomodle.index.controller.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Editing my tags: hot and recommended tags join my tags, one leaves again; back saves them and the tabs follow. */
@RunWith(RobolectricTestRunner.class)
public class EditTagsTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void tagsPickedBecomeMyTabs() {
		Host.login("13800000001", "merchant123");
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Host.waitUntil(() -> Host.texts(main).contains("热门"), 5000);
		Feed.tap(main, "添加标签");
		Activity tags = Host.next();
		assertTrue(tags instanceof TagActivity);
		RecyclerView recommend = (RecyclerView) tags.findViewById(R.id.recycler);
		Host.waitUntil(() -> recommend.getAdapter() != null, 5000);
		// The recycler's adapter is set before its rows and the grids are laid out, so a short
		// settle gives the child lookups and item clicks below real views to work on.
		Host.settle(100);
		GridView mine = (GridView) tags.findViewById(R.id.userGridView);
		GridView hot = (GridView) tags.findViewById(R.id.hot_grid_View);
		hot.performItemClick(hot.getChildAt(2), 2, 2);
		Host.settle(100);
		Feed.tap(tags, "箱包");
		// Only the recommended rows on screen exist as views, and Feed.tap searches views, so the
		// list is scrolled to its end before 美妆 can be found by its text.
		recommend.scrollToPosition(recommend.getAdapter().getItemCount() - 1);
		Host.settle(100);
		Feed.tap(tags, "美妆");
		mine.performItemClick(mine.getChildAt(7), 7, 7); // 美妆 leaves my tags again
		Host.settle(100);

		Feed.tap(tags, "返回");
		Host.waitUntil(() -> api.server.store.find("user_tags", "user_uuid", "u1001") != null, 5000);
		// Only t03 and t04 are stored, the two tags added here; 美妆 was taken off again before
		// back, so it must not be saved.
		assertEquals(Arrays.asList("t03", "t04"), api.server.store.find("user_tags", "user_uuid", "u1001").get("tags"));
		Host.waitUntil(() -> Host.texts(main).containsAll(Arrays.asList("男装", "街拍", "箱包")), 5000);
	}
}
