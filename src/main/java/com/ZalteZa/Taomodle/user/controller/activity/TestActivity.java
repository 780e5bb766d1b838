package com.ZalteZa.Taomodle.user.controller.activity;

import android.app.Activity;

/**
 * 测试界面（UIHelper.showTestActivity）
 */
public class TestActivity extends Activity {
}
