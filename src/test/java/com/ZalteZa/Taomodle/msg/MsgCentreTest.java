/*
 * Robolectric tests of the main screen's messages tab: conversations from the IM listed, pinned
 * and deleted, a delivered message with its unread badge, and the badge at start after switching
 * logins. Each test starts a fresh ApiServer and logs in as the merchant; messagesTab builds the
 * main screen and switches to the tab, and messages come in through RongIMClient.receive or
 * sendMessage.
 */
package com.ZalteZa.Taomodle.msg;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.index.controller.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import apistub.ApiServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static io.rong.imlib.model.Conversation.ConversationType.PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab: its conversations from the IM, pinned and deleted; a message the IM delivers and its unread count,
 * and the count at the start after a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MsgCentreTest {

	private ApiServer api;

	@Before
	public void startApi() throws Exception {
		api = Host.startApi(0);
		Host.login("13800000001", "merchant123");
	}

	@After
	public void stopApi() {
		api.stop();
	}

	/**
	 * Built after the login done in startApi, so the tab lists the merchant's conversations.
	 */
	private static Activity messagesTab() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_msg).performClick();
		return main;
	}

	@Test
	public void listsTheConversationsPinsAndDeletesOneAndOpensCustomerService() {
		RongIMClient im = RongIMClient.getInstance();
		im.receive(PRIVATE, "u1002", "u1002", TextMessage.obtain("明天有空吗"));
		im.receive(PRIVATE, "u1003", "u1003", TextMessage.obtain("报价发你了"));
		Activity main = messagesTab();
		Host.waitUntil(() -> Host.texts(main).contains("阿杰模特"), 5000);
		List<String> texts = Host.texts(main);
		assertTrue(texts.containsAll(Arrays.asList("通知", "官方活动", "小麦模特", "明天有空吗", "报价发你了")));
		// u1003's conversation got the later message and is listed above u1002's.
		assertTrue(texts.indexOf("阿杰模特") < texts.indexOf("小麦模特"));
		Host.settle(1000); // the tab loads twice (created, resumed): let both answers land

		// The long-press menu: item 0 pins, item 1 deletes.
		Ui.hold(main, "小麦模特");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 置顶会话
		Host.settle(100);
		texts = Host.texts(main);
		// Pinned, u1002 moves above despite its older message, and the IM itself keeps the pin.
		assertTrue(texts.indexOf("小麦模特") < texts.indexOf("阿杰模特"));
		assertTrue(im.getConversation(PRIVATE, "u1002").isTop());

		Ui.hold(main, "阿杰模特");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 删除会话
		Host.settle(100);
		assertFalse(Host.texts(main).contains("阿杰模特"));
		// Deleting removes the conversation from the IM too, not only from the list.
		assertNull(im.getConversation(PRIVATE, "u1003"));

		main.findViewById(R.id.setting).performClick();
		Activity service = Host.next();
		assertTrue(Host.texts(service).contains("星河客服"));
		assertEquals(View.GONE, service.findViewById(R.id.ll_top_tip).getVisibility());
	}

	@Test
	public void aMessageTheIMDeliversShowsWithItsUnreadCount() {
		Activity main = messagesTab();
		// Lets the tab's first loads finish so the delivered message is the only change.
		Host.settle(300);
		RongIMClient.getInstance().receive(PRIVATE, "u1002", "u1002", TextMessage.obtain("样衣已寄出"));
		TextView badge = (TextView) main.findViewById(R.id.tv_msg_badge);
		Host.waitUntil(() -> badge.getVisibility() == View.VISIBLE && Host.texts(main).contains("样衣已寄出"), 5000);
		// One unread message sets the badge to 1 and shows the tip.
		assertEquals("1", badge.getText().toString());
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_tip).getVisibility());

		Ui.tap(main, "样衣已寄出");
		Activity chat = Host.next();
		Host.settle(300);
		assertTrue(Host.texts(chat).containsAll(Arrays.asList("小麦模特", "样衣已寄出")));
		// Opening the chat reads the message, so the badge hides.
		assertEquals(View.GONE, badge.getVisibility());
	}

	@Test
	public void theTabShowsTheUnreadCountAtTheStartAfterALogin() {
		Host.login("13800000002", "model123");
		// Sent while the model is logged in, so it waits unread for u1001.
		RongIMClient.getInstance().sendMessage(Message.obtain("u1001", PRIVATE, TextMessage.obtain("样衣收到了吗")), null, null, null);
		Host.login("13800000001", "merchant123");
		Host.settle(300); // the IM connects before the main screen starts
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TextView badge = (TextView) main.findViewById(R.id.tv_msg_badge);
		// Checked right after setup with no wait, so the count must already be there when the
		// screen starts.
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("1", badge.getText().toString());
	}
}
