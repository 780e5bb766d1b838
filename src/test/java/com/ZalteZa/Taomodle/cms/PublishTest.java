package com.ZalteZa.Taomodle.cms;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.controller.activity.PublishActivity;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.PhotoSelectActivity;
import com.ZalteZa.Taomodle.user.controller.activity.HomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishTest {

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
	public void modelPublishesTwoPhotosWithATag() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		final String[] photos = {photo(app, "a.jpg"), photo(app, "b.jpg")};
		for (String name : new String[] {"a.jpg", "b.jpg"}) {
			android.content.ContentValues v = new android.content.ContentValues();
			v.put(MediaStore.Images.Media.DISPLAY_NAME, name);
			v.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			android.net.Uri u = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
			android.database.Cursor c1 = app.getContentResolver().query(u, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
			c1.moveToFirst();
			File f = new File(c1.getString(0));
			System.out.println("DATA " + f + " " + f.getParentFile().exists());
			f.getParentFile().mkdirs();
			try (java.io.OutputStream out = new FileOutputStream(f)) {
				out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
			}
			System.out.println("INS " + u);
		}
		android.database.Cursor cc = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		while (cc.moveToNext()) System.out.println("CURSOR " + cc.getString(0) + " " + new File(cc.getString(0)).length());
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
		Host.login("13800000002", "model123");

		final Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.GalleryFinal.openGalleryMuti(1, 9, new com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.GalleryFinal.OnHanlderResultCallback() {
			public void onHanlderSuccess(int r, List<com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.model.PhotoInfo> l) {
				java.util.ArrayList<String> p = new java.util.ArrayList<>();
				for (com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.model.PhotoInfo i : l) p.add(i.getPhotoPath());
				UIHelper.showPublishActivity(home, p, 4568);
			}
			public void onHanlderFailure(int r, String m) { throw new AssertionError(m); }
		});
		Activity gallery = Host.next();
		assertTrue(gallery instanceof PhotoSelectActivity);
		GridView grid = (GridView) gallery.findViewById(R.id.gf_grid);
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 1, 1);
		gallery.findViewById(R.id.gf_confirm).performClick();
		Activity publish = Host.next();
		assertTrue(publish instanceof PublishActivity);
		View button = publish.findViewById(R.id.btn_publish);
		Host.waitUntil(() -> button.getVisibility() == View.VISIBLE, 5000);
		GridView hot = (GridView) publish.findViewById(R.id.hot_grid_View);
		System.out.println("HOT " + hot + " " + Host.texts(publish));
		hot.performItemClick(null, 0, 0);
		((EditText) publish.findViewById(R.id.et_content)).setText("新品外套上身");
		button.performClick();
		Host.settle(4000);
		System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + publish.isFinishing() + " " + api.store.table("posts").size());
		Map<String, Object> post = api.store.find("posts", "content", "新品外套上身");
		System.out.println("POST " + post);
		assertEquals(2, ((List<?>) post.get("images")).size());
	}

	private static String photo(Application app, String name) throws Exception {
		File f = new File(app.getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
		}
		return f.getAbsolutePath();
	}
}
