/*
 * Before each test, an API server is started, the seeded model's users row u1002 is kept as a map
 * and that model logs in. Each test drives one profile screen and asserts against that same map.
 * The avatar test picks the second of two gallery photos and checks the login user's avatar URL
 * and the stored file. The profile test renames the model and sets a height through a picker. The
 * price test saves the photo show price twice: once with the keyboard's done action and once with
 * a touch outside the field.
 */
package com.ZalteZa.Taomodle.user;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.user.controller.activity.AlterAvatarActivity;
import com.ZalteZa.Taomodle.user.controller.activity.AlterPriceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A model's own profile: the avatar, the profile form, the prices. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	private ApiServer api;
	private Map<String, Object> me;
	private Application app;

	@Before
	public void startApi() throws Exception {
		api = Host.startApi(0);
		// The row is fetched once, before login, but read after the app's requests, so the tests
		// rely on the store updating this same map.
		me = api.store.find("users", "user_uuid", "u1002");
		app = RuntimeEnvironment.getApplication();
		Host.login("13800000002", "model123");
	}

	@After
	public void stopApi() {
		api.stop();
	}

	private Activity avatarScreen() {
		return Robolectric.buildActivity(AlterAvatarActivity.class, new Intent(app, AlterAvatarActivity.class)).setup().get();
	}

	@Test
	public void changeTheAvatarWithAPhotoFromTheGallery() throws Exception {
		Gallery.photos(2);
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
		avatarScreen().findViewById(R.id.btn_alter_avater).performClick();
		Gallery.pick(1);

		// The upload is awaited by the avatar URL changing to one under /files/1/u1002/. The
		// following assertion checks that it matches the path the server stored, turned into a URL
		// by ApiServer.fileUrl.
		Host.waitUntil(() -> AppContext.getInstance().getLoginUser().getAvatar_url().contains("/files/1/u1002/"), 8000);
		assertEquals(ApiServer.fileUrl(me.get("avatar_url")), AppContext.getInstance().getLoginUser().getAvatar_url());
		assertNotNull(api.store.file((String) me.get("avatar_url")));
	}

	@Test
	public void editTheProfile() {
		avatarScreen().findViewById(R.id.btn_set_info).performClick();
		Activity info = Host.next();
		EditText name = (EditText) info.findViewById(R.id.et_name);
		Host.waitUntil(() -> "小麦模特".equals(name.getText().toString()), 8000);

		name.setText("小麦");
		info.findViewById(R.id.rl_height).performClick();
		// The height row opens a picker whose submit is tapped without scrolling, so the value the
		// picker starts on is what gets saved; the assertion below expects "165".
		info.findViewById(R.id.pv_btn_submit).performClick();
		info.findViewById(R.id.tv_right_title).performClick();
		Host.waitUntil(info::isFinishing, 5000);
		assertEquals("小麦", me.get("nickname"));
		assertEquals("165", me.get("height"));
	}

	@Test
	public void setMyPhotoShowPrice() {
		Activity price = Robolectric.buildActivity(AlterPriceActivity.class, new Intent(app, AlterPriceActivity.class)).setup().get();
		EditText photo = (EditText) price.findViewById(R.id.et_buyshow);
		// The field first shows the server's price with a currency sign and two decimals; after a
		// save it shows the typed value with the sign but no decimals.
		Host.waitUntil(() -> "¥200.00".equals(photo.getText().toString()), 5000);

		photo.setText("260");
		photo.onEditorAction(EditorInfo.IME_ACTION_DONE);
		Host.waitUntil(() -> "¥260".equals(photo.getText().toString()), 5000);
		assertEquals("260", me.get("photo_price"));

		// typed, then saved by a touch on the screen around the fields
		photo.requestFocus();
		photo.setText("280");
		View around = price.findViewById(R.id.layout_parent);
		// The touch lands near the bottom left of layout_parent, outside the fields, and must make
		// the screen save the focused field's text.
		around.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, around.getHeight() - 5, 0));
		Host.waitUntil(() -> "280".equals(me.get("photo_price")), 5000);
		Host.waitUntil(() -> "¥280".equals(photo.getText().toString()), 5000);
	}
}
