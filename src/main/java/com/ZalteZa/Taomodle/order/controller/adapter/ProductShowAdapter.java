/*
 * Shows a list of ResourceBean photos (type "3") and videos (type "4"), each row with a replace
 * button and a status label. The constructor moves videos to the end of the caller's list and
 * seeds replaceBtn with false for every position. getView then reads the bean and its flag to
 * choose the image source, tap behaviour, heading and status text. Replacing is handed to the
 * SelectProductShowInteface callback with the row position, and the flags are changed through
 * getReplaceBtn or setReplaceBtn.
 */
package com.ZalteZa.Taomodle.order.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.thirdpart.photo.PhotoViewActivity;
import com.ZalteZa.Taomodle.order.model.entity.ResourceBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductShowAdapter extends BaseAdapter {

    private List<ResourceBean> resourceBeanList = new ArrayList<>();
    private Context context;
    private SelectProductShowInteface selectProductShowInteface;

    public ProductShowAdapter(List<ResourceBean> resourceBeans, Context context, SelectProductShowInteface selectProductShowInteface) {
        // The list is stored as is and then reordered in place, so the caller's list changes too.
        this.resourceBeanList = resourceBeans;
        //把视频循环到最后一位
        if (resourceBeans != null && resourceBeans.size() > 0) {
            // n counts down from the original size, so the loop runs exactly that many times. i
            // only advances past non-videos, because after a move the next item slides into slot
            // i, and a video that is already last is just checked again. Example: [4,3,3] becomes
            // [3,3,4] with i still 0, then the two photos take i to 2 and n runs out.
            for (int i = 0, n = resourceBeans.size(); n > 0; n--) {
                if ("4".equals(resourceBeans.get(i).getType())) {
                    if (i != resourceBeans.size() - 1) {
                        resourceBeans.add(resourceBeans.get(i));
                        resourceBeans.remove(i);
                    }
                } else {
                    i++;
                }
            }
        }
        this.context = context;
        this.selectProductShowInteface = selectProductShowInteface;
        // All flags start false, keyed 0 to size-1. replaceBtn is already set here because field
        // initialisers run before the constructor body, even though it is declared below.
        if (resourceBeans != null && resourceBeans.size() > 0) {
            for (int i = 0; i < resourceBeans.size(); i++) {
                replaceBtn.put(i, false);
            }
        }
    }

    /**
     * getView unboxes replaceBtn.get(position) for every row, so whoever swaps the list or this
     * map must keep a key for each position.
     */
    private Map<Integer, Boolean> replaceBtn = new HashMap<>();

    public Map<Integer, Boolean> getReplaceBtn() {
        return replaceBtn;
    }

    public void setReplaceBtn(Map<Integer, Boolean> replaceBtn) {
        this.replaceBtn = replaceBtn;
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
        final ViewHolder viewHolder;
        // Rows are recycled: there is one holder per inflated view, kept in its tag, so the binds
        // below overwrite state left from an earlier position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_product_reupload_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ResourceBean resourceBean = resourceBeanList.get(position);
        // Only when both size strings are present does the photo take the screen width and the
        // bean's aspect ratio. Example: height 600 and width 800 on a 1080-pixel-wide screen give
        // 600/800 × 1080 = 810 pixels.
        if (!TextUtils.isEmpty(resourceBean.getHeight()) && !TextUtils.isEmpty(resourceBean.getWidth())) {
            ViewGroup.LayoutParams params = viewHolder.ivProdcutPhoto.getLayoutParams();
            params.width = TDevice.getDisplayMetrics().widthPixels;
            params.height = (int) ((Float.valueOf(resourceBean.getHeight()) / Float.valueOf(resourceBean.getWidth())) * TDevice.getDisplayMetrics().widthPixels);
            viewHolder.ivProdcutPhoto.setLayoutParams(params);
        }
        viewHolder.tvProdcutPhotoDes.setText(resourceBean.getRemark());
        // Types other than "3" and "4" do nothing when the button is tapped.
        viewHolder.tvBtnReplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resourceBean.getType().equals("3")) {
                    selectProductShowInteface.replaceImage(position);
                } else if (resourceBean.getType().equals("4")) {
                    selectProductShowInteface.replaceVideo(position);
                }


            }
        });
        // Photos load from their URL, and a tap opens PhotoViewActivity with a one-item list under
        // "extra_image_urls".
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
        } else if (resourceBean.getType().equals("4") && !replaceBtn.get(position)) {
            // Unreplaced videos show the thumbnail. The first tap reloads it and swaps in a
            // listener that calls UIHelper.showMyVideoActivity with the URL and thumbnail, so
            // playback takes a second tap.
            ImageLoader.getInstance().displayImage(resourceBean.getThumb_img(), viewHolder.ivProdcutPhoto);
            final ViewHolder holder = viewHolder;
            viewHolder.ivProdcutPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageLoader.getInstance().displayImage(resourceBean.getThumb_img(), holder.ivProdcutPhoto);
                    holder.ivProdcutPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UIHelper.showMyVideoActivity(context, resourceBean.getUrl(), resourceBean.getThumb_img());
                        }
                    });
                }
            });
        } else if (resourceBean.getType().equals("4") && replaceBtn.get(position)) {
            ImageLoader.getInstance().displayImage("file:///" + resourceBean.getUrl(), viewHolder.ivProdcutPhoto);
            final ViewHolder holder = viewHolder;
            viewHolder.ivProdcutPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageLoader.getInstance().displayImage("file:///" + resourceBean.getUrl(), holder.ivProdcutPhoto);
                    holder.ivProdcutPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UIHelper.showMyVideoActivity(context, "file:///" + resourceBean.getUrl(), resourceBean.getThumb_img());
                        }
                    });
                }
            });
        }
        // The first row gets the photo heading if it is a photo, and the last row gets the video
        // heading if it is a video. All other rows hide the heading so recycled rows don't keep
        // one.
        if (position == 0 && "3".equals(resourceBeanList.get(position).getType())) {
            viewHolder.tvItemHead.setText("未通过的买家秀");
            viewHolder.tvItemHead.setVisibility(View.VISIBLE);
        } else if (resourceBeanList.size() - 1 == position && "4".equals(resourceBeanList.get(position).getType())) {
            viewHolder.tvItemHead.setText("未通过的视频秀");
            viewHolder.tvItemHead.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvItemHead.setVisibility(View.GONE);
        }
        // Selected state and label both follow the row's replace flag.
        viewHolder.tvReplaceStatus.setSelected(replaceBtn.get(position));
        if (replaceBtn.get(position)) {
            viewHolder.tvReplaceStatus.setText("已替换");
        } else {
            viewHolder.tvReplaceStatus.setText("未替换");
        }
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.tv_item_head)
        TextView tvItemHead;
        @InjectView(R.id.iv_prodcut_photo)
        ImageView ivProdcutPhoto;
        @InjectView(R.id.tv_replace_status)
        TextView tvReplaceStatus;
        @InjectView(R.id.rl_img_layout)
        FrameLayout rlImgLayout;
        @InjectView(R.id.tv_prodcut_photo_des)
        TextView tvProdcutPhotoDes;
        @InjectView(R.id.tv_btn_replace)
        TextView tvBtnReplace;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

    /**
     * Implemented by the owner to start a replacement; each method gets the tapped row's position.
     */
    public interface SelectProductShowInteface {
        void replaceImage(int position);

        void replaceVideo(int position);
    }
}
