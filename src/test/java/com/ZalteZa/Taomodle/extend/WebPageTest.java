package com.ZalteZa.Taomodle.extend;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.controller.activity.ShareActivity;
import com.ZalteZa.Taomodle.common.util.WebViewActivity;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.ZalteZa.Taomodle.user.controller.activity.WalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An in-app web page (the me tab's beans page): its wallet link, and its invite share (copy the link, the QR card). */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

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
	public void thePageOpensAndItsWalletLinkOpensTheWallet() {
		WebViewActivity page = beansPage();
		assertTrue(Host.texts(page).contains("查看云小豆"));
		WebView web = (WebView) page.findViewById(R.id.webView);
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("bean.html?token="));
		// an ordinary link loads in the page; the wallet link opens the wallet screen
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://demo.example/other"));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://demo.example/"));
		assertEquals(WalletActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theInviteShareCopiesTheLinkAndMakesTheQrCard() {
		WebViewActivity page = beansPage();
		page.findViewById(R.id.topview_share).performClick();
		// the board: 5 platforms, then 复制链接 and 生成二维码
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
		ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
		String link = clip.getPrimaryClip().getItemAt(0).getText().toString();
		assertTrue(link.endsWith("/Invite/Index/index?uid=u1001"));
		TextView told = (TextView) ((ViewGroup) shadowOf(page.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
		assertEquals("复制成功", told.getText().toString());

		page.findViewById(R.id.topview_share).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
		Activity card = Host.next();
		assertTrue(card instanceof ShareActivity);
		assertTrue(Host.texts(card).contains("测试"));
		assertNotNull(((ImageView) card.findViewById(R.id.iv_qr)).getDrawable());
	}

	/** Logged in, the me tab's "查看云小豆" link. */
	private static WebViewActivity beansPage() {
		Host.login("13800000001", "merchant123");
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_me).performClick();
		Host.settle(200);
		WebView me = (WebView) main.findViewById(R.id.webView);
		shadowOf(me).getWebViewClient().shouldOverrideUrlLoading(me, shadowOf(me).getLastLoadedUrl() + "&ymd=bean");
		return (WebViewActivity) Host.next();
	}
}
