/*
 * Covers three ways a session ends. Logging out in settings returns to the main screen, whose me
 * page then carries token=null. A new token issued on the server, plus the IM client's
 * kicked-offline callback, leads to an alert screen that has logged the app out and opens the
 * login chooser. A token the server no longer accepts, found when the main screen starts, shows a
 * dialog that leads to the same chooser.
 */
package com.ZalteZa.Taomodle.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.webkit.WebView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.AlertDialogActivity;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.ZalteZa.Taomodle.user.controller.activity.NewLoginSelectActivity;
import com.ZalteZa.Taomodle.user.controller.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ways out: log out in settings, pushed out by a login elsewhere, and a session the API no longer knows. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void logOutInSettings() {
		Host.login("13800000001", "merchant123");
		Activity main = meTab(Robolectric.buildActivity(MainActivity.class).setup().get());
		WebView page = (WebView) main.findViewById(R.id.webView);
		// the me page's settings link
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, shadowOf(page).getLastLoadedUrl() + "&ymd=setting");
		Activity settings = Host.next();
		assertTrue(settings instanceof SettingActivity);
		settings.findViewById(R.id.btn_login_out).performClick();
		// Logging out asks for confirmation, given here by the positive button of the latest alert
		// dialog.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		main = meTab(Host.follow(settings, 800));
		assertTrue(main instanceof MainActivity);
		assertFalse(AppContext.getInstance().isLogin());
		// After logout the me page is reloaded without a token, which shows in its URL as
		// token=null.
		assertTrue(shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl().contains("token=null"));
	}

	@Test
	public void aLoginElsewhereLogsThisAppOut() {
		Host.login("13800000002", "model123");
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// the other device's login ends this session, and the IM service drops this client
		api.server.store.newToken(api.server.store.find("users", "user_uuid", "u1002"));
		// The kicked-offline callback starts the app's kicked-out handling; follow then waits up
		// to 1500 ms for the alert screen.
		RongIMClient.getInstance().kickedOfflineByOtherClient();
		Activity alert = Host.follow(main, 1500);
		assertTrue(String.valueOf(alert), alert instanceof AlertDialogActivity);
		assertFalse(AppContext.getInstance().isLogin());
		alert.findViewById(R.id.positiveButton).performClick();
		assertTrue(Host.next() instanceof NewLoginSelectActivity);
	}

	@Test
	public void aLostSessionAsksToLogInAgain() {
		Host.login("13800000001", "merchant123");
		api.server.store.newToken(api.server.store.find("users", "user_uuid", "u1001")); // the session ended elsewhere
		Robolectric.buildActivity(MainActivity.class).setup();
		Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
		assertFalse(AppContext.getInstance().isLogin());
		Dialog lost = ShadowDialog.getLatestDialog();
		lost.findViewById(R.id.positiveButton).performClick();
		assertTrue(Host.next() instanceof NewLoginSelectActivity);
	}

	private static Activity meTab(Activity main) {
		main.findViewById(R.id.tab_me).performClick();
		Host.settle(200);
		return main;
	}
}
