/*
 * Robolectric tests of chatting as the merchant u1001, driven through RongIM calls and the app's
 * screens against a fresh ApiServer. Each test starts the server, logs in as the merchant and
 * builds the main screen, then opens a private or group chat and checks its texts, the rows the
 * server stores and, where it matters, what the model sees after logging in. Incoming IM traffic
 * is made with RongIMClient.receive, and order() seeds the order row that the order message and
 * the bean gift refer to.
 */
package com.ZalteZa.Taomodle.msg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.thirdpart.im.activity.ConversationActivity;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.ZalteZa.Taomodle.msg.model.OrderMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import apistub.ApiServer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import static io.rong.imlib.model.Conversation.ConversationType.PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chatting as the merchant u1001: with a model (a text, then the order message), the bean gift, a group (its message reaching the
 * other member) and its settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ChatTest {

	/**
	 * Fresh for each test; its store holds the messages, orders and bean balances checked below.
	 */
	private ApiServer api;
	/**
	 * The merchant's main screen, used as the context that starts chats and for its messages tab.
	 */
	private Activity main;

	@Before
	public void startApi() throws Exception {
		api = Host.startApi(0);
		// Login comes first, so the main screen and the chats it starts run as u1001.
		Host.login("13800000001", "merchant123");
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void stopApi() {
		api.stop();
	}

	/** An order of u1001 with the model u1002, as the order area keeps it. */
	private void order() {
		// Row o9100 with status "1", the same id the order message and setOrder_uuid use, so the
		// chat can find it.
		Map<String, Object> o = api.store.add("orders", new LinkedHashMap<>());
		o.put("order_uuid", "o9100");
		o.put("merchant_uuid", "u1001");
		o.put("model_uuid", "u1002");
		o.put("order_type_name", "照片拍摄");
		o.put("order_price", "200.00");
		o.put("goods_img", Collections.emptyList());
		o.put("status", "1");
		o.put("status_name", "待付款");
		o.put("created_at", "2026-12-20 10:00:00");
	}

	private static void send(Activity chat, String text) {
		Ui.first(chat, EditText.class).setText(text);
		Ui.tap(chat, "发送");
	}

	@Test
	public void aTextAndAnOrderMessageShowInTheChatAndTheMessageCentre() {
		RongIM.getInstance().startPrivateChat(main, "u1002", "小麦模特"); // a model page's chat button
		Activity chat = Host.next();
		send(chat, "下周能拍一组连衣裙吗");
		// the chat shows the text and the model's prices; the history keeps the text
		Host.waitUntil(() -> Host.texts(chat).containsAll(Arrays.asList("小麦模特", "下周能拍一组连衣裙吗", "￥200"))
				&& api.store.find("messages", "content", "下周能拍一组连衣裙吗") != null, 5000);

		// the merchant orders; the IM service puts the order message into their chat
		order();
		RongIMClient.getInstance().receive(PRIVATE, "u1002", "u1001",
				OrderMessage.obtain("连衣裙拍摄", "照片 1 组", "", "o9100", "照片拍摄", "2026-12-30", "星光商家", "小麦模特"));
		// The card shows the order id and the status name of the seeded row.
		Host.waitUntil(() -> Host.texts(chat).containsAll(Arrays.asList("订单号：o9100", "待付款")), 5000);

		// Closing the chat returns to main, whose messages tab then lists the conversation with
		// the order message shown as [消息].
		chat.finish();
		main.findViewById(R.id.tab_msg).performClick();
		Host.waitUntil(() -> Host.texts(main).containsAll(Arrays.asList("小麦模特", "[消息]", "待付款")), 5000);

		// the model's message centre holds the merchant's text
		Host.login("13800000002", "model123");
		// A new main screen built after switching the login shows the same conversation from the
		// model's side.
		Activity model = Robolectric.buildActivity(MainActivity.class).setup().get();
		model.findViewById(R.id.tab_msg).performClick();
		Host.waitUntil(() -> Host.texts(model).containsAll(Arrays.asList("星光商家", "下周能拍一组连衣裙吗", "待付款")), 5000);
	}

	@Test
	public void givesBeansInAnOrderChat() {
		order();
		// Set before the chat opens, so the chat belongs to order o9100 and offers the bean
		// dialog.
		ConversationActivity.setOrder_uuid("o9100"); // the order page's chat button
		RongIM.getInstance().startPrivateChat(main, "u1002", "小麦模特");
		Activity chat = Host.next();
		Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
		Dialog beans = ShadowDialog.getLatestDialog();
		// Shown balance 3000; giving 100 leaves 3000 - 100 = 2900 for u1001 and brings u1002 up by
		// 100 to 300.
		assertEquals("你的云小豆: 3000颗", ((TextView) beans.findViewById(R.id.yun_bean_num)).getText().toString());
		((EditText) beans.findViewById(R.id.input_bean_num)).setText("100");
		beans.findViewById(R.id.send_ta_bean).performClick();
		Host.waitUntil(() -> Host.texts(chat).contains("你给TA赠送了100颗云小豆"), 5000);
		assertEquals("2900", String.valueOf(api.store.find("beans", "user_uuid", "u1001").get("bean")));
		assertEquals("300", String.valueOf(api.store.find("beans", "user_uuid", "u1002").get("bean")));
	}

	@Test
	public void opensAPrivateChatInTurkish() {
		Locale device = Locale.getDefault();
		Locale.setDefault(new Locale("tr", "TR")); // "private" upper-cases to "PRİVATE" by Turkish rules
		try {
			RongIM.getInstance().startPrivateChat(main, "u1002", "小麦模特");
			Activity chat = Host.next();
			Host.waitUntil(() -> Host.texts(chat).contains("￥200"), 5000);
		} finally {
			// Restored in finally so the Turkish default cannot reach later tests, even when the
			// chat check fails.
			Locale.setDefault(device);
		}
	}

	@Test
	public void aTopInfoReplyAfterTheChatIsLeftIsDropped() {
		order();
		ConversationActivity.setOrder_uuid("o9100");
		RongIM.getInstance().startPrivateChat(main, "u1002", "小麦模特");
		Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Built from a copy of the started intent and only created, never resumed, so the top-info
		// request is still pending when the screen goes.
		ActivityController<ConversationActivity> chat = Robolectric.buildActivity(ConversationActivity.class, Host.copy(open)).create();
		chat.get().finish(); // the back button, before the order's top info has come
		chat.destroy();
		Host.settle(1000);
		// No dialog once the reply has had time to arrive: the late answer is dropped, not shown
		// over the gone screen.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void chatsInAGroupAndOpensItsSettings() {
		RongIM.getInstance().startGroupChat(main, "g3001", "云麻豆交流群"); // after joining by the group's QR code
		Activity chat = Host.next();
		send(chat, "周六拍摄报名");
		Host.settle(200);
		assertTrue(Host.texts(chat).contains("周六拍摄报名"));

		Ui.tap(chat, "设置");
		Activity settings = Host.next();
		// Two members, the merchant and the model listed next.
		Host.waitUntil(() -> Host.texts(settings).contains("全部群成员（2）"), 5000);
		assertTrue(Host.texts(settings).containsAll(Arrays.asList("云麻豆交流群", "商家和麻豆交流拍摄的群", "拍摄档期请在群里报名", "小麦模特")));
		settings.findViewById(R.id.group_nickname_rl).performClick();
		// The nickname screen opens filled in with the group's name.
		assertEquals("云麻豆交流群", ((EditText) Host.next().findViewById(R.id.nickname)).getText().toString());
		settings.findViewById(R.id.group_qr_code_rl).performClick();
		assertTrue(Host.texts(Host.next()).contains("云麻豆交流群"));
		settings.findViewById(R.id.group_into_ll).performClick();
		assertTrue(Host.texts(Host.next()).containsAll(Arrays.asList("星光商家", "2026-12-01", "商家和麻豆交流拍摄的群")));

		// the other member's message centre holds the group's message
		Host.login("13800000002", "model123");
		Activity model = Robolectric.buildActivity(MainActivity.class).setup().get();
		model.findViewById(R.id.tab_msg).performClick();
		Host.waitUntil(() -> Host.texts(model).containsAll(Arrays.asList("云麻豆交流群", "周六拍摄报名")), 5000);
	}
}
