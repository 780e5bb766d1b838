/*
 * Feeds three decoded texts straight into the scanner's result callback, because the camera gives
 * no frames, and checks what each kind of text does. JSON whose ymd is GroupJoin adds the
 * logged-in user to the group and returns the group id. mallLogin ties the code to the user with
 * the redirect given when the scanner was opened. Any other text goes back to the caller
 * unchanged.
 */
package com.ZalteZa.Taomodle.cms;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.PointF;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.cms.controller.activity.DecoderActivity;
import com.ZalteZa.Taomodle.common.util.UIHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scans: a group's code joins the group, a web mall login code logs the web page in, other text goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void joinsAGroupLogsTheWebMallInAndReturnsOtherText() {
		// The scanner is opened three times, so camera permission and the camera feature are set
		// once at the start.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		Host.login("13800000003", "model123");

		DecoderActivity scan = scan("{\"ymd\":\"GroupJoin\",\"group_uuid\":\"g3001\"}");
		// The group and login scans go through the API before finishing, so the test waits; the
		// plain text at the end is checked at once.
		Host.waitUntil(scan::isFinishing, 5000);
		assertEquals("g3001", shadowOf(scan).getResultIntent().getStringExtra(DecoderActivity.KEY_RESULT_DATA));
		List<?> members = (List<?>) api.server.store.find("groups", "group_uuid", "g3001").get("members");
		assertTrue(members.toString().contains("u1003"));

		scan = scan("{\"ymd\":\"mallLogin\",\"code\":\"L7788\"}");
		Host.waitUntil(scan::isFinishing, 5000);
		Map<String, Object> code = api.server.store.find("login_codes", "code", "L7788");
		assertEquals("u1003", code.get("user_uuid"));
		// Home is the redirect value passed to showCaptureActivity when the scanner is opened.
		assertEquals("Home", code.get("redirect"));

		scan = scan("http://127.0.0.1/any");
		assertTrue(scan.isFinishing());
		assertEquals("http://127.0.0.1/any", shadowOf(scan).getResultIntent().getStringExtra(DecoderActivity.KEY_RESULT_DATA));
	}

	/** Opens the scanner as the me tab does and reads the text (the camera gives no frames here). */
	private static DecoderActivity scan(String text) {
		UIHelper.showCaptureActivity(Robolectric.buildActivity(Activity.class).setup().get(), "1", "Home", "");
		DecoderActivity scan = (DecoderActivity) Host.next();
		// A single point fills the callback's second argument.
		scan.onQRCodeRead(text, new PointF[] {new PointF(10, 10)});
		return scan;
	}
}
