/*
 * Logs in as the model, writes a 3 KB file into the app's own cache directory, and opens settings
 * to check that the cache size label reads 3KB. Clearing the cache must set the label to 0KB at
 * once and delete the file. The about and change-password buttons are then checked by the screen
 * each one starts.
 */
package com.ZalteZa.Taomodle.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.cache.CacheManager;
import com.ZalteZa.Taomodle.user.controller.activity.AboutActivity;
import com.ZalteZa.Taomodle.user.controller.activity.ForgetPasswordActivity;
import com.ZalteZa.Taomodle.user.controller.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings: the cache's size, clearing it, the about page, changing the password. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void theCacheShowsItsSizeAndClears() throws IOException {
		Host.login("13800000002", "model123");
		Application app = RuntimeEnvironment.getApplication();
		File cached = new File(CacheManager.getOwnCacheDirectory(app, "/yunmodel/cache"), "page.cache");
		try (FileOutputStream out = new FileOutputStream(cached)) {
			// 3 * 1024 zero bytes make exactly 3 KB, which the label must show as "3KB".
			out.write(new byte[3 * 1024]);
		}
		Activity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
		TextView size = (TextView) settings.findViewById(R.id.cache_size);
		Host.waitUntil(() -> "3KB".equals(size.getText().toString()), 5000);

		settings.findViewById(R.id.btn_clearCache).performClick();
		// Clearing is checked right after the click, without waiting, so the label and the file
		// must both change before performClick returns.
		assertEquals("0KB", size.getText().toString());
		assertFalse(cached.exists());

		Host.settle(50);
		settings.findViewById(R.id.btn_about).performClick();
		assertTrue(Host.next() instanceof AboutActivity);

		Host.settle(50);
		settings.findViewById(R.id.btn_alter_password).performClick();
		assertTrue(Host.next() instanceof ForgetPasswordActivity);
	}
}
