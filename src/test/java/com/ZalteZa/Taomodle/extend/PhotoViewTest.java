package com.ZalteZa.Taomodle.extend;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.time.Duration;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.thirdpart.photo.PhotoViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A post's photos full screen: opens at the tapped one; a long press saves it with the QR code. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {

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
	public void opensAtTheTappedPhotoAndALongPressSavesIt() {
		// the intent the post page builds when a user taps its second photo
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class);
		intent.putStringArrayListExtra("extra_image_urls", new ArrayList<>(Arrays.asList(
				ApiServer.fileUrl("seed/dress1.png"), ApiServer.fileUrl("seed/dress2.png"))));
		intent.putExtra("extra_index", 1);
		intent.putExtra("headicon", ApiServer.fileUrl("seed/avatar1.png"));
		PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
		Host.settle(500);
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.view_pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());

		ImageView photo = (ImageView) pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.photo);
		Host.waitUntil(() -> photo.getDrawable() != null, 5000);
		// a long press on the photo
		photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(menu).clickOnItem(0);
		Host.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
		assertEquals("图片已保存到" + AppConfig.DEFAULT_SAVE_FILE_PATH, ShadowToast.getTextOfLatestToast());
		assertEquals(1, new File(AppConfig.DEFAULT_SAVE_FILE_PATH).listFiles().length);
		// the saved picture carries the QR code
		assertNotNull(((ImageView) viewer.findViewById(R.id.merge_qr)).getDrawable());
	}
}
