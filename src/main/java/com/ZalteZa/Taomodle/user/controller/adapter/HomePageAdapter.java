/*
 * Drives a RecyclerView that shows one user's home page: a header slot at position 0 followed by
 * that user's posts. The header's layout is picked by mHeadType, which setUserInfoModel sets
 * together with the profile, and one of three setDataTo...HeadView methods fills it. Each later
 * row maps to datas at position minus mHeaderCount and is filled by setDataToContentView, which
 * also wires the share, report, delete, shopping, image, video and like actions. setDatas appends
 * a page of posts and records the total shown in the header. Like counts are read from and written
 * to LikeDB, keyed by post uuid.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.cms.controller.adapter.FavarUsersAdapter;
import com.ZalteZa.Taomodle.cms.controller.adapter.TagGridViewAdapter;
import com.ZalteZa.Taomodle.cms.controller.adapter.TagGridViewAdapter.TagType;
import com.ZalteZa.Taomodle.cms.controller.fragment.AppraiseFragment;
import com.ZalteZa.Taomodle.cms.model.AccusationModel;
import com.ZalteZa.Taomodle.cms.model.CircleModel;
import com.ZalteZa.Taomodle.cms.model.CircleModel.DataBean;
import com.ZalteZa.Taomodle.cms.model.CircleModel.DataBean.LinkBean;
import com.ZalteZa.Taomodle.cms.model.CircleModel.DataBean.TagsBean;
import com.ZalteZa.Taomodle.cms.model.GradeModel;
import com.ZalteZa.Taomodle.cms.model.LikeDB;
import com.ZalteZa.Taomodle.cms.model.LikeModel;
import com.ZalteZa.Taomodle.common.dialog.CommonDialog;
import com.ZalteZa.Taomodle.common.util.ShareUtils;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.NoScrollGridView;
import com.ZalteZa.Taomodle.extend.thirdpart.periscopeLayout.PeriscopeLayout;
import com.ZalteZa.Taomodle.user.model.UserInfoModel;
import com.ZalteZa.Taomodle.user.model.entity.User1;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class HomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "HomePageAdapter";
    private LayoutInflater inflater;
    private BaseActivity mActivity;
    /**
     * The three HEADER_ constants are compared only with mHeadType in onCreateViewHolder; they are
     * never returned to RecyclerView as view types.
     */
    public static final int HEADER_DOUMIN = 2222;
    public static final int HEADER_MODEL = 2223;
    public static final int HEADER_BUSINESS = 2224;
    /**
     * These are the only two values getItemViewType returns, so RecyclerView pools header and post
     * holders separately.
     */
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;
    private ArrayList<DataBean> datas = new ArrayList<>();
    /**
     * Nothing in this class changes it, so position 0 is always the header slot.
     */
    private int mHeaderCount = 1;//头部View个数
    private int mHeadType;
    private UserInfoModel userInfoModel;
    /**
     * Starts at -1 until setDatas supplies a total. The header bind methods treat -1 as not yet
     * loaded and 0 as an empty list.
     */
    private int mTotalNum = -1;

    public HomePageAdapter(BaseActivity context) {
        this.inflater = LayoutInflater.from(context);
        mActivity = context;
    }

    /**
     * Empties only the posts; userInfoModel and mTotalNum stay, so the header keeps its content.
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up only after a notify
     * call.
     */
    public ArrayList<DataBean> getDatas() {
        return datas;
    }

    /**
     * A non-null profile adds the header slot to getItemCount. headType should be one of the
     * HEADER_ constants; it is read only when onCreateViewHolder builds a header holder.
     */
    public void setUserInfoModel(UserInfoModel userInfoModel, int headType) {
        this.userInfoModel = userInfoModel;
        this.mHeadType = headType;
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so paging calls it once per page and clear starts over.
     * totalNum overwrites mTotalNum on every call. Example: pages of 10 and 5 posts with total 15
     * leave 15 posts in datas and a count of 15.
     */
    public void setDatas(ArrayList<DataBean> data, int totalNum) {
        this.mTotalNum = totalNum;
        this.datas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Position 0 gets the header type whenever mHeaderCount is 1, whether or not userInfoModel is
     * set; every other position is a post.
     */
    @Override
    public int getItemViewType(int position) {
        return mHeaderCount != 0 && position < mHeaderCount
                ? ITEM_TYPE_HEADER : ITEM_TYPE_CONTENT;
    }

    /**
     * With a profile set, the count is 1 plus the posts, so 8 posts give 9 rows; with no profile
     * it is just datas.size().
     */
    @Override
    public int getItemCount() {
        return userInfoModel != null ? mHeaderCount + datas.size() : datas.size();
    }

    /**
     * Dispatches on the holder's class, not on position. Header holders show their container and
     * fill it only when userInfoModel is non-null, and hide it otherwise. Post rows subtract
     * mHeaderCount to index datas, so position 3 reads datas.get(2).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ModelHeadViewHolder) {
            ModelHeadViewHolder viewHolder = (ModelHeadViewHolder) holder;
            if (userInfoModel != null) {
                viewHolder.llContainer.setVisibility(View.VISIBLE);
                setDataToModelHeadView(userInfoModel.getData(), viewHolder);
            } else {
                viewHolder.llContainer.setVisibility(View.GONE);
            }
        } else if (holder instanceof BussinessViewHolder) {
            BussinessViewHolder viewHolder = (BussinessViewHolder) holder;
            if (userInfoModel != null) {
                viewHolder.llContainer.setVisibility(View.VISIBLE);
                setDataToBussinessHeadView(userInfoModel.getData(), viewHolder);
            } else {
                viewHolder.llContainer.setVisibility(View.GONE);
            }
        } else if (holder instanceof DouminViewHolder) {
            DouminViewHolder viewHolder = (DouminViewHolder) holder;
            if (userInfoModel != null) {
                viewHolder.llContainer.setVisibility(View.VISIBLE);
                setDataToDouminHeadView(userInfoModel.getData(), viewHolder);
            } else {
                viewHolder.llContainer.setVisibility(View.GONE);
            }
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder viewHolder = (ContentViewHolder) holder;
            int currentPosition = position - mHeaderCount;
            setDataToContentView(currentPosition, datas, viewHolder);
        }
    }

    /**
     * The header layout follows mHeadType. If mHeadType matches none of the three HEADER_
     * constants, holder stays null and null is returned, so setUserInfoModel must set a known type
     * first.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE_HEADER) {
            if (mHeadType == HEADER_MODEL) {
                View headerView = inflater.inflate(R.layout.user_head_model_homepage, parent, false);
                holder = new ModelHeadViewHolder(headerView);
            } else if (mHeadType == HEADER_BUSINESS) {
                View headerView = inflater.inflate(R.layout.user_head_business_homepage, parent, false);
                holder = new BussinessViewHolder(headerView);
            } else if (mHeadType == HEADER_DOUMIN) {
                View headerView = inflater.inflate(R.layout.user_head_doumin_homepage, parent, false);
                holder = new DouminViewHolder(headerView);
            }
        } else if (viewType == ITEM_TYPE_CONTENT) {
            View contentView = inflater.inflate(R.layout.user_item_homepage, parent, false);
            holder = new ContentViewHolder(contentView);
        }
        return holder;
    }

    /**
     * Rebinds a recycled post row from datas.get(position), where position already excludes the
     * header. Branches with nothing to show clear or hide their view, as with the date, content
     * and tags, because the holder may still show the previous post.
     */
    private void setDataToContentView(int position, ArrayList<DataBean> datas, final ContentViewHolder holder) {
        final DataBean circle = datas.get(position);
        // The date must be longer than six characters; its first six are split on '-'. For '03-15
        // 09:30', the slice '03-15 ' gives '03' for the month view, with the month character
        // appended, and '15 ' for the day view.
        if (!TextUtils.isEmpty(circle.getCreated_date()) && circle.getCreated_date().length() > 6) {
            String[] createDataStr = circle.getCreated_date().substring(0, 6).split("-");
            holder.tvMonth.setText(createDataStr[0] + "月");
            holder.tvDay.setText(createDataStr[1]);
        } else {
            holder.tvMonth.setText("");
            holder.tvDay.setText("");

        }

        if (TextUtils.isEmpty(circle.getContent())) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(circle.getContent());
        }

        holder.tvAddTime.setText(circle.getAdd_time());

        // A null tag list removes both the adapter and the click listener, so a recycled row
        // neither shows nor opens the previous post's tags. circle_type '1' picks the NORMAL tag
        // type and '2' picks BUYER_SHOW; any other value leaves the type unset here.
        ArrayList<TagsBean> tagsBeans = (ArrayList<TagsBean>) circle.getTags();
        if (tagsBeans != null) {
            final TagGridViewAdapter tagAdapter = new TagGridViewAdapter(mActivity, tagsBeans);
            holder.tagGridview.setAdapter(tagAdapter);
            if (circle.getCircle_type().equals("1")) {
                tagAdapter.setTagType(TagType.NORMAL);
            } else if (circle.getCircle_type().equals("2")) {
                tagAdapter.setTagType(TagType.BUYER_SHOW);
            }
            //点击查看标签详情
            holder.tagGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // i is the tapped cell index; it is mapped back to its TagsBean through the
                    // same adapter instance created above.
                    TagsBean tagsBean = tagAdapter.getItem(i);
                    UIHelper.showCircleTagSearchActivity(view.getContext(), tagsBean);
                }
            });
        } else {
            holder.tagGridview.setAdapter(null);
            holder.tagGridview.setOnItemClickListener(null);
        }

        //动态分享
        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users are sent to AppContext.login instead of sharing; the same check
                // guards the report, shopping and like taps.
                if (AppContext.getInstance().isLogin()) {
                    // The first image (else the video thumbnail, else the avatar) is the share
                    // image, and the share link is CIRCLE_SHARE followed by the circle uuid.
                    String shareImage = circle.getAvatar_url();
                    if (!circle.getImages().isEmpty()) {
                        shareImage = circle.getImages().get(0);
                    } else if (circle.getVideo() != null) {
                        shareImage = circle.getVideo().getThumb_img();
                    }
                    ShareUtils.share(mActivity, shareImage, circle.getAvatar_url(), "来自" + circle.getNickname() + "的云麻豆动态", "这么有料的内容当然大家一起看~", AppConfig.CIRCLE_SHARE + circle.getCircle_uuid());
                } else {
                    AppContext.login();
                }
            }
        });

        //举报
        holder.btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppContext.getInstance().isLogin()) {
                    // The report screen receives only the post's uuid and its author's nickname
                    // and avatar, wrapped in an AccusationModel.
                    AccusationModel accusationModel = new AccusationModel();
                    accusationModel.setCircle_uuid(circle.getCircle_uuid());
                    accusationModel.setNickname(circle.getNickname());
                    accusationModel.setAvatar_url(circle.getAvatar_url());
                    UIHelper.showAccusationActivity(mActivity, accusationModel);
                } else {
                    AppContext.login();
                }
            }
        });
        //设置圈子类型，普通贴，买家秀
        setCircleTypeView(holder, circle, mActivity);

        //删除
        deleteCircle(holder, circle, position);

        // A new FavarUsersAdapter is built on every bind over the post's own link list, so
        // setLikeAvatarLocal can later insert into that list and notify this adapter. Tapping any
        // cell opens the full liker list, not the tapped user.
        final FavarUsersAdapter favarUsersAdapter = new FavarUsersAdapter((ArrayList<LinkBean>) circle.getLink());
        holder.userGridview.setAdapter(favarUsersAdapter);
        //点击查看点赞用户列表
        holder.userGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                UIHelper.showPraiseListActivity(view.getContext(), (ArrayList<LinkBean>) circle.getLink());
            }
        });

        // These run last; setLikeView also writes the post's server like count into LikeDB during
        // this bind.
        setScrollview(holder, circle);
        setLikeView(holder, circle);
    }

    /**
     * The delete icon appears only when the logged-in uid equals the post's user_uuid. Other rows
     * get INVISIBLE, which keeps the icon's layout space.
     */
    private void deleteCircle(final ContentViewHolder holder, final DataBean circle, final int position) {
        if (AppContext.getInstance().isLogin() && AppContext.getInstance().getLoginUid().equals(circle.getUser_uuid())) {
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonDialog.Builder builder = new CommonDialog.Builder(mActivity);
                    builder.setMessage("删除后，您将看不到此动态！");
                    builder.setTitle("确定删除？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The request starts after the dialog is dismissed, and the list
                            // changes only in onSuccess.
                            CircleModel.deleteCircle(circle.getCircle_uuid(), new AsyncHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                                    // The response body is decoded with the platform default
                                    // charset and parsed as a Result, whose message is shown as a
                                    // toast.
                                    String res = new String(response);
                                    Result resultModel = new Gson().fromJson(res, Result.class);
                                    AppContext.showToast(resultModel.getMsg());
                                    // This removes the deleted post itself from datas, if it is
                                    // still there. notifyDataSetChanged then redraws every row,
                                    // including the header.
                                    datas.remove(circle);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                                    // On failure the post stays, and the toast shows the
                                    // network-error string followed by the HTTP status code, for
                                    // example 500.
                                    AppContext.showToast(holder.ivDelete.getResources().getString(R.string.network_error) + statusCode);
                                }
                            });
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        } else {
            holder.ivDelete.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 按是否发布商品显示购物按钮并调整内容高度
     */
    private void setCircleTypeView(final ContentViewHolder holder, final DataBean circle, Activity activity) {
        // lp is the row's own params object. It is edited in place and then set again so the
        // layout is requested anew. is_release '0' hides the shopping button at 340 dp height, and
        // '1' shows it at 370 dp. Any other value keeps the previous height and button visibility.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.rlContent.getLayoutParams();
        if (circle.getIs_release().equals("0")) {
            holder.btnShopping.setVisibility(View.GONE);
            lp.height = TDevice.dip2px(activity, 340.0f);
        } else if (circle.getIs_release().equals("1")) {
            holder.btnShopping.setVisibility(View.VISIBLE);
            lp.height = TDevice.dip2px(activity, 370.0f);
        }
        holder.rlContent.setLayoutParams(lp);
        holder.btnShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product screen takes the first image and the first tag's name, so the post
                // needs at least one image and one tag.
                if (AppContext.getInstance().isLogin()) {
                    UIHelper.showProductShowActivity(view.getContext(), circle.getImages().get(0), circle.getAvatar_url(), circle.getCircle_uuid(), circle.getBusiness_uuid(), circle.getTags().get(0).getTag_name(), circle.getUser_uuid(), circle.getNickname());
                } else {
                    AppContext.login();
                }
            }
        });
    }

    /**
     * 图片和视频滑动显示
     */
    private void setScrollview(final ContentViewHolder holder, final DataBean circle) {
        // Images take precedence over video: a non-empty image list hides rl_video, and only an
        // empty list shows it.
        ArrayList<String> imageUrls = (ArrayList<String>) circle.getImages();
        if (imageUrls.size() != 0) {
            holder.hsImages.setVisibility(View.VISIBLE);
            holder.rlVideo.setVisibility(View.GONE);
            LinearLayout.LayoutParams mParams = null;
            // Old image views are removed first because the container belongs to a recycled row.
            holder.viewContainer.removeAllViews();
            for (int i = 0; i < imageUrls.size(); i++) {
                SimpleDraweeView imageview = new SimpleDraweeView(mActivity);
                // A lone image spans the full screen width with no margin. With two or more
                // images, each is the screen width minus 100 px, and all but the first get a 2 dp
                // left margin. On a 1080 px screen each is 980 px wide.
                if (imageUrls.size() == 1) {
                    mParams = new LinearLayout.LayoutParams(
                            (int) TDevice.getScreenWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
                    mParams.setMargins(0, 0, 0, 0);
                } else {
                    mParams = new LinearLayout.LayoutParams(
                            (int) TDevice.getScreenWidth() - 100, LinearLayout.LayoutParams.MATCH_PARENT);
                    int Margin = TDevice.dip2px(mActivity, 2.0f);
                    if (i == 0) {
                        mParams.setMargins(0, 0, 0, 0);
                    } else {
                        mParams.setMargins(Margin, 0, 0, 0);
                    }
                }
                imageview.setLayoutParams(mParams);
                // The placeholder and the failure image both use default_image, and CENTER_CROP
                // fills the fixed box without distorting the image.
                imageview.getHierarchy().setPlaceholderImage(R.drawable.default_image);
                imageview.getHierarchy().setFailureImage(mActivity.getResources().getDrawable(R.drawable.default_image));
                imageview.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                imageview.setImageURI(Uri.parse(imageUrls.get(i)));

                holder.viewContainer.addView(imageview);
                // Every image opens the same big-picture screen with the whole post, not only the
                // tapped index.
                imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.showBigPictureActivity(view.getContext(), circle);
                    }
                });
            }
        } else {
            holder.hsImages.setVisibility(View.GONE);
            holder.rlVideo.setVisibility(View.VISIBLE);
            // The thumbnail is set only when its URL is non-empty. The play button opens the video
            // screen with both the video and thumbnail URLs.
            if (circle.getVideo() != null) {
                if (!TextUtils.isEmpty(circle.getVideo().getThumb_img())) {
                    holder.thumbImg.setImageURI(Uri.parse(circle.getVideo().getThumb_img()));
                }
                holder.btnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        /* 显示视频播放界面 */
                        UIHelper.showMyVideoActivity(view.getContext(), circle.getVideo().getVideo_url(), circle.getVideo().getThumb_img());
                    }
                });
            }
        }
    }

    /**
     * Merges the server like count into the stored LikeModel for this post. An existing record
     * keeps its native count and a missing one starts fresh; either way serverNum is replaced by
     * total_like, which must parse as an int. The display uses getTotalNum: above 10000 shows
     * '10k+', 0 shows nothing, and 9999 shows '9999'.
     */
    private void setLikeView(final ContentViewHolder holder, final DataBean circle) {
        LikeModel likeModel = LikeDB.getInstance().getLikeByCircleId(circle.getCircle_uuid());
        if (likeModel == null) {
            likeModel = new LikeModel();
        }
        likeModel.setCircleUuid(circle.getCircle_uuid());
        likeModel.setServerNum(Integer.parseInt(circle.getTotal_like()));
        LikeDB.getInstance().saveLike(likeModel);
        final LikeModel lm = likeModel;
        if (lm.getTotalNum() > 10000) {
            holder.tvLikeNum.setText("10k+");
        } else {
            if (0 == lm.getTotalNum()) {
                holder.tvLikeNum.setText("");
            } else {
                holder.tvLikeNum.setText(lm.getTotalNum() + "");
            }
        }

        // Hearts left over from the previous post in this recycled row are removed before the new
        // listener is attached.
        holder.periscope.removeAllViews();
        holder.loveLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap adds one to the native count, saves it, and redraws the count by the
                // same rules as the bind. lm is captured once and shared across taps, so three
                // taps add three.
                if (AppContext.getInstance().isLogin()) {
                    holder.periscope.addHeart();
                    int num = lm.getNativeNum();
                    lm.setNativeNum(++num);
                    LikeDB.getInstance().saveLike(lm);
                    String likeNum;
                    if (lm.getTotalNum() > 10000) {
                        likeNum = "10k+";
                    } else {
                        likeNum = lm.getTotalNum() + "";
                    }
                    // likeNum is compared as text here, so '0' clears the view just as the numeric
                    // check does at bind time.
                    if ("0".equals(likeNum)) {
                        holder.tvLikeNum.setText("");
                    } else {
                        holder.tvLikeNum.setText(likeNum);
                    }
                    setLikeAvatarLocal(circle, likeNum, holder);
                } else {
                    AppContext.login();
                }
            }
        });
    }


    /**
     * 本地刷新自己的点赞头像
     */
    private void setLikeAvatarLocal(DataBean circle, String likeNum, ContentViewHolder holder) {
        // Updates tip_num on every link entry whose user_uuid matches the logged-in user. Only if
        // none match is a new entry built from the user's profile and put first, after which the
        // like grid's adapter is notified. A logged-in user is required, since user is
        // dereferenced at once.
        boolean hasAvatar = false;
        User1 user = AppContext.getInstance().getLoginUser();
        for (int i = 0; i < circle.getLink().size(); i++) {
            if (user.getUser_uuid().equals(circle.getLink().get(i).getUser_uuid())) {
                hasAvatar = true;
                circle.getLink().get(i).setTip_num(likeNum);
            }
        }
        if (!hasAvatar) {
            LinkBean linkBean = new LinkBean();
            linkBean.setAvatar_url(user.getAvatar_url());
            linkBean.setUser_uuid(user.getUser_uuid());
            linkBean.setNickname(user.getNickname());
            linkBean.setTip_num(likeNum);
            ArrayList<String> grade = new ArrayList<>();
            grade.add(user.getUser_type());
            linkBean.setGrade(grade);
            circle.getLink().add(0, linkBean);
            final FavarUsersAdapter favarUsersAdapter = (FavarUsersAdapter) holder.userGridview.getAdapter();
            favarUsersAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The doumin header shows only the avatar, fan count, name and city.
     */
    private void setDataToDouminHeadView(UserInfoModel.DataBean data, DouminViewHolder holder) {
        holder.imageAvartor.setImageURI(Uri.parse(data.getAvatar_url()));
        holder.tvFansNum.setText(data.getFans_num());
        holder.tvName.setText(data.getNickname());
        holder.tvInfo.setText(data.getCity());
    }

    /**
     * mTotalNum drives the count strip. -1 shows '0条' with no status line, 0 shows '0条' plus the
     * empty-state text, and a positive total such as 12 shows '12条'.
     */
    private void setDataToBussinessHeadView(final UserInfoModel.DataBean data, BussinessViewHolder holder) {
        if (mTotalNum == -1) {
            holder.llListNodata.setVisibility(View.VISIBLE);
            holder.tvTotalNum.setText("0条");
            holder.tvListState.setVisibility(View.GONE);
        } else if (mTotalNum == 0) {
            holder.llListNodata.setVisibility(View.VISIBLE);
            holder.tvTotalNum.setText("0条");
            holder.tvListState.setText("ta还没有买家秀");
            holder.tvListState.setVisibility(View.VISIBLE);
        } else if (mTotalNum >= 0) {
            holder.llListNodata.setVisibility(View.VISIBLE);
            holder.tvTotalNum.setText(mTotalNum + "条");
            holder.tvListState.setVisibility(View.GONE);
        }

        holder.imageAvartor.setImageURI(Uri.parse(data.getAvatar_url()));
        holder.tvFansNum.setText(data.getFans_num());
        holder.tvName.setText(data.getNickname());

        // Only grades '4', '5' or '6' set the badge. When several match, the last one in the list
        // wins; when none match, the badge keeps the drawable it already had.
        for (int i = 0; i < data.getGrade().size(); i++) {
            String gra = data.getGrade().get(i);
            if (gra.equals("4") || gra.equals("5") || gra.equals("6")) {
                holder.imageGrade.setImageDrawable(mActivity.getResources().getDrawable(GradeModel.DrawableHomePageLabel(Integer.parseInt(gra))));
            }
        }

        holder.tvInfo.setText(data.getCity());
        // Only the first comment's text is shown, and the score gets a percent sign appended.
        if (data.getComment().getComment_content().size() == 0) {
            holder.nodataOrder.setVisibility(View.VISIBLE);
            holder.hasdataOrder.setVisibility(View.GONE);
        } else {
            holder.nodataOrder.setVisibility(View.GONE);
            holder.hasdataOrder.setVisibility(View.VISIBLE);
            holder.tvScore.setText(data.getComment().getBusiness_score() + "%");
            holder.tvOrderNum.setText(data.getComment().getBusiness_order_num());
            holder.tvCommentContent.setText(data.getComment().getComment_content().get(0).getContent());
        }


        // A verify flag equal to '0' picks the gray icon; any other value, not only '1', picks the
        // red one.
        if (data.getIdentity_verify().equals("0")) {
            setDrawable(holder.identityVerify, R.drawable.user_identify_gray);
        } else {
            setDrawable(holder.identityVerify, R.drawable.user_identify_red);
        }
        if (data.getPhone_verify().equals("0")) {
            setDrawable(holder.phoneVerify, R.drawable.user_phone_gray);
        } else {
            setDrawable(holder.phoneVerify, R.drawable.user_phone_red);
        }
        if (data.getAlipay_verify().equals("0")) {
            setDrawable(holder.alipayVerify, R.drawable.user_alipay_gray);
        } else {
            setDrawable(holder.alipayVerify, R.drawable.user_alipay_red);
        }
        if (data.getWeibo_verify().equals("0")) {
            setDrawable(holder.weiboVerify, R.drawable.user_weibo_gray);
        } else {
            setDrawable(holder.weiboVerify, R.drawable.user_weibo_red);
        }


        // Stacks an AppraiseFragment over rl_fragment_container with slide animations and adds it
        // to the back stack, so Back removes it. The whole comment object is passed as a
        // Serializable argument, along with the type value 333.
        holder.btnMoreContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppraiseFragment fragment = new AppraiseFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("extra_comment_type", 333);
                bundle.putSerializable("extra_comment", data.getComment());
                fragment.setArguments(bundle);
                mActivity.getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom, R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom)
                        .add(R.id.rl_fragment_container, fragment).addToBackStack(null).commit();
            }
        });
    }

    /**
     * Uses the same count-strip rules as the business header, with its own empty-state text, and
     * sets a badge only for grades '1' to '3'.
     */
    private void setDataToModelHeadView(final UserInfoModel.DataBean data, ModelHeadViewHolder holder) {
        if (mTotalNum == -1) {
            holder.llListNodata.setVisibility(View.VISIBLE);
            holder.tvTotalNum.setText("0条");
            holder.tvListState.setVisibility(View.GONE);
        } else if (mTotalNum == 0) {
            holder.llListNodata.setVisibility(View.VISIBLE);
            holder.tvTotalNum.setText("0条");
            holder.tvListState.setText("ta还没有发布动态");
            holder.tvListState.setVisibility(View.VISIBLE);
        } else if (mTotalNum >= 0) {
            holder.llListNodata.setVisibility(View.VISIBLE);
            holder.tvTotalNum.setText(mTotalNum + "条");
            holder.tvListState.setVisibility(View.GONE);
        }

        holder.imageAvartor.setImageURI(Uri.parse(data.getAvatar_url()));
        holder.tvFansNum.setText(data.getFans_num());
        holder.tvName.setText(data.getNickname());
        for (int i = 0; i < data.getGrade().size(); i++) {
            String gra = data.getGrade().get(i);
            if (gra.equals("1") || gra.equals("2") || gra.equals("3")) {
                holder.imageGrade.setImageDrawable(mActivity.getResources().getDrawable(GradeModel.DrawableHomePageLabel(Integer.parseInt(gra))));
            }
        }

        // Joins city, age, height and weight with '/' and unit suffixes, giving for example
        // city/23岁/170cm/50kg.
        holder.tvInfo.setText(data.getCity() + "/" + data.getAge() + "岁/" + data.getHeight() + "cm/" + data.getWeight() + "kg");

        holder.tvBust.setText(data.getBust());
        holder.tvWaist.setText(data.getWaistline());
        holder.tvHipline.setText(data.getHipline());
        holder.tvVideoPrice.setText("￥" + data.getVideo_price() + "/款");
        holder.tvLowestPrice.setText("￥" + data.getLowest_price() + "/款");

        // Reply time, reach time, score and order count are written only when comments exist.
        // Otherwise only nodata_order is shown, and those views keep whatever text they had.
        if (data.getComment().getComment_content().size() == 0) {
            holder.nodataOrder.setVisibility(View.VISIBLE);
            holder.hasdataOrder.setVisibility(View.GONE);
        } else {
            holder.nodataOrder.setVisibility(View.GONE);
            holder.hasdataOrder.setVisibility(View.VISIBLE);
            holder.tvReply.setText("平均" + data.getComment().getReply() + "秒");
            holder.tvReach.setText("平均" + data.getComment().getReach() + "天");
            holder.tvScore.setText(data.getComment().getScore() + "%");
            holder.tvOrderNum.setText(data.getComment().getOrder_num());
            holder.tvCommentContent.setText(data.getComment().getComment_content().get(0).getContent());
        }

        if (data.getIdentity_verify().equals("0")) {
            setDrawable(holder.identityVerify, R.drawable.user_identify_gray);
        } else {
            setDrawable(holder.identityVerify, R.drawable.user_identify_red);
        }
        if (data.getPhone_verify().equals("0")) {
            setDrawable(holder.phoneVerify, R.drawable.user_phone_gray);
        } else {
            setDrawable(holder.phoneVerify, R.drawable.user_phone_red);
        }
        if (data.getAlipay_verify().equals("0")) {
            setDrawable(holder.alipayVerify, R.drawable.user_alipay_gray);
        } else {
            setDrawable(holder.alipayVerify, R.drawable.user_alipay_red);
        }
        if (data.getWeibo_verify().equals("0")) {
            setDrawable(holder.weiboVerify, R.drawable.user_weibo_gray);
        } else {
            setDrawable(holder.weiboVerify, R.drawable.user_weibo_red);
        }

        holder.btnMoreContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppraiseFragment fragment = new AppraiseFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("extra_comment_type", 333);
                bundle.putSerializable("extra_comment", data.getComment());
                fragment.setArguments(bundle);
                mActivity.getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom, R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom)
                        .add(R.id.rl_fragment_container, fragment).addToBackStack(null).commit();
            }
        });
    }

    /**
     * Both profile headers use this to swap their verification icons between resources.
     */
    private void setDrawable(ImageView imageView, int resId) {
        Drawable drawable = mActivity.getResources().getDrawable(resId);
        imageView.setImageDrawable(drawable);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_day)
        TextView tvDay;
        @InjectView(R.id.tv_month)
        TextView tvMonth;
        @InjectView(R.id.iv_delete)
        ImageView ivDelete;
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


        public ContentViewHolder(View contentView) {
            super(contentView);
            ButterKnife.inject(this, contentView);
        }
    }

    /**
     * Holder for the model header row; its fields match the ones the model header injector binds
     * and resets.
     */
    class ModelHeadViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.image_avartor)
        SimpleDraweeView imageAvartor;
        @InjectView(R.id.tv_sina_num)
        TextView tvSinaNum;
        @InjectView(R.id.tv_fans_num)
        TextView tvFansNum;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.image_grade)
        ImageView imageGrade;
        @InjectView(R.id.tv_info)
        TextView tvInfo;
        @InjectView(R.id.tv_bust)
        TextView tvBust;
        @InjectView(R.id.tv_waist)
        TextView tvWaist;
        @InjectView(R.id.tv_hipline)
        TextView tvHipline;
        @InjectView(R.id.tv_video_price)
        TextView tvVideoPrice;
        @InjectView(R.id.tv_lowest_price)
        TextView tvLowestPrice;
        @InjectView(R.id.tv_reply)
        TextView tvReply;
        @InjectView(R.id.tv_reach)
        TextView tvReach;
        @InjectView(R.id.tv_score)
        TextView tvScore;
        @InjectView(R.id.tv_order_num)
        TextView tvOrderNum;
        @InjectView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @InjectView(R.id.btn_more_content)
        TextView btnMoreContent;
        @InjectView(R.id.hasdata_order)
        LinearLayout hasdataOrder;
        @InjectView(R.id.nodata_order)
        TextView nodataOrder;
        @InjectView(R.id.identity_verify)
        ImageView identityVerify;
        @InjectView(R.id.phone_verify)
        ImageView phoneVerify;
        @InjectView(R.id.alipay_verify)
        ImageView alipayVerify;
        @InjectView(R.id.weibo_verify)
        ImageView weiboVerify;
        @InjectView(R.id.ll_list_nodata)
        LinearLayout llListNodata;
        @InjectView(R.id.ll_container)
        LinearLayout llContainer;
        @InjectView(R.id.tv_total_num)
        TextView tvTotalNum;
        @InjectView(R.id.tv_list_state)
        TextView tvListState;

        public ModelHeadViewHolder(View modelHeadView) {
            super(modelHeadView);
            ButterKnife.inject(this, modelHeadView);
        }
    }

    /**
     * Holder for the business header row. It has the model header's shared fields, without the
     * measurement and price views, plus tvStateName.
     */
    class BussinessViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.image_avartor)
        SimpleDraweeView imageAvartor;
        @InjectView(R.id.tv_sina_num)
        TextView tvSinaNum;
        @InjectView(R.id.tv_fans_num)
        TextView tvFansNum;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.image_grade)
        ImageView imageGrade;
        @InjectView(R.id.tv_info)
        TextView tvInfo;
        @InjectView(R.id.tv_score)
        TextView tvScore;
        @InjectView(R.id.tv_order_num)
        TextView tvOrderNum;
        @InjectView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @InjectView(R.id.btn_more_content)
        TextView btnMoreContent;
        @InjectView(R.id.hasdata_order)
        LinearLayout hasdataOrder;
        @InjectView(R.id.nodata_order)
        TextView nodataOrder;
        @InjectView(R.id.identity_verify)
        ImageView identityVerify;
        @InjectView(R.id.phone_verify)
        ImageView phoneVerify;
        @InjectView(R.id.alipay_verify)
        ImageView alipayVerify;
        @InjectView(R.id.weibo_verify)
        ImageView weiboVerify;
        @InjectView(R.id.tv_state_name)
        TextView tvStateName;
        @InjectView(R.id.ll_list_nodata)
        LinearLayout llListNodata;
        @InjectView(R.id.ll_container)
        LinearLayout llContainer;
        @InjectView(R.id.tv_total_num)
        TextView tvTotalNum;
        @InjectView(R.id.tv_list_state)
        TextView tvListState;

        BussinessViewHolder(View contentView) {
            super(contentView);
            ButterKnife.inject(this, contentView);
        }
    }

    /**
     * Holder for the doumin header row, with only the eight fields that setDataToDouminHeadView
     * and onBindViewHolder need.
     */
    class DouminViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.image_avartor)
        SimpleDraweeView imageAvartor;
        @InjectView(R.id.tv_sina_num)
        TextView tvSinaNum;
        @InjectView(R.id.tv_fans_num)
        TextView tvFansNum;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.image_grade)
        ImageView imageGrade;
        @InjectView(R.id.tv_info)
        TextView tvInfo;
        @InjectView(R.id.tv_list_state)
        TextView tvListState;
        @InjectView(R.id.ll_container)
        LinearLayout llContainer;

        DouminViewHolder(View contentView) {
            super(contentView);
            ButterKnife.inject(this, contentView);
        }
    }
}
