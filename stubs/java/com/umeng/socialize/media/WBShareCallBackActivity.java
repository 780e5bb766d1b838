// Stand-in for the umeng share SDK 6.0.x (com.umeng.socialize.media.WBShareCallBackActivity), which no
// registry here serves. The real one takes the Weibo client's answer; no Weibo client calls back here,
// so it just closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
