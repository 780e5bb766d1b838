/*
 * Fills each row of a search-result list of circle posts: a summary strip, the author header,
 * tags, a picture strip or video block, share and report buttons, liker avatars and a like
 * counter. getRealView reuses a ViewHolder stored in the row's tag and passes it, with the
 * position's CircleModel.DataBean, to six binders in turn. Each binder resets the views it owns,
 * because recycled rows still hold the previous post's content and listeners. Like counts go
 * through the LikeDB singleton: each bind refreshes the stored entry with the server total, and
 * each heart tap adds a local increment. Actions that need an account check AppContext login first
 * and open login otherwise.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.adapter.ListBaseAdapter;
import com.ZalteZa.Taomodle.cms.model.AccusationModel;
import com.ZalteZa.Taomodle.cms.model.CircleModel;
import com.ZalteZa.Taomodle.cms.model.GradeModel;
import com.ZalteZa.Taomodle.cms.model.LikeDB;
import com.ZalteZa.Taomodle.cms.model.LikeModel;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.ShareUtils;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.NoScrollGridView;
import com.ZalteZa.Taomodle.extend.thirdpart.periscopeLayout.PeriscopeLayout;
import com.ZalteZa.Taomodle.user.model.entity.User1;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SearchCircleListAdapter extends ListBaseAdapter<CircleModel.DataBean> {

    /**
     * Used only to give ShareUtils.share an activity when the share button is tapped.
     */
    private BaseActivity mActivity;


    public SearchCircleListAdapter(BaseActivity activity) {
        mActivity = activity;
    }

    /**
     * Returns the row for position. It creates and tags a new holder when convertView is null or
     * has no tag, and otherwise reuses the tagged holder. setDataToFootView must run before any
     * like tap, because the like click path reads back the liker adapter that it installs on
     * userGridview.
     */
    @Override
    protected View getRealView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout
                    .cms_search_circle_result_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // mDatas comes from ListBaseAdapter; position must be within its size or get throws.
        final CircleModel.DataBean circle = mDatas.get(position);

        //下单界面数据
        setDataToTopView(holder, circle);

        //头像，昵称部分
        setDataToHeadView(holder, circle);

        //分享，举报，点赞用户部分
        setDataToFootView(holder, circle);

        //商品分享类型，设置不同的高度，不同的按钮
        setCircleTypeView(holder, circle);

        //图片部分
        setScrollview(holder, circle);

        //赞的相关设置
        setLikeView(holder, circle);
        return convertView;
    }

    /**
     * Writes the four summary figures with fixed units. A reply of 12 shows as 平均12秒, a reach of 3
     * as 平均3天, and a score of 98 as 98%.
     */
    private void setDataToTopView(ViewHolder holder,CircleModel.DataBean circle) {
        holder.tvReply.setText("平均"+circle.getReply()+"秒");
        holder.tvReach.setText("平均"+circle.getReach()+"天");
        holder.tvScore.setText(circle.getScore()+"%");
        holder.tvOrderNum.setText(circle.getOrder_num());
    }

    /**
     * Binds the avatar, nickname, grade icon, text, tags and order button. Tapping the avatar
     * opens the author's home page with the fixed flag "1".
     */
    private void setDataToHeadView(ViewHolder holder,final CircleModel.DataBean circle) {
        final List<String> gradleList = new ArrayList<>();
        gradleList.add("0");
        gradleList.add("1");
        gradleList.add("4");

        //头像
        holder.profileHead.setImageURI(Uri.parse(circle.getAvatar_url()));
        holder.profileHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showModelHomePageActivity(v.getContext(), circle.getUser_uuid(), circle.getNickname(), "1");
            }
        });

        holder.nickname.setText(circle.getNickname());

        //等级图标
        if(circle.getGrade().size() > 0){
            // Only the first grade string is used. It is parsed as an int and mapped by GradeModel
            // to a drawable, so non-numeric text throws NumberFormatException. An empty list
            // clears the icon so a recycled row shows none.
            holder.ivGrade.setImageDrawable(context.getResources().getDrawable(GradeModel.DrawableCmsLabel(Integer.parseInt(circle.getGrade().get(0)))));
        } else {
            holder.ivGrade.setImageDrawable(null);
        }

        //内容
        if (TextUtils.isEmpty(circle.getContent())) {
            // Null or empty content hides the text view entirely instead of leaving blank space.
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(circle.getContent());
        }

        //类型标签
        ArrayList<CircleModel.DataBean.TagsBean> tagsBeans = (ArrayList<CircleModel.DataBean.TagsBean>) circle.getTags();
        // A new TagGridViewAdapter is built on every bind, and tapping a tag opens the tag search
        // for it. With null tags the adapter and listener are cleared, so the previous row's tags
        // do not remain. The cast above requires getTags to return an ArrayList.
        if (tagsBeans != null) {
            final TagGridViewAdapter tagAdapter = new TagGridViewAdapter(context, tagsBeans);
            holder.tagGridview.setAdapter(tagAdapter);
            holder.tagGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    CircleModel.DataBean.TagsBean tagsBean = tagAdapter.getItem(position);
                    UIHelper.showCircleTagSearchActivity(view.getContext(), tagsBean);
                }
            });
        } else {
            holder.tagGridview.setAdapter(null);
            holder.tagGridview.setOnItemClickListener(null);
        }

        // If the logged-in user wrote this post, the order button is disabled, so a listener left
        // from a recycled row cannot fire. Otherwise it is enabled and opens the order selector
        // for the author, or login when signed out.
        if(AppContext.getInstance().getLoginUid().equals(circle.getUser_uuid())){
            holder.tvPhoto.setEnabled(false);
        } else{
            holder.tvPhoto.setEnabled(true);
            holder.tvPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppContext.getInstance().isLogin()) {
                        AppContext.getInstance().getLoginUser();
                        UIHelper.showPlaceOrderSelectorActivity(view.getContext(), circle.getUser_uuid());
                    } else {
                        AppContext.login();
                    }
                }
            });
        } }

    /**
     * Wires share and report, and fills the grid of users who liked the post.
     */
    private void setDataToFootView(ViewHolder holder,final CircleModel.DataBean circle) {

        //操作，分享和举报
        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppContext.getInstance().isLogin()) {
                    // Shares the picture from firstImageUrl, the author avatar, a title built from
                    // the nickname, and a link formed by appending the circle uuid to
                    // AppConfig.CIRCLE_SHARE.
                    ShareUtils.share(mActivity, firstImageUrl(circle), circle.getAvatar_url(),
                            "来自" + circle.getNickname() + "的云麻豆动态", "这么有料的内容当然大家一起看~",
                            AppConfig.CIRCLE_SHARE + circle.getCircle_uuid());
                }else{
                    AppContext.login();
                }

            }
        });
        //举报
        holder.btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppContext.getInstance().isLogin()){
                    // The report screen receives only the circle uuid, nickname and avatar, copied
                    // into a new AccusationModel.
                    AccusationModel accusationModel=new AccusationModel();
                    accusationModel.setCircle_uuid(circle.getCircle_uuid());
                    accusationModel.setNickname(circle.getNickname());
                    accusationModel.setAvatar_url(circle.getAvatar_url());
                    UIHelper.showAccusationActivity(context,accusationModel);
                }else {
                    AppContext.login();
                }
            }
        });

        //点赞的用户
        final FavarUsersAdapter favarUsersAdapter = new FavarUsersAdapter((ArrayList<CircleModel.DataBean.LinkBean>) circle.getLink());
        holder.userGridview.setAdapter(favarUsersAdapter);
        holder.userGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Any avatar tap opens the full praise list; the tapped position is not used.
                UIHelper.showPraiseListActivity(view.getContext(), (ArrayList<CircleModel.DataBean.LinkBean>) circle.getLink());
            }
        });
    }

    /**
     * Sizes the content area and toggles the shopping button by circle type. Type "1" gives 340dp
     * with the button hidden, and type "2" gives 370dp with it shown. Any other type leaves the
     * height and button visibility as the reused row had them.
     */
    private void setCircleTypeView(ViewHolder holder,final CircleModel.DataBean circle) {
        // This cast holds only while rl_content sits inside a LinearLayout in the item layout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.rlContent.getLayoutParams();
        if(circle.getCircle_type().equals("1")){
            holder.btnShopping.setVisibility(View.GONE);
            lp.height = TDevice.dip2px(context,340);
        } else if(circle.getCircle_type().equals("2")){
            holder.btnShopping.setVisibility(View.VISIBLE);
            lp.height = TDevice.dip2px(context,370);
        }
        holder.rlContent.setLayoutParams(lp);

        holder.btnShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AppContext.getInstance().isLogin()) {
                    // Requires at least one tag, and passes the first tag's name to the product
                    // screen. A logged-in tap on a post with no tags does nothing.
                    if (circle.getTags().size() > 0) {
                        UIHelper.showProductShowActivity(view.getContext(), firstImageUrl(circle),
                                circle.getAvatar_url(), circle.getCircle_uuid(), circle.getBusiness_uuid(),
                                circle.getTags().get(0).getTag_name(), circle.getUser_uuid(), circle.getNickname()); //商品晒销
                    }
                } else{
                    AppContext.login();
                }
            }
        });
    }

    /**
     * Picks one picture to stand for the post: the first image, else a non-empty video thumbnail,
     * else the author's avatar. A post with no images and no video therefore yields the avatar
     * URL.
     */
    private String firstImageUrl(CircleModel.DataBean circle) {
        if (!circle.getImages().isEmpty()) {
            return circle.getImages().get(0);
        }
        if (circle.getVideo() != null && !TextUtils.isEmpty(circle.getVideo().getThumb_img())) {
            return circle.getVideo().getThumb_img();
        }
        return circle.getAvatar_url();
    }

    /**
     * Shows either the horizontal picture strip or the video block, never both, and sets the post
     * time.
     */
    private void setScrollview(ViewHolder holder,final CircleModel.DataBean circle) {
        //图片
        holder.tvAddTime.setText(circle.getAdd_time());
        ArrayList<String> imageUrls = (ArrayList) circle.getImages();
        if (imageUrls.size() != 0) {
            holder.hsImages.setVisibility(View.VISIBLE);
            holder.rlVideo.setVisibility(View.GONE);
            // Clearing first is needed because the container belongs to a recycled row; otherwise
            // images from earlier posts would pile up.
            holder.viewContainer.removeAllViews();
            for (int i = 0; i < imageUrls.size(); i++) {
                SimpleDraweeView imageview = new SimpleDraweeView(context);
                imageview.getHierarchy().setPlaceholderImage(R.drawable.default_image);
                imageview.getHierarchy().setFailureImage(context.getResources().getDrawable(R.drawable.default_image));
                imageview.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params;
                // A single image spans the full screen width with no margin. With several images,
                // each is the screen width minus 100 px so the next one shows at the edge, and
                // each image after the first gets a 2dp left gap. On a 1080 px screen, three
                // images are 980 px wide each.
                if (imageUrls.size() == 1) {
                    params = new LinearLayout.LayoutParams((int) TDevice.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, 0, 0, 0);
                } else {
                    params = new LinearLayout.LayoutParams((int) TDevice.getScreenWidth() - 100, ViewGroup.LayoutParams.MATCH_PARENT);
                    int margin = TDevice.dip2px(context, 2);
                    if (i == 0) {
                        params.setMargins(0, 0, 0, 0);
                    } else {
                        params.setMargins(margin, 0, 0, 0);
                    }
                }
                imageview.setLayoutParams(params);
                imageview.setImageURI(Uri.parse(imageUrls.get(i)));
                holder.viewContainer.addView(imageview);

                imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every image opens the same big-picture screen for the whole post,
                        // whichever image was tapped.
                        UIHelper.showBigPictureActivity(view.getContext(), circle);
                    }
                });
            }
        } else {
            // An empty image list always switches to the video block, even when the post has no
            // video.
            holder.hsImages.setVisibility(View.GONE);
            holder.rlVideo.setVisibility(View.VISIBLE);
            if (circle.getVideo() != null) {
                //缩略图
                if (!TextUtils.isEmpty(circle.getVideo().getThumb_img())) {
                    holder.thumbImg.setImageURI(Uri.parse(circle.getVideo().getThumb_img()));
                } else {
                    holder.thumbImg.setImageURI((Uri) null);
                }
                //播放按钮
                holder.btnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.showMyVideoActivity(view.getContext(), circle.getVideo().getVideo_url(),
                                circle.getVideo().getThumb_img());
                    }
                });
            } else {
                // With no video, the thumbnail and play listener are cleared so an earlier post's
                // video cannot start from this row.
                holder.thumbImg.setImageURI((Uri) null);
                holder.btnPlay.setOnClickListener(null);
            }

        }
    }


    /**
     * Merges the server like count into the locally stored LikeModel for this circle and shows the
     * label. Tapping the heart adds one local like.
     */
    private void setLikeView(final SearchCircleListAdapter.ViewHolder holder, final CircleModel.DataBean circle) {
        // LikeDB is keyed by circle uuid. A post seen for the first time gets a new model, which
        // is saved below, so the store holds an entry after every bind.
        LikeModel likeModel = LikeDB.getInstance().getLikeByCircleId(circle.getCircle_uuid());
        if (likeModel == null) {
            likeModel = new LikeModel();
        }

        likeModel.setCircleUuid(circle.getCircle_uuid());
        // The server total is a string; null or non-numeric text throws NumberFormatException.
        likeModel.setServerNum(Integer.parseInt(circle.getTotal_like()));
        LikeDB.getInstance().saveLike(likeModel);

        final LikeModel lm = likeModel;
        // Totals above 10000 show 10k+, exactly 0 shows nothing, and anything else shows the
        // number. So 10000 shows 10000 and 10001 shows 10k+.
        if (lm.getTotalNum() > 10000) {
            holder.tvLikeNum.setText("10k+");
        } else if (lm.getTotalNum() == 0) {
            holder.tvLikeNum.setText("");
        } else {
            holder.tvLikeNum.setText(lm.getTotalNum() + "");
        }

        // Hearts left floating from a previous post are removed before the row is reused.
        holder.periscope.removeAllViews();
        holder.loveLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppContext.getInstance().isLogin()) {
                    AgentUtils.onEvent(context, "v3_circle_like");

                    holder.periscope.addHeart();
                    // Only the native count is incremented and saved; the server count set during
                    // bind is unchanged. The label is rebuilt from getTotalNum after the
                    // increment.
                    int num = lm.getNativeNum();
                    num++;
                    lm.setNativeNum(num);
                    LikeDB.getInstance().saveLike(lm);
                    String likeNum;
                    if (lm.getTotalNum() > 10000) {
                        likeNum = "10k" + "+";
                    } else {
                        likeNum = lm.getTotalNum() + "";
                    }

                    // A total of 0 still gives an empty label, matching the rule used at bind
                    // time.
                    if ("0".equals(likeNum)) {
                        holder.tvLikeNum.setText("");
                    } else {
                        holder.tvLikeNum.setText(likeNum);
                    }
                    // The label text, such as 10k+, is what gets stored as the user's tip number.
                    setLikeAvatarLocal(circle, likeNum,holder);
                } else {
                    AppContext.login();
                }
            }
        });
    }

    /**
     * Makes the current user appear among the post's likers. If the user's uuid is already in the
     * link list, each matching entry gets the new tip label. Otherwise a new entry, holding the
     * avatar, uuid, nickname, label and the user type as its only grade, is inserted first in the
     * list.
     */
    private void setLikeAvatarLocal(final CircleModel.DataBean circle, String likeNum,ViewHolder holder) {
        //点赞成功，所有用户数据增加当前用户
        User1 user = AppContext.getInstance().getLoginUser();
        boolean hasAvatar=false;
        for (int i = 0; i < circle.getLink().size(); i++) {
            if (user.getUser_uuid().equals(circle.getLink().get(i).getUser_uuid())){
                hasAvatar=true;
                circle.getLink().get(i).setTip_num(likeNum);
            }
        }
        if (!hasAvatar) {
            CircleModel.DataBean.LinkBean linkBean = new CircleModel.DataBean.LinkBean();
            linkBean.setAvatar_url(user.getAvatar_url());
            linkBean.setUser_uuid(user.getUser_uuid());
            linkBean.setNickname(user.getNickname());
            linkBean.setTip_num(likeNum);
            ArrayList<String > grade=new ArrayList<>();
            grade.add(user.getUser_type());
            linkBean.setGrade(grade);
            circle.getLink().add(0, linkBean);

            // This is the FavarUsersAdapter installed in setDataToFootView. It is refreshed only
            // when an entry has been inserted.
            FavarUsersAdapter favarUsersAdapter= (FavarUsersAdapter) holder.userGridview.getAdapter();
            favarUsersAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds the row's views. The injector fills these fields by id, so they must stay non-private
     * for it to assign them.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_reply)
        TextView tvReply;
        @InjectView(R.id.tv_reach)
        TextView tvReach;
        @InjectView(R.id.tv_score)
        TextView tvScore;
        @InjectView(R.id.tv_order_num)
        TextView tvOrderNum;
        @InjectView(R.id.profile_head)
        SimpleDraweeView profileHead;
        @InjectView(R.id.nickname)
        TextView nickname;
        @InjectView(R.id.iv_grade)
        ImageView ivGrade;
        @InjectView(R.id.tv_photo)
        TextView tvPhoto;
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
        @InjectView(R.id.btn_shopping)
        ImageView btnShopping;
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

        /**
         * Binds every field at construction. A missing or wrongly typed view in the layout fails
         * here, when the row is first inflated.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }


}
