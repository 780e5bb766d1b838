/*
 * Logs in as the seeded model account and opens the fans page on its fans list, then waits for the
 * fan's name to appear. It then taps the follow icon and polls the API server's follows table
 * until a row from u1002 to u1001 exists. Finally it taps the name row's parent and checks which
 * user's page the app starts.
 */
package com.ZalteZa.Taomodle.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.user.controller.activity.FansAndFollowActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My fans (from the me tab's 粉丝 link): follow one back, open their page. */
@RunWith(RobolectricTestRunner.class)
public class FansTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void aModelSeesHerFanFollowsHerBackAndOpensHerPage() {
		Host.login("13800000002", "model123");
		Application app = RuntimeEnvironment.getApplication();
		// EXTRA_TYPE FANS selects the fans list and KEY_ROLE_TYPE "1" the model role; the pager
		// check below expects page index 1 for this choice.
		Intent open = new Intent(app, FansAndFollowActivity.class).putExtra(FansAndFollowActivity.EXTRA_TYPE, FansAndFollowActivity.FANS)
				.putExtra(FansAndFollowActivity.KEY_ROLE_TYPE, "1");
		Activity screen = Robolectric.buildActivity(FansAndFollowActivity.class, open).setup().get();
		Host.waitUntil(() -> Host.texts(screen).contains("星光商家"), 5000);
		assertEquals(1, ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());

		screen.findViewById(R.id.iv_follow).performClick();
		// The follow is checked in the server's store, not on screen: there must be a row whose
		// user_uuid is the logged-in model and whose to_user_uuid is the fan.
		Host.waitUntil(() -> api.server.store.where("follows", "user_uuid", "u1002").stream().anyMatch(f -> "u1001".equals(f.get("to_user_uuid"))), 5000);

		((android.view.View) screen.findViewById(R.id.tv_name).getParent()).performClick();
		Intent home = shadowOf(app).getNextStartedActivity();
		assertEquals("u1001", home.getStringExtra("extra_user_uuid"));
	}
}
