/*
 * Drives each login path through the real screens: password, SMS code (which creates an account),
 * registration, password reset, phone binding for an account without a phone, and the Laoa login.
 * It also checks the refusals for a wrong code, an empty phone and third-party sign-in. The
 * helpers below open the chooser through AppContext.login(), type into fields, tap and follow the
 * screen that opens, read the SMS code from the server's store, and hand a finished screen's
 * result back. Every success ends in assertLoggedInOnMeTab, which checks the session and the token
 * in the me page URL.
 */
package com.ZalteZa.Taomodle.user;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.ZalteZa.Taomodle.user.controller.activity.BindPhoneActivity;
import com.ZalteZa.Taomodle.user.controller.activity.ForgetPasswordActivity;
import com.ZalteZa.Taomodle.user.controller.activity.LoginActivity;
import com.ZalteZa.Taomodle.user.controller.activity.LoginLaoaActivity;
import com.ZalteZa.Taomodle.user.controller.activity.NewLoginCheckCodeActivity;
import com.ZalteZa.Taomodle.user.controller.activity.NewLoginSelectActivity;
import com.ZalteZa.Taomodle.user.controller.activity.RegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ways in: from the login chooser that every "needs login" tap opens, to the me tab showing the account. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void logInByPassword() {
		Activity login = open(R.id.login_account, LoginActivity.class);
		type(login, R.id.et_username, "13800000002");
		type(login, R.id.et_password, "model123");
		Activity main = click(login, R.id.btn_login);
		assertLoggedInOnMeTab(main, "u1002");
		// remember-me: the login screen shows the saved account next time
		UIHelper.showLoginActivity(main);
		// The screen showLoginActivity starts is read through Host.next(), and its password field
		// must already hold the password just used.
		assertEquals("model123", text(Host.next(), R.id.et_password));
	}

	@Test
	public void logInBySmsCodeMakesANewAccount() {
		Activity chooser = chooser();
		Activity screen = click(chooser, R.id.login_tel);
		assertTrue(screen instanceof NewLoginCheckCodeActivity);
		type(screen, R.id.tel_et, "13912345678");
		click(screen, R.id.code_tv);
		// Tapping code_tv asks the server to send a code to the typed number; that code is then
		// read from the server's store.
		type(screen, R.id.code_et, code("13912345678"));
		click(screen, R.id.commit);
		Host.waitUntil(screen::isFinishing, 5000);
		// The new account's uuid exists only after the server creates it, so it is looked up by
		// mobile.
		Map<String, Object> user = api.server.store.find("users", "mobile", "13912345678");
		assertLoggedInOnMeTab(returnResult(chooser, screen), (String) user.get("user_uuid"));
	}

	@Test
	public void aWrongCodeIsRefused() {
		Activity screen = click(chooser(), R.id.login_tel);
		type(screen, R.id.tel_et, "13800000003");
		click(screen, R.id.code_tv);
		String right = code("13800000003");
		// Builds a code certain to differ from the one sent: if the sent code is "000000",
		// "111111" is typed, otherwise "000000".
		type(screen, R.id.code_et, right.equals("000000") ? "111111" : "000000");
		click(screen, R.id.commit);
		Host.waitUntil(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000);
		assertFalse(screen.isFinishing());
		assertFalse(AppContext.getInstance().isLogin());
	}

	@Test
	public void anEmptyPhoneGetsNoCode() {
		Activity screen = click(chooser(), R.id.login_tel);
		click(screen, R.id.code_tv);
		// The phone is checked before any request: the field error is set at once, and after a
		// settle the server has recorded no code for any number.
		assertEquals("请输入正确的手机号", String.valueOf(((EditText) screen.findViewById(R.id.tel_et)).getError()));
		Host.settle(300);
		assertTrue(api.server.store.codes.isEmpty());
	}

	@Test
	public void thirdPartySignInAnswersItIsUnavailable() {
		Activity chooser = chooser();
		chooser.findViewById(R.id.login_weixin).performClick();
		Host.waitUntil(() -> "授权失败...".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000);
		assertFalse(AppContext.getInstance().isLogin());
		// After the failed sign-in no screen has been started, so Host.next() finds nothing.
		assertNull(Host.next());
	}

	@Test
	public void registerThenLogIn() {
		Activity login = open(R.id.login_account, LoginActivity.class);
		Activity register = click(login, R.id.tv_register);
		assertTrue(register instanceof RegisterActivity);
		type(register, R.id.et_phone, "13712345678");
		click(register, R.id.et_countDown);
		type(register, R.id.et_code, code("13712345678"));
		type(register, R.id.et_password, "abc12345");
		click(register, R.id.btn_register);
		Host.waitUntil(register::isFinishing, 5000);
		// Registration is verified on the server side: the users row for the new mobile holds the
		// typed password.
		assertEquals("abc12345", api.server.store.find("users", "mobile", "13712345678").get("password"));
		// back on the login screen
		type(login, R.id.et_username, "13712345678");
		type(login, R.id.et_password, "abc12345");
		assertLoggedInOnMeTab(click(login, R.id.btn_login), (String) api.server.store.find("users", "mobile", "13712345678").get("user_uuid"));
	}

	@Test
	public void resetThePasswordThenLogIn() {
		Activity login = open(R.id.login_account, LoginActivity.class);
		Activity forget = click(login, R.id.iv_forget_password);
		assertTrue(forget instanceof ForgetPasswordActivity);
		type(forget, R.id.et_gphone, "13800000003");
		click(forget, R.id.top_tool);
		// The second part of the reset form appears only after the code request, so the code field
		// is filled once ll_second is visible.
		Host.waitUntil(() -> forget.findViewById(R.id.ll_second).getVisibility() == View.VISIBLE, 5000);
		type(forget, R.id.et_verify, code("13800000003"));
		type(forget, R.id.et_repassword, "newpass66");
		click(forget, R.id.setting);
		Host.waitUntil(forget::isFinishing, 5000);
		type(login, R.id.et_username, "13800000003");
		type(login, R.id.et_password, "newpass66");
		// u1003 is the existing seeded account for this mobile, so the new password must log that
		// same user in.
		assertLoggedInOnMeTab(click(login, R.id.btn_login), "u1003");
	}

	@Test
	public void anAccountWithoutAPhoneBindsOneAtLogin() {
		Activity login = open(R.id.login_account, LoginActivity.class);
		type(login, R.id.et_username, "laoa_mei");
		type(login, R.id.et_password, "laoa123");
		Activity bind = click(login, R.id.btn_login);
		// An account without a phone is routed to the bind screen instead of the main screen.
		assertTrue(bind instanceof BindPhoneActivity);
		type(bind, R.id.et_phone, "13612345678");
		click(bind, R.id.et_countDown);
		type(bind, R.id.et_code, code("13612345678"));
		click(bind, R.id.btn_register);
		Host.waitUntil(bind::isFinishing, 5000);
		assertEquals("13612345678", api.server.store.find("users", "user_uuid", "u1004").get("mobile"));
		// The bind screen was started for a result; the login screen moves on to the main screen
		// only once that result is handed back.
		assertLoggedInOnMeTab(returnResult(login, bind), "u1004");
	}

	@Test
	public void logInWithALaoAAccount() {
		Activity login = open(R.id.login_account, LoginActivity.class);
		// tv_third_login is tapped first so that ll_laoa can then be tapped; the screen this first
		// tap leads to is not used.
		click(login, R.id.tv_third_login);
		Activity laoa = click(login, R.id.ll_laoa);
		assertTrue(laoa instanceof LoginLaoaActivity);
		type(laoa, R.id.et_phone, "laoa_wei");
		type(laoa, R.id.et_password, "laoa123");
		assertLoggedInOnMeTab(click(laoa, R.id.btn_register), "u1005");
	}

	// ---- the user's steps ----

	/** The login chooser, as AppContext.login() opens it wherever the app asks for a login. */
	static Activity chooser() {
		AppContext.login();
		Activity a = Host.next();
		assertTrue(a instanceof NewLoginSelectActivity);
		return a;
	}

	static Activity open(int entry, Class<?> expected) {
		// Taps one chooser entry and checks the type of the screen it opens, so a test fails early
		// if the entry leads elsewhere.
		Activity a = click(chooser(), entry);
		assertTrue(expected.isInstance(a));
		return a;
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return ((EditText) a.findViewById(id)).getText().toString();
	}

	/** Taps the view and follows the screens that opens (the same screen when none does). */
	static Activity click(Activity a, int id) {
		a.findViewById(id).performClick();
		return Host.follow(a, 800);
	}

	/** The code the API stand-in sent to the phone. */
	String code(String mobile) {
		// Waits up to 5000 ms for the server's codes map to hold this mobile; reading it straight
		// after the tap could give null.
		Host.waitUntil(() -> api.server.store.codes.containsKey(mobile), 5000);
		return api.server.store.codes.get(mobile);
	}

	/** Hands the finished screen's result to the screen that started it for one, as the system does. */
	static Activity returnResult(Activity parent, Activity child) {
		// Robolectric does not deliver activity results by itself. The child's starting intent,
		// result code and result intent are passed to the parent through receiveResult, then the
		// screen the parent opens next is followed.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		return Host.follow(parent, 800);
	}

	/** The main screen's me tab loads the user's page with the session token the API gave this user. */
	void assertLoggedInOnMeTab(Activity main, String userUuid) {
		// The activity is the assertion message, so a failure shows which screen the flow ended
		// on.
		assertTrue(String.valueOf(main), main instanceof MainActivity);
		main.findViewById(R.id.tab_me).performClick();
		// The settle lets the me tab load its page before the URL is read.
		Host.settle(200);
		Map<String, Object> user = api.server.store.find("users", "user_uuid", userUuid);
		assertTrue(AppContext.getInstance().isLogin());
		assertEquals(userUuid, AppContext.getInstance().getLoginUid());
		WebView page = (WebView) main.findViewById(R.id.webView);
		// The me page URL must carry the user's current ymd_token from the server, which ties the
		// page to this login; the URL itself is the failure message.
		assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("token=" + user.get("ymd_token")));
	}
}
