package com.ZalteZa.Taomodle;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.user.model.LoginUser1;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;
import butterknife.internal.DebouncingOnClickListener;
import cz.msebera.android.httpclient.Header;
import de.greenrobot.event.EventBus;
import apistub.Store;

import static org.robolectric.Shadows.shadowOf;

/** The host's part for the tests and the start command: the API stand-in, the looper, the screens started. */
public final class Host {

	private Host() {
	}

	/** Starts the API stand-in on the port (0: a free one) and points the app's API setting at it. */
	public static ApiServer startApi(int port) throws IOException {
		ApiServer api = new ApiServer(Store.seeded()).start(port);
		System.setProperty("taomodle.api.url", api.baseUrl());
		api.beforeStop = Host::finishRequests;
		clicksEnabled();
		freshEventBus();
		return api;
	}

	/**
	 * The app's event bus is one static instance; screens left from an earlier test (never destroyed) would still get
	 * and answer this test's events, so each test starts with a new one.
	 */
	private static void freshEventBus() {
		try {
			Field bus = EventBus.class.getDeclaredField("defaultInstance");
			bus.setAccessible(true);
			bus.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * ButterKnife's click debounce: a click turns its static flag off until a task posted to the looper turns it on;
	 * when a test ends right after a click, the next test's looper never runs that task, so it is turned on here.
	 */
	private static void clicksEnabled() {
		try {
			Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
			enabled.setAccessible(true);
			enabled.setBoolean(null, true);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Logs in as the user, through the app's own login request and session store, as the login screen does. */
	public static void login(String mobile, String password) {
		final boolean[] done = {false};
		LoginUser1.login(mobile, password, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int code, Header[] headers, byte[] body) {
				AppContext.getInstance().saveUserInfo(new Gson().fromJson(new String(body), LoginUser1.class).getData());
				done[0] = true;
			}

			@Override
			public void onFailure(int code, Header[] headers, byte[] body, Throwable error) {
				throw new AssertionError("login failed", error);
			}
		});
		waitUntil(() -> done[0], 5000);
	}

	/**
	 * Lets the app's requests under way answer within the test that made them: an answer arriving after the test
	 * would be handled on the next test's looper, by screens that are gone.
	 */
	static void finishRequests() {
		ExecutorService pool = ApiHttpClient.getHttpClient().getThreadPool();
		if (pool instanceof ThreadPoolExecutor) {
			waitUntil(() -> ((ThreadPoolExecutor) pool).getActiveCount() == 0, 5000);
		}
	}

	/** Runs the main looper, letting the app's network threads answer, until the condition holds. */
	public static void waitUntil(BooleanSupplier done, long timeoutMs) {
		// three times the time given: a loaded machine answers slower, and a condition met ends the wait at once
		long end = System.currentTimeMillis() + 3 * timeoutMs;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			sleep(20);
		}
	}

	/** Runs the main looper for a while (real time: the app's threads and timers go on meanwhile). */
	public static void settle(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next activity the app started, created and resumed as the system would, or null. */
	public static Activity next() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		if (intent.getComponent() == null) { // an implicit intent: the activity the manifest's filters name
			intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
		}
		try {
			// an implicit intent (the IM's rong://... conversation URI) goes to the activity the manifest names for it
			String name = intent.getComponent() != null ? intent.getComponent().getClassName()
					: RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
			Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
			return Robolectric.buildActivity(cls, copy(intent)).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The intent as the system hands it over: its extras copied through a parcel, not shared with the sender. */
	public static Intent copy(Intent intent) {
		if (intent == null) {
			return null;
		}
		Parcel p = Parcel.obtain();
		try {
			intent.writeToParcel(p, 0);
			p.setDataPosition(0);
			return Intent.CREATOR.createFromParcel(p);
		} finally {
			p.recycle();
		}
	}

	/** Follows the screens the app starts, running the looper, until none starts for the quiet time. */
	public static Activity follow(Activity current, long quietMs) {
		long end = System.currentTimeMillis() + quietMs;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Activity next = next();
			if (next != null) {
				current = next;
				end = System.currentTimeMillis() + quietMs;
			}
			sleep(20);
		}
		return current;
	}

	/** The texts of the visible text views on the screen, in layout order. */
	public static List<String> texts(Activity activity) {
		List<String> out = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.toString().trim().length() > 0) {
				out.add(t.toString().trim());
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}

	/** Draws the screen into a PNG file. */
	public static void screenshot(Activity activity, String file) throws IOException {
		View root = activity.getWindow().getDecorView();
		int w = root.getWidth() > 0 ? root.getWidth() : 480;
		int h = root.getHeight() > 0 ? root.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The API stand-in around each test of a class: {@code @Rule public final Host.Api api = new Host.Api();} */
	public static final class Api extends org.junit.rules.ExternalResource {
		public ApiServer server;

		@Override
		protected void before() throws IOException {
			server = startApi(0);
		}

		@Override
		protected void after() {
			server.stop();
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** A media store that only answers queries: the tests' photos on the device, as the app's gallery reads them. */
	public abstract static class PhotoStore extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
