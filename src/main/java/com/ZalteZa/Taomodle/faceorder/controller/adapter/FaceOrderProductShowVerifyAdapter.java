/*
 * Backs a list of show resources to be verified: each row shows a photo or a video thumbnail with
 * approve and reject buttons and, on reject, a reason field. Per-row decisions live in okMap and
 * cancelMap keyed by position, while selectList counts the rows that have any decision and drives
 * the activity's commit button. Each click updates the maps and the row's ResourceBean status,
 * then notifyDataSetChanged rebinds every row so getView repaints the buttons and reason fields
 * from the maps. Typed reasons reach the bean through a TextWatcher that finds the bean via the
 * EditText tag.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.thirdpart.photo.PhotoViewActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderProductVerifyActivity;
import com.ZalteZa.Taomodle.order.model.entity.ResourceBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品秀验证Adapter
 */

public class FaceOrderProductShowVerifyAdapter extends BaseAdapter {

    /**
     * The owning activity, used to inflate rows, start the photo and video screens and switch its
     * commit button.
     */
    private FaceOrderProductVerifyActivity context;
    private List<ResourceBean> resourceBeanList = new ArrayList<>();
    /**
     * Approve and reject state per list position, seeded with false for each item in the
     * constructor. getView unboxes these values, so every position shown needs an entry.
     */
    private Map<Integer, Boolean> replaceBtn = new HashMap<>();
    private Map<Integer, Boolean> okMap = new HashMap<>();
    private Map<Integer, Boolean> cancelMap = new HashMap<>();
    /**
     * Distinct positions that have received either decision; when its size equals the list size,
     * the commit button is enabled.
     */
    private List<Integer> selectList = new ArrayList<>();

    public Map<Integer, Boolean> getReplaceBtn() {
        return replaceBtn;
    }

    public void setReplaceBtn(Map<Integer, Boolean> replaceBtn) {
        this.replaceBtn = replaceBtn;
    }

    public List<ResourceBean> getResourceBeanList() {
        return resourceBeanList;
    }

    /**
     * Only swaps the list; the decision maps keep the entries seeded for the list given to the
     * constructor.
     */
    public void setResourceBeanList(List<ResourceBean> resourceBeanList) {
        this.resourceBeanList = resourceBeanList;
    }

