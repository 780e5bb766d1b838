package com.ZalteZa.Taomodle.cms;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.controller.activity.SearchActivity;
import com.ZalteZa.Taomodle.index.controller.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The feed's search button: posts by a tag, users by nickname, then the search history cleared. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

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
	public void findsAPostByTagAndItsAuthorByNicknameThenClearsTheHistory() {
		Host.login("13800000001", "merchant123");
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Host.settle(300);
		main.findViewById(R.id.msg_btn).performClick();
		Activity search = Host.next();
		assertTrue(search instanceof SearchActivity);
		Host.waitUntil(() -> Host.texts(search).contains("女装"), 5000);

		EditText box = (EditText) search.findViewById(R.id.et_search);
		box.setText("箱包");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Host.waitUntil(() -> Host.texts(search).contains("通勤包搭配"), 5000);
		assertEquals("箱包", api.store.find("search_history", "user_uuid", "u1001").get("word"));

		search.findViewById(R.id.iv_delete).performClick();
		click(search.getWindow().getDecorView(), "用户");
		box.setText("小麦");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Host.waitUntil(() -> Host.texts(search).contains("上海/170cm"), 5000);
		assertTrue(Host.texts(search).contains("小麦模特"));

		search.findViewById(R.id.iv_delete).performClick();
		click(search.getWindow().getDecorView(), "动态");
		Host.settle(300);
		assertTrue(Host.texts(search).contains("箱包"));
		search.findViewById(R.id.btn_delete).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.waitUntil(() -> api.store.where("search_history", "user_uuid", "u1001").isEmpty(), 5000);
		assertTrue(Host.texts(search).contains("暂无历史记录"));
	}

	/** Taps the view showing the text (or the clickable row around it). */
	static boolean click(View v, String text) {
		if (v.getVisibility() == View.VISIBLE && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
				v = (View) v.getParent();
			}
			return v.performClick();
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (click(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
