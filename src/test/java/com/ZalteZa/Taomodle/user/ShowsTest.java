package com.ZalteZa.Taomodle.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.user.controller.activity.PurchasedProductshowActivity;
import com.ZalteZa.Taomodle.user.controller.activity.PurchasedVideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shows a merchant bought: the photos, saved to the phone, and the video, played. */
@RunWith(RobolectricTestRunner.class)
public class ShowsTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void aMerchantSavesHisPhotoShowAndPlaysHisVideoShow() {
		Host.login("13800000001", "merchant123");
		Application app = RuntimeEnvironment.getApplication();
		Activity photos = Robolectric.buildActivity(PurchasedProductshowActivity.class, new Intent(app, PurchasedProductshowActivity.class)).setup().get();
		Host.waitUntil(() -> Host.texts(photos).contains("春季连衣裙"), 5000);
		photos.findViewById(R.id.ll_root).performClick();
		Activity download = Host.next();
		download.findViewById(R.id.tv_right_title).performClick(); // 全选
		download.findViewById(R.id.tv_pay_button).performClick();
		Host.waitUntil(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()), 5000);
		assertTrue(new File(AppConfig.DEFAULT_SAVE_FILE_PATH, "dress2.png").isFile());

		Activity videos = Robolectric.buildActivity(PurchasedVideoActivity.class, new Intent(app, PurchasedVideoActivity.class)).setup().get();
		Host.waitUntil(() -> Host.texts(videos).contains("男士休闲夹克"), 5000);
		videos.findViewById(R.id.ll_root).performClick();
		assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("url").endsWith("/files/seed/jacket.mp4"));
	}
}
