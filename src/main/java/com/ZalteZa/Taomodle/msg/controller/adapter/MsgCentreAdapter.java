package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.msg.model.ChatListModel;
import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.RongIM;
import io.rong.imkit.util.AndroidEmoji;
import io.rong.imkit.util.RongDateUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Date;

/**
 * Conversation list adapter. Each row shows the draft or latest text, the time, avatar, nickname
 * and unread dot, plus a product image and state for "order" conversations.
 */
public class MsgCentreAdapter extends BaseAdapter{
    ArrayList<ChatListModel.ConversationBean> mList = new ArrayList<>();
    private Activity mActivity;
    public MsgCentreAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later pin and delete actions reorder that
     * same list. newList must not be null because getCount() calls size() on it.
     */
    public void setData(ArrayList<ChatListModel.ConversationBean> newList){
        mList = newList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id changes whenever a row is pinned to the top or one above it
        // is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder item;
        if (convertView != null) {
            item = (ViewHolder) convertView.getTag();
        }else{
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item, null);
            item = new ViewHolder(convertView);
            convertView.setTag(item);
        }
        final ChatListModel.ConversationBean conversationBean = mList.get(position);

        SpannableStringBuilder draftList = new SpannableStringBuilder();
        // A non-empty draft replaces the latest text and is shown as the coloured draft label, a
        // space, then the draft.
        if (!TextUtils.isEmpty(conversationBean.getRongBean().getDraft())) {
            SpannableString span = new SpannableString(convertView.getContext().getString(R.string.rc_message_content_draft));
            span.setSpan(new ForegroundColorSpan(convertView.getContext().getResources().getColor(R.color.rc_draft_color)), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            draftList.append(span).append(" ").append(conversationBean.getRongBean().getDraft());
            AndroidEmoji.ensure(draftList);
            item.tvMsg.setText(draftList);
        } else {
            draftList.append(conversationBean.getRongBean().getLatestText());
            AndroidEmoji.ensure(draftList);
            item.tvMsg.setText(draftList);
        }
        // The time is read as epoch milliseconds and shown after a leading " |".
        item.tvTime.setText(" |" + RongDateUtils.getConversationListFormatDate(new Date(conversationBean.getRongBean().getTime())));

        if (!TextUtils.isEmpty(conversationBean.getTarget_avatar())) {
            item.imageAvartor.setImageURI(Uri.parse(conversationBean.getTarget_avatar()));
        }
        item.tvName.setText(conversationBean.getTarget_nickname());
        // The dot hides only when the unread count is exactly 0. INVISIBLE keeps its space so the
        // row layout does not shift.
        if (0 == conversationBean.getRongBean().getUnReadCount()){
            item.ivTip.setVisibility(View.INVISIBLE);
        } else {
            item.ivTip.setVisibility(View.VISIBLE);
        }
        // The constant is compared first, so a null type matches neither branch and throws
        // nothing.
        if ("order".equals(conversationBean.getInfo_type())){
            // a recycled row may have hidden these for a "user" conversation
            item.imageProduct.setVisibility(View.VISIBLE);
            item.tvState.setVisibility(View.VISIBLE);
            item.imageProduct.setImageURI(Uri.parse(conversationBean.getGoods_img()));
            item.tvState.setText(conversationBean.getStatus_name());
        }else if("user".equals(conversationBean.getInfo_type())){
            item.imageProduct.setVisibility(View.INVISIBLE);
            item.tvState.setVisibility(View.INVISIBLE);
        }
        // Listeners are set again on every bind so a recycled row acts on the bean it now shows.
        item.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login. Logged-in users get a chat only when the
                // RongIM client exists, otherwise the click does nothing.
                if(AppContext.getInstance().isLogin()){
                    if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                        RongIM.getInstance().startPrivateChat(v.getContext(), conversationBean.getRongBean().getTargetId(), conversationBean.getTarget_nickname());
                    }
                }else{
                    AppContext.login();
                }
            }
        });
        // Returning true consumes the long press, so the click listener does not also fire.
        item.item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 创建构建器
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                // 设置参数
                builder.setTitle(conversationBean.getTarget_nickname()).setItems(new String[] {"置顶会话", "删除会话"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // which is the index into the items array: 0 pins, 1 deletes.
                        if(which == 0){
                            setConversationToTop(conversationBean,position);
                        }else if(1 == which){//删除会话
                            deleteConversation(conversationBean,position);
                        }
                    }
                });
                builder.create().show();
                return true;
            }
        });
        return convertView;
    }

    /**
     * ButterKnife fills these fields by view id when the holder is built.
     */
    static class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * 置顶会话
     * @param bean 会话实体
     */
    private void setConversationToTop(ChatListModel.ConversationBean bean,int position){
        // The local list changes only when the client exists, and the move happens right after the
        // request without waiting for its result.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            RongIM.getInstance().getRongIMClient().setConversationToTop(Conversation.ConversationType.PRIVATE, bean.getRongBean().getTargetId(), true);
            //在list中做置顶处理
            ChatListModel.ConversationBean b = mList.get(position);
            // For example, pinning position 3 of [a, b, c, d] gives [d, a, b, c].
            mList.remove(position);
            mList.add(0,b);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除会话
     * @param bean
     * @param position
     */
    private void deleteConversation(ChatListModel.ConversationBean bean,int position){
        // The row is removed locally right after the remove request, without waiting for its
        // result.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.PRIVATE, bean.getRongBean().getTargetId());
            //在list中删除会话
            ChatListModel.ConversationBean b = mList.get(position);
            mList.remove(position);
            notifyDataSetChanged();
        }
    }
}
