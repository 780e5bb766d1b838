/*
 * Drives the search screen as a logged-in user: a button on the main screen opens it, and a tap on
 * a hot word fills in the results. The word is then saved in the stub server's search_history
 * store, and the history is cleared through an edit state and a confirm dialog. Every check waits
 * on the screen's texts or on the store, because the screen's data comes back from requests. The
 * click helper finds a view by the text it shows and taps it.
 */
package com.ZalteZa.Taomodle.cms;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.controller.activity.SearchActivity;
import com.ZalteZa.Taomodle.index.controller.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The feed's search: a hot word's posts, the word kept in the history, the history cleared. (Typed searches: PublishTest.) */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void searchesAHotWordThenClearsTheHistory() {
		Host.login("13800000001", "merchant123");
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Host.settle(300);
		main.findViewById(R.id.msg_btn).performClick();
		Activity search = Host.next();
		assertTrue(search instanceof SearchActivity);
		// Both the empty-history text and the hot word must show before the tap, so the screen's
		// first requests have already been answered.
		Host.waitUntil(() -> Host.texts(search).containsAll(Arrays.asList("暂无历史记录", "街拍")), 5000);

		click(search.findViewById(R.id.gridview_hot), "街拍");
		Host.waitUntil(() -> Host.texts(search).contains("男士夹克街拍"), 5000);
		// The history row is stored under the logged-in user's uuid u1001 and holds the tapped
		// word.
		assertEquals("街拍", api.server.store.find("search_history", "user_uuid", "u1001").get("word"));

		// The delete icon opens an edit state, and the empty-history text must be gone before the
		// clear button is used.
		search.findViewById(R.id.iv_delete).performClick();
		Host.settle(300);
		assertFalse(Host.texts(search).contains("暂无历史记录"));
		search.findViewById(R.id.btn_delete).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The clear is proven first by the store losing every row of u1001, and only then by the
		// screen showing the empty text again.
		Host.waitUntil(() -> api.server.store.where("search_history", "user_uuid", "u1001").isEmpty(), 5000);
		assertTrue(Host.texts(search).contains("暂无历史记录"));
	}

	/** Taps the view showing the text (or the clickable row around it). */
	static boolean click(View v, String text) {
		// Depth-first search: a match must be visible itself, must be a TextView, and must hold
		// exactly the same characters; the visibility of its parents is not checked.
		if (v.getVisibility() == View.VISIBLE && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			// Climbs to the nearest ancestor that has a click listener, since a row often listens
			// on its container and not on its label; at the root it stops and taps the view it
			// reached.
			while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
				v = (View) v.getParent();
			}
			// If nothing in the chain listened, performClick returns false, and the caller goes on
			// to later siblings.
			return v.performClick();
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (click(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		// False when no view in the tree matched, or when no match led to a listener.
		return false;
	}
}
