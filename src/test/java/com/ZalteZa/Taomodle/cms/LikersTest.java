/*
 * Logs in as another user, likes a post in the feed, checks the grid of likers' avatars under it,
 * then opens the likers' list from the first avatar.
 */
package com.ZalteZa.Taomodle.cms;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.controller.activity.PraiseListActivity;
import com.ZalteZa.Taomodle.index.controller.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Who liked a post: the likers' avatars under it open the list of likers and their likes. */
@RunWith(RobolectricTestRunner.class)
public class LikersTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void theLikersAvatarsOpenTheListOfLikers() {
		Host.login("13800000003", "model123");
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Host.waitUntil(() -> Host.texts(main).contains("热门"), 5000);
		View row = Feed.row(Feed.list(main.findViewById(android.R.id.content)), "春季新款连衣裙试穿");
		row.findViewById(R.id.love_ll).performClick();

		GridView likers = (GridView) row.findViewById(R.id.user_gridview);
		// The grid is read straight after the tap, with no wait, and must already hold two likers.
		assertEquals(2, likers.getAdapter().getCount());
		likers.performItemClick(likers.getChildAt(0), 0, 0);
		Activity list = Host.next();
		assertTrue(list instanceof PraiseListActivity);
		Host.settle(100);
		// The list page must show both likers' names and the text 3 after one short settle, with
		// no wait on the network.
		assertTrue(Host.texts(list).containsAll(Arrays.asList("阿杰模特", "星光商家", "3")));
	}
}
