/*
 * Renders BenefitMessage items in the conversation list as a chat bubble. newView inflates the
 * layout once and stores a ViewHolder in the view's tag. bindView runs on every reuse: it takes
 * that holder back from the tag and fills it from the message. bindView relies on the context
 * field saved in newView to load its string resources, so at least one newView call must come
 * before any bindView. getContentSummary supplies the list preview text, and clicks are ignored.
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

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = BenefitMessage.class, showPortrait = true, centerInHorizontal = false, showSummaryWithName = false)
public class BenefitProvider extends IContainerItemProvider.MessageProvider<BenefitMessage> {

    class ViewHolder {
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.imageview)
        SimpleDraweeView imageview;
        @InjectView(R.id.tv_product_name)
        TextView tvProductName;
        @InjectView(R.id.tv_market_price)
        TextView tvMarketPrice;
        @InjectView(R.id.container)
        LinearLayout container;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    private Context context;

    @Override
    public View newView(Context context, ViewGroup group) {
        // The view is inflated without attaching it to group; the list attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.msg_benefit_layout, null);
        ViewHolder holder = new ViewHolder(view);
        // This context is shared with bindView, which reads string resources through it.
        this.context = context;
        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View v, int position, BenefitMessage content, UIMessage message) {
        // The holder was stored in the tag by newView, so this works only on views created by this
        // provider.
        ViewHolder holder = (ViewHolder) v.getTag();
        // Sent messages get the right-side bubble background, and all other directions get the
        // other party's background.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            holder.container.setBackgroundResource(R.drawable.msg_chat_right);
        } else {
            holder.container.setBackgroundResource(R.drawable.msg_other_char_bg);
        }
        // The bubble width is 70% of the screen width, truncated to an int. For example, a
        // 1080-pixel screen gives 756.
        float wid = (float) (TDevice.getScreenWidth() * 0.7);
        ViewGroup.LayoutParams lp = holder.container.getLayoutParams();
        lp.width = (int) wid;
        holder.container.setLayoutParams(lp);
        // The title and price strings are resource templates that getFormatString fills with the
        // nickname and the price.
        holder.tvTitle.setText(StringUtils.getFormatString(context.getResources()
                        .getString(R.string.order_nick_name), content.getNickName())
        );
        holder.tvMarketPrice.setText(StringUtils.getFormatString(context.getResources()
                        .getString(R.string.product_market_price), content.getMarket_price())
        );
        holder.tvProductName.setText(content.getProduct_name());
        // A null or empty URL is replaced by an empty string before Uri.parse, which throws on
        // null, so the image view gets an empty Uri instead.
        holder.imageview.setImageURI(Uri.parse(TextUtils.isEmpty(content.getTag_image()) ? "" : content.getTag_image()));
    }


    @Override
    public Spannable getContentSummary(BenefitMessage data) {
        // Falls back to a fixed placeholder text when the nickname is null or empty.
        return new SpannableString(TextUtils.isEmpty(data.getNickName()) ? "未知订单" : data.getNickName());
    }

    @Override
    public void onItemClick(View view, int i, BenefitMessage thirdOrderIDMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, BenefitMessage thirdOrderIDMessage, UIMessage uiMessage) {

    }
}
