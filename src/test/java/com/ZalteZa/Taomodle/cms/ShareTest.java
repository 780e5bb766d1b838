/*
 * Opens the share board from one feed row three times and picks a different item each time. A
 * platform item ends in a failure toast, and copying puts the post's link on the clipboard. The QR
 * item opens a card screen whose QR image is decoded with ZXing and must read back as that same
 * link. Native graphics mode gives Bitmap and Canvas real pixels, which the decode depends on.
 */
package com.ZalteZa.Taomodle.cms;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.controller.activity.ShareActivity;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a post: the share board, copying its link, its QR card; a platform without its app says so. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void theShareBoardCopiesTheLinkAndMakesTheQrCard() throws Exception {
		Host.login("13800000001", "merchant123");
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The feed counts as ready once its 热门 text shows.
		Host.waitUntil(() -> Host.texts(main).contains("热门"), 5000);
		View row = Feed.row(Feed.list(main.findViewById(android.R.id.content)), "男士夹克街拍");

		// Each tap opens a fresh board dialog, and board works on the latest one.
		row.findViewById(R.id.btn_share).performClick();
		board("微信");
		// The platform item gives no share here, so the check is the failure toast.
		Host.waitUntil(() -> "分享失败啦".equals(ShadowToast.getTextOfLatestToast()), 2000);

		row.findViewById(R.id.btn_share).performClick();
		board("复制链接");
		ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
		// The link is AppConfig's share prefix followed by c2002, the id of this post.
		assertEquals(AppConfig.CIRCLE_SHARE + "c2002", cm.getPrimaryClip().getItemAt(0).getText().toString());

		row.findViewById(R.id.btn_share).performClick();
		board("生成二维码");
		Activity card = Host.next();
		assertTrue(card instanceof ShareActivity);
		assertTrue(Host.texts(card).containsAll(Arrays.asList("我是阿杰模特", "我在云麻豆")));
		Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
		// The size is asserted because the white canvas and the pixel array below are both fixed
		// at 160 by 160.
		assertEquals(160, qr.getWidth());
		// The card as it shows on a white screen, read back by a QR reader: the post's link.
		Bitmap seen = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(seen);
		// White goes down first because RGBLuminanceSource reads only the RGB bits; transparent
		// pixels have zero RGB and would read as black, hiding the code.
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(qr, 0, 0, null);
		// Copies the pixels row by row with a stride of 160 into the int array that the luminance
		// source takes.
		int[] pixels = new int[160 * 160];
		seen.getPixels(pixels, 0, 160, 0, 0, 160, 160);
		assertEquals(AppConfig.CIRCLE_SHARE + "c2002", new QRCodeReader().decode(
				new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(160, 160, pixels)))).getText());
	}

	/** Taps the share board's item with this label. */
	private static void board(String label) {
		// Items are the list labels of the latest alert dialog; the label is matched with equals,
		// and the item at its index is clicked.
		ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		CharSequence[] items = board.getItems();
		board.clickOnItem(Arrays.asList(items).indexOf(label));
		// A short settle lets the item's effect (a toast, the clipboard or a started screen)
		// happen before the caller checks it.
		Host.settle(100);
	}
}
