/*
 * List adapter over Praise items that inflates a user_item_my_photos row for each position and
 * keeps its ViewHolder in the row's tag for reuse.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.ListBaseAdapter;
import com.ZalteZa.Taomodle.cms.model.entity.Praise;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyPhotosAdapter extends ListBaseAdapter<Praise> {

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views without a tag are inflated anew, since the else branch casts the tag to
        // ViewHolder. Inflating with a null parent means the row's root layout params are not
        // applied from a parent.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.user_item_my_photos, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Praise item = mDatas.get(position);



        return convertView;
    }

    static
    class ViewHolder {
        @InjectView(R.id.profile_head) SimpleDraweeView profileHead;

        /**
         * Fills profileHead from the given row through MyPhotosAdapter$ViewHolder$$ViewInjector.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
