/*
 * Binds chat-search results to list rows and reuses rows through a ViewHolder kept in the view
 * tag. The search key set through setKey is passed on with the tapped item to
 * MsgSearchResultActivity, so setKey must be called before rows are tapped if the detail screen is
 * to receive the key.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.ListBaseAdapter;
import com.ZalteZa.Taomodle.msg.controller.activity.MsgSearchResultActivity;
import com.ZalteZa.Taomodle.msg.model.SearchMsgModel;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 聊天记录搜索结果：每个聊天对象一行，点击打开与Ta相关的聊天记录
 */
public class SearchMsgAdapter extends ListBaseAdapter<SearchMsgModel.DataBean> {

    private String key;

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a holder tag is inflated again rather than cast.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.msg_item_search_msg, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SearchMsgModel.DataBean item = mDatas.get(position);
        if (!TextUtils.isEmpty(item.getAvatar_url())) {
            // avatar_url is a stored file's key, as the detail screen (MsgSearchResultAdapter) reads it
            holder.imageHead.setImageURI(Uri.parse(AppConfig.getApiBaseUrl() + "files/" + item.getAvatar_url()));
        } else {
            // Clears the image so a recycled row does not keep the previous item's avatar.
            holder.imageHead.setImageURI((Uri) null);
        }
        holder.tvName.setText(item.getNickname());
        // A null message list counts as zero. Exactly one match shows that message's text; any
        // other count shows the total, so 3 gives "3条相关的聊天记录".
        int count = item.getMessage() == null ? 0 : item.getMessage().size();
        if (count == 1) {
            holder.tvContent.setText(item.getMessage().get(0).getContent());
        } else {
            holder.tvContent.setText(count + "条相关的聊天记录");
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows without a message list open nothing.
                if (item.getMessage() == null) {
                    return;
                }
                Intent intent = new Intent(view.getContext(), MsgSearchResultActivity.class);
                intent.putExtra("data_detail", item);
                intent.putExtra("key", key);
                view.getContext().startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        SimpleDraweeView imageHead;
        TextView tvName;
        TextView tvContent;

        ViewHolder(View view) {
            imageHead = (SimpleDraweeView) view.findViewById(R.id.image_head);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
