/*
 * Screen for conversation settings: on creation it shows the im_setting layout and puts a fixed
 * title string in the support action bar.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.im.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.ZalteZa.Taomodle.R;

public class ConversationSettingActivity extends ActionBarActivity {


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_setting);
        // getSupportActionBar() is only non-null when the activity's theme provides an action bar.
        getSupportActionBar().setTitle(R.string.de_actionbar_set_conversation);
    }
}
