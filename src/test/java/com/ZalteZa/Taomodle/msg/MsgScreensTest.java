/*
 * Robolectric tests for the screens reached from the main activity's messages tab, plus the
 * separate IM demo login. Most tests log in, open the tab through messagesTab, tap an entry and
 * take the screen it started from Host.next. Each then polls with Host.waitUntil until the data
 * served by the rule's api server shows up. Assertions read either the on-screen texts or the rows
 * the server keeps in api.server.store, so a screen change and its stored effect are checked
 * together.
 */
package com.ZalteZa.Taomodle.msg;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.imdemo.IMLoginActivity;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.ZalteZa.Taomodle.user.controller.activity.HomePageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;

import apistub.ApiServer;

import static io.rong.imlib.model.Conversation.ConversationType.PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens the messages tab opens (announcements, rankings, chat history search, notices), and the IM demo login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MsgScreensTest {

	@Rule
	public final Host.Api api = new Host.Api();

	/**
	 * Login has to come before the activity is built so MainActivity starts signed in; the wait
	 * for the official-activity entry shows the tab's list has loaded before callers tap into it.
	 */
	private static Activity messagesTab() {
		Host.login("13800000001", "merchant123");
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_msg).performClick();
		Host.waitUntil(() -> Host.texts(main).contains("官方活动"), 5000);
		return main;
	}

	@Test
	public void officialAnnouncements() {
		// the first request fails: the error layout offers the retry
		ApiServer.Action announcements = api.server.on("officialActivity", req -> {
			// Any officialActivity request now fails, which puts the screen's EmptyLayout into the
			// NETWORK_ERROR state.
			throw new IllegalStateException("down");
		});
		Ui.tap(messagesTab(), "官方活动");
		Activity official = Host.next();
		EmptyLayout empty = (EmptyLayout) official.findViewById(R.id.emptyLayout);
		Host.waitUntil(() -> empty.getErrorState() == EmptyLayout.NETWORK_ERROR, 5000);
		// on() handed back the handler it replaced, and putting that handler back lets the retry
		// succeed.
		api.server.on("officialActivity", announcements);
		// Tapping the error layout fires the retry request, and the announcement texts appear only
		// if that second request goes through.
		empty.performClick();
		Host.waitUntil(() -> Host.texts(official).contains("商家入驻优惠"), 5000);
		assertTrue(Host.texts(official).containsAll(Arrays.asList("官方号", "2026-12-10 10:00:00", "入驻即送推广位", "活动", "帮助")));
	}

	@Test
	public void rankings() {
		// On this tab the top bar's back slot opens the rankings screen rather than leaving.
		messagesTab().findViewById(R.id.topview_back).performClick();
		Activity ranking = Host.next();
		// each tab loads its list: popularity (likes and fans) and orders, the top model first
		Host.waitUntil(() -> Host.texts(ranking).containsAll(Arrays.asList("热度：4", "订单：2")), 5000);
		List<String> texts = Host.texts(ranking);
		assertTrue(texts.containsAll(Arrays.asList("人气榜", "接单榜")));
		// Texts come in layout order, so the entry just before the top popularity score is that
		// row's model name.
		assertEquals("小麦模特", texts.get(texts.indexOf("热度：4") - 1));
	}

	@Test
	public void searchesTheChatHistory() {
		Activity main = messagesTab();
		// Sending through the IM client should store the message on the API, which the next wait
		// checks before the search runs.
		RongIM.getInstance().getRongIMClient().sendMessage(PRIVATE, "u1002", TextMessage.obtain("明天的拍摄档期确认"), null, null, null);
		Host.waitUntil(() -> api.server.store.find("messages", "content", "明天的拍摄档期确认") != null, 5000);

		Ui.tap(main, "搜索");
		Activity search = Host.next();
		EditText keyword = (EditText) search.findViewById(R.id.et_search);
		// Focus is placed on the keyword box, as typing would, before the keyboard's search action
		// is simulated.
		shadowOf(search).setCurrentFocus(keyword);
		keyword.setText("档期");
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Host.waitUntil(() -> Host.texts(search).contains("明天的拍摄档期确认"), 5000);
		Ui.tap(search, "小麦模特");
		Activity result = Host.next();
		assertTrue(Host.texts(result).containsAll(Arrays.asList("与小麦模特关于“档期”相关的聊天记录", "明天的拍摄档期确认")));
	}

	@Test
	public void noticesAndPopularity() {
		Ui.tap(messagesTab(), "通知");
		Activity notices = Host.next();
		Host.waitUntil(() -> Host.texts(notices).containsAll(Arrays.asList("小麦模特刚刚发布了新动态", "阿杰模特关注了你")), 5000);
		Ui.tap(notices, "小麦模特刚刚发布了新动态");
		// Tapping a notice starts another activity instead of showing one, so the test waits on
		// the application's queue of started intents; getNextStartedActivity then takes that
		// intent off the queue.
		Host.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
		// Opening the notice also updates its stored row, so its status reads 1.
		assertEquals("1", api.server.store.find("notices", "notice_uuid", "n4002").get("status"));
		Ui.tap(notices, "人气");
		assertTrue(Host.texts(notices).contains("[戳我看详情]"));
	}

	@Test
	public void theIMDemoLogsInAndConnects() {
		// Built directly, with no Host.login, so the demo's own form does the signing in.
		Activity login = Robolectric.buildActivity(IMLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_name)).setText("13800000002");
		((EditText) login.findViewById(R.id.et_psw)).setText("model123");
		login.findViewById(R.id.btn_login).performClick();
		// The login screen finishes only once the login call has returned.
		Host.waitUntil(login::isFinishing, 5000);
		assertEquals("u1002", AppContext.getInstance().getLoginUid());
		// The short settle lets the IM connection report its user, which happens after the app's
		// uid is set.
		Host.settle(100);
		assertEquals("u1002", RongIMClient.getInstance().getCurrentUserId());
	}
}
