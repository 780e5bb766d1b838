/*
 * Feeds a list of circle posts into rows that show the author, text, body measurements, an image
 * strip or video thumbnail, a follow toggle, share and report buttons, a grid of users who liked
 * the post, and a like counter with a floating-heart effect. getRealView reuses or inflates a row,
 * then calls follow, setScrollview and setLikeView to rebind every part of the row from the post's
 * DataBean. Every listener is therefore replaced on each bind. Clicks that need an account check
 * AppContext's login state first and otherwise open login. A successful follow or unfollow reply,
 * and each local like, change the DataBean in place, and like counts also go through LikeDB, so
 * later binds of the same post read the changed state.
 */
package com.ZalteZa.Taomodle.order.controller.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.ListBaseAdapter;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.cms.controller.adapter.FavarUsersAdapter;
import com.ZalteZa.Taomodle.cms.model.AccusationModel;
import com.ZalteZa.Taomodle.cms.model.CircleModel;
import com.ZalteZa.Taomodle.cms.model.FollowModel;
import com.ZalteZa.Taomodle.cms.model.GradeModel;
import com.ZalteZa.Taomodle.cms.model.LikeDB;
import com.ZalteZa.Taomodle.cms.model.LikeModel;
import com.ZalteZa.Taomodle.common.util.ShareUtils;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.NoScrollGridView;
import com.ZalteZa.Taomodle.extend.thirdpart.periscopeLayout.PeriscopeLayout;
import com.ZalteZa.Taomodle.user.model.entity.User1;
import com.ZalteZa.Taomodle.user.model.entity.UserEvent;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * @Title 晒单适配器
 */

public class ProShowListAdapter extends ListBaseAdapter<CircleModel.DataBean> {

    /**
     * Set to the same Activity as mActivity by the constructor. It is used for resource lookups in
     * the follow code, while mActivity is what ShareUtils receives.
     */
    private Context mContext;
    private Activity mActivity;

