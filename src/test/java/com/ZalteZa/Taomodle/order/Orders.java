package com.ZalteZa.Taomodle.order;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.order.controller.activity.OrderDetailActivity;
import com.jungly.gridpasswordview.GridPasswordView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import apistub.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the order tests do as a user: pick photos, tap, hand results back, pay in pop-ups, open list rows. */
final class Orders {

	private Orders() {
	}

	/** The phone holds n photos (and a video) the media store lists; camera and storage are granted. */
	static void gallery(int n) throws Exception {
		final MatrixCursor photos = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
		for (int i = 0; i < n; i++) {
			File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + i + ".png");
			Files.copy(Paths.get("stubs/server/files/seed/dress1.png"), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
			photos.addRow(new Object[] {f.getPath()});
		}
		File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "show.mp4");
		Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
		final String videoPath = video.getPath();
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Host.PhotoStore() {
			@Override
			public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
				MatrixCursor c = new MatrixCursor(projection != null ? projection : new String[] {MediaStore.MediaColumns.DATA});
				boolean isVideo = uri.toString().contains("video");
				int rows = isVideo ? 1 : photos.getCount();
				for (int i = 0; i < rows; i++) {
					photos.moveToPosition(isVideo ? 0 : i);
					Object[] row = new Object[c.getColumnCount()];
					for (int k = 0; k < row.length; k++) {
						row[k] = c.getColumnName(k).equals(MediaStore.MediaColumns.DATA) ? (isVideo ? videoPath : photos.getString(0)) : "0";
					}
					c.addRow(row);
				}
				return c;
			}
		});
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
	}

	/** Taps the grid's add cell and picks the first n photos in the gallery screen it opens. */
	static void pick(View grid, int n) {
		ViewGroup g = (ViewGroup) grid;
		tap(g.getChildAt(g.getChildCount() - 1));
		Activity gallery = Host.next();
		GridView photos = (GridView) gallery.findViewById(R.id.gf_grid);
		for (int i = 0; i < n; i++) {
			photos.performItemClick(null, i, i);
		}
		tap(gallery.findViewById(R.id.gf_confirm));
	}

	/** A screen to start others from (as the app's own screens do). */
	static Activity screen() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Taps a view as a user does: only what can be tapped. */
	static void tap(View v) {
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("not clickable", v.isClickable() || v.hasOnClickListeners());
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the view once it shows (many show only when their screen's data has come back). */
	static void tap(Activity a, int id) {
		Host.waitUntil(() -> shown(a.getWindow().getDecorView(), id) != null, 5000);
		tap(shown(a.getWindow().getDecorView(), id));
	}

	/** The view with the id that is on screen (pages of a pager each hold their own). */
	static View shown(View v, int id) {
		if (v.getId() == id && v.isShown()) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = shown(((ViewGroup) v).getChildAt(i), id);
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	/** Taps an enabled bottom bar (CommonBottomBar). */
	static void bar(Activity a, int id) {
		View bar = a.findViewById(id).findViewById(R.id.rl_common_title);
		Host.waitUntil(bar::isShown, 5000);
		assertTrue("bottom bar not enabled", bar.isClickable());
		tap(bar);
	}

	/** Taps the item of the list or grid that shows the text, as a user's tap on it does. */
	static void tapItem(android.widget.AdapterView<?> list, String text) {
		Host.waitUntil(() -> frame() && itemIndex(list, text) >= 0, 5000);
		int i = itemIndex(list, text);
		list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, list.getFirstVisiblePosition() + i);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int itemIndex(android.widget.AdapterView<?> list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (contains(list.getChildAt(i), text)) {
				return i;
			}
		}
		return -1;
	}

	/** Taps the first view on the screen that shows the text and takes taps. */
	static void tapText(Activity a, String text) {
		View v = find(a.getWindow().getDecorView(), text);
		assertTrue("no " + text, v != null);
		tap(v);
	}

	private static View find(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
			for (View t = v; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
				if (t.hasOnClickListeners()) {
					return t;
				}
			}
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	static String text(Activity a, int id) {
		return ((android.widget.TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Hands the finished child screen's result to the screen that started it, as the system does. */
	static void back(Activity parent, Activity child) {
		Host.waitUntil(child::isFinishing, 5000);
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), Host.copy(shadowOf(child).getResultIntent()));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The pop-up window shown last over the screen. */
	static View popup(Activity a) {
		Host.settle(50);
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
		return views.get(views.size() - 1);
	}

	/** In the pay pop-up: chooses the wallet, confirms, types the pay password. */
	static void payFromWallet(Activity a, String password) {
		View pay = popup(a);
		tap(pay.findViewById(R.id.tv_rest_money));
		tap(pay.findViewById(R.id.tv_surepay));
		Host.waitUntil(() -> popup(a).findViewById(R.id.pswView) != null, 5000);
		GridPasswordView grid = (GridPasswordView) popup(a).findViewById(R.id.pswView);
		((EditText) grid.getChildAt(0)).setText(password);
	}

	/** A new order between the seeded merchant u1001 and model u1002 (a copy of the seeded o9001) in the given status. */
	static Map<String, Object> order(ApiServer api, String goods, String status, String... fields) {
		Map<String, Object> o = new LinkedHashMap<>(api.store.find("orders", "order_uuid", "o9001"));
		o.put("order_uuid", api.store.newId("o"));
		o.put("goods_uuid", api.store.newId("g"));
		o.put("goods_name", goods);
		o.put("status", status);
		o.put("evaluate_at", "0");
		o.put("photo_deadline", "2099-01-01");
		o.put("created_at", "2099-01-01 00:00:0" + api.store.table("orders").size() % 10);
		int at = Integer.parseInt(status);
		o.put("paid_at", at < 2 ? "" : o.get("paid_at"));
		o.put("signed_at", at < 3 ? "" : o.get("signed_at"));
		o.put("finished_at", at != 11 ? "" : o.get("finished_at"));
		for (int i = 0; i < fields.length; i += 2) {
			o.put(fields[i], fields[i + 1]);
		}
		return api.store.add("orders", o);
	}

	/** Opens an order's detail (as a list row or a message does). */
	static Activity detail(Object orderUuid) {
		screen().startActivity(new android.content.Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_uuid", (String) orderUuid));
		return Host.next();
	}

	/** In the review screen, passes every listed photo (scrolling down the list). */
	static void verifyAll(Activity verify) {
		ListView list = verify.findViewById(R.id.lv_verify_list);
		Host.waitUntil(() -> frame() && list.getAdapter() != null && list.getChildCount() > 0, 5000);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			tap(rowAt(list, i).findViewById(R.id.tv_btn_ok));
		}
	}

	/** The list's row at the position, scrolled to. */
	static View rowAt(ListView list, int position) {
		list.setSelection(position);
		frame();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Lets the screen lay out again (the time of a frame passes). */
	static boolean frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		return true;
	}

	/** Opens my orders (as the me tab does) on the tab with the title. */
	static Activity orders(String userType, String tab) {
		UIHelper.showOrderListActivity(screen(), userType);
		Activity list = Host.next();
		Host.settle(200);
		tapText(list, tab);
		return list;
	}

	/** The button with the text in the list row that shows the goods name, once a list holds that row. */
	static View rowButton(Activity a, String goods, String button) {
		View[] found = new View[1];
		Host.waitUntil(() -> {
			found[0] = null;
			for (ListView list : lists(a.getWindow().getDecorView(), new ArrayList<>())) {
				for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
					if (contains(list.getChildAt(i), goods)) {
						found[0] = find(list.getChildAt(i), button);
					}
				}
			}
			return found[0] != null;
		}, 5000);
		return found[0];
	}

	private static List<ListView> lists(View v, List<ListView> out) {
		if (v instanceof ListView && v.isShown()) {
			out.add((ListView) v);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			lists(((ViewGroup) v).getChildAt(i), out);
		}
		return out;
	}

	private static boolean contains(View v, String text) {
		if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
			return true;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (contains(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
