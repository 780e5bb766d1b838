/*
 * Fills each row of a feed of circle posts and wires up the row's actions. getRealView reuses or
 * inflates a row holder, takes the DataBean at the position, then runs five binders: head (avatar,
 * nickname, grade icon, text, tags, order button), foot (share, report, liker avatars), type
 * (shopping button and content height), scroll (image strip or video) and like (count merged with
 * a LikeDB record, plus a tap handler). Like taps write back to LikeDB and change the shared
 * DataBean's link list. Every fifth like can start a slide-in and slide-out animation, guarded by
 * the countLoves field that all rows share. Most actions check login first and call
 * AppContext.login otherwise.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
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

public class CMSListAdapter extends ListBaseAdapter<CircleModel.DataBean>
{
	private int circleType = 0;
	/**
	 * Used as the share context, and as the thread and lifecycle check in the like animation.
	 */
	private BaseActivity mActivity;
	/**
	 * Shared by all rows: 0 means no like slide is running. startAnimation raises it, and it
	 * returns to 0 when the slide-out ends.
	 */
	private int countLoves;

    public CMSListAdapter(BaseActivity activity) {
		mActivity = activity;
    }
    
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled view without a tag is treated as new, so after this block holder is always
        // set and stored as the view's tag.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.cms_fragment_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
		//数据绑定
		final CircleModel.DataBean circle = mDatas.get(position);
		// Each binder sets its own views. The order matters only because setLikeView's tap handler
		// reads the userGridview adapter that setDataToFootView installs.
		setDataToHeadView(holder,circle);
		setDataToFootView(holder,circle);
		setCircleTypeView(holder, circle);
		setScrollview(holder, circle);
		setLikeView(holder,circle);
		return convertView;
    }

	private void setDataToHeadView(final ViewHolder holder,final CircleModel.DataBean circle){
		List<String> gradleList = new ArrayList<>();
		gradleList.add("0");
		gradleList.add("1");
		gradleList.add("4");

		//头像
		holder.profileHead.setImageURI(Uri.parse(circle.getAvatar_url()));
		holder.profileHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showModelHomePageActivity(v.getContext(), circle.getUser_uuid(), circle.getNickname(),"1");
            }
        });
		//昵称
		holder.nickname.setText(circle.getNickname());
		//等级
		if (circle.getGrade().size() > 0 && circle.getGrade().get(0) != null && circle.getGrade().get(0).length() > 0){
			holder.ivGrade.setImageDrawable(context.getResources().getDrawable(GradeModel.DrawableCmsLabel(Integer.parseInt(circle.getGrade().get(0)))));
		}else{
			holder.ivGrade.setImageDrawable(null);
		}
		//心情内容
		if (TextUtils.isEmpty(circle.getContent())){
			holder.content.setVisibility(View.GONE);
		}else{
			holder.content.setVisibility(View.VISIBLE);
			holder.content.setText(circle.getContent());
		}
		//标签
		final ArrayList<CircleModel.DataBean.TagsBean> tagsBeans = (ArrayList<CircleModel.DataBean.TagsBean>) circle.getTags();
		if(tagsBeans != null){
			final TagGridViewAdapter tagAdapter = new TagGridViewAdapter(context,tagsBeans);
			holder.tagGridview.setAdapter(tagAdapter);
			// Circle type "1" gives NORMAL tags and "2" gives BUYER_SHOW; any other value keeps
			// the adapter's own default.
			if(circle.getCircle_type().equals("1")){
				tagAdapter.setTagType(TagGridViewAdapter.TagType.NORMAL);
			}else if(circle.getCircle_type().equals("2")){
				tagAdapter.setTagType(TagGridViewAdapter.TagType.BUYER_SHOW);
			}
			holder.tagGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					CircleModel.DataBean.TagsBean tagsBean = tagAdapter.getItem(i);
					UIHelper.showCircleTagSearchActivity(view.getContext(),tagsBean);
				}
			});
		}

		//判断是否是自己就禁用下单按钮
		if (AppContext.getInstance().getLoginUid().equals(circle.getUser_uuid())){
			holder.tvPhoto.setEnabled(false);
		}else{
			holder.tvPhoto.setEnabled(true);
			holder.tvPhoto.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(AppContext.getInstance().isLogin()){
						UIHelper.showPlaceOrderSelectorActivity(view.getContext(),circle.getUser_uuid());
					}else{
						AppContext.login();
					}

				}
			});
		}
	}

	/**
	 * 设置点赞评论分享区域
	 * @param holder
	 * @param circle
	 */
	private void setDataToFootView(final ViewHolder holder, final CircleModel.DataBean circle) {
		//分享
        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppContext.getInstance().isLogin()) {
                    if(circle.getVideo().getThumb_img().equals("")){
                        ShareUtils.share(mActivity,circle.getImages().isEmpty() ? circle.getAvatar_url() : circle.getImages().get(0),circle.getAvatar_url(),"我是"+circle.getNickname(),"我在云麻豆",AppConfig.CIRCLE_SHARE+circle.getCircle_uuid());
                    }else{
                        ShareUtils.share(mActivity,circle.getVideo().getThumb_img(),circle.getAvatar_url(),"我是"+circle.getNickname(),"我在云麻豆",AppConfig.CIRCLE_SHARE+circle.getCircle_uuid());
                    }
                } else {
                    AppContext.login();
                }
            }
        });
		//举报
        holder.btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppContext.getInstance().isLogin()) {
                    AccusationModel accusationModel = new AccusationModel();
                    accusationModel.setCircle_uuid(circle.getCircle_uuid());
                    accusationModel.setNickname(circle.getNickname());
                    accusationModel.setAvatar_url(circle.getAvatar_url());
                    UIHelper.showAccusationActivity(context,accusationModel);
                } else {
                    AppContext.login();
                }
            }
        });

		//加载点赞的用户头像
		final FavarUsersAdapter favarUsersAdapter = new FavarUsersAdapter((ArrayList<CircleModel.DataBean.LinkBean>)circle.getLink());
		holder.userGridview.setAdapter(favarUsersAdapter);
		// A tap on any liker opens the full praise list; the tapped position is not used.
		holder.userGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				UIHelper.showPraiseListActivity(view.getContext(), (ArrayList<CircleModel.DataBean.LinkBean>)circle.getLink());
			}
		});

	}

	/**
	 * 根据圈子的类型加载不同的布局
	 * @param holder
	 * @param circle
	 */
	private void setCircleTypeView(final ViewHolder holder, final CircleModel.DataBean circle) {
		// The cast needs rlContent to sit inside a LinearLayout. The params object is changed in
		// place and set back below so the new height takes effect.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.rlContent.getLayoutParams();
		// "0" hides the shopping button and uses a 340dp height, while "1" shows it and uses
		// 370dp. Other values leave both as the recycled row last had them.
		if (circle.getIs_release().equals("0")){
			holder.btnShopping.setVisibility(View.GONE);
			lp.height = TDevice.dip2px(context, 340);
		}else if (circle.getIs_release().equals("1")){
			holder.btnShopping.setVisibility(View.VISIBLE);
			lp.height = TDevice.dip2px(context, 370);
		}
		holder.rlContent.setLayoutParams(lp);
		//btn_shopping
		holder.btnShopping.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (AppContext.getInstance().isLogin()) {
					if(circle.getTags().size() > 0){
						if(circle.getVideo().getThumb_img().equals("")){
							UIHelper.showProductShowActivity(view.getContext(),circle.getImages().isEmpty() ? circle.getAvatar_url() : circle.getImages().get(0),circle.getAvatar_url(),circle.getCircle_uuid(),circle.getBusiness_uuid(),circle.getTags().get(0).getTag_name(),circle.getUser_uuid(),circle.getNickname());
						}else{
							UIHelper.showProductShowActivity(view.getContext(),circle.getVideo().getThumb_img(),circle.getAvatar_url(),circle.getCircle_uuid(),circle.getBusiness_uuid(),circle.getTags().get(0).getTag_name(),circle.getUser_uuid(),circle.getNickname());
						}
					}
				} else {
					AppContext.login();
				}
			}
		});

	}

	/**
	 * 视图滚动区域
	 * @param holder
	 * @param circle
	 */
	private void setScrollview(ViewHolder holder, final  CircleModel.DataBean circle) {
		holder.tvAddTime.setText(circle.getAdd_time());
		ArrayList<String> imageUrls = (ArrayList<String>) circle.getImages();
		// A post with images shows the horizontal strip and hides the video area; a post without
		// images does the reverse.
		if (imageUrls.size() != 0){
			holder.hsImages.setVisibility(View.VISIBLE);
			holder.rlVideo.setVisibility(View.GONE);
			// The recycled container would otherwise keep the previous post's image views
			// alongside the new ones.
			holder.viewContainer.removeAllViews();
			for (int i = 0; i < imageUrls.size(); i++) {
				SimpleDraweeView imageview = new SimpleDraweeView(context);
				LinearLayout.LayoutParams params = null;
				// One image fills the screen width. With several, each is 100 px narrower than the
				// screen so the next one shows at the edge; for example, 1080 px gives 980 px.
				// Every image except the first gets a 2dp left gap.
				if (imageUrls.size() == 1){
					params = new LinearLayout.LayoutParams((int)TDevice.getScreenWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
					params.setMargins(0, 0, 0, 0);
				}else{
					params = new LinearLayout.LayoutParams((int)TDevice.getScreenWidth()-100, LinearLayout.LayoutParams.MATCH_PARENT);
					int margin = TDevice.dip2px(context,2);
					if (i ==0){
						params.setMargins(0, 0, 0, 0);
					}else{
						params.setMargins(margin, 0, 0, 0);
					}
				}
				imageview.setLayoutParams(params);
				// The same default image serves as both placeholder and failure image; loaded
				// images are center-cropped.
				imageview.getHierarchy().setPlaceholderImage(R.drawable.default_image);
				imageview.getHierarchy().setFailureImage(context.getResources().getDrawable(R.drawable.default_image));
				imageview.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
				imageview.setImageURI(Uri.parse(imageUrls.get(i)));
				holder.viewContainer.addView(imageview);
				// Any image opens the large picture view with the whole post, not just the tapped
				// image.
				imageview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						UIHelper.showBigPictureActivity(view.getContext(), circle);
					}
				});
			}
		}else{
			holder.hsImages.setVisibility(View.GONE);
			holder.rlVideo.setVisibility(View.VISIBLE);
			// With no video, the thumbnail and the play listener are cleared so a recycled row
			// cannot show or play the previous post's video.
			if (circle.getVideo() != null){
				// The thumbnail is cleared when the URL is empty.
				if (!TextUtils.isEmpty(circle.getVideo().getThumb_img())) {
					holder.thumbImg.setImageURI(Uri.parse(circle.getVideo().getThumb_img()));
				}else{
					holder.thumbImg.setImageURI((Uri) null);
				}
				holder.btnPlay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						UIHelper.showMyVideoActivity(view.getContext(),circle.getVideo().getVideo_url(),circle.getVideo().getThumb_img());
					}
				});
			}else{
				holder.thumbImg.setImageURI((Uri) null);
				holder.btnPlay.setOnClickListener(null);
			}
		}
	}

	/**
	 * 点赞区域
	 * @param holder
	 * @param circle
	 */
	private void setLikeView(final ViewHolder holder, final CircleModel.DataBean circle) {

		//点赞的数据处理
		LikeModel likeModel = LikeDB.getInstance().getLikeByCircleId(circle.getCircle_uuid());
		if(likeModel == null){
			likeModel = new LikeModel();
		}
		likeModel.setCircleUuid(circle.getCircle_uuid());
		likeModel.setServerNum(Integer.parseInt(circle.getTotal_like()));
		LikeDB.getInstance().saveLike(likeModel);
		final LikeModel lm =likeModel;
		//设置点赞数量大小
		if(lm.getTotalNum() > 10000){
			holder.tvLikeNum.setText("10k+");
		}else{
			if(lm.getTotalNum() == 0){
				holder.tvLikeNum.setText("");
			}else{
				holder.tvLikeNum.setText(lm.getTotalNum()+"");
			}
		}

		//点赞的动画展示
		holder.periscope.removeAllViews();
		holder.loveLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap adds a heart, increases the local count by one, saves it and rebuilds
				// the label. The label string, such as "10k+", is also stored as the user's tip
				// number in the liker list.
				if(AppContext.getInstance().isLogin()) {
					holder.periscope.addHeart();
					int num = lm.getNativeNum();
					num = num + 1;
					lm.setNativeNum(num);
					LikeDB.getInstance().saveLike(lm);
					String likeNum = "";
					if(lm.getTotalNum() > 10000){
						likeNum = "10k+";
					}else{
						likeNum =  lm.getTotalNum()+"";
					}
					if("0".equals(likeNum)){
						holder.tvLikeNum.setText("");
					}else {
						holder.tvLikeNum.setText(likeNum);
					}
					//更新点赞的头像
					setLikeAvatarLocal(circle,likeNum,holder);
					// Runs when the total reaches a multiple of 5, such as 5, 10 or 15;
					// startAnimation ignores the request while a slide is already running.
					if (lm.getTotalNum() % 5 == 0){
						startAnimation(holder.loves,true);
					}
				}else{
					AppContext.login();
				}
			}
		});
	}

	/**
	 * With isFlag true the slide starts only when countLoves is 0. It moves the view in from one
	 * own width to the right, offset 1 to 0, over 300 ms. synchronized makes the check and
	 * increment happen as one step across threads.
	 */
	public synchronized void startAnimation(View v, boolean isFlag) {

	        if (countLoves == 0 || isFlag == false) {
	        	countLoves = countLoves + 1;
            TranslateAnimation(v, 1, 0, 300, true);
        }
    }

	/**
	 * 点赞的动画
	 * @param view
	 * @param fromX
	 * @param toX
	 * @param duration
	 * @param flag
	 */
	public void TranslateAnimation(final View view, final float fromX, final float toX, final int duration, final boolean flag) {
		//在UI线程中执行Runnable对象
		if (!mActivity.isFinishing()) {
			// Needed because the slide-out call comes from the background thread.
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					view.setVisibility(View.VISIBLE);
					TranslateAnimation mShowAction = new TranslateAnimation(
							Animation.RELATIVE_TO_SELF, fromX,
							Animation.RELATIVE_TO_SELF, toX,
							Animation.RELATIVE_TO_SELF, 0,
							Animation.RELATIVE_TO_SELF, 0);
					mShowAction.setDuration(duration);
					mShowAction.setFillAfter(true);
					mShowAction.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							if (flag == true) {
								new Thread(new Runnable() {
									@Override
									public void run() {
										try {
											Thread.sleep(700);
										} catch (InterruptedException e) {
											e.printStackTrace();
										}
										// Skips the slide-out if the activity began finishing
										// during the wait, so countLoves then stays at its raised
										// value.
										if (!mActivity.isFinishing()) {
											TranslateAnimation(view, 0,
													1, 200, false);
										}
									}
								}).start();
							}else {
								countLoves = 0;
							}
						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}
					});
					view.setAnimation(mShowAction);
				}
			});
		}
	}

	/**
	 * 本地更新点赞列表头像
	 */
	private void setLikeAvatarLocal(CircleModel.DataBean circle ,String likeNum, final ViewHolder holder){
		//更新本地点赞数据
		boolean hasAvatar = false;
        User1 user = AppContext.getInstance().getLoginUser();

		//遍历Link数组判断是否有点赞人的头像，有就把数量改为最新的，没有就在数组第一位添加
		for (int i = 0; i<circle.getLink().size(); i++){
			if (user.getUser_uuid().equals(circle.getLink().get(i).getUser_uuid())){
				hasAvatar = true;
				//设置最新的数量
				circle.getLink().get(i).setTip_num(likeNum);
			}
		}
		//如果没有点赞头像就加入Link数组的第一位
		if (hasAvatar == false){
			//没有点赞的头像
			CircleModel.DataBean.LinkBean linkBean = new CircleModel.DataBean.LinkBean();
			linkBean.setAvatar_url(user.getAvatar_url());
			linkBean.setUser_uuid(user.getUser_uuid());
			linkBean.setNickname(user.getNickname());
			linkBean.setTip_num(likeNum);
			ArrayList<String> grade = new ArrayList<String>();
			grade.add(user.getUser_type());
			linkBean.setGrade(grade);
			circle.getLink().add(0,linkBean);
			FavarUsersAdapter favarUsersAdapter = (FavarUsersAdapter )holder.userGridview.getAdapter();
			favarUsersAdapter.notifyDataSetChanged();
		}
	}

    /**
     * Holds one row's views, filled by ButterKnife from the annotated ids, and is kept as the row
     * view's tag for reuse.
     */
    static class ViewHolder {
		//头像
        @InjectView(R.id.profile_head)
        SimpleDraweeView profileHead;
		//昵称
        @InjectView(R.id.nickname)
        TextView nickname;
		//等级图标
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
		//点赞
		@InjectView(R.id.tv_like_num)
		TextView tvLikeNum;
		@InjectView(R.id.love_ll)
		LinearLayout loveLl;
		@InjectView(R.id.user_gridview)
		NoScrollGridView userGridview;
		//点赞撒花
		@InjectView(R.id.cms_ll)
		LinearLayout cmsLl;
		@InjectView(R.id.periscope)
		PeriscopeLayout periscope;
		@InjectView(R.id.cms_btn_loves)
		ImageView loves;

        /**
         * The row view must contain every annotated id, or injection fails while the holder is
         * being built.
         */
        ViewHolder(View view){
            ButterKnife.inject(this, view);
        }
    }

}
