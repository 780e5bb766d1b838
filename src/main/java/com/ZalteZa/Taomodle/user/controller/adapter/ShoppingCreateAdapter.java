/*
 * Feeds a RecyclerView of shopping-guide posts from one list of DataBean items, where position 0
 * is drawn as a header and every later position as a post row. Callers fill the list with addDatas
 * or empty it with clear. onCreateViewHolder picks a layout from getItemViewType, and
 * onBindViewHolder dispatches to setHeadData or setListData by holder class. A post row fills its
 * text, follow and grade icons, a grid of liking users, an image strip or video thumbnail, and a
 * like counter whose click updates LikeDB and the row's liker list for the logged-in user.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.model.GradeModel;
import com.ZalteZa.Taomodle.cms.model.LikeDB;
import com.ZalteZa.Taomodle.cms.model.LikeModel;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.NoScrollGridView;
import com.ZalteZa.Taomodle.extend.thirdpart.periscopeLayout.PeriscopeLayout;
import com.ZalteZa.Taomodle.user.model.ShoppingGuideDetailModel;
import com.ZalteZa.Taomodle.user.model.entity.User1;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class ShoppingCreateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Backing list for header and rows alike: index 0 feeds the header, indexes 1 and up feed post
     * rows, and getItemCount is its full size. getDatas hands out this same list, so callers that
     * change it must notify the adapter.
     */
    private ArrayList<ShoppingGuideDetailModel.DataBean> datas = new ArrayList<>();
    private Context mContext;
    /**
     * Total passed to the last addDatas call; it stays -1 until then and clear leaves it
     * unchanged.
     */
    private int mTotalNum = -1;

    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder returns null for any other
     * value.
     */
    private static final int CREATE_HEAD = 33;
    private static final int CREATE_CONTENT = 34;

    public ShoppingCreateAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public ArrayList<ShoppingGuideDetailModel.DataBean> getDatas() {
        return datas;
    }

    /**
     * Empties the list and redraws every row, the header included.
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so a later page goes after the earlier items and the header
     * keeps coming from the first item ever added. notifyDataSetChanged rebinds every visible row.
     */
    public void addDatas(ArrayList<ShoppingGuideDetailModel.DataBean> datas, int totalNum) {
        this.datas.addAll(datas);
        mTotalNum = totalNum;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v = null;
        // Both layouts are inflated with a null parent, so the root's layout_ attributes from XML
        // are not resolved against the RecyclerView.
        if (viewType == CREATE_HEAD) {
            v = inflater.inflate(R.layout.proshow_item_headerview, null);
            holder = new GuideCreateHeadViewHolder(v);
        } else if (viewType == CREATE_CONTENT) {
            v = inflater.inflate(R.layout.proshow_fragment_item, null);
            holder = new GuideCreateContentViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not by view type, so it must stay in step with the
        // classes onCreateViewHolder creates.
        if (holder instanceof GuideCreateHeadViewHolder) {
            GuideCreateHeadViewHolder viewHolder = (GuideCreateHeadViewHolder) holder;
            setHeadData(viewHolder, position);
        } else if (holder instanceof GuideCreateContentViewHolder) {
            GuideCreateContentViewHolder viewHolder = (GuideCreateContentViewHolder) holder;
            setListData(viewHolder, position);
        }
    }

    /**
     * Only reached for position 0. The tag name comes from the first tag, so the first item needs
     * at least one tag; the top image is set only when tag_image is non-empty, otherwise the view
     * is left as it is.
     */
    private void setHeadData(GuideCreateHeadViewHolder viewHolder, int position) {
        viewHolder.tvTagName.setText(datas.get(position).getTags().get(0).getTag_name());
        if(datas.get(position).getTag_image()!=null&&datas.get(position).getTag_image().length()>0){
            viewHolder.topView.setImageURI(Uri.parse(datas.get(position).getTag_image()));
        }
    }

    private void setListData(final GuideCreateContentViewHolder viewHolder, int position) {
        // Uri.parse is given the avatar URL with no null check, so every post item needs an
        // avatar_url.
        viewHolder.profileHead.setImageURI(Uri.parse(datas.get(position).getAvatar_url()));
        viewHolder.nickname.setText(datas.get(position).getNickname());
        // Null or empty content hides the text view instead of leaving a blank line; visibility is
        // set on both branches because a recycled holder may have been hidden by an earlier item.
        if (TextUtils.isEmpty(datas.get(position).getContent())) {
            viewHolder.content.setVisibility(View.GONE);
        } else {
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.content.setText(datas.get(position).getContent());
        }
        viewHolder.tvAddTime.setText(datas.get(position).getAdd_time());
        // is_follow 0 shows the follow icon; any other value, such as 1, shows the cancel icon.
        if (datas.get(position).getIs_follow() == 0) {
            viewHolder.ibAttention.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cms_follow));
        } else {
            viewHolder.ibAttention.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cancel_follow));
        }
        ShoppingGuideDetailModel.DataBean.UsermodelBean usermodelBean = datas.get(position).getUsermodel();
        if(usermodelBean != null){
            String info = "身高：" + usermodelBean.getHeight() + "cm　体重：" + usermodelBean.getWeight() + "KG　胸围：" + usermodelBean.getBust()
                    + "　腰围：" + usermodelBean.getWaistline() + "　臀围：" + usermodelBean.getHipline();
            viewHolder.tvInfo.setText("" + info);
            viewHolder.tvInfo.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvInfo.setVisibility(View.GONE);
        }

        // A new grid adapter is built on every bind over this item's link list, so the grid shows
        // this item's likers; setLikeAvatarLocal later reaches the same adapter through the grid.
        ShoppingFavarUsersAdapter favarUsersAdapter = new ShoppingFavarUsersAdapter((ArrayList<ShoppingGuideDetailModel.DataBean.LinkBean>) datas.get(position).getLink());
        viewHolder.userGridview.setAdapter(favarUsersAdapter);
        // Chooses between the image strip and the video block for this item.
        setScrollview(viewHolder, datas.get(position));
        // With no grade the icon is cleared. The first grade is parsed as an int, so a
        // non-numeric value throws NumberFormatException.
        if (datas.get(position).getGrade().size() > 0) {
            viewHolder.ivGrade.setImageDrawable(mContext.getResources().getDrawable(GradeModel.DrawableCmsLabel(Integer.parseInt(datas.get(position).getGrade().get(0)))));
        } else {
            viewHolder.ivGrade.setImageDrawable(null);
        }
        setLikeView(viewHolder, datas.get(position));
    }

    /**
     * circle_uuid keys the local like record, which is created when absent. The server count is
     * refreshed from total_like on every bind and saved back, and the shown count is read from the
     * stored model; total_like must be a decimal integer string.
     */
    private void setLikeView(final GuideCreateContentViewHolder holder, final ShoppingGuideDetailModel.DataBean circle) {
        LikeModel likeModel = LikeDB.getInstance().getLikeByCircleId(circle.getCircle_uuid());
        if (likeModel == null) {
            likeModel = new LikeModel();
        }
        likeModel.setCircleUuid(circle.getCircle_uuid());
        likeModel.setServerNum(Integer.parseInt(circle.getTotal_like()));
        LikeDB.getInstance().saveLike(likeModel);
        final LikeModel finalLikeModel = likeModel;
        // Display rule: above 10000 shows 10k+, zero shows nothing, anything else the number
        // itself; 10000 shows 10000 and 10001 shows 10k+.
        if (finalLikeModel.getTotalNum() > 10000) {
            holder.tvLikeNum.setText("10k+");
        } else {
            if (finalLikeModel.getTotalNum() == 0) {
                holder.tvLikeNum.setText("");
            } else {
                holder.tvLikeNum.setText("" + finalLikeModel.getTotalNum());
            }
        }
        // Clears hearts left in the periscope by whatever item this holder showed before.
        holder.periscope.removeAllViews();
        // The listener is replaced on each bind and captures this item's like model and holder.
        holder.loveLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while logged out starts login and changes no count.
                if (AppContext.getInstance().isLogin()) {
                    holder.periscope.addHeart();
                    // Each tap adds one to the locally counted likes and saves at once, so
                    // repeated taps keep adding.
                    int num = finalLikeModel.getNativeNum();
                    num++;
                    finalLikeModel.setNativeNum(num);
                    LikeDB.getInstance().saveLike(finalLikeModel);
                    String totalNum;
                    if (finalLikeModel.getTotalNum() > 10000) {
                        totalNum = "10k+";
                    } else {
                        totalNum = finalLikeModel.getTotalNum() + "";
                    }
                    // The formatted string is compared to 0 so a zero total shows blank, matching
                    // the rule used at bind time.
                    if ("0".equals(totalNum)) {
                        holder.tvLikeNum.setText("");
                    } else {
                        holder.tvLikeNum.setText(totalNum);
                    }
                    setLikeAvatarLocal(circle, totalNum, holder);
                } else {
                    AppContext.login();
                }
            }
        });
    }

    /**
     * Keeps the logged-in user's entry in the liker list in step with a tap. Every link whose
     * user_uuid matches gets the new tip_num; if none matches, an entry built from the user's
     * avatar, id, nickname and user type is put at index 0 and the grid adapter is told to redraw.
     * A user already listed second only has tip_num changed, while an unlisted user becomes the
     * first avatar.
     */
    private void setLikeAvatarLocal(ShoppingGuideDetailModel.DataBean circle, String totalNum, GuideCreateContentViewHolder holder) {
        boolean hasAvatar = false;
        User1 user = AppContext.getInstance().getLoginUser();
        for (int i = 0; i < circle.getLink().size(); i++) {
            if (user.getUser_uuid().equals(circle.getLink().get(i).getUser_uuid())) {
                hasAvatar = true;
                circle.getLink().get(i).setTip_num(totalNum);
            }
        }
        if (!hasAvatar) {
            ShoppingGuideDetailModel.DataBean.LinkBean linkBean = new ShoppingGuideDetailModel.DataBean.LinkBean();
            linkBean.setAvatar_url(user.getAvatar_url());
            linkBean.setUser_uuid(user.getUser_uuid());
            linkBean.setNickname(user.getNickname());
            linkBean.setTip_num(totalNum);
            ArrayList<String> grade = new ArrayList<>();
            grade.add(user.getUser_type());
            linkBean.setGrade(grade);
            circle.getLink().add(0, linkBean);
            ShoppingFavarUsersAdapter favarUsersAdapter = (ShoppingFavarUsersAdapter) holder.userGridview.getAdapter();
            favarUsersAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only position 0 is the header; an empty list has no header, and a one-item list shows only
     * the header.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return CREATE_HEAD;
        }
        return CREATE_CONTENT;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class GuideCreateHeadViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.top_view)
        SimpleDraweeView topView;
        @InjectView(R.id.main_title)
        TextView mainTitle;
        @InjectView(R.id.tv_tag_name)
        TextView tvTagName;

        GuideCreateHeadViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching ViewInjector; they are null until
            // this returns.
            ButterKnife.inject(this, view);
        }

    }

    class GuideCreateContentViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.profile_head)
        SimpleDraweeView profileHead;
        @InjectView(R.id.nickname)
        TextView nickname;
        @InjectView(R.id.iv_grade)
        ImageView ivGrade;
        @InjectView(R.id.ib_attention)
        ImageButton ibAttention;
        @InjectView(R.id.tv_info)
        TextView tvInfo;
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
        @InjectView(R.id.btn_report)
        ImageView btnReport;
        @InjectView(R.id.btn_share)
        ImageView btnShare;
        @InjectView(R.id.tv_like_num)
        TextView tvLikeNum;
        @InjectView(R.id.love_ll)
        LinearLayout loveLl;
        @InjectView(R.id.user_gridview)
        NoScrollGridView userGridview;
        @InjectView(R.id.cms_ll)
        LinearLayout cmsLl;
        @InjectView(R.id.periscope)
        PeriscopeLayout periscope;

        GuideCreateContentViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Images take priority: a non-empty images list shows the horizontal strip and hides the video
     * block, and only an empty list shows the video block. getImages must not return null.
     */
    private void setScrollview(GuideCreateContentViewHolder holder, final ShoppingGuideDetailModel.DataBean circle) {
        ArrayList<String> imageUrls = (ArrayList<String>) circle.getImages();
        int number = imageUrls.size();
        LinearLayout.LayoutParams params;
        if (number != 0) {
            holder.hsImages.setVisibility(View.VISIBLE);
            holder.rlVideo.setVisibility(View.GONE);
            // A recycled holder still holds the previous item's image views, so they are removed
            // before new ones are added.
            holder.viewContainer.removeAllViews();
            for (int i = 0; i < imageUrls.size(); i++) {
                SimpleDraweeView imageview = new SimpleDraweeView(mContext);
                // One image spans the screen width; several are each 100 px narrower than the
                // screen, with a 2 dp gap before every image but the first. On a 1080 px screen,
                // three images are 980 px wide each.
                if (imageUrls.size() == 1) {
                    params = new LinearLayout.LayoutParams((int) TDevice.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, 0, 0, 0);
                } else {
                    params = new LinearLayout.LayoutParams((int) TDevice.getScreenWidth() - 100, ViewGroup.LayoutParams.MATCH_PARENT);
                    int margins = TDevice.dip2px(mContext, 2);
                    if (i == 0) {
                        params.setMargins(0, 0, 0, 0);
                    } else {
                        params.setMargins(margins, 0, 0, 0);
                    }
                }
                imageview.setLayoutParams(params);
                // Placeholder and failure image use the same default drawable, and images are
                // centre-cropped to fill the fixed width.
                imageview.getHierarchy().setPlaceholderImage(R.drawable.default_image);
                imageview.getHierarchy().setFailureImage(mContext.getResources().getDrawable(R.drawable.default_image));
                imageview.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                imageview.setImageURI(Uri.parse(imageUrls.get(i)));
                holder.viewContainer.addView(imageview);
            }
        } else {
            holder.hsImages.setVisibility(View.GONE);
            holder.rlVideo.setVisibility(View.VISIBLE);
            // The thumbnail and play listener are reset first so a recycled holder does not keep
            // the previous item's video when this item has none.
            holder.thumbImg.setImageURI((Uri) null);
            holder.btnPlay.setOnClickListener(null);
            if (circle.getVideo() != null) {
                if (!TextUtils.isEmpty(circle.getVideo().getThumb_img())) {
                    holder.thumbImg.setImageURI(Uri.parse(circle.getVideo().getThumb_img()));
                }
                // The click reads circle.getVideo() again when tapped and opens the video screen
                // with its URL and thumbnail.
                holder.btnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.showMyVideoActivity(view.getContext(), circle.getVideo().getVideo_url(),
                                circle.getVideo().getThumb_img());
                    }
                });
            }
        }
    }

}
