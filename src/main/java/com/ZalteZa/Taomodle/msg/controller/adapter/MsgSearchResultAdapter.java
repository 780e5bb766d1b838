/*
 * Shows chat messages that matched a search in a RecyclerView, one row per message from a single
 * conversation. A caller sets the search key, then hands a DataBean to addDatas. onBindViewHolder
 * passes each position to setListData, which labels the first row with the nickname and key, shows
 * or hides the date, and fills either the received-side or the sent-side bubble according to
 * message type. clear drops the data so the list shows nothing.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.msg.model.SearchMsgModel;
import com.facebook.drawee.view.SimpleDraweeView;

public class MsgSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Search term echoed in the first row's label; set it before data arrives or the label reads
     * null.
     */
    private String key;
    private com.ZalteZa.Taomodle.msg.model.SearchMsgModel.DataBean datas;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Total count passed to addDatas; stays -1 until the first call.
     */
    private int mTotalNum = -1;
    /**
     * Prefix joined to each avatar_url to form the image address.
     */
    private String urlHead = AppConfig.getApiBaseUrl() + "files/";

    public MsgSearchResultAdapter(Context context) {
        mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public com.ZalteZa.Taomodle.msg.model.SearchMsgModel.DataBean getDatas() {
        return datas;
    }

    public void clear() {
        datas = null;
        notifyDataSetChanged();
    }

    public void addDatas(com.ZalteZa.Taomodle.msg.model.SearchMsgModel.DataBean datas, int totalNum) {
        this.datas = datas;
        mTotalNum = totalNum;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.msg_item_search_result,parent,false);
        MsgSearchResultViewHolder holder = new MsgSearchResultViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MsgSearchResultViewHolder msgSearchResultViewHolder = (MsgSearchResultViewHolder) holder;
        setListData(msgSearchResultViewHolder, position);
    }

    private void setListData(MsgSearchResultViewHolder viewHolder, int position) {
        // Holders are recycled, so rows other than position 0 must hide the label explicitly, or a
        // reused first-row holder would keep showing it.
        if(position == 0){
            viewHolder.tvTipAbout.setVisibility(View.VISIBLE);
            viewHolder.tvTipAbout.setText("与"+datas.getNickname()+"关于“"+key+"”相关的聊天记录");
        }else{
            viewHolder.tvTipAbout.setVisibility(View.GONE);

        }
        // A date that is empty after trimming, such as "  ", hides the time line instead of
        // showing blank space.
        if(TextUtils.isEmpty(datas.getMessage().get(position).getDate().trim())){
            viewHolder.tvTipTime.setVisibility(View.GONE);
        }else{
            viewHolder.tvTipTime.setText(datas.getMessage().get(position).getDate().trim());
            viewHolder.tvTipTime.setVisibility(View.VISIBLE);
        }
        // Only type "0" goes to the received side; any other value, null included since equals is
        // called on the literal, is drawn as a sent message.
        if("0".equals(datas.getMessage().get(position).getType())){//接收到的消息
            viewHolder.llOtherContainer.setVisibility(View.VISIBLE);
            viewHolder.llMineContainer.setVisibility(View.GONE);
            viewHolder.imageOtherHead.setImageURI(Uri.parse(urlHead+datas.getAvatar_url()));
            viewHolder.tvOtherContent.setText(datas.getMessage().get(position).getContent());
        }else{//发出去的消息
            // Each branch hides the other container because a recycled holder may still show the
            // opposite side.
            viewHolder.llOtherContainer.setVisibility(View.GONE);
            viewHolder.llMineContainer.setVisibility(View.VISIBLE);
            viewHolder.imageMineHead.setImageURI(Uri.parse(urlHead+datas.getAvatar_url()));
            viewHolder.tvMineContent.setText(datas.getMessage().get(position).getContent());
        }
    }

    /**
     * Returning 0 while datas is null keeps onBindViewHolder from being called, since setListData
     * reads datas without a check.
     */
    @Override
    public int getItemCount() {
        // clear() leaves no data
        return datas == null ? 0 : datas.getMessage().size();
    }

    class MsgSearchResultViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_tip_about)
        TextView tvTipAbout;
        @InjectView(R.id.tv_tip_time)
        TextView tvTipTime;
        @InjectView(R.id.image_other_head)
        SimpleDraweeView imageOtherHead;
        @InjectView(R.id.tv_other_content)
        TextView tvOtherContent;
        @InjectView(R.id.ll_other_container)
        RelativeLayout llOtherContainer;
        @InjectView(R.id.tv_mine_content)
        TextView tvMineContent;
        @InjectView(R.id.image_mine_head)
        SimpleDraweeView imageMineHead;
        @InjectView(R.id.ll_mine_container)
        RelativeLayout llMineContainer;
        MsgSearchResultViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
