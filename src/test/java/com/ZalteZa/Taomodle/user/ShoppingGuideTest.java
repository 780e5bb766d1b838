/*
 * A merchant opens the shopping guide list, taps the product, unchecks the first buyer show in its
 * detail, previews the page and creates it. The result is read from the server's posts table. The
 * unchecked show must have is_release "0", and the kept one is_release "1" with is_all "0".
 */
package com.ZalteZa.Taomodle.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.user.controller.activity.ShoppingGuideActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** A merchant builds the shopping page of a product from the buyer shows he keeps. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingGuideTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void aMerchantLeavesOutABuyerShowPreviewsAndCreatesTheShoppingPage() {
		Host.login("13800000001", "merchant123");
		Application app = RuntimeEnvironment.getApplication();
		Activity list = Robolectric.buildActivity(ShoppingGuideActivity.class, new Intent(app, ShoppingGuideActivity.class)).setup().get();
		// The product name appears once the list data has loaded, and only then does rl_root refer
		// to that product's row.
		Host.waitUntil(() -> Host.texts(list).contains("男士休闲夹克"), 5000);
		list.findViewById(R.id.rl_root).performClick();

		Activity detail = Host.next();
		Host.waitUntil(() -> Host.texts(detail).contains("夹克女款上身效果"), 5000);
		detail.findViewById(R.id.ll_check).performClick(); // the first (newest) show, c2005, is left out
		Host.settle(50);
		detail.findViewById(R.id.tv_preview).performClick();

		Activity create = Host.next();
		// Tapping the create screen's title row submits the page; the screen finishing marks the
		// request as done.
		create.findViewById(R.id.rl_common_title).performClick();
		Host.waitUntil(create::isFinishing, 5000);
		assertEquals("0", api.server.store.find("posts", "circle_uuid", "c2005").get("is_release"));
		Map<String, Object> kept = api.server.store.find("posts", "circle_uuid", "c2004");
		assertEquals("1", kept.get("is_release"));
		assertEquals("0", kept.get("is_all"));
	}
}
