/*
 * Lists group members in a grid, one portrait cell per member, followed by a single add cell. The
 * count reports one more item than the list holds. getItemViewType marks only the last position as
 * the add type. onCreateViewHolder and onBindViewHolder then pick the holder class and bind method
 * by that type.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.RecyclerViewAdapter;
import com.ZalteZa.Taomodle.base.adapter.RecyclerViewAdapter.ViewHolder;
import com.ZalteZa.Taomodle.msg.model.entity.GroupInfo.DataEntity.MembersEntity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupSettingsPortraitAdapter extends RecyclerViewAdapter<MembersEntity, ViewHolder> {

    public static final int TYPE_PORTRAIT = 0;
    public static final int TYPE_ADD = 1;

    @Override
    public int getItemViewType(int position) {
        // With 3 members the count is 4, so position 3 is TYPE_ADD and positions 0 to 2 are
        // portraits. An empty list yields one item, the add cell at position 0.
        return position == getItemCount() - 1 ? TYPE_ADD : TYPE_PORTRAIT;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the two constants leaves holder null.
        ViewHolder holder = null;
        switch (viewType) {
            case TYPE_PORTRAIT:
                holder = new ViewHolderPortrait(getLayoutInflater().inflate(R.layout.adapter_group_settings_protrait, parent, false));
                break;
            case TYPE_ADD:
                holder = new ViewHolderAdd(getLayoutInflater().inflate(R.layout.adapter_group_settings_add, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolderPortrait) bindPortrait((ViewHolderPortrait) holder, position);
        else if (holder instanceof ViewHolderAdd) bindAdd((ViewHolderAdd) holder);
    }

    public void bindPortrait(ViewHolderPortrait holder, int position) {
        // Positions line up with list indices because the add cell is always after the last
        // member.
        MembersEntity member = getList().get(position);
        holder.name.setText(member.getNickname());
        // When the avatar URL is empty no load starts, so a reused holder may keep an earlier
        // member's image.
        if (!TextUtils.isEmpty(member.getAvatar_url()))
            Picasso.with(getContext()).load(member.getAvatar_url()).into(holder.portrait);
        holder.name.setOnClickListener(v -> {
        });
    }

    public void bindAdd(ViewHolderAdd holder) {

    }

    @Override
    public int getItemCount() {
        // The extra item is the add cell. GroupSettingsAdapter.showReyclerView counts it too when
        // it sizes the grid's rows.
        return getList().size() + 1;
    }

    static class ViewHolderPortrait extends ViewHolder {
        @InjectView(R.id.portrait)
        CircleImageView portrait;
        @InjectView(R.id.name)
        TextView name;

        public ViewHolderPortrait(View itemView) {
            super(itemView);
        }
    }

    static class ViewHolderAdd extends ViewHolder {
        @InjectView(R.id.add_portrait)
        ImageView addPortrait;

        public ViewHolderAdd(View itemView) {
            super(itemView);
            // addPortrait is read right after super(itemView), so the injector must already have
            // bound it by this point.
            addPortrait.setOnClickListener(v -> {
            });
        }
    }
}
