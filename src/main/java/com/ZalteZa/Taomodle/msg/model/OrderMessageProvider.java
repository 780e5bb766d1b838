/*
 * Renders OrderMessage items in the conversation list as a bubble with an image, title, type,
 * digest, delivery date and order id. newView inflates the layout and stores its ViewHolder in the
 * view's tag. bindView runs on every reuse: it reads the holder back, picks the bubble side and
 * fills every field, replacing empty values with fixed texts. getContentSummary gives the list
 * preview, and clicks are ignored.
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

@ProviderTag(messageContent = OrderMessage.class, showPortrait = true, centerInHorizontal = false, showSummaryWithName = false)
public class OrderMessageProvider extends IContainerItemProvider.MessageProvider<OrderMessage> {

    class ViewHolder {
        @InjectView(R.id.imageview)
        SimpleDraweeView imageview;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_type)
        TextView tvType;
        @InjectView(R.id.tv_digest)
        TextView tvDigest;
        @InjectView(R.id.tv_date)
        TextView tvDate;
        @InjectView(R.id.tv_order_id)
        TextView tvOrderId;
        @InjectView(R.id.container)
        LinearLayout container;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    private Context context;

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.msg_order_msg, null);
        ViewHolder holder = new ViewHolder(view);
        // Keeps the context in a field; bindView in this class does not read it.
        this.context = context;
        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View v, int position, OrderMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();

        // 发送者ID与当前登录用户相同时按自己发送的消息显示
        if(TextUtils.equals(message.getSenderUserId(), AppContext.getInstance().getLoginUser().getUser_uuid())) {
            // This changes the UIMessage itself, so the SEND direction set here drives the
            // background choice below. A message from the logged-in user is drawn on the own side
            // even if it arrived marked as received.
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSenderUserId(AppContext.getInstance().getLoginUser().getUser_uuid());
        }

        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向 自己发送的
            holder.container.setBackgroundResource(R.drawable.msg_chat_right);
        } else {
            holder.container.setBackgroundResource(R.drawable.msg_other_char_bg);
        }

        // Applies the same 70% width rule as BenefitProvider. For example, a 1080-pixel screen
        // gives a 756-pixel bubble.
        float wid = (float) (TDevice.getScreenWidth() * 0.7);
        ViewGroup.LayoutParams lp = holder.container.getLayoutParams();
        lp.width = (int) wid;
        holder.container.setLayoutParams(lp);
        // Empty or null text fields are shown as empty strings, so stale text from a reused view
        // is always overwritten.
        holder.tvTitle.setText(TextUtils.isEmpty(content.getTitle())? "": content.getTitle());
        holder.tvDigest.setText(TextUtils.isEmpty(content.getDigest())? "": content.getDigest());
        holder.tvType.setText(TextUtils.isEmpty(content.getType())? "": content.getType());
        // An empty date shows the delivery-time label alone; otherwise the label, four spaces and
        // then the date are shown.
        holder.tvDate.setText(TextUtils.isEmpty(content.getDate())? "交片时间": "交片时间    " + content.getDate());
        // An empty order id shows a placeholder; otherwise the id is shown after a fixed label.
        holder.tvOrderId.setText(TextUtils.isEmpty(content.getOrderID())? "未知订单": "订单号："+ content.getOrderID());
        // A null URL is mapped to an empty string because Uri.parse throws on null.
        holder.imageview.setImageURI(Uri.parse(TextUtils.isEmpty(content.getImageURL())? "": content.getImageURL()));

    }

    @Override
    public Spannable getContentSummary(OrderMessage data) {
        // Falls back to a fixed placeholder text when the title is null or empty.
        return new SpannableString(TextUtils.isEmpty(data.getTitle()) ? "未知订单" : data.getTitle());
    }

    @Override
    public void onItemClick(View view, int i, OrderMessage orderMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, OrderMessage orderMessage, UIMessage uiMessage) {

    }
}
