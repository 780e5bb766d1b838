/*
 * Opens a post's detail from the feed without logging in and checks the author's prices, city,
 * satisfaction and review count. It then expands all reviews and follows the privilege rule dialog
 * to the web page that dialog starts. The wait on the first price line lets the other texts be
 * checked together.
 */
package com.ZalteZa.Taomodle.cms;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.controller.activity.BigPictureActivity;
import com.ZalteZa.Taomodle.index.controller.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A post's detail page: its author's prices, city, satisfaction and reviews, then all reviews. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void tappingAPostsPictureOpensItsDetailWithTheReviews() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Host.waitUntil(() -> Host.texts(main).contains("热门"), 5000);
		View row = Feed.row(Feed.list(main.findViewById(android.R.id.content)), "春季新款连衣裙试穿");
		((ViewGroup) row.findViewById(R.id.view_container)).getChildAt(0).performClick();

		Activity detail = Host.next();
		assertTrue(detail instanceof BigPictureActivity);
		Host.waitUntil(() -> Host.texts(detail).contains("¥200/个"), 5000);
		// The city line's expected text holds a full-width space, and the texts are compared
		// whole, so that space must match exactly.
		assertTrue(Host.texts(detail).containsAll(Arrays.asList("来自上海的　小麦模特", "¥500/款", "满意度：50%", "2条评论", "交片慢了一点")));

		Feed.tap(detail, "更多评价");
		// After 更多评价 both reviews must show, including the one already visible before.
		assertTrue(Host.texts(detail).containsAll(Arrays.asList("拍得很好，交片及时", "交片慢了一点")));

		// the privilege page gets the login token, so it is asked for over TLS only
		detail.findViewById(R.id.tv_model_rule).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_rule_button).performClick();
		// The dialog's button starts a web page, whose address is read from the weburl extra of
		// the next started intent.
		String page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("weburl");
		// The address is the assertion message, so a failure prints it.
		assertTrue(page, page.startsWith("https://") && page.contains("token="));
	}
}
