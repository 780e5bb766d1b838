/*
 * Plays one video whose address and thumbnail arrive as intent extras. initView is called through
 * BaseActivity with the layout from getLayoutId and checks both extras. It then sets up the player
 * view, loads the thumbnail into it and shows the cleared idle UI. When either extra is missing it
 * instead shows a dialog whose button closes the screen. Back presses go to the player first, and
 * pausing releases all players.
 */
package com.ZalteZa.Taomodle.extend.thirdpart;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.dialog.CommonDialog;
import com.ZalteZa.Taomodle.common.util.TLog;
import com.nostra13.universalimageloader.core.ImageLoader;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 *
 * <p>视频播放</p>
 */
public class MyVideoActivity extends BaseActivity {

    private static final String TAG = "MyVideoActivity";

    /**
     * Intent extra keys that callers use to pass the video address and the thumbnail image
     * address; both must be non-empty.
     */
    public static final String EXTRA_VIDEO_URL = "extra_video_url";

    public static final String EXTRA_THUMB_IMG = "extra_thumb_img";

    /**
     * Filled by the generated view injector and nulled again by its reset.
     */
    @InjectView(R.id.video_position)
    RelativeLayout mVideoPosition;
    @InjectView(R.id.current_position)
    TextView mCurrentPosirtion;
    @InjectView(R.id.total_lenth)
    TextView mTotalLenth;
    @InjectView(R.id.back_finish)
    ImageView mBackFinishi;


    private JCVideoPlayerStandard jcVideoPlayerStandard;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initView() {
        String mVideoUrl = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        String mThumbImg = getIntent().getStringExtra(EXTRA_THUMB_IMG);
        String mvideoTitle = "";
        // A null or empty value for either extra counts as missing, so nothing is set up and the
        // error dialog is the only UI.
        if (TextUtils.isEmpty(mVideoUrl) || TextUtils.isEmpty(mThumbImg)) {
            TLog.error(TAG + ": mVideo_url or mThumb_img is empty ...");
            showError();
            return;
        }
        JCVideoPlayerStandard jcVideoPlayerStandard = (JCVideoPlayerStandard) findViewById(R.id.custom_videoplayer_standard);
        jcVideoPlayerStandard.setUp(
                mVideoUrl, 0, mvideoTitle);
        ImageLoader.getInstance().displayImage(mThumbImg, jcVideoPlayerStandard.thumbImageView);

        // FIT_XY stretches the thumbnail to the player's bounds without keeping its aspect ratio.
        jcVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        jcVideoPlayerStandard.changeUiToCompleteClear();

    }

    private void showError() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setMessage("参数异常~");
        builder.setTitle("温馨提示");
        builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                MyVideoActivity.this.finish();
            }
        });
        builder.create().show();
    }


    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onBackPressed() {
        // When the player library reports that it handled the press, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every player is released whenever the activity pauses, not only when it finishes.
        JCVideoPlayer.releaseAllVideos();
    }
}
