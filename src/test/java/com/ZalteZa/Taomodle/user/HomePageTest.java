/*
 * Logs in as the merchant and opens model u1003's home page, passing her uuid, name and user type
 * in the intent. It waits for the page head to fill in, then scrolls the post list until a post
 * from a later page appears. It then follows her and checks both the button text and the server's
 * follows table. Chat and order are checked only through the intent each tap starts.
 */
package com.ZalteZa.Taomodle.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.order.controller.activity.PlaceOrderSelectorActivity;
import com.ZalteZa.Taomodle.user.controller.activity.HomePageActivity;
import android.support.v7.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A model's home page seen by a merchant: the head, the posts, follow, chat and order. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void aMerchantSeesAModelsPageWithItsPostsAndFollowsHer() {
		Host.login("13800000001", "merchant123");
		Application app = RuntimeEnvironment.getApplication();
		Intent open = new Intent(app, HomePageActivity.class).putExtra(HomePageActivity.EXTRA_USER_UUID, "u1003")
				.putExtra(HomePageActivity.EXTRA_USER_NAME, "阿杰模特").putExtra(HomePageActivity.EXTRA_USER_TYPE, "1");
		Activity page = Robolectric.buildActivity(HomePageActivity.class, open).setup().get();
		Host.waitUntil(() -> Host.texts(page).contains("阿杰模特"), 8000);
		// The head's figures, price and tag come from the server's data for u1003, so they are
		// checked only once her name has arrived.
		assertTrue(Host.texts(page).containsAll(Arrays.asList("96", "￥300/款", "很专业")));
		RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
		// Each poll scrolls another 200 pixels and rechecks the texts, so the wait ends once a
		// post from a later page is on screen.
		Host.waitUntil(() -> { // down the list: at its end the next page loads
			list.scrollBy(0, 200);
			return Host.texts(page).contains("夹克买家秀");
		}, 8000);

		page.findViewById(R.id.btn_attention_other_model).performClick();
		TextView follow = (TextView) page.findViewById(R.id.tv_attention_other_model);
		// A successful follow shows as the button text switching to the cancel-follow string.
		Host.waitUntil(() -> app.getString(R.string.cancel_follow).equals(follow.getText().toString()), 5000);
		assertTrue(api.server.store.where("follows", "user_uuid", "u1001").stream().anyMatch(f -> "u1003".equals(f.get("to_user_uuid"))));

		page.findViewById(R.id.btn_chat_other_model).performClick();
		assertTrue(shadowOf(app).getNextStartedActivity().getData().toString().contains("targetId=u1003"));
		Host.settle(50);
		page.findViewById(R.id.btn_deal_other_model).performClick();
		// Started intents are read in order: the chat intent was taken off the queue above, so the
		// next one must be the order screen's.
		assertEquals(PlaceOrderSelectorActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
