/*
 * Binds a list of buyer-show resources to review rows and lets the reviewer mark each row pass or
 * fail, with an optional reason of up to 60 characters. Type "3" items are photos and type "4"
 * items are videos shown by their thumbnail. The constructor moves videos toward the end and seeds
 * two per-position selection maps. getView draws each row from those maps, and its button
 * listeners flip them, set the item's status, redraw all rows and fire SelectCallback. The reason
 * EditText writes back into whichever ResourceBean is in its tag.
 */
package com.ZalteZa.Taomodle.order.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class ProductShowVerifyAdapter extends BaseAdapter{
    private List<ResourceBean> resourceBeanList = new ArrayList();
    private Context context;
    private Map<Integer,Boolean> replaceBtn = new HashMap<>();
    /**
     * Both maps are keyed by list position. The click handlers keep them exclusive, so at most one
     * of ok and cancel is true for a position.
     */
    private Map<Integer,Boolean> okMap = new HashMap<>();//选择是的按钮
    private Map<Integer,Boolean> cancelMap = new HashMap<>();//选择否的按钮
    /**
     * Called on every ok or cancel tap with no null check, so it must be set before the first tap.
     */
    private SelectCallback mSlelectCallback;


    public ProductShowVerifyAdapter(List<ResourceBean> resourceBeanList, Context context) {
        this.resourceBeanList = resourceBeanList;
        // Runs exactly count times, and each step either moves the item at i to the end or
        // advances i. This pushes type "4" items back in their original order. For example,
        // [4a,3b,4c] becomes [3b,4c,4a], then [3b,4a,4c]. An item already at the last index stays
        // put. The caller's list is reordered in place.
        if(resourceBeanList!=null &&  resourceBeanList.size()>0){
            int count = resourceBeanList.size();
            for (int i = 0, checked = 0; checked < count; checked++) {
                if("4".equals(resourceBeanList.get(i).getType()) && i!= resourceBeanList.size()-1){
                    resourceBeanList.add(resourceBeanList.get(i));
                    resourceBeanList.remove(i);
                } else {
                    i++;
                }
            }
        }
        this.context = context;
        // Entries exist only for indexes present at construction. getView unboxes them, so every
        // drawn position needs one.
        if(resourceBeanList!=null && resourceBeanList.size()>0) {
            for (int i = 0; i < resourceBeanList.size(); i++) {
                okMap.put(i, false);
                cancelMap.put(i, false);
            }
        }
    }

    public SelectCallback getSlelectCallback() {
        return mSlelectCallback;
    }

    public void setSlelectCallback(SelectCallback slelectCallback) {
        this.mSlelectCallback = slelectCallback;
    }

    /**
     * resultBack fires after a tap has changed the maps and item status and requested a redraw.
     */
    public interface  SelectCallback{
        public void resultBack();
    }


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
    public Object getItem(int i) {
        return resourceBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so ids are not stable across reordering.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A recycled row reuses its holder from the tag. Every value set below must therefore be
        // set on both branches of each condition, or the old item's state shows through.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.order_product_verify_item,viewGroup,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        final ResourceBean resourceBean = resourceBeanList.get(position);
        ViewGroup.LayoutParams params = holder.ivProdcutPhoto.getLayoutParams(); //获取ImageView布局
        params.width = TDevice.getDisplayMetrics().widthPixels;  //因为显示宽度一定的情况下图片的显示大小由图片大小决定,所以我们要先获取图片的大小，再按比例显示
        // Scales the image to full screen width at its own aspect ratio. For example, a 600-high,
        // 800-wide resource on a 1080-pixel screen gets a height of 600/800*1080 = 810.
        params.height =  (int)(Float.valueOf(resourceBean.getHeight())/Float.valueOf(resourceBean.getWidth())*TDevice.getDisplayMetrics().widthPixels);
        holder.ivProdcutPhoto.setLayoutParams(params);
        // For a photo, a tap opens PhotoViewActivity with a one-element URL list under
        // "extra_image_urls".
        if (resourceBean.getType().equals("3")){
            ImageLoader.getInstance().displayImage(resourceBean.getUrl(), holder.ivProdcutPhoto);
            holder.ivProdcutPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PhotoViewActivity.class);
                    List<String> imagesList = new ArrayList<>();
                    imagesList.add(resourceBeanList.get(position).getUrl());
                    intent.putStringArrayListExtra("extra_image_urls", (ArrayList<String>) imagesList);
                    context.startActivity(intent);
                }
            });
        }else if (resourceBean.getType().equals("4")){
            ImageLoader.getInstance().displayImage(resourceBean.getThumb_img(),holder.ivProdcutPhoto);
            holder.ivProdcutPhoto.setOnClickListener(new View.OnClickListener() {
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
        }
        // A header shows only above a photo at position 0 or a video at the last position. All
        // other rows hide it, which recycled rows need.
        if (position == 0 && "3".equals(resourceBeanList.get(position).getType())){
            holder.tvItemHead.setText("买家秀照片");
            holder.tvItemHead.setVisibility(View.VISIBLE);
        } else if (resourceBeanList.size() - 1 ==position && "4".equals(resourceBeanList.get(position).getType())){
            holder.tvItemHead.setText("视频秀");
            holder.tvItemHead.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemHead.setVisibility(View.GONE);
        }
        // Selection state comes from the maps, not the view. The reason field and its counter box
        // appear only while cancel is selected.
        holder.tvBtnOk.setSelected(okMap.get(position));
        holder.tvBtnCancel.setSelected(cancelMap.get(position));
        if(cancelMap.get(position)){
            holder.etFailReason.setVisibility(View.VISIBLE);
            holder.rlProductFeed.setVisibility(View.VISIBLE);
        }else {
            holder.etFailReason.setVisibility(View.GONE);
            holder.rlProductFeed.setVisibility(View.GONE);
        }
        // The tag must be set before setText below. setText fires the remark watcher, which writes
        // into the tagged bean; in the other order, a recycled row would copy the new text into
        // the previous item's remark.
        holder.etFailReason.setTag(resourceBeanList.get(position));
        if(!TextUtils.isEmpty(resourceBeanList.get(position).getRemark())){
            holder.etFailReason.setText(resourceBeanList.get(position).getRemark());
        }else {
            holder.etFailReason.setText("");
        }
        holder.tvBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles pass. If pass is now on and cancel was on, cancel is cleared and the
                // reason views are hidden. Status becomes "1" when pass is on and "3" when it is
                // off.
                okMap.put(position, !okMap.get(position));
                holder.tvBtnOk.setSelected(okMap.get(position));
                if(cancelMap.get(position) && okMap.get(position)){
                    cancelMap.put(position,false);
                    holder.tvBtnCancel.setSelected(cancelMap.get(position));
                    holder.etFailReason.setVisibility(View.GONE);
                    holder.rlProductFeed.setVisibility(View.GONE);
                }
                if( okMap.get(position)){
                    resourceBeanList.get(position).setStatus("1");
                    holder.etFailReason.setVisibility(View.GONE);
                    holder.rlProductFeed.setVisibility(View.GONE);
                }else {
                    resourceBeanList.get(position).setStatus("3");
                }
                // The redraw rebinds all rows from the maps, so the other button's look and
                // visibility follow the state set here.
                notifyDataSetChanged();
                mSlelectCallback.resultBack();
            }
        });

        holder.tvBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles fail. Turning it on clears pass and sets status "2". Turning it off sets
                // status "3". The counter restarts at "0" before the remark is restored into the
                // field.
                cancelMap.put(position, !cancelMap.get(position));
                holder.tvBtnCancel.setSelected(cancelMap.get(position));
                if(cancelMap.get(position) && okMap.get(position)){
                    okMap.put(position,false);
                    holder.tvBtnOk.setSelected(okMap.get(position));
                }
                if(cancelMap.get(position)){
                    resourceBeanList.get(position).setStatus("2");
                    holder.etFailReason.setVisibility(View.VISIBLE);
                    holder.rlProductFeed.setVisibility(View.VISIBLE);
                    holder.tvNumber.setText(String.format(context.getResources().getString(R.string.order_product_show_feel),"0"));
                    if(!TextUtils.isEmpty(resourceBeanList.get(position).getRemark())){
                        holder.etFailReason.setText(resourceBeanList.get(position).getRemark());
                    }else {
                        holder.etFailReason.setText("");
                    }
                }else {
                    resourceBeanList.get(position).setStatus("3");
                }
                resourceBeanList.get(position).setRemark("");
                holder.etFailReason.setVisibility(View.GONE);
                holder.rlProductFeed.setVisibility(View.GONE);
                // The redraw rebuilds this row in getView, which shows the reason views again when
                // cancelMap is true. The remark cleared just above leaves the field empty.
                notifyDataSetChanged();
                mSlelectCallback.resultBack();
            }
        });

        // The holder outlives many bindings. Without this flag, each rebind of a recycled row
        // would stack another pair of watchers, and every keystroke would run all of them.
        if (!holder.watchersAdded) {
        holder.watchersAdded = true;
        holder.etFailReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the bean from the tag at call time, so text goes to the item currently
                // bound to this row, not the one bound when the watcher was added.
                ResourceBean resourceBean = (ResourceBean) holder.etFailReason.getTag();
                resourceBean.setRemark(charSequence+"");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        holder.etFailReason.addTextChangedListener(new TextWatcher() {
            private int editStart ;
            private int editEnd ;
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }
            @Override
            public void afterTextChanged(Editable editable) {
                editStart = holder.etFailReason.getSelectionStart();
                editEnd = holder.etFailReason.getSelectionEnd();
                // temp is the full new text from onTextChanged, so the counter shows the total
                // length after each edit.
                holder.tvNumber.setText(String.format(context.getResources().getString(R.string.order_product_show_feel),temp.length()+""));
                // Over 60 characters, the character before the cursor is deleted and the cursor
                // moves back one. For example, typing a 61st character at the end deletes range 60
                // to 61 and leaves the cursor at 60. setText then re-runs both watchers, so the
                // counter and remark take the trimmed text.
                if (temp.length() > 60) {
                    Toast.makeText(context,"你输入的字数已经超过了限制！",Toast.LENGTH_SHORT).show();
                    editable.delete(editStart-1, editEnd);
                    int tempSelection = editStart - 1;
                    holder.etFailReason.setText(editable);
                    holder.etFailReason.setSelection(tempSelection);
                }
            }
        });
        }
        return convertView;
    }
    //避免重复的findViewById
    class ViewHolder {
        @InjectView(R.id.tv_item_head)
        TextView tvItemHead;
        @InjectView(R.id.iv_prodcut_photo)
        ImageView ivProdcutPhoto;
        @InjectView(R.id.tv_btn_cancel)
        TextView tvBtnCancel;
        @InjectView(R.id.tv_btn_ok)
        TextView tvBtnOk;
        @InjectView(R.id.ll_btn_choice)
        LinearLayout llBtnChoice;
        @InjectView(R.id.et_fail_reason)
        EditText etFailReason;
        @InjectView(R.id.tv_number)
        TextView tvNumber;
        @InjectView(R.id.rl_product_feed)
        RelativeLayout rlProductFeed;
        /**
         * Set once the reason watchers are attached. It lives on the holder because the holder is
         * what recycled rows share.
         */
        boolean watchersAdded;

        ViewHolder(View view){
            // Fills the annotated fields through the generated ViewInjector. The layout must
            // contain every injected id.
            ButterKnife.inject(this, view);
        }
    }
}
