/*
 * Logs in, opens a post's picture from the feed and taps the follow button on the detail page
 * twice. After each tap it checks the button's label, the toast, and how many follow rows in the
 * API store link the logged-in user to the post's author.
 */
package com.ZalteZa.Taomodle.cms;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.index.controller.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Following a post's author from the post's page, and unfollowing. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void followThenUnfollowThePostsAuthor() {
		Host.login("13800000001", "merchant123");
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Host.waitUntil(() -> Host.texts(main).contains("热门"), 5000);
		View row = Feed.row(Feed.list(main.findViewById(android.R.id.content)), "男士夹克街拍");
		((ViewGroup) row.findViewById(R.id.view_container)).getChildAt(0).performClick();
		Activity detail = Host.next();
		TextView label = (TextView) detail.findViewById(R.id.tv_follow);
		Host.waitUntil(() -> "关注".equals(label.getText().toString()), 5000);

		detail.findViewById(R.id.btn_follow).performClick();
		// The label is read straight after the click, with no wait, so the test expects it to
		// switch before the API answers.
		assertEquals("取消关注", label.getText().toString());
		Host.waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
		assertEquals(1, follows());

		detail.findViewById(R.id.btn_follow).performClick();
		assertEquals("关注", label.getText().toString());
		Host.waitUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()), 5000);
		assertEquals(0, follows());
	}

	/**
	 * Counts the matching rows instead of asking whether one exists, so a second row for the same
	 * pair would show up as 2.
	 */
	private long follows() {
		return api.server.store.where("follows", "user_uuid", "u1001").stream().filter(f -> "u1003".equals(f.get("to_user_uuid"))).count();
	}
}
