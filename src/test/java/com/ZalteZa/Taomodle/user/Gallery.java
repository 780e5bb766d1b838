package com.ZalteZa.Taomodle.user;

import android.app.Activity;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/** The device's photos: files listed by the media store, where the app's gallery screen finds them. */
final class Gallery {

	private Gallery() {
	}

	/** Puts n photos on the device. */
	static void photos(int n) throws IOException {
		final MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
		for (int i = 0; i < n; i++) {
			File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + i + ".png");
			Files.copy(Paths.get("stubs/server/files/seed/dress1.png"), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
			rows.addRow(new Object[] {f.getPath()});
		}
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Host.PhotoStore() {
			@Override
			public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
				MatrixCursor c = new MatrixCursor(rows.getColumnNames());
				for (rows.moveToFirst(); !rows.isAfterLast(); rows.moveToNext()) {
					c.addRow(new Object[] {rows.getString(0)});
				}
				return c;
			}

			@Override
			public String getType(Uri uri) {
				return "image/png";
			}
		});
	}

	/** In the gallery screen the app opened, taps the photos at the positions, then confirms (when several may be picked). */
	static void pick(int... positions) {
		Activity gallery = Host.next();
		GridView grid = (GridView) gallery.findViewById(R.id.gf_grid);
		for (int p : positions) {
			grid.performItemClick(null, p, p);
		}
		View confirm = gallery.findViewById(R.id.gf_confirm);
		if (confirm.getVisibility() == View.VISIBLE) {
			confirm.performClick();
		}
	}
}
