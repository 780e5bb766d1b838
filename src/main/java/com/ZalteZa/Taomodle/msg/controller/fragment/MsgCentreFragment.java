/*
 * Shows the message centre: a header section loaded from the server and a list of private and
 * group chat conversations read from the RongIM client, each merged with profile and order details
 * fetched from the server. Data moves through getData, whose success sets the header model and
 * calls getConversationList; packageConversatonListData then rebuilds mHashMapConversation, keyed
 * by target id, along with an ordered id list; getChatData joins those ids into one request,
 * merges the reply into the map's beans and passes them to the adapter in the client's order.
 * Swipe refresh, the error layout's retry tap, onResume and every incoming message all restart
 * part of this chain. The root view is inflated once and reused whenever the view is recreated.
 */
package com.ZalteZa.Taomodle.msg.controller.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.base.fragment.BaseFragment;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.TLog;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.RecycleViewDivider;
import com.ZalteZa.Taomodle.msg.controller.adapter.HomeMessageAdapter;
import com.ZalteZa.Taomodle.msg.model.ChatListModel;
import com.ZalteZa.Taomodle.msg.model.MessageHomeModel;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the click listener for the header views, which are routed by id in onClick, and
 * as the pull-to-refresh listener.
 */
public class MsgCentreFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "MsgCentreFragment";
    private View rootView;
    private ImageView setting;
    private  RelativeLayout topviewBack;
    private  TextView topTool;
    private EmptyLayout errorLayout;
    private RecyclerView recyclerView;
    private HomeMessageAdapter adapter;
    private FrameLayout nav;
    private TextView topviewTitle;
    private ImageView topviewBackImg;
    private ImageView ivTipTop;
    private SwipeRefreshLayout swiperefreshlayout;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_fragment_msgcentre;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, initView and initData run only for the first view; later calls return the
        // same tree, so the views, adapter, listeners and first request are set up once per
        // fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
            initView(rootView);
            initData();
        }
        //缓存的rootView需要判断是否已经被加过parent，
        //如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        topviewBack = (RelativeLayout)view.findViewById(R.id.topview_back);
        topviewTitle = (TextView)view.findViewById(R.id.topview_title);
        topTool = (TextView)view.findViewById(R.id.top_tool);
        setting = (ImageView)view.findViewById(R.id.setting);
        errorLayout = (EmptyLayout)view.findViewById(R.id.error_layout);
        recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        topviewBackImg = (ImageView)view.findViewById(R.id.topview_back_img);
        ivTipTop = (ImageView)view.findViewById(R.id.iv_tip_top);
        swiperefreshlayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);

        // Both header views send their taps to onClick below, which tells them apart by view id.
        topviewBack.setOnClickListener(this);
        setting.setOnClickListener(this);
        topviewTitle.setText("消息");
        topviewBackImg.setImageDrawable(getResources().getDrawable(R.drawable.msg_rank_icon));
        setting.setImageDrawable(getResources().getDrawable(R.drawable.msg_state_icon));
        setting.setVisibility(View.VISIBLE);

        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setColorSchemeResources (R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException here.
        adapter = new HomeMessageAdapter((BaseActivity)getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Adds a vertical-list divider between rows with a size argument of 1, drawn in the
        // common_gray_bg colour.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, 1,
                getResources().getColor(R.color.common_gray_bg)));
        recyclerView.setAdapter(adapter);

        // Registered once here, so new incoming messages refresh the conversation list without a
        // manual reload.
        setNewMessageListener();
    }

    @Override
    public void initData() {
        super.initData();
        // The loading overlay stays up until getData's callbacks hide it or switch it to an error
        // or no-data state.
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the error or no-data layout shows loading again and repeats the request.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });
        // First load for a new view; later reloads come from onResume, pull-to-refresh and the
        // retry tap.
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MsgCentreFragment");
    }

    @Override
    public void onRefresh() {
        // Also disables the pull gesture, so a second pull cannot start another request until a
        // getData callback re-enables it.
        setSwipeRefreshLoadingState();
        getData();
    }

    private void getData() {
        MessageHomeModel.messageHome(new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody){
                // Both callbacks end the refresh and hide the overlay first, so the later branches
                // only replace that state when needed.
                setSwipeRefreshLoadedState();
                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                String data = new String(responseBody);
                // The body is parsed once as a generic Result to check its status, and only on
                // success is it parsed again as the full MessageHomeModel.
                Result result = new Gson().fromJson(new String(responseBody), Result.class);
                if (result.OK()) {
                    MessageHomeModel model = new Gson().fromJson(new String(responseBody), MessageHomeModel.class);
                    adapter.setMessageHomeModel(model);
                    // Conversations are only fetched after the header succeeds, so a failed home
                    // request leaves the chat list as it was.
                    getConversationList();
                } else {
                    AppContext.showToast(result.getMsg());
                    errorLayout.setErrorType(EmptyLayout.NODATA);
                }

                // Checked apart from the OK branch: code -9 clears the stored login info and shows
                // the token-loss dialog, on top of the toast already shown.
                if (result.getCode() == -9) {
                    AppContext.getInstance().cleanLoginInfo();
                    DialogHelp.getTokenLossDialog(getActivity()).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                AppContext.showToast("网络出错:" + statusCode);
                setSwipeRefreshLoadedState();
                // Network failure shows the error layout, whose tap handler retries getData.
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

            }
        });
    }

    private void setNewMessageListener() {
        // If the IM client is not ready when the view is built, no listener is registered, and
        // initView does not run again for this cached view.
        if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
            return;
        }

        RongIMClientWrapper rongIMClient = RongIM.getInstance().getRongIMClient();
        RongIMClientWrapper.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {
                // a listener left by a destroyed fragment (no host, so no context) does nothing
                if (getActivity() == null) {
                    return false;
                }
                getConversationList();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.topview_back:
                // One tap logs two analytics events before it opens the ranking screen.
                AgentUtils.onEvent(getActivity(),"v3_like_rank");
                AgentUtils.onEvent(getActivity(),"v3_order_rank");
                UIHelper.showRankingActivity(getActivity());
                break;
            case R.id.setting:
                // The customer service chat needs a logged-in user; otherwise the tap starts the
                // login flow.
                if (AppContext.getInstance().isLogin()) {
                    // Returns instead of breaking, so when the IM client is not ready the tap does
                    // nothing.
                    if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
                        return;
                    }
                    //开始客服会话
                    RongIM.getInstance().startCustomerServiceChat(getContext(), "KEFU147461915393901", "星河客服");
                } else {
                    AppContext.login();
                }
                break;
        }
    }

    private void getConversationList() {
        if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
            return;
        }
        RongIMClientWrapper rongIMClient = RongIM.getInstance().getRongIMClient();
        // Only PRIVATE and GROUP conversations are requested; other conversation types never reach
        // the list.
        rongIMClient.getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                packageConversatonListData(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }

    /**
     * Maps a conversation target id to its bean; it is rebuilt on each conversation fetch and then
     * filled in place by getChatData's response.
     */
    private HashMap<String, ChatListModel.ConversationBean> mHashMapConversation = new HashMap<>();

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MsgCentreFragment");
        // Reloads on every resume, so returning from a chat shows fresh unread counts and
        // previews.
        getData();
    }

    private void packageConversatonListData(List<Conversation> conversations) {
        // A null list leaves both the map and the adapter unchanged.
        if (conversations != null) {
            // Cleared first so conversations the client no longer returns do not remain in the
            // map.
            mHashMapConversation.clear();
            ArrayList<String> uuidList = new ArrayList<>();
            for (int i = 0; i < conversations.size(); i++) {
                Conversation conversation = conversations.get(i);
                // Copies the client conversation's id, draft, unread count, received time and type
                // into the app's own bean.
                ChatListModel.RongBean rongBean = new ChatListModel.RongBean();
                rongBean.setTargetId(conversation.getTargetId());
                rongBean.setDraft(conversation.getDraft());
                rongBean.setUnReadCount(conversation.getUnreadMessageCount());
                rongBean.setTime(conversation.getReceivedTime());
                rongBean.setConversationType(conversation.getConversationType());
                MessageContent msgContent = conversation.getLatestMessage();
                // The preview text is the text itself for text messages and a fixed placeholder
                // for other known types; any other content, including null (which fails every
                // instanceof), gets the generic placeholder.
                if (msgContent instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) msgContent;
                    rongBean.setLatestText(textMessage.getContent());
                } else if (msgContent instanceof ImageMessage) {
                    rongBean.setLatestText(getContext().getString(R.string.rc_message_content_image));
                } else if (msgContent instanceof RichContentMessage) {
                    rongBean.setLatestText(getContext().getString(R.string.rc_message_content_rich_text));
                } else if (msgContent instanceof LocationMessage) {
                    rongBean.setLatestText(getContext().getString(R.string.rc_message_content_location));
                } else if (msgContent instanceof VoiceMessage) {
                    rongBean.setLatestText(getContext().getString(R.string.rc_message_content_voice));
                } else if (msgContent instanceof ContactNotificationMessage) {
                    rongBean.setLatestText("[好友添加消息]");
                } else {
                    rongBean.setLatestText("[消息]");
                }
                // uuidList keeps the client's order, which the HashMap does not, and is used later
                // to rebuild the list in that order.
                uuidList.add(conversation.getTargetId());
                ChatListModel.ConversationBean conversationBean = new ChatListModel.ConversationBean();
                conversationBean.setRongBean(rongBean);
                // If two conversations share a target id, the later one replaces the earlier in
                // the map while uuidList holds the id twice, so that bean appears twice in the
                // final list.
                mHashMapConversation.put(conversation.getTargetId(), conversationBean);
            }

            // Runs even for an empty conversation list, which sends an empty id string.
            getChatData(uuidList);
        }

    }

