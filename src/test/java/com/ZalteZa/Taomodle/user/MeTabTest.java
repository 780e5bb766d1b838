/*
 * Logs in as the merchant, opens the me tab and checks that its WebView loads an https URL
 * carrying the user's token. Each ymd=... link is then fed straight to the page's WebViewClient,
 * and the activity it starts is checked. The role-dependent face link and the applist link, which
 * loads in place, are covered separately. Last, the role switch overlay must be added to the main
 * screen's container and removed after its page finishes loading.
 */
package com.ZalteZa.Taomodle.user;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.controller.activity.DecoderActivity;
import com.ZalteZa.Taomodle.cms.controller.activity.MallWebView;
import com.ZalteZa.Taomodle.common.util.WebViewActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.ModelGoodListActivity;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.ZalteZa.Taomodle.order.controller.activity.OrderListActivity;
import com.ZalteZa.Taomodle.user.controller.activity.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab: a web page whose links (ymd=...) open the native screens; the role switch overlay. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void eachLinkOfTheMePageOpensItsScreen() {
		Host.login("13800000001", "merchant123");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_me).performClick();
		Host.settle(100);
		WebView web = (WebView) main.findViewById(R.id.webView);
		String home = shadowOf(web).getLastLoadedUrl();
		assertTrue(home.contains("token=" + api.server.store.find("users", "user_uuid", "u1001").get("ymd_token")));
		assertTrue("the token goes over TLS only", home.startsWith("https://"));

		// The client the page installed is called directly with each link, as the WebView would
		// call it on navigation.
		WebViewClient page = shadowOf(web).getWebViewClient();
		// Each pair is a ymd value and the activity it must open; follow and fan both map to
		// FansAndFollowActivity, and group and bean both map to WebViewActivity.
		Object[][] routes = {{"setting", SettingActivity.class}, {"order", OrderListActivity.class}, {"wallet", WalletActivity.class},
				{"qrcode", DecoderActivity.class}, {"home", HomePageActivity.class}, {"videoShow", PurchasedVideoActivity.class},
				{"productShow", PurchasedProductshowActivity.class}, {"follow", FansAndFollowActivity.class}, {"fan", FansAndFollowActivity.class},
				{"avatar", AlterAvatarActivity.class}, {"price", AlterPriceActivity.class}, {"model", ModelAuthActivity.class},
				{"idcard", RealNameAuthActivity.class}, {"productGuide", ShoppingGuideActivity.class}, {"group", WebViewActivity.class},
				{"bean", WebViewActivity.class}, {"mall", MallWebView.class}};
		for (Object[] r : routes) {
			// All these links use role_id=2; the face link below uses role_id=1 and expects the
			// model goods list.
			page.shouldOverrideUrlLoading(web, "https://res.appsite.example/jump/mine.html?ymd=" + r[0] + "&role_id=2");
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// The ymd value is the assertion message, so a failing route is named.
			assertEquals(String.valueOf(r[0]), ((Class<?>) r[1]).getName(), next.getComponent().getClassName());
		}
		page.shouldOverrideUrlLoading(web, "https://res.appsite.example/jump/mine.html?ymd=face&role_id=1");
		assertEquals(ModelGoodListActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		page.shouldOverrideUrlLoading(web, "https://res.appsite.example/jump/mine.html?ymd=applist&role_id=2");
		// applist starts no activity: the page loads the applist address in the same WebView.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://res.appsite.example/jump/applist.html?ymd=applist"));

		// the role switch lies over the main screen until the page it switches to has loaded
		page.shouldOverrideUrlLoading(web, "https://res.appsite.example/jump/mine.html?ymd=business&role_id=2");
		// Two children in the container means the overlay sits on the main content.
		assertEquals(2, main.rlContainer.getChildCount());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		// Progress 100 marks the page as loaded, but the overlay goes only after a delay, so the
		// main looper is advanced 1100 ms before the count drops back to one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals(1, main.rlContainer.getChildCount());
	}
}
