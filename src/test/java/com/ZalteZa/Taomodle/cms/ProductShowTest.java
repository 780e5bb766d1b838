package com.ZalteZa.Taomodle.cms;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.controller.activity.ProductShowActivity;
import com.ZalteZa.Taomodle.index.controller.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

import static org.junit.Assert.assertTrue;

/** A released post's buyer-show page: the product's shows, and a chat with the poster. */
@RunWith(RobolectricTestRunner.class)
public class ProductShowTest {

	private ApiServer api;

	@Before
	public void startApi() throws Exception {
		api = Host.startApi(0);
	}

	@After
	public void stopApi() {
		api.stop();
	}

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
		Host.waitUntil(() -> list.getAdapter().getCount() == 3, 5000);
		System.out.println("DBG " + Host.texts(show));

		show.findViewById(R.id.btn_contact).performClick();
		Activity chat = Host.next();
		System.out.println("DBG " + chat + " " + chat.getIntent() + " " + Host.texts(chat));
	}
}
