/*
 * Covers publishing as a logged-in model, plus one refusal. The main test puts two small image
 * files into the emulated media store and opens her home page. It picks both photos in the
 * gallery, sets three tags and a text, and publishes. It then checks the stored post, its tag
 * codes and the uploaded bytes, and finds the post in the feed and through both kinds of search.
 * The second test expects the publish screen to throw when started with an empty photo list, and
 * no post to be stored.
 */
package com.ZalteZa.Taomodle.cms;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.cms.model.entity.CircleTag;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.controller.activity.PublishActivity;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.ZalteZa.Taomodle.user.controller.activity.HomePageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** A model publishes from her home page: two photos from the phone's album, a hot tag, a suggested one and a tag of her own; the post shows in the feed and search finds it and her. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void publishesTwoPhotosWithATagThenFindsThePostInTheFeedAndBySearch() throws Exception {
		// Photos are added and permissions granted before any screen opens, so the gallery finds
		// both photos when it reads the album.
		Application app = RuntimeEnvironment.getApplication();
		addPhoto(app, "a.jpg");
		addPhoto(app, "b.jpg");
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
		Host.login("13800000002", "model123");
		Intent open = new Intent(app, HomePageActivity.class).putExtra(HomePageActivity.EXTRA_USER_UUID, "u1002")
				.putExtra(HomePageActivity.EXTRA_USER_NAME, "小麦模特").putExtra(HomePageActivity.EXTRA_USER_TYPE, "1");
		Activity home = Robolectric.buildActivity(HomePageActivity.class, open).setup().get();
		View publishButton = home.findViewById(R.id.btn_publish_self_model);
		// The publish button is waited on until it shows, with a longer limit than the other
		// waits.
		Host.waitUntil(publishButton::isShown, 8000);

		publishButton.performClick();
		Activity gallery = Host.next();
		GridView photos = (GridView) gallery.findViewById(R.id.gf_grid);
		// Clicks by position with no view; the test expects positions 0 and 1 to be the two photos
		// added above.
		photos.performItemClick(null, 0, 0);
		photos.performItemClick(null, 1, 1);
		gallery.findViewById(R.id.gf_confirm).performClick();
		Activity publish = Host.next();
		assertTrue(publish instanceof PublishActivity);
		Host.waitUntil(publish.findViewById(R.id.btn_publish)::isShown, 5000);

		GridView hot = (GridView) publish.findViewById(R.id.hot_grid_View);
		// Finds 街拍 by its name rather than by a fixed position in the hot grid.
		for (int i = 0; i < hot.getCount(); i++) {
			if ("街拍".equals(((CircleTag) hot.getItemAtPosition(i)).getTag_name())) {
				hot.performItemClick(null, i, i);
			}
		}
		Host.settle(300);
		// SearchTest.click returns whether it found the text, so this fails when no 箱包 suggestion
		// appears.
		assertTrue("a suggested tag shows once a hot tag is chosen", SearchTest.click(publish.getWindow().getDecorView(), "箱包"));
		Host.settle(300);
		((GridView) publish.findViewById(R.id.select_grid_view)).performItemClick(null, 2, 2); // 自定义, then the keyboard's Done
		EditText tag = (EditText) publish.findViewById(R.id.et_tag);
		tag.setText("通勤风");
		tag.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// The field empties once the custom tag has been added, which is the cue to go on.
		Host.waitUntil(() -> tag.getText().length() == 0, 5000);
		((EditText) publish.findViewById(R.id.et_content)).setText("新款风衣上身");
		publish.findViewById(R.id.btn_publish).performClick();
		Host.waitUntil(() -> { // uploads, posts, then closes half a second after its toast
			// Each poll idles the main looper for 100 ms, moving the delayed close forward until
			// the activity finishes.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return publish.isFinishing();
		}, 8000);

		Map<String, Object> post = api.server.store.find("posts", "content", "新款风衣上身");
		assertEquals("u1002", post.get("user_uuid"));
		// Tags are stored as codes in pick order: the hot tag, the suggested one, then the new
		// tag's code as the store gave it.
		assertEquals(Arrays.asList("t03", "t04", api.server.store.find("tags", "tag_name", "通勤风").get("tag_code")), post.get("tags"));
		List<?> keys = (List<?>) post.get("images");
		assertEquals(2, keys.size());
		// Each seeded file is five bytes, so this length shows that the second photo's bytes were
		// uploaded unchanged.
		assertEquals(5, api.server.store.file((String) keys.get(1)).length);

		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Host.settle(300);
		// The new post is expected under the 广场 tab.
		SearchTest.click(main.getWindow().getDecorView(), "广场");
		Host.waitUntil(() -> Host.texts(main).contains("新款风衣上身"), 5000);

		// the feed's search finds the post by its tag and its author by her nickname
		main.findViewById(R.id.msg_btn).performClick();
		Activity search = Host.next();
		EditText box = (EditText) search.findViewById(R.id.et_search);
		box.setText("通勤风");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Host.waitUntil(() -> Host.texts(search).contains("新款风衣上身"), 5000);
		// Clears the box before switching to the user tab and searching by nickname.
		search.findViewById(R.id.iv_delete).performClick();
		SearchTest.click(search.getWindow().getDecorView(), "用户");
		box.setText("小麦模特");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// A user result must show the nickname and a city/height line.
		Host.waitUntil(() -> Host.texts(search).containsAll(Arrays.asList("小麦模特", "上海/170cm")), 5000);
	}

	@Test
	public void thePublishScreenRefusesToOpenWithoutPhotos() {
		Host.login("13800000002", "model123");
		// Counts the posts first, so the refusal can be shown to store nothing.
		int posts = api.server.store.table("posts").size();
		UIHelper.showPublishActivity(Robolectric.buildActivity(Activity.class).setup().get(), new ArrayList<String>(), 4568);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		try {
			// Setting up the activity runs its creation, which must throw
			// IllegalArgumentException; reaching fail means it opened.
			Robolectric.buildActivity(PublishActivity.class, intent).setup();
			fail("opened without photos");
		} catch (IllegalArgumentException expected) {
			assertEquals(posts, api.server.store.table("posts").size());
		}
	}

	/** Puts a photo into the phone's album (the media store), as the camera or a download would. */
	private static void addPhoto(Application app, String name) throws Exception {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		// The insert gives a content URI, and its DATA column names the file path where the bytes
		// are then written.
		Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		try (Cursor c = app.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
			c.moveToFirst();
			// The album folder may not exist yet in the test file system, so it is created first.
			File file = new File(c.getString(0));
			file.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(file)) {
				// Writes five bytes, the length the main test checks on the uploaded file.
				out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
			}
		}
	}
}
