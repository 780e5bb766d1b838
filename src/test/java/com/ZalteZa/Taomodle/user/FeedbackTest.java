/*
 * Before each test, a fresh API server is started, the model logs in, settings opens and its
 * feedback button is tapped; the screen that tap started is the one the tests use. One test
 * attaches a gallery photo, types text and submits, then checks the feedbacks table and that the
 * server holds the uploaded file. The other submits blank text and checks three things: a toast
 * appears, the screen stays open and nothing is stored. The server is stopped after each test.
 */
package com.ZalteZa.Taomodle.user;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.user.controller.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback from the settings: with a photo it is sent; empty, the screen refuses it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	private ApiServer api;
	private Activity feedback;

	@Before
	public void openFeedback() throws Exception {
		api = Host.startApi(0);
		Host.login("13800000002", "model123");
		Application app = RuntimeEnvironment.getApplication();
		Activity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
		settings.findViewById(R.id.btn_feedback).performClick();
		feedback = Host.next();
	}

	@After
	public void stopApi() {
		api.stop();
	}

	@Test
	public void feedbackWithAPhotoIsSent() throws Exception {
		Gallery.photos(1);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
		ViewGroup photos = (ViewGroup) feedback.findViewById(R.id.feedback_picture);
		// The last child of the photo row is tapped to start picking; Gallery.pick then chooses
		// the only seeded photo, at position 0.
		photos.getChildAt(photos.getChildCount() - 1).performClick();
		Gallery.pick(0);
		((EditText) feedback.findViewById(R.id.et_feed_back)).setText("希望能按城市筛选麻豆");
		feedback.findViewById(R.id.tv_right_title).performClick();

		// The screen finishing is the sign that the send completed, so the server's table is read
		// only after it.
		Host.waitUntil(feedback::isFinishing, 8000);
		Map<String, Object> sent = api.store.table("feedbacks").get(0);
		assertEquals("希望能按城市筛选麻豆", sent.get("content"));
		// The feedback row's files list holds names the server can resolve, and the first of them
		// must map to a stored file.
		assertNotNull(api.store.file(String.valueOf(((List<?>) sent.get("files")).get(0))));
	}

	@Test
	public void emptyFeedbackIsRefused() {
		((EditText) feedback.findViewById(R.id.et_feed_back)).setText("   ");
		feedback.findViewById(R.id.tv_right_title).performClick();
		Host.settle(300);
		assertEquals("意见不能为空！", ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());
		assertTrue(api.store.table("feedbacks").isEmpty());
	}
}
