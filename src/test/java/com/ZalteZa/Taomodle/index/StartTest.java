package com.ZalteZa.Taomodle.index;

import android.app.Activity;
import android.content.Intent;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.index.controller.GuideActivity;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.ZalteZa.Taomodle.index.controller.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

/** The start: the first run goes splash, guide, then the main screen; a later run goes straight to it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void firstRunShowsTheGuideThenTheTabsAndALaterRunGoesStraightToThem() {
		Activity screen = Host.follow(Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get(), 1500);
		assertTrue(screen instanceof GuideActivity);

		screen.findViewById(R.id.app_go).performClick();
		screen = Host.follow(screen, 1500);
		assertTrue(screen instanceof MainActivity);
		assertTrue(Host.texts(screen).containsAll(Arrays.asList("圈子", "消息", "我的")));
		// the feed tab shows the posts the API holds
		Activity main = screen;
		Host.waitUntil(() -> Host.texts(main).contains("春季新款连衣裙试穿"), 5000);

		screen = Host.follow(Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get(), 1500);
		assertTrue(screen instanceof MainActivity);
	}
}