//user_uuids（多个用逗号做分割）
    private void getChatData(final ArrayList<String> uuidList){
        // Joins trimmed ids with commas and no trailing comma, e.g. ["a ", "b"] gives "a,b"; an
        // empty list gives "".
        StringBuilder sb =new StringBuilder();
        for (int i =0; i<uuidList.size(); i++){
            if (i == uuidList.size()-1){
                sb.append(uuidList.get(i).trim());
            }else{
                sb.append(uuidList.get(i).trim()).append(",");
            }
        }
        TLog.log(TAG,"user_uuids--->"+String.valueOf(sb.toString()));
        ChatListModel.getMChatTopInfo(sb.toString().trim(),new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The status check decodes the body with the platform default charset, while the
                // JSON walk below decodes it explicitly as UTF-8.
                Result resultCart = new Gson().fromJson(new String(responseBody), Result.class);
                if (resultCart.OK()) {
                    try {
                        String res = new String(responseBody,"UTF-8");
                        JSONObject jsonObject = new JSONObject(res);
                        JSONObject jbData = jsonObject.optJSONObject("data");
                        // Each map key is looked up in the response's "data" object; ids with no
                        // entry there keep only the fields copied from the client.
                        Iterator iter = mHashMapConversation.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry entry = (Map.Entry) iter.next();

                            String key = (String) entry.getKey();
                            ChatListModel.ConversationBean conversation = (ChatListModel.ConversationBean) entry.getValue();

                                JSONObject jb = jbData.optJSONObject(key);
                                if (jb != null) {
                                    // Each field is set only when present and not JSON null, so
                                    // missing fields leave the bean's existing values untouched.
                                    if (!jb.isNull("info_type")) {
                                        conversation.setInfo_type(jb.optString("info_type"));
                                    }
                                    if (!jb.isNull("target_nickname")) {
                                        conversation.setTarget_nickname(jb.optString("target_nickname"));
                                    }
                                    if (!jb.isNull("target_avatar")) {
                                        conversation.setTarget_avatar(jb.optString("target_avatar"));
                                    }
                                    if (!jb.isNull("goods_img")) {
                                        conversation.setGoods_img(jb.optString("goods_img"));
                                    }
                                    if (!jb.isNull("status")) {
                                        conversation.setStatus(jb.optInt("status"));
                                    }
                                    if (!jb.isNull("order_uuid")) {
                                        conversation.setOrder_uuid(jb.optString("order_uuid"));
                                    }
                                    if (!jb.isNull("status_name")) {
                                        conversation.setStatus_name(jb.optString("status_name"));
                                    }
                                    //grade
                                    if(!jb.isNull("grade")){
                                        // The grade array is joined with commas and the trailing
                                        // comma cut off, e.g. ["3","5"] becomes "3,5"; an empty
                                        // array leaves grade unset. A non-array value throws
                                        // JSONException, which skips the adapter update below.
                                        JSONArray grade = jb.getJSONArray("grade");
                                        if (grade.length() > 0) {
                                            String gradeStr = "";
                                            for (int i = 0; i < grade.length(); i++) {
                                                gradeStr+=grade.getString(i);
                                                gradeStr+=",";
                                            }
                                            gradeStr=gradeStr.substring(0,gradeStr.length()-1);
                                            conversation.setGrade(gradeStr);
                                        }
                                    }
                                }
                        }
                        // Rebuilt from uuidList so rows follow the conversation order from the IM
                        // client and not the map's iteration order.
                        ArrayList<ChatListModel.ConversationBean> list = new ArrayList<>();
                        for (int i = 0; i < uuidList.size(); i++) {
                            list.add(mHashMapConversation.get(uuidList.get(i)));
                        }
                        adapter.setChatList(list);

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void setSwipeRefreshLoadingState() {
        // The null check covers calls that arrive before initView has bound the layout.
        if (swiperefreshlayout != null) {
            swiperefreshlayout.setRefreshing(true);
            // 防止多次重复刷新
            swiperefreshlayout.setEnabled(false);
        }
    }

    /**
     * 设置顶部加载完成的状态
     */
    protected void setSwipeRefreshLoadedState() {
        // Restores the pull gesture that setSwipeRefreshLoadingState disabled.
        if (swiperefreshlayout != null) {
            swiperefreshlayout.setRefreshing(false);
            swiperefreshlayout.setEnabled(true);
        }
    }

}
