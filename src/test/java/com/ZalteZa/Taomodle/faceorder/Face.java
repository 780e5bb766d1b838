package com.ZalteZa.Taomodle.faceorder;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the face-order tests do as a user: pick photos from the phone's gallery, tap bottom bars, fill number dialogs. */
final class Face {

	private Face() {
	}

	/** The phone's gallery holds n small photos on the external storage; camera and storage are granted. */
	static void gallery(int n) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		final String[] photos = new String[n];
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
		dir.mkdirs();
		for (int i = 0; i < n; i++) {
			File f = new File(dir, "p" + i + ".jpg");
			try (FileOutputStream out = new FileOutputStream(f)) {
				out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) i, 2, 3});
			}
			photos[i] = f.getAbsolutePath();
		}
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Host.PhotoStore() {
			@Override
			public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
				MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
				for (String p : photos) {
					c.addRow(new Object[]{p});
				}
				return c;
			}
		});
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
	}

	/** Taps the grid's add cell and picks the first n photos of the gallery. */
	static void pick(ViewGroup grid, int n) {
		tap(grid.getChildAt(grid.getChildCount() - 1));
		Activity gallery = Host.next();
		GridView g = (GridView) gallery.findViewById(R.id.gf_grid);
		for (int i = 0; i < n; i++) {
			g.performItemClick(null, i, i);
		}
		tap(gallery, R.id.gf_confirm);
	}

	/** The next screen the app starts, waiting for it while the app's requests answer. */
	static Activity next() {
		Activity[] next = {null};
		Host.waitUntil(() -> (next[0] = Host.next()) != null, 8000);
		return next[0];
	}

	/** Waits until the screen shows the texts. */
	static void shows(Activity a, String... texts) {
		try {
			Host.waitUntil(() -> Host.texts(a).containsAll(Arrays.asList(texts)), 8000);
		} catch (AssertionError e) {
			throw new AssertionError(a.getClass().getSimpleName() + " shows " + Host.texts(a));
		}
	}

	/** Confirms the open dialog. */
	static void confirm() {
		tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
	}

	/** A face order of the merchant u1001 in the store, at the status, created now (a copy of the seeded one). */
	static Map<String, Object> order(ApiServer api, String goods, String status) {
		Map<String, Object> o = new LinkedHashMap<>(api.store.find("face_orders", "order_uuid", "fo7001"));
		o.put("order_uuid", api.store.newId("fo"));
		o.put("goods_name", goods);
		o.put("status", status);
		o.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		o.put("created_ms", System.currentTimeMillis());
		if (Integer.parseInt(status) < 18) {
			o.remove("paid_at");
		}
		return api.store.add("face_orders", o);
	}

	/** Taps a view as a user does (one tap at a time: ButterKnife lets the next one through once the looper ran). */
	static void tap(View v) {
		shadowOf(Looper.getMainLooper()).idle();
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the view once it shows (many show only when their screen's data has come back). */
	static void tap(Activity a, int id) {
		View v = a.findViewById(id);
		Host.waitUntil(v::isShown, 5000);
		tap(v);
	}

	/** The user's newest face order, opened from their list: the screen its status routes to. */
	static Activity open(Class<? extends Activity> list, Class<? extends Activity> step) {
		row(Robolectric.buildActivity(list, new Intent()).setup().get(), R.id.recycler_view, 0);
		Activity screen = next();
		assertEquals(step, screen.getClass());
		return screen;
	}

	/** Taps the row at the position of a list once the list shows it. */
	static void row(Activity a, int id, int position) {
		row(a.getWindow().getDecorView(), id, position);
	}

	static void row(View root, int id, int position) {
		tap(item(root, id, position));
	}

	/** The row at the position of a list, once the list shows it. */
	static View item(View root, int id, int position) {
		RecyclerView list = (RecyclerView) root.findViewById(id);
		list.scrollToPosition(position);
		Host.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 8000);
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	/** In the pay popup: picks the way (balance or Alipay), taps pay, and for the balance types the pay password. */
	static void pay(int way, String password) {
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		tap(pop.getContentView().findViewById(way));
		tap(pop.getContentView().findViewById(R.id.tv_surepay));
		if (password != null) {
			PopupWindow pin = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			find(pin.getContentView(), EditText.class).setText(password);
		}
	}

	/** Taps a CommonBottomBar. */
	static void bar(Activity a, int id) {
		View bar = a.findViewById(id).findViewById(R.id.rl_common_title);
		Host.waitUntil(bar::isShown, 5000);
		tap(bar);
	}

	/** Types into the open input dialog and confirms it. */
	static void answer(String text) {
		Dialog d = ShadowDialog.getLatestDialog();
		find(d.getWindow().getDecorView(), EditText.class).setText(text);
		tap(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
	}

	static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v)) {
			return type.cast(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T t = find(((ViewGroup) v).getChildAt(i), type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}
}
