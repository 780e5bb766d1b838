/*
 * Adapts a list of ResourceBean photos (type "3") and videos (type "4") to list rows with no
 * replace controls. The constructor moves videos to the end of the passed list in place. getView
 * shows each item's image or thumbnail, opens a viewer on tap, and adds a heading over the first
 * photo and the last video.
 */
package com.ZalteZa.Taomodle.order.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.thirdpart.photo.PhotoViewActivity;
import com.ZalteZa.Taomodle.order.model.entity.ResourceBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ProductShowCheckAdapter extends BaseAdapter {

    private List<ResourceBean> resourceBeanList = new ArrayList<>();
    private Context context;


    public ProductShowCheckAdapter(List<ResourceBean> resourceBeans, Context ctx) {
        // Reordering acts on the caller's list, which is also the adapter's data.
        this.resourceBeanList = resourceBeans;

        // move the video entry to the end of the list
        if (resourceBeans != null && resourceBeans.size() > 0) {
            int remaining = resourceBeans.size();
            // remaining shrinks with each move so moved videos at the tail aren't revisited, and i
            // steps back because the next item slides into slot i. Example: [4,3,4,3] becomes
            // [3,4,3,4] (i back to 0, remaining 3). Then the video at index 1 moves to give
            // [3,3,4,4], and the loop stops at i 2.
            for (int i = 0; i < remaining; i++) {
                if ("4".equals(resourceBeans.get(i).getType())) {
                    // A video already at the last index is left where it is.
                    if (i != resourceBeans.size() - 1) {
                        resourceBeans.add(resourceBeans.get(i));
                        resourceBeans.remove(i);
                        i--;
                        remaining--;
                    }
                }
            }
        }
        this.context = ctx;
    }

    public List<ResourceBean> getResourceBeanList() {
        return resourceBeanList;
    }

    public void setResourceBeanList(List<ResourceBean> resourceBeanList) {
        this.resourceBeanList = resourceBeanList;
    }

    @Override
    public int getCount() {
        return resourceBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return resourceBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_product_check_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ResourceBean resourceBean = resourceBeanList.get(position);
        // Photos open PhotoViewActivity with a one-item URL list. Videos show their thumbnail and
        // call UIHelper.showMyVideoActivity on the first tap.
        if (resourceBean.getType().equals("3")) {
            ImageLoader.getInstance().displayImage(resourceBean.getUrl(), viewHolder.ivProdcutPhoto);
            viewHolder.ivProdcutPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PhotoViewActivity.class);
                    List<String> list = new ArrayList<>();
                    list.add(resourceBeanList.get(position).getUrl());
                    intent.putStringArrayListExtra("extra_image_urls", (ArrayList<String>) list);
                    context.startActivity(intent);
                }
            });
        } else if (resourceBean.getType().equals("4")) {
            ImageLoader.getInstance().displayImage(resourceBean.getThumb_img(), viewHolder.ivProdcutPhoto);
            viewHolder.ivProdcutPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIHelper.showMyVideoActivity(context, resourceBean.getUrl(), resourceBean.getThumb_img());
                }
            });

        }
        // With videos at the end, the first row carries the photo heading when it is a photo, and
        // the last row carries the video heading when it is a video. Other rows hide the heading
        // because views are recycled.
        if (position==0&&"3".equals(resourceBeanList.get(position).getType())){
            viewHolder.tvItemHead.setText("买家秀照片");
            viewHolder.tvItemHead.setVisibility(View.VISIBLE);
        }else if (resourceBeanList.size()-1==position&&"4".equals(resourceBeanList.get(position).getType())){
            viewHolder.tvItemHead.setText("视频秀");
            viewHolder.tvItemHead.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvItemHead.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; ButterKnife fills both fields from
     * the row view.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_item_head)
        TextView tvItemHead;
        @InjectView(R.id.iv_prodcut_photo)
        ImageView ivProdcutPhoto;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
