/*
 * Renders ThirdOrderIDMessage items in a RongIM conversation. newView inflates the item layout,
 * builds a ViewHolder, stores it as the view's tag and keeps the Context. bindView then reads that
 * tag, picks the bubble background by message direction, sizes the bubble to 70% of the screen
 * width, shows transID and wires the copy button to the clipboard. newView must run before
 * bindView for a view, because bindView relies on the tag and the copy listener relies on the
 * stored context.
 */
package com.ZalteZa.Taomodle.msg.model;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(centerInHorizontal = false, messageContent = ThirdOrderIDMessage.class, showPortrait = true, showSummaryWithName = false)
public class ThirdOrderIDProvider extends IContainerItemProvider.MessageProvider<ThirdOrderIDMessage> {

    /**
     * Its view fields are filled by ButterKnife.inject in the constructor.
     */
    class ViewHolder {
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @InjectView(R.id.tv_copy)
        TextView tvCopy;
        @InjectView(R.id.container)
        LinearLayout container;

        ViewHolder(View view){
            ButterKnife.inject(this,view);
        }
    }

    /**
     * Captured in newView and used later by the copy click handler to reach the clipboard service.
     */
    private Context context;

    @Override
    public void bindView(View v, int position, final ThirdOrderIDMessage content, UIMessage message) {
        final ViewHolder holder = (ViewHolder) v.getTag();

        // When the sender's name matches the logged-in user's nickname, the message is forced to
        // SEND and given that user's uuid, so the direction check below sees it as the user's own
        // message.
        if(content.getSenderName() != null && content.getSenderName().equals(AppContext.getInstance().getLoginUser().getNickname())){
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSenderUserId(AppContext.getInstance().getLoginUser().getUser_uuid());
        }

        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            holder.container.setBackgroundResource(R.drawable.msg_chat_right);
        } else {
            holder.container.setBackgroundResource(R.drawable.msg_other_char_bg);
        }

        // The width is 0.7 of the screen width, truncated to int; for example a 1080 px screen
        // gives 756.0 and then 756 px.
        final float wid = (float) (TDevice.getScreenWidth() * 0.7);
        ViewGroup.LayoutParams lp = holder.container.getLayoutParams();
        lp.width = (int) wid;
        holder.container.setLayoutParams(lp);

        // A null transID is shown as empty text.
        holder.tvOrderNumber.setText(content.getTransID() == null ? "" : content.getTransID());

        holder.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 得到剪贴板管理器
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The transaction id is copied, not the order id.
                ClipData clipData = ClipData.newPlainText("text", content.getTransID());
                cm.setPrimaryClip(clipData);
                AppContext.showToast("已复制");
            }
        });
    }

    @Override
    public Spannable getContentSummary(ThirdOrderIDMessage data) {
        // The summary shows orderID, falling back to "未知订单" when it is null or empty.
        return new SpannableString(TextUtils.isEmpty(data.getOrderID()) ? "未知订单" : data.getOrderID());
    }

    /**
     * Tapping and long-pressing the item have no effect.
     */
    @Override
    public void onItemClick(View view, int i, ThirdOrderIDMessage thirdOrderIDMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, ThirdOrderIDMessage thirdOrderIDMessage, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with no parent; the ViewHolder is attached as the tag so bindView can reuse it.
        View view = LayoutInflater.from(context).inflate(R.layout.msg_order_third_orderid, null);
        ViewHolder holder = new ViewHolder(view);
        this.context = context;
        view.setTag(holder);
        return view;
    }
}
