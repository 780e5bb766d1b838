/*
 * Opens the feed without logging in and taps the second tag under the dress post. The tag page
 * must open, show #街拍#, and list exactly two posts: the jacket post and the dress post.
 */
package com.ZalteZa.Taomodle.cms;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.controller.activity.CircleTagSearchActivity;
import com.ZalteZa.Taomodle.index.controller.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A post's tag opens the page of that tag's posts. */
@RunWith(RobolectricTestRunner.class)
public class TagPostsTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void aTagUnderAPostListsThePostsOfThatTag() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Host.waitUntil(() -> Host.texts(main).contains("热门"), 5000);
		View row = Feed.row(Feed.list(main.findViewById(android.R.id.content)), "春季新款连衣裙试穿");
		GridView tags = (GridView) row.findViewById(R.id.tag_gridview);
		// Lets the tag grid lay out its children, so that getChildAt(1) returns the second cell.
		Host.settle(100);
		// Position 1 with id 1 is the second tag, the one the page then names as its title.
		tags.performItemClick(tags.getChildAt(1), 1, 1);

		Activity page = Host.next();
		assertTrue(page instanceof CircleTagSearchActivity);
		assertTrue(Host.texts(page).contains("#街拍#"));
		ListView list = (ListView) page.findViewById(R.id.listview);
		// Feed.row finds each expected row, and the adapter count of 2 rules out any other post.
		Feed.row(list, "男士夹克街拍");
		Feed.row(list, "春季新款连衣裙试穿");
		assertEquals(2, list.getAdapter().getCount());
	}
}
