/*
 * Shows a RecyclerView of notices, with unread items first, then a single tip row, then read
 * items. setData rebuilds the backing list and notifies the view. getItemViewType finds the tip by
 * its position in that list, and onCreateViewHolder picks the matching layout and holder. Clicking
 * a content row reports the notice as read through NoticeHotModel.readnotice. It then posts a
 * ReadNoticeEvent on EventBus and opens a screen chosen by the notice type.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.msg.model.NoticeHotModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    public static final int NOTICE_TIP = 111;
    public static final int NOTICE_CONTENT = 112;
    private ArrayList<NoticeHotModel.DataBean.NoticeBean> mList = new ArrayList<>();
    /**
     * One shared placeholder bean marks where the tip row sits in mList; it is never filled with
     * data and is located with indexOf.
     */
    private NoticeHotModel.DataBean.NoticeBean noticeTip = new NoticeHotModel.DataBean.NoticeBean();

    public void setData(ArrayList<NoticeHotModel.DataBean.NoticeBean> data) {
        // Clearing first means every call starts from an empty list, so the ordering below depends
        // only on the given data.
        mList.clear();
        //未读消息列表
        ArrayList<NoticeHotModel.DataBean.NoticeBean> noReadNoticeList = new ArrayList<>();
        //已读消息列表
        ArrayList<NoticeHotModel.DataBean.NoticeBean> hasReadNoticeList = new ArrayList<>();
        // Splits notices by status, with 0 going to the unread list and 1 to the read list; any
        // other status falls into neither list.
        for (int i = 0; i < data.size(); i++) {
            if (0 == data.get(i).getStatus()) {
                noReadNoticeList.add(data.get(i));
            } else if (1 == data.get(i).getStatus()) {
                hasReadNoticeList.add(data.get(i));
            }
        }

        if (mList.indexOf(noticeTip) == -1) {
            // Example: data [A(0), C(1), B(0)] gives [tip], then [A, B, tip] after inserting
            // unread at 0, then [A, B, tip, C] after inserting read just after the tip. With no
            // read notice the data is copied in its original order with no tip row, including
            // notices of any other status.
            if (hasReadNotice(data)) {
                mList.add(noticeTip);
                mList.addAll(0,noReadNoticeList);
                mList.addAll(mList.indexOf(noticeTip) + 1, hasReadNoticeList);
            } else {
                mList.addAll(data);
            }
        } else {
            mList.addAll(mList.indexOf(noticeTip) - 1, noReadNoticeList);
            mList.addAll(mList.indexOf(noticeTip) + 1, hasReadNoticeList);
        }
        // A full refresh, since the whole list may have been reordered.
        notifyDataSetChanged();
    }

    //列表中是否包含已读消息
    public boolean hasReadNotice(ArrayList<NoticeHotModel.DataBean.NoticeBean> data) {
        // Scans every element with no early exit and returns true if at least one has status 1; an
        // empty list gives false.
        boolean result = false;
        for (int i = 0; i < data.size(); i++) {
            if (1 == data.get(i).getStatus()) {
                result = true;
            }
        }
        return result;
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // With no tip in mList, indexOf returns -1, which no position matches, so every row is
        // content.
        if (position == mList.indexOf(noticeTip)) {
            type = NOTICE_TIP;
        } else {
            type = NOTICE_CONTENT;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == NOTICE_CONTENT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_notify, parent, false);
            holder = new ItemViewHolder(view);
        } else if (viewType == NOTICE_TIP) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_notify_tip, parent, false);
            holder = new TipViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only content rows are filled from data; the tip row shows its layout as inflated.
        if (holder instanceof ItemViewHolder) {//消息内容
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            setDataToView(viewHolder, mList.get(position));
        } else if (holder instanceof TipViewHolder) {//提示消息
            TipViewHolder viewHolder = (TipViewHolder) holder;
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Views of one notice row, filled by ButterKnife from the row passed to the constructor.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.profile_head)
        SimpleDraweeView profileHead;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_content)
        TextView tvContent;
        @InjectView(R.id.tv_click)
        TextView tvClick;
        @InjectView(R.id.rl_item)
        RelativeLayout rlItem;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    static class TipViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_state_tip)
        TextView tvStateTip;


        public TipViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }
    }

    private void setDataToView(final ItemViewHolder viewHolder, final NoticeHotModel.DataBean.NoticeBean notice) {
        // Status 0 (unread) shows a link to the sender's page in the main app color; any other
        // status shows the details prompt in the 30 variant of that color.
        viewHolder.profileHead.setImageURI(Uri.parse(notice.getAvatar_url()));
        viewHolder.tvName.setText(notice.getTitle());
        viewHolder.tvTime.setText(notice.getCreated_at());

        if (notice.getStatus() == 0) {
            viewHolder.tvClick.setText("[" + notice.getNickname() + "的主页]");
            viewHolder.tvClick.setTextColor(viewHolder.tvClick.getResources().getColor(R.color.main_app_color));
        }else{
            viewHolder.tvClick.setText("[戳我看详情]");
            viewHolder.tvClick.setTextColor(viewHolder.tvClick.getResources().getColor(R.color.main_app_color_30));
        }

        viewHolder.tvContent.setText(notice.getContent());
        viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Success and failure run the same branches, so navigation happens whether or not
                // the read report succeeds. Type 1 opens the linked model home page, type 2 opens
                // the auth check screen, and other types do nothing after the request.
                NoticeHotModel.readnotice(notice.getNotice_uuid(), new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if (1 == notice.getType()) {
                            openNextView(view.getContext(), notice.getLink_uuid(), notice.getNickname());
                        } else if (2 == notice.getType()) {
                            // The event is posted before the new screen is opened, as openNextView
                            // also does for type 1.
                            EventBus.getDefault().post(new NoticeHotModel.ReadNoticeEvent());
                            UIHelper.showCheckAuthActivity(view.getContext(), notice.getLink_uuid());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        if (1 == notice.getType()) {
                            openNextView(view.getContext(), notice.getLink_uuid(), notice.getNickname());
                        } else if (2 == notice.getType()) {
                            EventBus.getDefault().post(new NoticeHotModel.ReadNoticeEvent());
                            UIHelper.showCheckAuthActivity(view.getContext(), notice.getLink_uuid());
                        }
                    }
                });
            }
        });
    }

    private void openNextView(Context context, String uuid, String nickName) {
        EventBus.getDefault().post(new NoticeHotModel.ReadNoticeEvent());
        // Passes the link uuid, the nickname and the fixed flag "1" to the model home page screen.
        UIHelper.showModelHomePageActivity(context, uuid, nickName, "1");
    }
}
