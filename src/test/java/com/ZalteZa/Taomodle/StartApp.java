package com.ZalteZa.Taomodle;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import apistub.ApiServer;

/**
 * The start command (see README): the API stand-in, then the app under Robolectric from the manifest's
 * launcher, each screen it starts followed until it settles; prints the screen reached and its texts and
 * writes target/screen.png. Not one of the tests (its name has no Test suffix).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		ApiServer api = Host.startApi(Integer.getInteger("api.port", ApiServer.DEFAULT_PORT));
		System.out.println("API stand-in: " + api.baseUrl());
		try {
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			Activity screen = Robolectric.buildActivity(
					Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
			screen = Host.follow(screen, 6000);
			print(screen);
			if (screen instanceof com.ZalteZa.Taomodle.index.controller.GuideActivity) {
				System.out.println("(first run: a user taps the guide's enter button)");
				screen.findViewById(R.id.app_go).performClick();
				screen = Host.follow(screen, 4000);
				print(screen);
			}
			Host.screenshot(screen, "target/screen.png");
			System.out.println("screen written to target/screen.png");
		} finally {
			api.stop();
		}
	}

	private static void print(Activity screen) {
		System.out.println("activity: " + screen.getClass().getName());
		for (String text : Host.texts(screen)) {
			System.out.println("  " + text);
		}
	}
}
