/*
 * Feeds a RecyclerView that shows a head row, then one row per activity, then one row per chat
 * conversation when the activity list is non-empty, and chat rows only otherwise.
 * setMessageHomeModel and setChatList replace the data and refresh everything. getItemViewType and
 * getItemCount share one position layout, which onBindViewHolder maps back to list indices. Each
 * bind fills the views and reattaches click listeners. These listeners open chats or other
 * screens, toggle an activity's expanded state, or pin and delete conversations through RongIM,
 * each change followed by notifyDataSetChanged.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.cms.controller.activity.MallWebView;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.thirdpart.im.activity.ConversationActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMessageListActivity;
import com.ZalteZa.Taomodle.msg.controller.activity.OfficialActivity;
import com.ZalteZa.Taomodle.msg.model.ChatListModel;
import com.ZalteZa.Taomodle.msg.model.MessageHomeModel;
import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.RongIM;
import io.rong.imkit.util.AndroidEmoji;
import io.rong.imkit.util.RongDateUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the dialog context, the analytics context and the start context for every screen
     * opened from a row.
     */
    private BaseActivity mActivity;
    private MessageHomeModel messageHomeModel;
    /**
     * Whether this list is empty decides whether a head row exists. It starts empty, so only chat
     * rows show until setMessageHomeModel supplies activities.
     */
    private ArrayList<MessageHomeModel.DataBean.ActivityBean> mAcList = new ArrayList<>();
    /**
     * setChatList stores the caller's list itself, so pin and delete below reorder and shrink that
     * same list in place.
     */
    private ArrayList<ChatListModel.ConversationBean> mChatList = new ArrayList<>();

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; only their
     * being distinct matters here.
     */
    private static final int HEAD = 234;
    private static final int AC = 235;
    private static final int CHAT = 236;


    public HomeMessageAdapter(BaseActivity activity) {
        mActivity = activity;
        gradleList.add("1");
        gradleList.add("0");
        gradleList.add("4");
    }

    public MessageHomeModel getMessageHomeModel() {
        return messageHomeModel;
    }

    /**
     * A null model keeps the previous activity list. A non-null one replaces mAcList with the
     * model's own list, whose beans later carry the expanded flag.
     */
    public void setMessageHomeModel(MessageHomeModel messageHomeModel) {
        this.messageHomeModel = messageHomeModel;
        if (messageHomeModel != null) {
            mAcList = (ArrayList<MessageHomeModel.DataBean.ActivityBean>) messageHomeModel.getData().getActivity();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live field, not a copy; changes made through it are not followed by a refresh
     * here.
     */
    public ArrayList<MessageHomeModel.DataBean.ActivityBean> getAcList() {
        return mAcList;
    }

    public ArrayList<ChatListModel.ConversationBean> getChatList() {
        return mChatList;
    }

    public void setChatList(ArrayList<ChatListModel.ConversationBean> chatList) {
        mChatList = chatList;
        notifyDataSetChanged();
    }

    /**
     * With n activities, position 0 is HEAD, positions 1 to n are AC, and everything after is
     * CHAT. With 2 activities, positions 0, 1, 2 and 3 give HEAD, AC, AC and CHAT; with none,
     * every position is CHAT.
     */
    @Override
    public int getItemViewType(int position) {
        int type = CHAT;

        if (mAcList.size() != 0) {
            if (position == 0) {
                type = HEAD;
            } else if (position > 0 && position < mAcList.size() + 1) {
                type = AC;
            }
        }

        return type;
    }

    /**
     * Must agree with getItemViewType. For example, 2 activities and 3 chats give 2 + 1 + 3 = 6
     * rows, while 0 activities and 3 chats give 3 rows with no head.
     */
    @Override
    public int getItemCount() {
        if (mAcList.size() == 0) {
            return mChatList.size();
        } else {
            return mAcList.size() + 1 + mChatList.size();
        }
    }

    /**
     * getItemViewType only produces HEAD, AC or CHAT, so one of the three branches always creates
     * the holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_home_message_head, parent, false);
            holder = new HeadViewHolder(view);
        } else if (viewType == AC) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_home_message_ac, parent, false);
            holder = new AcViewHolder(view);
        } else if (viewType == CHAT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_home_message_chat, parent, false);
            holder = new ChatViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, and onCreateViewHolder creates each holder class for
        // exactly one view type.
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            setDataToHeadView(headViewHolder);
        } else if (holder instanceof AcViewHolder) {
            AcViewHolder acViewHolder = (AcViewHolder) holder;
            // Activity rows start right after the head, so position 1 reads mAcList index 0.
            setDataToAcView(acViewHolder, mAcList.get(position - 1));
        } else if (holder instanceof ChatViewHolder) {
            ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
            // Without activities there is no head row, so chats start at position 0
            int chatPosition = mAcList.size() == 0 ? position : position - 1 - mAcList.size();
            // With 2 activities, position 3 maps to chat index 3 - 1 - 2 = 0. That same index is
            // handed on to the pin and delete actions.
            setDataToChatView(chatViewHolder, mChatList.get(chatPosition), chatPosition);
        }
    }

    /**
     * Fills a chat row and attaches its listeners. position is the mChatList index that pin and
     * delete act on, and it stays fixed until the next rebind.
     */
    private void setDataToChatView(ChatViewHolder holder, final ChatListModel.ConversationBean item, final int position) {
        // A non-empty draft replaces the latest message. The draft label string is coloured with
        // rc_draft_color over its whole length, followed by a space and the draft text.
        if (!TextUtils.isEmpty(item.getRongBean().getDraft())) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString draft = new SpannableString(holder.tvMsg.getContext().getString(R.string.rc_message_content_draft));
            draft.setSpan(new ForegroundColorSpan(holder.tvMsg.getContext().getResources().getColor(R.color.rc_draft_color)), 0, draft.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(draft).append(" ").append(item.getRongBean().getDraft());
            AndroidEmoji.ensure(builder);
            holder.tvMsg.setText(builder);
        } else {
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(item.getRongBean().getLatestText());
            AndroidEmoji.ensure(spannable);
            holder.tvMsg.setText(spannable);
        }

        // getTime() is read as epoch milliseconds through Date, and the formatted time follows a
        // fixed " |" prefix.
        holder.tvTime.setText(" |" + RongDateUtils.getConversationListFormatDate(new Date(item.getRongBean().getTime())));
        if (!TextUtils.isEmpty(item.getTarget_avatar())) {
            holder.imageAvartor.setImageURI(Uri.parse(item.getTarget_avatar()));
        } else {
            // Setting a null URI stops a recycled row from keeping the previous conversation's
            // avatar.
            holder.imageAvartor.setImageURI((Uri) null);
        }
        holder.tvName.setText(item.getTarget_nickname());

        // INVISIBLE rather than GONE keeps the unread dot's space, so the row layout does not
        // shift.
        if (item.getRongBean().getUnReadCount() == 0) {
            holder.ivTip.setVisibility(View.INVISIBLE);
        } else {
            holder.ivTip.setVisibility(View.VISIBLE);
        }

        // Any info_type other than "order" hides these two views, as "user" does.
        if ("order".equals(item.getInfo_type())) {
            holder.imageProduct.setVisibility(View.VISIBLE);
            holder.tvState.setVisibility(View.VISIBLE);
            holder.imageProduct.setImageURI(Uri.parse(item.getGoods_img()));
            holder.tvState.setText(item.getStatus_name());
        } else {
            holder.imageProduct.setVisibility(View.INVISIBLE);
            holder.tvState.setVisibility(View.INVISIBLE);
        }

        // A click needs a login, and AppContext.login() is called otherwise. Only group and
        // private conversations open a chat; any other conversation type does nothing.
        holder.item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (AppContext.getInstance().isLogin()) {
                    int conversationType = item.getRongBean().getConversationType().getValue();
                    if (conversationType == Conversation.ConversationType.GROUP.getValue()) {
                        AgentUtils.onEvent(mActivity, "v3_group_message");
                        RongIM.getInstance().startGroupChat(view.getContext(), item.getRongBean().getTargetId(), item.getTarget_nickname());
                    } else if (conversationType == Conversation.ConversationType.PRIVATE.getValue()) {
                        AgentUtils.onEvent(mActivity, "v3_private_message");
                        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                            // The static ConversationActivity fields are set just before
                            // startPrivateChat; the group branch leaves them untouched.
                            ConversationActivity.setFrom_type("");
                            ConversationActivity.setOrder_uuid(item.getOrder_uuid());
                            RongIM.getInstance().startPrivateChat(view.getContext(), item.getRongBean().getTargetId(), item.getTarget_nickname());
                        }
                    }
                } else {
                    AppContext.login();
                }
            }
        });
        // Returning true consumes the long press, so the click listener does not also fire. Dialog
        // item 0 pins the conversation and item 1 deletes it.
        holder.item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                new AlertDialog.Builder(mActivity).setTitle(item.getTarget_nickname()).setItems(new String[]{"置顶会话", "删除会话"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (0 == which) {
                            setConversationToTop(item, position);
                        } else if (1 == which) {
                            AgentUtils.onEvent(mActivity, "v3_message_delete");
                            deleteConversation(item, position);
                        }
                    }
                }).show();
                return true;
            }
        });
    }


    /**
     * position is an index into mChatList captured when the row was bound. The pin uses the
     * conversation's own type.
     */
    private void setConversationToTop(ChatListModel.ConversationBean item, int position) {
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            RongIM.getInstance().getRongIMClient().setConversationToTop(item.getRongBean().getConversationType(), item.getRongBean().getTargetId(), true);
            // Moves the row to the front, so [A, B, C] pinned at index 2 becomes [C, A, B]. The
            // local move only happens when the RongIM client exists, the same condition as for the
            // remote pin.
            ChatListModel.ConversationBean bean = mChatList.get(position);
            mChatList.remove(position);
            mChatList.add(0, bean);
            notifyDataSetChanged();
        }
    }

    /**
     * When RongIM or its client is missing, neither the remote removal nor the local row removal
     * happens.
     */
    private void deleteConversation(ChatListModel.ConversationBean item, int position) {
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            // Removes the conversation with its own type, then drops the local row. The full refresh
            // re-captures indices for the rows after it.
            RongIM.getInstance().getRongIMClient().removeConversation(item.getRongBean().getConversationType(), item.getRongBean().getTargetId());
            mChatList.remove(position);
            notifyDataSetChanged();
        }
    }


    /**
     * Fills an activity row. The expanded state lives on the bean through isHide, not on the
     * holder, so it follows the data when rows are recycled.
     */
    private void setDataToAcView(AcViewHolder holder, final MessageHomeModel.DataBean.ActivityBean ac) {
        // A count of "0" hides the badge; any other value is shown as text.
        if ("0".equals(ac.getNum())) {
            holder.tvNum.setVisibility(View.INVISIBLE);
        } else {
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvNum.setText(String.valueOf(ac.getNum()));
        }
        holder.imageIcon.setImageURI(Uri.parse(ac.getIcon()));
        holder.tvTitle.setText(ac.getTitle());
        holder.tvDescription.setText(ac.getContent());

        // When collapsed, the big image is hidden and the icon is msg_more_icon. When expanded,
        // the icon is msg_more_check_icon and the big image shows the first entry of images, or is
        // hidden when images is empty.
        if (ac.isHide()) {
            holder.imageBig.setVisibility(View.GONE);
            holder.ivMore.setImageDrawable(holder.ivMore.getContext().getResources().getDrawable(R.drawable.msg_more_icon));
        } else {
            holder.imageBig.setVisibility(View.VISIBLE);
            holder.ivMore.setImageDrawable(holder.ivMore.getContext().getResources().getDrawable(R.drawable.msg_more_check_icon));
            if (ac.getImages().size() > 0) {
                holder.imageBig.setImageURI(Uri.parse(ac.getImages().get(0)));
            } else {
                holder.imageBig.setVisibility(View.GONE);
            }
        }

        // Flips isHide on the bean and refreshes every row, so the next bind applies the new
        // expanded state.
        holder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ac.isHide()) {
                    ac.setHide(false);
                } else {
                    ac.setHide(true);
                }
                notifyDataSetChanged();
            }
        });

        // The checks run in order, so link "face" or "official" wins over type "3". A type-3 item
        // whose link is "face" opens the face-order list, not a web view. "mall" is only reached
        // for other types, and anything else does nothing.
        holder.itemActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("face".equals(ac.getLink())) {
                    FaceOrderMessageListActivity.start(mActivity);
                } else if ("official".equals(ac.getLink())) {
                    OfficialActivity.start(mActivity);
                } else if ("3".equals(ac.getType())) {
                    UIHelper.showWebViewActivity(mActivity, ac.getLink(), ac.getTitle());
                } else if ("mall".equals(ac.getLink())) {
                    MallWebView.start(mActivity);
                }
            }
        });

        // The big image always opens the face-order message list, whatever the activity's link or
        // type.
        holder.imageBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaceOrderMessageListActivity.start(mActivity);
            }
        });
    }

    private void setDataToHeadView(HeadViewHolder holder) {
        // A null messageHomeModel hides the notice count. This row only exists when mAcList is
        // non-empty, which setMessageHomeModel fills from a non-null model.
        if (messageHomeModel == null || "0".equals(messageHomeModel.getData().getNotice_num())) {
            holder.tvNoticeNum.setVisibility(View.INVISIBLE);
        } else {
            holder.tvNoticeNum.setVisibility(View.VISIBLE);
            holder.tvNoticeNum.setText(messageHomeModel.getData().getNotice_num());
        }
        // Both listeners are reattached on every bind, and each records events through
        // AgentUtils.onEvent before opening its screen.
        holder.llSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AgentUtils.onEvent(mActivity, "v3_message_search");
                UIHelper.showSearchMsgActivity(view.getContext());
            }
        });

        holder.llNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgentUtils.onEvent(mActivity, "v3_notice_list");
                AgentUtils.onEvent(mActivity, "v3_notice_rank");
                UIHelper.showNotiAndPopActivity(view.getContext());
            }
        });
    }

    /**
     * Head row views, filled by ButterKnife.inject in the constructor; a missing id fails at that
     * point.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll_search)
        LinearLayout llSearch;
        @InjectView(R.id.tv_notice_num)
        TextView tvNoticeNum;
        @InjectView(R.id.ll_notice)
        LinearLayout llNotice;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

    }

    /**
     * Activity row views, filled in the constructor through ButterKnife.inject; itemActivity and
     * imageBig each get their own click target in setDataToAcView.
     */
    static class AcViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.image_icon)
        SimpleDraweeView imageIcon;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_description)
        TextView tvDescription;
        @InjectView(R.id.tv_num)
        TextView tvNum;
        @InjectView(R.id.item_activity)
        LinearLayout itemActivity;
        @InjectView(R.id.line_activity)
        View lineActivity;
        @InjectView(R.id.image_big)
        SimpleDraweeView imageBig;
        @InjectView(R.id.iv_more)
        ImageView ivMore;

        AcViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

    }

    /**
     * Chat row views; item is the row container that carries both the click and the long-click
     * listener.
     */
    static class ChatViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.image_avartor)
        SimpleDraweeView imageAvartor;
        @InjectView(R.id.iv_tip)
        ImageView ivTip;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_state)
        TextView tvState;
        @InjectView(R.id.tv_msg)
        TextView tvMsg;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.image_product)
        SimpleDraweeView imageProduct;
        @InjectView(R.id.item)
        LinearLayout item;

        ChatViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }


    public static final String EXTRA_CIRCLE = "extra_circle";

    private static final String KEY_PAY_TITLE = "提示";
    private static final String KEY_PAY_CONTENT = "您的云小豆不足";
    private static final String KEY_PAY_COMMIT = "去赚云小豆";
    private static final String KEY_PAY_CANCLE = "不了，谢谢";

    private static final String KEY_IM_TITLE = "提示";
    private static final String KEY_IM_CONTENT = "您尚未达到开启与红人/明星麻豆聊天的等级，消耗1000颗云小豆可开启与Ta12小时的免费畅聊";
    private static final String KEY_IM_COMMIT = "确认";
    private static final String KEY_IM_CANCLES = "取消";

    private List<String> gradleList = new ArrayList<>();

}
