/*
 * From a released post in the feed, opens the buyer-show page with its shopping button and then
 * the chat with the poster with the contact button. The chat check reads the RongIM client's
 * latest private message to the poster to confirm that a product card was sent with the product's
 * name and market price.
 */
package com.ZalteZa.Taomodle.cms;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.controller.activity.ProductShowActivity;
import com.ZalteZa.Taomodle.extend.thirdpart.im.activity.ConversationActivity;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.ZalteZa.Taomodle.msg.model.BenefitMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A released post's buyer-show page: the product's shows, and a chat with the poster. */
@RunWith(RobolectricTestRunner.class)
public class ProductShowTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void theShoppingButtonOpensTheBuyerShowsAndContactOpensTheChat() {
		Host.login("13800000001", "merchant123");
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Host.waitUntil(() -> Host.texts(main).contains("热门"), 5000);
		View row = Feed.row(Feed.list(main.findViewById(android.R.id.content)), "夹克买家秀");
		row.findViewById(R.id.btn_shopping).performClick();
		Activity show = Host.next();
		assertTrue(show instanceof ProductShowActivity);
		ListView list = (ListView) show.findViewById(R.id.listview);
		// Waits until the product's three shows have loaded into the list.
		Host.waitUntil(() -> list.getAdapter().getCount() == 3, 5000);
		assertTrue(Host.texts(show).contains("#男装#"));

		show.findViewById(R.id.btn_contact).performClick();
		Activity chat = Host.next();
		assertTrue(chat instanceof ConversationActivity);
		// The poster is found from the targetId query parameter of the chat intent's data URI.
		assertEquals("u1003", chat.getIntent().getData().getQueryParameter("targetId"));
		// the chat opens with the product's card sent to the poster
		Host.settle(200);
		// Only the one latest message is fetched, so the card must be the last thing sent in that
		// conversation.
		Message card = RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, "u1003", 1).get(0);
		assertEquals("男士休闲夹克", ((BenefitMessage) card.getContent()).getProduct_name());
		// The price is compared as a string with two decimals.
		assertEquals("399.00", ((BenefitMessage) card.getContent()).getMarket_price());
	}
}
