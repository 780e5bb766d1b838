/*
 * Shows the message centre screen with a title from resources and no action bar. Half a second
 * after initData runs, it registers a RongIM listener for unread counts in group conversations.
 * That listener only logs the count it receives.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class MessageCentre extends BaseActivity {
    @InjectView(R.id.topview_title)
    TextView topviewTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_fragment_msgcentre;
    }

    /**
     * Created while the activity is being constructed, so it posts to the main thread, and the
     * delayed registration runs there.
     */
    private Handler  handler = new Handler();


    @Override
    public void onClick(View v) {
        int id = v.getId();
    }


    public RongIM.OnReceiveUnreadCountChangedListener mCountListener = new RongIM.OnReceiveUnreadCountChangedListener() {
        @Override
        public void onMessageIncreased(int i) {
            Log.i("0000", "onMessageIncreased: 未读消息条目 " + i);
        }
    };

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    public void initView() {
        topviewTitle.setText(getResources().getString(R.string.msg_centre));
    }

    @Override
    public void initData() {
        //延迟注册群组未读消息监听
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The listener is registered only for the GROUP conversation type, so unread
                // changes in other types do not reach it.
                RongIM.getInstance().setOnReceiveUnreadCountChangedListener(mCountListener, Conversation.ConversationType.GROUP);
            }
        },500);
    }

}
