/*
 * Covers identity checks against a stub server that is started before each test and stopped after
 * it. The real-name form submits name, ID number and three picked photos. The model application
 * fills five measurements, collects real-person photos from a child screen whose result is handed
 * back by hand, and then submits. A model's review of another user raises that user's pass count.
 */
package com.ZalteZa.Taomodle.user;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.user.controller.activity.CheckAuthActivity;
import com.ZalteZa.Taomodle.user.controller.activity.ModelAuthActivity;
import com.ZalteZa.Taomodle.user.controller.activity.RealNameAuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Authentication: real name, model (with the real-person photos), and a model's review of another's. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {

	/**
	 * The server started for the current test, with the store the assertions read.
	 */
	private ApiServer api;
	private Application app;

	@Before
	public void startApi() throws Exception {
		// Unlike the order tests, this class starts and stops the stub itself instead of using a
		// rule.
		api = Host.startApi(0);
		app = RuntimeEnvironment.getApplication();
		// Three gallery photos, one for each of the three photo slots filled by the tests.
		Gallery.photos(3);
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
	}

	/**
	 * Stops the server after every test, so the next test starts from fresh seed data.
	 */
	@After
	public void stopApi() {
		api.stop();
	}

	/**
	 * Taps the image slot, then picks the gallery photo at the given position.
	 */
	private static void photo(Activity screen, int view, int position) {
		screen.findViewById(view).performClick();
		Gallery.pick(position);
	}

	/**
	 * Advances the main looper by ms, so that delayed posts such as closing the screen can run.
	 */
	private static void later(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void fileTheRealNameWithThreeIdPhotos() throws Exception {
		Host.login("13800000001", "merchant123");
		Activity screen = Robolectric.buildActivity(RealNameAuthActivity.class, new Intent(app, RealNameAuthActivity.class)).setup().get();
		// Submit stays disabled until all three photos and both text fields are set.
		assertFalse(screen.findViewById(R.id.btn_submit).isEnabled());
		photo(screen, R.id.image_front, 0);
		photo(screen, R.id.image_reverse, 1);
		photo(screen, R.id.image_handle, 2);
		((EditText) screen.findViewById(R.id.et_name)).setText("王小明");
		((EditText) screen.findViewById(R.id.et_idcard_num)).setText("110101199003071234");
		assertTrue(screen.findViewById(R.id.btn_submit).isEnabled());
		screen.findViewById(R.id.btn_submit).performClick();

		// Waits for the server's identity_applies table to receive the submitted application.
		Host.waitUntil(() -> !api.store.table("identity_applies").isEmpty(), 8000);
		Map<String, Object> apply = api.store.table("identity_applies").get(0);
		assertEquals("王小明", apply.get("real_name"));
		// Each key in pics must name a file the stub actually stored.
		for (Object key : (List<?>) apply.get("pics")) {
			assertTrue(api.store.file(String.valueOf(key)) != null);
		}
		// Advances the looper on each poll, because the screen finishes only after a delayed post.
		Host.waitUntil(() -> {
			later(100);
			return screen.isFinishing();
		}, 5000);
	}

	@Test
	public void applyToBeAModelWithRealPersonPhotos() {
		Host.login("13800000001", "merchant123");
		Activity screen = Robolectric.buildActivity(ModelAuthActivity.class, new Intent(app, ModelAuthActivity.class)).setup().get();
		TextView place = (TextView) screen.findViewById(R.id.tv_adress);
		// The address is loaded when the screen opens, so the test waits for it before going on.
		Host.waitUntil(() -> "北京朝阳区".equals(place.getText().toString()), 8000);
		// Each row opens a picker and submits its preset value. For height that value is 165, as
		// asserted below.
		for (int row : new int[] {R.id.rl_height, R.id.rl_weight, R.id.rl_bust, R.id.rl_waist, R.id.rl_hip}) {
			screen.findViewById(row).performClick();
			screen.findViewById(R.id.pv_btn_submit).performClick();
			// Gives each picker time to close before the next row is tapped.
			later(500);
		}

		screen.findViewById(R.id.btn_real_auth).performClick();
		// The started intent is read before Host.next, because receiveResult needs the exact
		// request.
		ShadowActivity.IntentForResult asked = shadowOf(screen).peekNextStartedActivityForResult();
		Activity person = Host.next();
		photo(person, R.id.image_first, 0);
		photo(person, R.id.image_second, 1);
		photo(person, R.id.image_third, 2);
		person.findViewById(R.id.btn_submit).performClick();
		Host.waitUntil(() -> {
			later(100);
			return person.isFinishing();
		}, 8000);
		// The child's result is delivered by hand, because nothing here returns it to the screen
		// automatically.
		shadowOf(screen).receiveResult(asked.intent, shadowOf(person).getResultCode(), shadowOf(person).getResultIntent());

		screen.findViewById(R.id.btn_submit).performClick();
		Host.waitUntil(() -> screen.findViewById(R.id.rl_success_tip).getVisibility() == View.VISIBLE, 5000);
		Map<String, Object> me = api.store.find("users", "user_uuid", "u1001");
		assertEquals("165", me.get("height"));
		assertTrue(String.valueOf(api.store.find("model_auths", "user_uuid", "u1001").get("images")).contains("6/u1001/"));
		// Submitting also notifies u1002 with a notice that links back to the applicant.
		assertTrue(api.store.where("notices", "user_uuid", "u1002").stream().anyMatch(n -> "u1001".equals(n.get("link_uuid"))));
	}

	@Test
	public void aModelPassesAnotherUsersRealPersonPhotos() {
		Host.login("13800000002", "model123");
		// Opens the review screen for u1001 the way a notice's intent would.
		Intent notice = new Intent(app, CheckAuthActivity.class).putExtra(CheckAuthActivity.EXTRA_USER_UUID, "u1001");
		Activity screen = Robolectric.buildActivity(CheckAuthActivity.class, notice).setup().get();
		TextView passed = (TextView) screen.findViewById(R.id.tv_pass_count);
		// The seeded data already holds one pass for u1001.
		Host.waitUntil(() -> "1人通过".equals(passed.getText().toString()), 5000);

		screen.findViewById(R.id.btn_pass).performClick();
		Host.waitUntil(() -> "2人通过".equals(passed.getText().toString()), 5000);
		// The reviewer's vote is stored as verify 1.
		assertEquals("1", api.store.find("model_reviews", "reviewer_uuid", "u1002").get("verify"));
	}
}
