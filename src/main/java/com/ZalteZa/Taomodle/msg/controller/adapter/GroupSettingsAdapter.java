/*
 * Renders a group's settings screen as a single RecyclerView item. The data comes from the data
 * entity of the first GroupInfo in the list. bindInfo fills that item's text fields and loads the
 * QR code image. It also calls showReyclerView, which gives the nested member grid a fixed height
 * and attaches a new GroupSettingsPortraitAdapter to it. Tapping the nickname, QR code or intro
 * rows starts another activity with the relevant part of the group data. Every bind reads
 * getGroupInfo afresh, so the list must already hold at least one GroupInfo when the item is
 * bound.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.RecyclerViewAdapter;
import com.ZalteZa.Taomodle.base.adapter.RecyclerViewAdapter.ViewHolder;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.msg.controller.activity.GroupInfoEditActivity;
import com.ZalteZa.Taomodle.msg.controller.activity.GroupNicknameActivity;
import com.ZalteZa.Taomodle.msg.controller.activity.GroupQRCodeActivity;
import com.ZalteZa.Taomodle.msg.model.entity.GroupInfo;
import com.ZalteZa.Taomodle.msg.model.entity.GroupInfo.DataEntity;
import com.squareup.picasso.Picasso;

public class GroupSettingsAdapter extends RecyclerViewAdapter<GroupInfo, ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderInfo(getLayoutInflater().inflate(R.layout.adapter_group_settings_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindInfo((ViewHolderInfo) holder);
    }

    /**
     * Sizes the grid before filling it. The height is set explicitly from the row count, so the
     * inner list shows every row at full height inside the outer item.
     */
    public void showReyclerView(RecyclerView recyclerView) {
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // members plus the trailing "add" item, laid out four to a row
        int count = getGroupInfo().getMembers().size() + 1;
        // This rounds up the row count: 8 members give a count of 9, and 9 % 4 = 1, so 9 / 4 + 1 =
        // 3 rows.
        int row = count % 4 > 0 ? count / 4 + 1 : count / 4;
        // 130dp per row converted to pixels for this device. Three rows take 390dp.
        params.height = TDevice.dip2px(getContext(), 130f) * row;
        recyclerView.setLayoutParams(params);
        // A new portrait adapter is built on every bind. Its span count of 4 matches the divisor
        // used for the row count above.
        GroupSettingsPortraitAdapter adapter = new GroupSettingsPortraitAdapter();
        adapter.setList(getGroupInfo().getMembers())
                .setGridLayoutManager().setSpanCount(4).setRecyclerView(recyclerView).setContext(getContext())
                .build();
    }

    public void bindInfo(ViewHolderInfo holder) {
        showReyclerView(holder.recyclerView);

        DataEntity info = getGroupInfo();
        // The label counts members only, not the add item, so 8 members show as 8.
        holder.gourpCountTv.setText("全部群成员（" + info.getMembers().size() + "）");
        holder.gourpInfoTv.setText(info.getGroup_intro().getContent());
        holder.gourpNickname.setText(info.getGroup_name());
        // With an empty URL no load is started, and the image view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(info.getGroup_qrcode()))
            Picasso.with(getContext()).load(info.getGroup_qrcode()).into(holder.groupQrCodeIv);
        holder.gourpMaster.setText(info.getGroup_intro().getNickname());
        holder.gourpNoticeTv.setText(info.getGroup_notice());

        // Both switches get listeners that do nothing when clicked.
        holder.stickyOnTop.setOnClickListener(v -> {
        });
        holder.muteNotifications.setOnClickListener(v -> {
        });
        holder.groupNicknameRl.setOnClickListener(v -> clickNickname());
        holder.groupQrCodeRl.setOnClickListener(v -> clickQRCode());
        // The groupIntoLl row opens the intro editor through clickNotice. groupMasterRl and
        // groupNoticeLl get no listener here.
        holder.groupIntoLl.setOnClickListener(v -> clickNotice());
    }

    public void clickNickname() {
        // Passes the current group name to the nickname screen.
        GroupNicknameActivity.start(getContext(), getGroupInfo().getGroup_name());
    }

    public void clickQRCode() {
        GroupQRCodeActivity.start(getContext(), getGroupInfo());
    }

    public void clickNotice() {
        // Passes the group intro object, not the notice text, to the edit screen.
        GroupInfoEditActivity.start(getContext(), getGroupInfo().getGroup_intro());
    }

    @Override
    public int getItemCount() {
        // Always one item, whatever the list holds, because the whole screen is one card.
        return 1;
    }

    /**
     * Reads only element 0 of the list, and ignores any further GroupInfo entries.
     */
    private DataEntity getGroupInfo() {
        DataEntity info = getList().get(0).getData();
        return info;
    }

    /**
     * Its fields are filled by GroupSettingsAdapter$ViewHolderInfo$$ViewInjector using the ids in
     * these annotations.
     */
    static class ViewHolderInfo extends ViewHolder {
        @InjectView(R.id.recycler_view)
        RecyclerView recyclerView;
        @InjectView(R.id.gourp_count_tv)
        TextView gourpCountTv;
        @InjectView(R.id.gourp_info_tv)
        TextView gourpInfoTv;
        @InjectView(R.id.gourp_nickname)
        TextView gourpNickname;
        @InjectView(R.id.group_qr_code_iv)
        ImageView groupQrCodeIv;
        @InjectView(R.id.gourp_master)
        TextView gourpMaster;
        @InjectView(R.id.gourp_notice_tv)
        TextView gourpNoticeTv;
        @InjectView(R.id.sticky_on_top)
        SwitchCompat stickyOnTop;
        @InjectView(R.id.mute_notifications)
        SwitchCompat muteNotifications;
        @InjectView(R.id.group_nickname_rl)
        RelativeLayout groupNicknameRl;
        @InjectView(R.id.group_qr_code_rl)
        RelativeLayout groupQrCodeRl;
        @InjectView(R.id.group_master_rl)
        RelativeLayout groupMasterRl;
        @InjectView(R.id.group_notice_ll)
        LinearLayout groupNoticeLl;
        @InjectView(R.id.group_into_ll)
        LinearLayout groupIntoLl;

        public ViewHolderInfo(View itemView) {
            super(itemView);
        }
    }
}