    public ProShowListAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        this.mContext = mActivity;
    }

    @Override
    protected View getRealView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        // A recycled view without a holder tag is treated like no view at all and is replaced by a
        // fresh inflation.
        if (convertView == null || convertView.getTag() == null) {
            // Inflated without a parent, so the row's root layout parameters come from the list
            // when it is attached.
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.proshow_fragment_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // mDatas comes from ListBaseAdapter, and position indexes straight into it.
        final CircleModel.DataBean circle = mDatas.get(position); //当前这条

        holder.profileHead.setImageURI(Uri.parse(circle.getAvatar_url()));
        holder.profileHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.nickname.setText(circle.getNickname());

        // Visibility is set in both branches because a recycled row may still carry the previous
        // post's state.
        if (TextUtils.isEmpty(circle.getContent())) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(circle.getContent());

        }
        holder.tvAddTime.setText(circle.getAdd_time());
        // Sets the follow icon from is_follow and installs the toggle listener.
        follow(holder, circle);

        // Without a usermodel the measurement line is hidden instead of showing empty values.
        CircleModel.DataBean.UsermodelBean usermodel = circle.getUsermodel();
        if (usermodel != null) {
            // Joins height in cm, weight in KG, bust, waist and hip into one line separated by
            // full-width spaces. For example, height 170 and weight 50 start the line with the
            // height label, 170cm, then the weight label and 50KG.
            String info = "身高：" + usermodel.getHeight() + "cm" + "　体重：" + usermodel.getWeight() + "KG"
                    + "　胸围：" + usermodel.getBust() + "　腰围：" + usermodel.getWaistline() + "　臀围：" + usermodel.getHipline();
            holder.tvInfo.setText(info + "");
            holder.tvInfo.setVisibility(View.VISIBLE);
        } else {
            holder.tvInfo.setVisibility(View.GONE);
        }

        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppContext.getInstance().isLogin()){
                    // The share image is the post's first picture, or the avatar when the post has
                    // none, and the shared link is AppConfig.CIRCLE_SHARE followed by the circle
                    // uuid.
                    ShareUtils.share(mActivity, circle.getImages().isEmpty() ? circle.getAvatar_url() : circle.getImages().get(0),
                            circle.getAvatar_url(), "来自" + circle.getNickname() + "的云麻豆动态", "这么有料的内容当然大家一起看~",
                            AppConfig.CIRCLE_SHARE + circle.getCircle_uuid());
                }else {
                    AppContext.login();
                }
            }
        });
        holder.btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppContext.getInstance().isLogin()) {
                    // The report screen gets only the circle uuid and the author's nickname and
                    // avatar.
                    AccusationModel accusationModel = new AccusationModel();
                    accusationModel.setCircle_uuid(circle.getCircle_uuid());
                    accusationModel.setNickname(circle.getNickname());
                    accusationModel.setAvatar_url(circle.getAvatar_url());
                    UIHelper.showAccusationActivity(context, accusationModel);
                } else {
                    AppContext.login();
                }
            }
        });

        // The like grid gets a new adapter on every bind, built on the post's link list. The cast
        // requires getLink to return an ArrayList.
        FavarUsersAdapter favarUsersAdapter = new FavarUsersAdapter((ArrayList<CircleModel.DataBean.LinkBean>) circle.getLink());
        holder.userGridview.setAdapter(favarUsersAdapter);
        // Tapping any cell opens the whole liker list, whatever cell was touched.
        holder.userGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIHelper.showPraiseListActivity(view.getContext(), (ArrayList<CircleModel.DataBean.LinkBean>) circle.getLink());
            }
        });
        setScrollview(holder, circle, parent);
        //设置用户等级
        if (circle.getGrade().size() > 0)
            holder.ivGrade.setImageDrawable(parent.getContext().getResources()
                    .getDrawable(GradeModel.DrawableCmsLabel(Integer.parseInt(circle.getGrade().get(0)))));
        else
            holder.ivGrade.setImageDrawable(null);

        setLikeView(holder, circle);
        return convertView;

    }

    /**
     * Shows either a horizontal strip of the post's images or, when there are none, the video
     * panel. Only one of hsImages and rlVideo is visible after this call.
     */
    private void setScrollview(final ViewHolder holder, final CircleModel.DataBean circle, ViewGroup parent) {
        ArrayList<String> imageUrls = (ArrayList<String>) circle.getImages(); //图片

        if (imageUrls.size() != 0) {
            holder.hsImages.setVisibility(View.VISIBLE);
            holder.rlVideo.setVisibility(View.GONE);
            // The recycled container still holds the previous post's image views, so it is emptied
            // before new ones are added.
            holder.viewContainer.removeAllViews();
            for (int i = 0; i < imageUrls.size(); i++) {
                SimpleDraweeView imageview = new SimpleDraweeView(context);
                LinearLayout.LayoutParams lp;
                // A single image fills the screen width. Several images are each 100 px narrower
                // than the screen, so the next one peeks in; on a 1080 px screen each is 980 px
                // wide.
                if (imageUrls.size() == 1) {

                    lp = new LinearLayout.LayoutParams((int) TDevice.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.setMargins(0, 0, 0, 0);
                } else {

                    lp = new LinearLayout.LayoutParams((int) TDevice.getScreenWidth() - 100, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Only images after the first get this 2 dp left gap, which keeps the strip
                    // flush at its start.
                    int margin = TDevice.dip2px(parent.getContext(), 2);

                    if (i == 0) {
                        lp.setMargins(0, 0, 0, 0);
                    } else {
                        lp.setMargins(margin, 0, 0, 0);
                    }
                }

                imageview.setLayoutParams(lp);
                // The same default drawable serves both while loading and on a load failure.
                // Images are cropped to fill their box.
                imageview.getHierarchy().setPlaceholderImage(R.drawable.default_image);
                imageview.getHierarchy().setFailureImage(context.getResources().getDrawable(R.drawable.default_image));
                imageview.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                imageview.setImageURI(Uri.parse(imageUrls.get(i)));
                holder.viewContainer.addView(imageview);
                imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every image opens the post's full picture view with the whole circle,
                        // not the tapped index.
                        UIHelper.showBigPictureActivity(v.getContext(), circle);
                    }
                });
            }
        } else {
            holder.hsImages.setVisibility(View.GONE);
            holder.rlVideo.setVisibility(View.VISIBLE);
            // With no video, the thumbnail and play listener are cleared so a recycled row cannot
            // show or play the previous post's clip.
            if (circle.getVideo() != null) {
                if (!TextUtils.isEmpty(circle.getVideo().getThumb_img()))
                    holder.thumbImg.setImageURI(Uri.parse(circle.getVideo().getThumb_img()));
                else
                    holder.thumbImg.setImageURI((Uri) null);
                holder.btnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showMyVideoActivity(v.getContext(), circle.getVideo().getVideo_url(), circle.getVideo().getThumb_img());
                    }
                });
            } else {
                holder.thumbImg.setImageURI((Uri) null);
                holder.btnPlay.setOnClickListener(null);
            }
        }
    }

    /**
     * An is_follow of 0 shows the follow icon, and any other value shows the cancel icon. The
     * click listener reads the same field to decide which request to send.
     */
    private void follow(final ViewHolder holder, final CircleModel.DataBean circle) {

        if (circle.getIs_follow() == 0) {
            holder.ibAttention.setImageDrawable(mContext.getResources()
                    .getDrawable(R.drawable.cms_follow));

        } else {
            holder.ibAttention.setImageDrawable(mContext.getResources()
                    .getDrawable(R.drawable.cancel_follow));
        }
        holder.ibAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AppContext.getInstance().isLogin()) {
                    if (circle.getIs_follow() == 0) {

                        // The icon flips before the server answers. is_follow changes only when
                        // the reply reports OK.
                        holder.ibAttention.setImageDrawable(mContext.getResources()
                                .getDrawable(R.drawable.cancel_follow));
                        FollowModel.follow(circle.getUser_uuid(), new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                // The reply body is parsed as a Result and its message is toasted,
                                // whether it reports success or not.
                                Result dataInfo = new Gson().fromJson(new String(responseBody), Result.class);
                                AppContext.showToast(dataInfo.getMsg());
                                if (dataInfo.OK()) {
                                    circle.setIs_follow(1);
                                    // The follow event lets other EventBus subscribers refresh
                                    // after a follow change.
                                    EventBus.getDefault().post(new UserEvent("follow"));
                                }
                                // All rows are rebound from the model, so a refused request puts
                                // the icon back.
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                // On a network failure the toast shows the error text followed by
                                // the status code, and is_follow stays unchanged.
                                AppContext.showToast(mContext.getResources().getString(R.string.network_error) + statusCode);
                            }
                        });
                    } else {
                        holder.ibAttention.setImageDrawable(mContext.getResources()
                                .getDrawable(R.drawable.cms_follow));
                        FollowModel.cancelFollow(circle.getUser_uuid(), new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                Result dataInfo = new Gson().fromJson(new String(responseBody), Result.class);
                                AppContext.showToast(dataInfo.getMsg());
                                if (dataInfo.OK()) {
                                    circle.setIs_follow(0);
                                    EventBus.getDefault().post(new UserEvent("follow"));
                                }
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                AppContext.showToast(mContext.getResources().getString(R.string.network_error) + statusCode);
                            }
                        });
                    }
                } else {
                    AppContext.login();
                }


            }
        });

    }

    /**
     * Reads this circle's stored like record, or starts a new one, then overwrites its server
     * count with total_like and saves it on every bind. total_like must be a decimal integer
     * string, or parseInt throws during binding.
     */
    private void setLikeView(final ViewHolder holder, final CircleModel.DataBean circle) {
        LikeModel likeModel = LikeDB.getInstance().getLikeByCircleId(circle.getCircle_uuid());
        if (likeModel == null) {
            likeModel = new LikeModel();
        }
        likeModel.setCircleUuid(circle.getCircle_uuid());
        likeModel.setServerNum(Integer.parseInt(circle.getTotal_like()));
        LikeDB.getInstance().saveLike(likeModel);
        final LikeModel lm = likeModel;
        // The counter shows "10k+" above 10000, nothing at 0, and the plain number otherwise. For
        // example, 10001 shows 10k+ and 42 shows 42.
        if (lm.getTotalNum() > 10000) {
            holder.tvLikeNum.setText("10k+");
        } else if (lm.getTotalNum() == 0) {
            holder.tvLikeNum.setText("" + "");
        } else {
            holder.tvLikeNum.setText("" + lm.getTotalNum());
        }

        // Clears hearts still floating from the previous post shown in this recycled row.
        holder.periscope.removeAllViews();


        holder.loveLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AppContext.getInstance().isLogin()) {
                    // Each tap adds one heart and one native like, and the record is saved at
                    // once. The counter text uses the same 10k+ and empty-for-0 rule as at bind
                    // time.
                    holder.periscope.addHeart();
                    int i = lm.getNativeNum();
                    i = i + 1;
                    lm.setNativeNum(i);
                    LikeDB.getInstance().saveLike(lm);
                    String likeNum;
                    if (lm.getTotalNum() > 10000) {
                        likeNum = "10k+";
                    } else {
                        likeNum = lm.getTotalNum() + "";
                    }
                    if ("0".equals(likeNum)) {
                        holder.tvLikeNum.setText("");
                    } else {
                        holder.tvLikeNum.setText(likeNum);
                    }
                    // Passes the already formatted count, which can be "10k+", on as the liker's
                    // tip number.
                    setLikeAvatarLocal(circle, likeNum, holder);
                } else {
                    AppContext.login();
                }


            }
        });
    }

    /**
     * Records the logged-in user as a liker of the circle. Callers reach it only after the login
     * check, so getLoginUser is expected to return a user.
     */
    private void setLikeAvatarLocal(CircleModel.DataBean circle, String likeNum, ViewHolder holder) {
        boolean flag = false;
        User1 user = AppContext.getInstance().getLoginUser();


        // Every link entry with the user's uuid gets the new tip number. No grid refresh follows
        // when a match is found.
        for (int i = 0; i < circle.getLink().size(); i++) {
            if (user.getUser_uuid().equals(circle.getLink().get(i).getUser_uuid())) {
                flag = true;
                circle.getLink().get(i).setTip_num(likeNum);
            }
        }
        if (!flag) {
            // A user not yet in the list is inserted at index 0, so they appear first in the grid.
            // Their user type becomes the only entry of the grade list.
            CircleModel.DataBean.LinkBean linkBean = new CircleModel.DataBean.LinkBean();

            linkBean.setAvatar_url(user.getAvatar_url());
            linkBean.setUser_uuid(user.getUser_uuid());
            linkBean.setNickname(user.getNickname());
            linkBean.setTip_num(likeNum);
            ArrayList<String> strings = new ArrayList<>();
            strings.add(user.getUser_type());
            linkBean.setGrade(strings);
            circle.getLink().add(0, linkBean);
            // The grid's adapter is the one setRealView installed for this post, and it is told to
            // redraw after the insert.
            FavarUsersAdapter favarUsersAdapter = (FavarUsersAdapter) holder.userGridview.getAdapter();
            favarUsersAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds one row's views so that a recycled row skips the view lookups. Each field is filled by
     * the id in its annotation.
     */
    static class ViewHolder {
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

        /**
         * ButterKnife.inject fills every annotated field from the given row view, and fails if any
         * required id is absent.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
