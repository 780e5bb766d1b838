/*
 * Decides from the default shared preferences and the ringer mode whether scan beeps are on, and
 * routes the volume keys to the media stream when they are. close switches the flag off. Both
 * methods are synchronized because they write the same flag.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.zxing.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;

/**
 * 扫码提示音的设置: updatePrefs 按设置 (preferences_play_beep, 默认开; 非响铃模式下关) 决定是否提示,
 * 提示时音量键调节媒体音量; close 在页面暂停时关闭提示。
 */
public class BeepManager {

    private static final String KEY_PLAY_BEEP = "preferences_play_beep";

    private final Activity activity;
    private boolean playBeep;

    public BeepManager(Activity activity) {
        this.activity = activity;
        updatePrefs();
    }

    public synchronized void updatePrefs() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // A missing audio service does not disable the beep; only the preference or a non-normal
        // ringer mode does.
        playBeep = prefs.getBoolean(KEY_PLAY_BEEP, true)
                && (audioService == null || audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL);
        if (playBeep) {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    public synchronized void close() {
        playBeep = false;
    }
}
