/*
 * Supplies list rows for Praise items through ListBaseAdapter's getRealView. A recycled row is
 * reused when it carries a ViewHolder tag; otherwise the notify-item layout is inflated and a new
 * holder is stored as its tag. The holder binds only the profile head through ButterKnife.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.ListBaseAdapter;
import com.ZalteZa.Taomodle.cms.model.entity.Praise;
import com.facebook.drawee.view.SimpleDraweeView;

public class NotifyAdapter extends ListBaseAdapter<Praise> {

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A recycled view without a tag cannot give back its holder, so it is treated like no view
        // and a fresh row is inflated.
        if (convertView != null && convertView.getTag() != null) {
            mHolder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating with a null parent means the layout params from the XML root are not
            // resolved against the list.
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.msg_item_notify, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        }

        final Praise article = mDatas.get(position);
        return convertView;

    }

    static class ViewHolder {
        @InjectView(R.id.profile_head)
        SimpleDraweeView profileHead;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
