package com.ZalteZa.Taomodle.index;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.service.SplashImageService;
import com.ZalteZa.Taomodle.index.controller.GuideActivity;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.ZalteZa.Taomodle.index.controller.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the first run goes splash, guide, then the main screen; a later run shows the downloaded ad with
 * its countdown, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void firstRunShowsTheGuideThenTheTabsAndALaterRunShowsTheAdFirst() {
		Activity screen = Host.follow(Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get(), 1500);
		assertTrue(screen instanceof GuideActivity);

		screen.findViewById(R.id.app_go).performClick();
		screen = Host.follow(screen, 1500);
		assertTrue(screen instanceof MainActivity);
		assertTrue(Host.texts(screen).containsAll(Arrays.asList("圈子", "消息", "我的")));
		// the feed tab shows the posts the API holds
		Activity main = screen;
		Host.waitUntil(() -> Host.texts(main).contains("春季新款连衣裙试穿"), 5000);

		// the start asked for the ads and started the service that downloads them: the system runs it
		for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			SplashImageService service = Robolectric.buildIntentService(SplashImageService.class, intent).create()
					.startCommand(0, 1).get();
			Host.waitUntil(() -> shadowOf(service).isStoppedBySelf(), 5000);
		}

		// a later start shows the ad with its countdown, then the tabs
		Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
		Host.waitUntil(() -> Host.texts(splash).contains("4 秒"), 1000);
		assertEquals(1, ((ViewPager) splash.findViewById(R.id.view_pager)).getAdapter().getCount());
		assertNull(Host.next());
		screen = Host.follow(splash, 6000);
		assertTrue(screen instanceof MainActivity);
	}
}