    /**
     * A null or empty list seeds no map entries.
     */
    public FaceOrderProductShowVerifyAdapter(List<ResourceBean> resourceBeanList, FaceOrderProductVerifyActivity context) {
        this.resourceBeanList = resourceBeanList;
        this.context = context;
        if (resourceBeanList != null && resourceBeanList.size() > 0) {
            for (int i = 0; i < resourceBeanList.size(); i++) {
                okMap.put(i, false);
                cancelMap.put(i, false);
            }
        }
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
        // Row ids are simply their positions.
        return position;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Holders are cached in the row's tag, so a recycled row reuses the same views and every
        // piece of state below has to be set again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.face_order_product_verify_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ResourceBean resourceBean = resourceBeanList.get(position);
        if (resourceBean.getType().equals("3")) {//秀照片
            ImageLoader.getInstance().displayImage(resourceBean.getUrl(), holder.ivProdcutPhoto);
            // Tapping a photo opens the viewer with a one-element URL list.
            holder.ivProdcutPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PhotoViewActivity.class);
                    List<String> imagesList = new ArrayList<>();
                    imagesList.add(resourceBean.getUrl());
                    intent.putStringArrayListExtra("extra_image_urls", (ArrayList<String>) imagesList);
                    context.startActivity(intent);
                }
            });
        } else if (resourceBean.getType().equals("4")) {//视频秀
            ImageLoader.getInstance().displayImage(resourceBean.getThumb_img(), holder.ivProdcutPhoto);
            // Tapping a video opens the player with the video URL and its thumbnail.
            holder.ivProdcutPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showMyVideoActivity(context, resourceBean.getUrl(), resourceBean.getThumb_img());
                }
            });
        }

        // The heading shows only above the first row when it is a photo and above the last row
        // when it is a video. With types 3, 3, 4, rows 0 and 2 get headings and row 1 hides its
        // heading.
        if (position == 0 && resourceBean.getType().equals("3")) {
            holder.tvItemHead.setText("买家秀照片");
            holder.tvItemHead.setVisibility(View.VISIBLE);
        } else if (resourceBeanList.size() - 1 == position && resourceBean.getType().equals("4")) {
            holder.tvItemHead.setText("视频秀");
            holder.tvItemHead.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemHead.setVisibility(View.GONE);
        }

        // Button selection is restored from the maps because the recycled views may still carry
        // another row's state.
        holder.tvBtnOk.setSelected(okMap.get(position));
        holder.tvBtnCancel.setSelected(cancelMap.get(position));
        //如果是重新秀，填失败原因情况
        if (cancelMap.get(position)) {
            holder.etFailReason.setVisibility(View.VISIBLE);
        } else {
            holder.etFailReason.setVisibility(View.GONE);
        }
        // The tag is updated before setText because the previous watcher is still attached here
        // and writes the text into whatever bean the tag holds, so the new bean just receives its
        // own remark back.
        holder.etFailReason.setTag(resourceBeanList.get(position));
        if (!TextUtils.isEmpty(resourceBeanList.get(position).getRemark())) {
            holder.etFailReason.setText(resourceBeanList.get(position).getRemark());
        } else {
            holder.etFailReason.setText("");
        }
        holder.tvBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking an approve button that is already selected does nothing, so a decision
                // can only be changed by choosing the other button.
                if (!holder.tvBtnOk.isSelected()) {
                    if (!selectList.contains(position)) {
                        selectList.add(position);
                    }
                    // With three rows, approving row 0 and rejecting row 2 gives a size of two and
                    // keeps the commit button off; approving row 1 makes it three and turns the
                    // button on.
                    if (selectList.size() == resourceBeanList.size()) {
                        context.setCommitButton(true);
                    } else {
                        context.setCommitButton(false);
                    }
                    // The value was false, so approval becomes true here.
                    okMap.put(position, !okMap.get(position));
                    holder.tvBtnOk.setSelected(okMap.get(position));

                    // Approve and reject exclude each other: a rejected row loses its reject state
                    // and hides the reason field.
                    if (cancelMap.get(position) && okMap.get(position)) {
                        cancelMap.put(position, false);
                        holder.tvBtnCancel.setSelected(cancelMap.get(position));
                        holder.etFailReason.setVisibility(View.GONE);
                    }
                    if (holder.tvBtnOk.isSelected()) {
                        resourceBeanList.get(position).setStatus("1");//通过
                        holder.etFailReason.setVisibility(View.GONE);
                    }
                    // Rebinding all rows makes every view repaint from the maps and the bean data.
                    notifyDataSetChanged();
                }
            }
        });

        holder.tvBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the approve handler: only a reject button that is not selected
                // reacts.
                if (!holder.tvBtnCancel.isSelected()) {
                    if (!selectList.contains(position)) {
                        selectList.add(position);
                    }
                    if (selectList.size() == resourceBeanList.size()) {
                        context.setCommitButton(true);
                    } else {
                        context.setCommitButton(false);
                    }
                    cancelMap.put(position, !cancelMap.get(position));
                    holder.tvBtnCancel.setSelected(cancelMap.get(position));

                    // Rejecting clears an earlier approval on the same row.
                    if (cancelMap.get(position) && okMap.get(position)) {
                        okMap.put(position, false);
                        holder.tvBtnOk.setSelected(okMap.get(position));
                    }
                    // A reject shows the reason field, prefilled with any remark already stored on
                    // the bean.
                    if (cancelMap.get(position)) {
                        resourceBeanList.get(position).setStatus("2");//重新秀
                        holder.etFailReason.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(resourceBeanList.get(position).getRemark())) {
                            holder.etFailReason.setText(resourceBeanList.get(position).getRemark());
                        } else {
                            holder.etFailReason.setText("");
                        }
                    } else {
                        // With reject off, the stored remark is emptied and the field is hidden.
                        resourceBeanList.get(position).setRemark("");
                        holder.etFailReason.setVisibility(View.GONE);
                    }
                    notifyDataSetChanged();
                }
            }
        });

        // Removing the watcher from the previous bind leaves exactly one watcher on the field of
        // each row view.
        holder.etFailReason.removeTextChangedListener(holder.failReasonWatcher);
        holder.failReasonWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The bean comes from the tag rather than from the captured resourceBean, so
                // typing always lands in the row currently bound to this view.
                ResourceBean bean = (ResourceBean) holder.etFailReason.getTag();
                bean.setRemark(s + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        holder.etFailReason.addTextChangedListener(holder.failReasonWatcher);
        return convertView;
    }

    /**
     * Holds the row views, which the generated injector fills in the constructor, plus the current
     * reason watcher so that the next bind can remove it.
     */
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
        TextWatcher failReasonWatcher;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
