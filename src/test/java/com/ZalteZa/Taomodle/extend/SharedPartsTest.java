/*
 * Checks four shared screens one at a time, each started the way its callers start it. The photo
 * viewer comes from a built intent, the video screen from UIHelper, the in-app web page from the
 * me tab's link, and the region picker from inside the new-address screen. Each test acts through
 * clicks or raw touch events, then reads the views, toasts, dialogs, saved files or started
 * intents. drag turns a pixel distance into a slow finger drag on a number wheel. beansPage logs
 * in and follows the me tab's link to the page that holds the wallet link.
 */
package com.ZalteZa.Taomodle.extend;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.common.util.WebViewActivity;
import com.ZalteZa.Taomodle.extend.thirdpart.photo.PhotoViewActivity;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.ZalteZa.Taomodle.order.controller.activity.AddNewAddressActivity;
import com.ZalteZa.Taomodle.user.controller.activity.WalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import apistub.ApiServer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parts the screens share: photo viewer, video player, in-app web page, region picker (the share board: cms ShareTest). */
@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void photosOpenAtTheTappedOneAndALongPressSavesOneWithTheQr() {
		// the intent the post page builds when a user taps its second photo
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class);
		intent.putStringArrayListExtra("extra_image_urls", new ArrayList<>(Arrays.asList(
				ApiServer.fileUrl("seed/dress1.png"), ApiServer.fileUrl("seed/dress2.png"))));
		// Index 1 is the second of the two urls, so the pager must open on its last page.
		intent.putExtra("extra_index", 1);
		intent.putExtra("headicon", ApiServer.fileUrl("seed/avatar1.png"));
		PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
		Host.settle(300);
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.view_pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());

		// The pager's last laid-out child is taken as the page for item 1, the one on screen.
		ImageView photo = (ImageView) pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.photo);
		Host.waitUntil(() -> photo.getDrawable() != null, 5000);
		// a long press on the photo, then "保存图片"
		photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Item 0 of the long-press menu is the save action.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Host.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
		assertEquals("图片已保存到" + AppConfig.DEFAULT_SAVE_FILE_PATH, ShadowToast.getTextOfLatestToast());
		// Exactly one file in the save folder: the picture this save wrote.
		assertEquals(1, new File(AppConfig.DEFAULT_SAVE_FILE_PATH).listFiles().length);
		// the saved picture carries the QR code
		assertNotNull(((ImageView) viewer.findViewById(R.id.merge_qr)).getDrawable());
	}

	@Test
	public void aVideoPlaysAndOneWithoutItsAddressCloses() {
		// a video post's play button in the feed
		Activity feed = Robolectric.buildActivity(MainActivity.class).setup().get();
		String url = ApiServer.fileUrl("seed/show.mp4");
		// The same call the feed's play button makes; Host.next returns the screen it starts.
		UIHelper.showMyVideoActivity(feed, url, ApiServer.fileUrl("seed/dress1.png"));
		Activity video = Host.next();
		JCVideoPlayerStandard player = (JCVideoPlayerStandard) video.findViewById(R.id.custom_videoplayer_standard);
		assertEquals(url, player.url);
		Host.waitUntil(() -> player.thumbImageView.getDrawable() != null, 5000);
		player.startButton.performClick();
		Host.settle(300);
		// the player's own "not on wifi" tip, then it prepares the video (the host's player fetches nothing)
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.settle(300);
		// CURRENT_STATE_PREPARING is the player library's own state constant.
		assertEquals(JCVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);

		// A null url and a null thumbnail make the screen show the 参数异常~ dialog and finish once it
		// is confirmed.
		UIHelper.showMyVideoActivity(feed, null, null);
		Activity broken = Host.next();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("参数异常~", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.settle(100);
		assertTrue(broken.isFinishing());
	}

	@Test
	public void aWebPageOpensAndItsWalletLinkOpensTheWallet() {
		WebViewActivity page = beansPage();
		assertTrue(Host.texts(page).contains("查看云小豆"));
		WebView web = (WebView) page.findViewById(R.id.webView);
		// The page loads bean.html with a token query parameter appended.
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("bean.html?token="));
		// an ordinary link loads in the page; the wallet link opens the wallet screen
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://demo.example/other"));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://demo.example/"));
		assertEquals(WalletActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aRegionPickerChoosesAPlace() {
		// the return address screen's "add an address" (ProductSentBackActivity starts it with no extras)
		AddNewAddressActivity screen = Robolectric.buildActivity(AddNewAddressActivity.class).setup().get();
		Host.settle(300);
		TextView place = (TextView) screen.findViewById(R.id.tv_province_city);
		place.performClick();
		Host.settle(300);
		NumberPicker province = (NumberPicker) screen.findViewById(R.id.pv_options1);
		NumberPicker city = (NumberPicker) screen.findViewById(R.id.pv_options2);
		// The wheel opens on 上海, which is checked before any drag.
		assertEquals("上海", province.getDisplayedValues()[province.getValue()]);
		// one province up, then its second city
		drag(province, province.getHeight() / 3 + 5);
		// A negative dy moves the finger up, one item forward, which lands on the province's
		// second city.
		drag(city, -(city.getHeight() / 3 + 5));
		screen.findViewById(R.id.pv_btn_submit).performClick();
		Host.settle(300);
		// The field joins province and city with no separator between them.
		assertEquals("黑龙江齐齐哈尔", place.getText().toString());
	}

	/** Logged in, the me tab's "查看云小豆" link. */
	private static WebViewActivity beansPage() {
		Host.login("13800000001", "merchant123");
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_me).performClick();
		Host.settle(200);
		WebView me = (WebView) main.findViewById(R.id.webView);
		// Appending &ymd=bean to the me page's own loaded url makes its client start the beans
		// page, which Host.next then returns.
		shadowOf(me).getWebViewClient().shouldOverrideUrlLoading(me, shadowOf(me).getLastLoadedUrl() + "&ymd=bean");
		return (WebViewActivity) Host.next();
	}

	/** A finger drags the wheel by dy pixels. */
	private static void drag(View wheel, int dy) {
		long t = SystemClock.uptimeMillis();
		int y = wheel.getHeight() / 2;
		// The first move lands one pixel past the touch slop, in the direction of the drag, so the
		// wheel starts scrolling at once and the second move covers exactly dy.
		int start = y + Integer.signum(dy) * (ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop() + 1);
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, start, 0));
		// The drag is spread over 500 ms and then held for a second before the lift, so the
		// release carries little speed.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, 10, start + dy, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, 10, start + dy, 0));
		// Lets the wheel finish scrolling before the caller reads its value.
		Host.settle(300);
	}
}
