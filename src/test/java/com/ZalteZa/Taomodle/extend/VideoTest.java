package com.ZalteZa.Taomodle.extend;

import android.app.Activity;
import android.app.AlertDialog;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.index.controller.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import apistub.ApiServer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A post's video plays full screen; a video without its address says so and closes. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

	private ApiServer api;

	@Before
	public void startApi() throws Exception {
		api = Host.startApi(0);
	}

	@After
	public void stopApi() {
		api.stop();
	}

	@Test
	public void aVideoPlaysAndOneWithoutItsAddressCloses() {
		// a video post's play button in the feed
		Activity feed = Robolectric.buildActivity(MainActivity.class).setup().get();
		String url = ApiServer.fileUrl("seed/show.mp4");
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
		assertEquals(JCVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);

		UIHelper.showMyVideoActivity(feed, null, null);
		Activity broken = Host.next();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("参数异常~", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.settle(100);
		assertTrue(broken.isFinishing());
	}
}
