/*
 * Shows a list of shopping guide posts in a RecyclerView, one row layout per item, with check
 * state for each row kept in a position-keyed map. addDatas appends a page, seeds the check state
 * from is_release and stores the total count. It then notifies the registered CheckCallback and
 * refreshes the list. Binding fills each row in three steps: header and user info with tags and
 * the checkbox, the content block layout, then either an image strip or a video thumbnail.
 * Clicking a row's check area flips its entry in selectMap, notifies the callback and rebinds all
 * rows.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.controller.adapter.ShoppingTagGridViewAdapter;
import com.ZalteZa.Taomodle.cms.model.GradeModel;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.NoScrollGridView;
import com.ZalteZa.Taomodle.user.model.ShoppingGuideDetailModel;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 导购详情列表
 */

public class ShoppingDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in adapter-position order. getDatas returns this same list, so changes made through it
     * need a notify call to appear.
     */
    private ArrayList<ShoppingGuideDetailModel.DataBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Holds the total from the latest addDatas page, formatted into tvTitleNum on every row. It
     * stays -1 until the first page arrives, and clear does not reset it.
     */
    private int mTotalNum = -1;
    /**
     * Keyed by adapter position rather than by item. setSelectMap replaces the whole map, and
     * later addDatas calls and clicks write into the new one.
     */
    private Map<Integer,Boolean> selectMap=new HashMap<>();
    /**
     * Called after each change to selectMap made by addDatas or by a row click.
     */
    private CheckCallback checkCallback;

    public CheckCallback getCheckCallback() {
        return checkCallback;
    }

    public void setCheckCallback(CheckCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    public interface CheckCallback{
        void checkBack();
    }

    public Map<Integer, Boolean> getSelectMap() {
        return selectMap;
    }

    public void setSelectMap(Map<Integer, Boolean> selectMap) {
        this.selectMap = selectMap;
    }

    public ArrayList<ShoppingGuideDetailModel.DataBean> getDatas() {
        return datas;
    }

    public ShoppingDetailAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Empties rows and check state together, so the keys start again at 0 with the next addDatas.
     */
    public void clear() {
        datas.clear();
        selectMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends a page and seeds check state from is_release: "1" means checked and "0" means
     * unchecked. Any other value leaves that key as it was. Keys are adapter positions, continuing
     * after the rows already present. A callback must be set before this runs, because checkBack is called
     * without a null check.
     */
    public void addDatas(ArrayList<ShoppingGuideDetailModel.DataBean> ds, int totalNum) {
        // Taken before addAll so the new keys continue after the existing rows. For example, 10
        // rows plus a page of 5 gives keys 10 to 14.
        int start = datas.size();
        datas.addAll(ds);
        mTotalNum = totalNum;
        for(int i=0;i<ds.size();i++){
            if("1".equals(ds.get(i).getIs_release())){
                selectMap.put(start+i,true);
            }else if("0".equals(ds.get(i).getIs_release())){
                selectMap.put(start+i,false);
            }
        }
        checkCallback.checkBack();
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout, so viewType is ignored. attachToRoot is false because the
        // RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.shopping_guide_detail_item, parent, false);
        GuideDetailViewHolder viewHolder = new GuideDetailViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuideDetailViewHolder viewHolder = (GuideDetailViewHolder) holder;
        setListData(viewHolder, position);
    }

    /**
     * Each step rewrites the views it touches, because the holder may still show a previously
     * bound row.
     */
    private void setListData(final GuideDetailViewHolder viewHolder, final int position) {
        setDataToHeadView(viewHolder, position);
        setCircleTypeView(viewHolder, position);
        setScrollview(viewHolder,position);

    }

    /**
     * 重新设置内容部分的布局参数
     */
    private void setCircleTypeView(GuideDetailViewHolder viewHolder, int posotion) {
        LinearLayout.LayoutParams rlParams = (LinearLayout.LayoutParams) viewHolder.rlContent.getLayoutParams();
        viewHolder.rlContent.setLayoutParams(rlParams);

    }

    /**
     * Shows either the image strip or the video block, never both. A non-empty image list wins,
     * and otherwise the video thumbnail and play button are used.
     */
    private void setScrollview(GuideDetailViewHolder viewHolder, final int position){
        viewHolder.tvAddTime.setText(datas.get(position).getAdd_time());
        ArrayList<String> imgUrl=(ArrayList<String>)datas.get(position).getImages();
        if(imgUrl.size()!=0){
            viewHolder.hsImages.setVisibility(View.VISIBLE);
            viewHolder.rlVideo.setVisibility(View.GONE);
            // A recycled holder still holds the previous row's image views, so the strip is
            // emptied before new ones are added.
            viewHolder.viewContainer.removeAllViews();
            for (int i = 0; i < imgUrl.size(); i++) {
                SimpleDraweeView imageview = new SimpleDraweeView(mContext);
                LinearLayout.LayoutParams SDvLp;
                // A single image is as wide as the screen. With several images, each is 100 px
                // narrower so the next one peeks in, and all but the first get a 2 dp left gap.
                // For example, on a 1080 px screen three images are 980 px wide each.
                if (imgUrl.size() == 1) {
                    SDvLp = new LinearLayout.LayoutParams((int) (TDevice.getScreenWidth()), ViewGroup.LayoutParams.FILL_PARENT);
                    SDvLp.setMargins(0, 0, 0, 0);
                } else {
                    SDvLp = new LinearLayout.LayoutParams((int) (TDevice.getScreenWidth()) - 100, ViewGroup.LayoutParams.FILL_PARENT);
                    int margin = TDevice.dip2px(mContext, 2);
                    if (i == 0) {
                        SDvLp.setMargins(0, 0, 0, 0);
                    } else {
                        SDvLp.setMargins(margin, 0, 0, 0);
                    }
                }
                imageview.setLayoutParams(SDvLp);
                imageview.getHierarchy().setPlaceholderImage(R.drawable.default_image);
                imageview.getHierarchy().setFailureImage(mContext.getResources().getDrawable(R.drawable.default_image));
                imageview.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                imageview.setImageURI(Uri.parse(imgUrl.get(i)));
                viewHolder.viewContainer.addView(imageview);
            }
        }else {
            viewHolder.hsImages.setVisibility(View.GONE);
            viewHolder.rlVideo.setVisibility(View.VISIBLE);
            if(datas.get(position).getVideo()!=null){
                if(!TextUtils.isEmpty(datas.get(position).getVideo().getThumb_img())){
                    viewHolder.thumbImg.setImageURI(Uri.parse(datas.get(position).getVideo().getThumb_img()));
                }else {
                    viewHolder.thumbImg.setImageURI((Uri) null);
                }
                // The listener reads datas when clicked, using the position captured at bind time,
                // and passes that row's video URL and thumbnail to UIHelper.showMyVideoActivity.
                viewHolder.btnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.showMyVideoActivity(view.getContext(),datas.get(position).getVideo().getVideo_url(),datas.get(position).getVideo().getThumb_img());

                    }
                });
            }else {
                // Without a video the thumbnail is cleared and the listener removed, so a recycled
                // holder does not play the previous row's video.
                viewHolder.thumbImg.setImageURI((Uri) null);
                viewHolder.btnPlay.setOnClickListener(null);
            }

        }
    }

    /**
     * The list header shows only on the first row. The rest of the method fills avatar, nickname,
     * grade badge, content text, tags, check state and the count title.
     */
    private void setDataToHeadView(final GuideDetailViewHolder viewHolder, final int position) {
        // 列表头部只在第一项显示
        if (position == 0) {
            viewHolder.llListHead.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llListHead.setVisibility(View.GONE);
        }
        viewHolder.profileHead.setImageURI(Uri.parse(datas.get(position).getAvatar_url()));
        viewHolder.nickname.setText(datas.get(position).getNickname());
        // Cleared first so a row without a usable grade does not keep the badge from the row this
        // holder showed before.
        viewHolder.ivGrade.setImageDrawable(null);
        if(datas.get(position).getGrade().size()>0) {
            if(datas.get(position).getGrade().get(0) != null) {
                if(datas.get(position).getGrade().get(0).length()>0) {
                    // Only the first grade entry is used. It must parse as an integer, which
                    // GradeModel.DrawableCmsLabel maps to a drawable id.
                    viewHolder.ivGrade.setImageDrawable(mContext.getResources().getDrawable(GradeModel.DrawableCmsLabel(Integer.parseInt(datas.get(position).getGrade().get(0)))));
                }
            }
        }
        if (TextUtils.isEmpty(datas.get(position).getContent())){
            viewHolder.content.setVisibility(View.GONE);
        }else {
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.content.setText(datas.get(position).getContent());
        }
        ArrayList<ShoppingGuideDetailModel.DataBean.TagsBean> tagsBeanList = (ArrayList<ShoppingGuideDetailModel.DataBean.TagsBean>) datas.get(position).getTags();
        if (tagsBeanList != null) {
        // A new tag adapter is built on every bind. circle_type "1" selects NORMAL, "2" selects
        // BUYER_SHOW, and any other value keeps the adapter's own default.
        ShoppingTagGridViewAdapter shoppingTagGridViewAdapter=new ShoppingTagGridViewAdapter(mContext,tagsBeanList);
        viewHolder.tagGridview.setAdapter(shoppingTagGridViewAdapter);
            if ("1".equals(datas.get(position).getCircle_type())) {
                shoppingTagGridViewAdapter.setTagType(ShoppingTagGridViewAdapter.TagType.NORMAL);
            } else if ("2".equals(datas.get(position).getCircle_type())) {
                shoppingTagGridViewAdapter.setTagType(ShoppingTagGridViewAdapter.TagType.BUYER_SHOW);
            }

        }else {
            viewHolder.tagGridview.setAdapter(null);
        }
        // The entry is unboxed, so each bound position needs an entry in selectMap. Checked rows
        // show the title and suggestion, while unchecked rows use INVISIBLE so the row keeps its
        // height.
        viewHolder.cbCheck.setChecked(selectMap.get(position));
        if(selectMap.get(position)){
            viewHolder.tvCheckTitle.setVisibility(View.VISIBLE);
            viewHolder.tvCheckSuggest.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvCheckTitle.setVisibility(View.INVISIBLE);
            viewHolder.tvCheckSuggest.setVisibility(View.INVISIBLE);
        }
        // The product_show_num format string gets mTotalNum, which is -1 if no page has been added
        // yet.
        viewHolder.tvTitleNum.setText(StringUtils.getFormatString(mContext.getResources().getString(R.string.product_show_num),mTotalNum));
        viewHolder.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips this position's entry, tells the callback, then rebinds every row so the
                // checkbox and hint texts follow the map.
                selectMap.put(position,!selectMap.get(position));
                checkCallback.checkBack();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * ButterKnife.inject in the constructor fills these fields by id. They are not private so the
     * injector can assign them.
     */
    class GuideDetailViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_title_num)
        TextView tvTitleNum;
        @InjectView(R.id.ll_list_head)
        LinearLayout llListHead;
        @InjectView(R.id.profile_head)
        SimpleDraweeView profileHead;
        @InjectView(R.id.nickname)
        TextView nickname;
        @InjectView(R.id.iv_grade)
        ImageView ivGrade;
        @InjectView(R.id.tag_gridview)
        NoScrollGridView tagGridview;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.thumb_img)
        SimpleDraweeView thumbImg;
        @InjectView(R.id.btn_play)
        ImageView btnPlay;
        @InjectView(R.id.rl_video)
        RelativeLayout rlVideo;
        @InjectView(R.id.view_container)
        LinearLayout viewContainer;
        @InjectView(R.id.hs_images)
        HorizontalScrollView hsImages;
        @InjectView(R.id.tv_add_time)
        TextView tvAddTime;
        @InjectView(R.id.rl_content)
        RelativeLayout rlContent;
        @InjectView(R.id.cb_check)
        CheckBox cbCheck;
        @InjectView(R.id.tv_check_title)
        TextView tvCheckTitle;
        @InjectView(R.id.tv_check_suggest)
        TextView tvCheckSuggest;
        @InjectView(R.id.ll_check)
        LinearLayout llCheck;
        @InjectView(R.id.ll_root)
        LinearLayout llRoot;

        GuideDetailViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
