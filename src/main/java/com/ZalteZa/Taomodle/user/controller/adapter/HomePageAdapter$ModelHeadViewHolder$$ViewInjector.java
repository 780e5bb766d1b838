/*
 * Binds the twenty-seven views of the model-type header row to
 * HomePageAdapter.ModelHeadViewHolder, and nulls them again in reset. ButterKnife.inject, called
 * in the holder's constructor, finds this class by its name and runs inject with the inflated
 * header as source. setDataToModelHeadView then writes into these fields on each bind. Most ids
 * are shared with the business header injector. The body-measurement, price, reply and reach views
 * are bound by no other holder.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomePageAdapter$ModelHeadViewHolder$$ViewInjector<T extends HomePageAdapter.ModelHeadViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each lookup uses findRequiredView, which throws if the header layout lacks the id, then
     * castView, which throws if the found view is not the field's type. The quoted text names the
     * field in that error. Steps run in order, so an error leaves earlier fields set and later
     * ones untouched.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_avartor, "field 'imageAvartor'");
        target.imageAvartor = finder.castView(view, R.id.image_avartor, "field 'imageAvartor'");
        view = finder.findRequiredView(source, R.id.tv_sina_num, "field 'tvSinaNum'");
        target.tvSinaNum = finder.castView(view, R.id.tv_sina_num, "field 'tvSinaNum'");
        view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum'");
        target.tvFansNum = finder.castView(view, R.id.tv_fans_num, "field 'tvFansNum'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.image_grade, "field 'imageGrade'");
        target.imageGrade = finder.castView(view, R.id.image_grade, "field 'imageGrade'");
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
        // tv_bust, tv_waist and tv_hipline receive the measurement strings as they come from the
        // user data; setDataToModelHeadView adds no unit to them.
        view = finder.findRequiredView(source, R.id.tv_bust, "field 'tvBust'");
        target.tvBust = finder.castView(view, R.id.tv_bust, "field 'tvBust'");
        view = finder.findRequiredView(source, R.id.tv_waist, "field 'tvWaist'");
        target.tvWaist = finder.castView(view, R.id.tv_waist, "field 'tvWaist'");
        view = finder.findRequiredView(source, R.id.tv_hipline, "field 'tvHipline'");
        target.tvHipline = finder.castView(view, R.id.tv_hipline, "field 'tvHipline'");
        // Both price views get a currency sign before the value and a per-item suffix after it at
        // bind time.
        view = finder.findRequiredView(source, R.id.tv_video_price, "field 'tvVideoPrice'");
        target.tvVideoPrice = finder.castView(view, R.id.tv_video_price, "field 'tvVideoPrice'");
        view = finder.findRequiredView(source, R.id.tv_lowest_price, "field 'tvLowestPrice'");
        target.tvLowestPrice = finder.castView(view, R.id.tv_lowest_price, "field 'tvLowestPrice'");
        // tv_reply and tv_reach are written only in the branch where the user's comment list is
        // non-empty.
        view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
        target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
        view = finder.findRequiredView(source, R.id.tv_reach, "field 'tvReach'");
        target.tvReach = finder.castView(view, R.id.tv_reach, "field 'tvReach'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
        target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
        view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
        target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
        view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
        target.tvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'tvCommentContent'");
        view = finder.findRequiredView(source, R.id.btn_more_content, "field 'btnMoreContent'");
        target.btnMoreContent = finder.castView(view, R.id.btn_more_content, "field 'btnMoreContent'");
        // hasdata_order and nodata_order are toggled as opposites, so exactly one is visible after
        // each bind, depending on whether comment content exists.
        view = finder.findRequiredView(source, R.id.hasdata_order, "field 'hasdataOrder'");
        target.hasdataOrder = finder.castView(view, R.id.hasdata_order, "field 'hasdataOrder'");
        view = finder.findRequiredView(source, R.id.nodata_order, "field 'nodataOrder'");
        target.nodataOrder = finder.castView(view, R.id.nodata_order, "field 'nodataOrder'");
        // The four verification icons are ImageViews; setDrawable swaps each one between a gray
        // and a red resource.
        view = finder.findRequiredView(source, R.id.identity_verify, "field 'identityVerify'");
        target.identityVerify = finder.castView(view, R.id.identity_verify, "field 'identityVerify'");
        view = finder.findRequiredView(source, R.id.phone_verify, "field 'phoneVerify'");
        target.phoneVerify = finder.castView(view, R.id.phone_verify, "field 'phoneVerify'");
        view = finder.findRequiredView(source, R.id.alipay_verify, "field 'alipayVerify'");
        target.alipayVerify = finder.castView(view, R.id.alipay_verify, "field 'alipayVerify'");
        view = finder.findRequiredView(source, R.id.weibo_verify, "field 'weiboVerify'");
        target.weiboVerify = finder.castView(view, R.id.weibo_verify, "field 'weiboVerify'");
        // ll_list_nodata, tv_total_num and tv_list_state form the post-count strip, which is
        // driven by the adapter's mTotalNum.
        view = finder.findRequiredView(source, R.id.ll_list_nodata, "field 'llListNodata'");
        target.llListNodata = finder.castView(view, R.id.ll_list_nodata, "field 'llListNodata'");
        view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
        view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
        target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
        view = finder.findRequiredView(source, R.id.tv_list_state, "field 'tvListState'");
        target.tvListState = finder.castView(view, R.id.tv_list_state, "field 'tvListState'");
    }

    /**
     * Nulls each of the twenty-seven fields set in inject, in the same order, so the holder drops
     * every reference to the header's views.
     */
    @Override
    public void reset(T target) {
        target.imageAvartor = null;
        target.tvSinaNum = null;
        target.tvFansNum = null;
        target.tvName = null;
        target.imageGrade = null;
        target.tvInfo = null;
        target.tvBust = null;
        target.tvWaist = null;
        target.tvHipline = null;
        target.tvVideoPrice = null;
        target.tvLowestPrice = null;
        target.tvReply = null;
        target.tvReach = null;
        target.tvScore = null;
        target.tvOrderNum = null;
        target.tvCommentContent = null;
        target.btnMoreContent = null;
        target.hasdataOrder = null;
        target.nodataOrder = null;
        target.identityVerify = null;
        target.phoneVerify = null;
        target.alipayVerify = null;
        target.weiboVerify = null;
        target.llListNodata = null;
        target.llContainer = null;
        target.tvTotalNum = null;
        target.tvListState = null;
    }
}
