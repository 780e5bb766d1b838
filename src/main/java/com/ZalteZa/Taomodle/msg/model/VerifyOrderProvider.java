/*
 * Draws the custom verify-order message in the RongCloud chat list and gives its conversation
 * summary. newView inflates the msg_order_verify layout and stores a ViewHolder as the view's tag.
 * The chat list later passes that same view to bindView, which reads the holder back from the tag
 * and fills it from the message's title, digest, order id, content, type and image URL. The
 * ProviderTag annotation links this provider to VerifyOrderMessage and turns on the sender
 * portrait.
 */
package com.ZalteZa.Taomodle.msg.model;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = VerifyOrderMessage.class,showPortrait = true,showSummaryWithName = false,centerInHorizontal = false)
public class VerifyOrderProvider extends IContainerItemProvider.MessageProvider<VerifyOrderMessage> {
    private Context context;



    class ViewHolder{

        @InjectView(R.id.imageview)
        SimpleDraweeView imageview;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_digest)
        TextView tvDigest;
        @InjectView(R.id.tv_order_id)
        TextView tvOrderId;
        @InjectView(R.id.tv_content)
        TextView tvContent;
        @InjectView(R.id.tv_type)
        TextView tvType;
        @InjectView(R.id.container)
        LinearLayout container;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Conversation lists show the title, or a fixed placeholder when the title is null or empty.
     */
    @Override
    public Spannable getContentSummary(VerifyOrderMessage data) {
        return new SpannableString(TextUtils.isEmpty(data.getTitle())?"未知审核":data.getTitle());
    }

    /**
     * Taps and long presses on the bubble do nothing.
     */
    @Override
    public void onItemClick(View view, int position, VerifyOrderMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, VerifyOrderMessage content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.msg_order_verify, null);
        // The holder is built once for each inflated view and kept as its tag, so bindView can
        // reuse the views it already looked up instead of searching for them again.
        ViewHolder holder = new ViewHolder(view);
        // Only the context from the most recent newView call is kept.
        this.context=context;
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, VerifyOrderMessage content, UIMessage message) {

        // Assumes v came from newView, since a view with any other tag would make this cast fail.
        ViewHolder holder = (ViewHolder) v.getTag();
        // If the sender name equals the logged-in user's nickname, the message is forced to SEND
        // with the user's own id, so it draws on the right. A null sender name is not the user's.
        if (content.getSenderName() != null && content.getSenderName().equals(AppContext.getInstance().getLoginUser().getNickname())) {
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSenderUserId(AppContext.getInstance().getLoginUser().getUser_uuid());
        }
        // This check runs after the forced change above, so a message sent under the user's own
        // nickname gets the right-hand background.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.container.setBackgroundResource(R.drawable.msg_chat_right);
        } else {
            holder.container.setBackgroundResource(R.drawable.msg_other_char_bg);
        }
        // The bubble width is fixed at 70% of the screen width and set again on every bind; for
        // example, a 1000-pixel screen gives 700.
        float wid = (float) (TDevice.getScreenWidth() *0.7);//气泡宽
        ViewGroup.LayoutParams lp = holder.container.getLayoutParams();
        lp.width = (int) wid;
        holder.container.setLayoutParams(lp);
        // A null or empty title or digest becomes empty text, so a reused view never keeps the
        // text of an earlier message.
        holder.tvTitle.setText(TextUtils.isEmpty(content.getTitle())?"":content.getTitle()+"");
        holder.tvDigest.setText(TextUtils.isEmpty(content.getDigest())?"":content.getDigest()+"");
        // The order id is wrapped in brackets with a prefix, so id 123 shows as [订单123]. With no
        // id, a fixed placeholder is shown instead.
        holder.tvOrderId.setText(TextUtils.isEmpty(content.getOrderID())?"[未知订单]":"[订单"+content.getOrderID()+"]");
        // The content and type rows are set to GONE when empty, so they take no space, and set
        // back to VISIBLE otherwise, because a reused view may have hidden them.
        if(!TextUtils.isEmpty(content.getContent())&&content.getContent()!=null){
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(content.getContent()+"");
        }else{
            holder.tvContent.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(content.getType())){
            holder.tvType.setVisibility(View.GONE);
        }else{
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setText(content.getType());
        }
        // An empty string is parsed when there is no URL, so Uri.parse is never handed null.
        holder.imageview.setImageURI(Uri.parse(TextUtils.isEmpty(content.getImageURL())?"":content.getImageURL()));

    }






}
