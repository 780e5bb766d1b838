/*
 * Binds the views of a business-profile header row to the fields of
 * HomePageAdapter.BussinessViewHolder, and clears those fields again. ButterKnife.inject, called
 * from the holder's constructor, finds this class by its name. It then calls inject with the
 * holder as target and the inflated header view as source. reset is the reverse step and nulls
 * each field that inject set. Both methods must list the same fields, so a new @InjectView field
 * on the holder needs a find-and-cast pair in inject and a null assignment in reset.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The bound on T lets this injector serve BussinessViewHolder or any subclass of it. The Finder
 * passed in decides how ids are looked up in source.
 */
public class HomePageAdapter$BussinessViewHolder$$ViewInjector<T extends HomePageAdapter.BussinessViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each pair of lines first finds the view by id with findRequiredView, which throws when the
     * layout has no view with that id. castView then converts it to the field's declared type and
     * throws on a mismatch. The quoted text only names the field in those error messages. Lookups
     * run top to bottom, so a failure part way leaves the earlier fields already set.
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
        view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
        target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
        view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
        target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
        view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
        target.tvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'tvCommentContent'");
        view = finder.findRequiredView(source, R.id.btn_more_content, "field 'btnMoreContent'");
        target.btnMoreContent = finder.castView(view, R.id.btn_more_content, "field 'btnMoreContent'");
        // hasdata_order and nodata_order are the two alternative comment panels;
        // setDataToBussinessHeadView makes exactly one of them visible on each bind.
        view = finder.findRequiredView(source, R.id.hasdata_order, "field 'hasdataOrder'");
        target.hasdataOrder = finder.castView(view, R.id.hasdata_order, "field 'hasdataOrder'");
        view = finder.findRequiredView(source, R.id.nodata_order, "field 'nodataOrder'");
        target.nodataOrder = finder.castView(view, R.id.nodata_order, "field 'nodataOrder'");
        view = finder.findRequiredView(source, R.id.identity_verify, "field 'identityVerify'");
        target.identityVerify = finder.castView(view, R.id.identity_verify, "field 'identityVerify'");
        view = finder.findRequiredView(source, R.id.phone_verify, "field 'phoneVerify'");
        target.phoneVerify = finder.castView(view, R.id.phone_verify, "field 'phoneVerify'");
        view = finder.findRequiredView(source, R.id.alipay_verify, "field 'alipayVerify'");
        target.alipayVerify = finder.castView(view, R.id.alipay_verify, "field 'alipayVerify'");
        view = finder.findRequiredView(source, R.id.weibo_verify, "field 'weiboVerify'");
        target.weiboVerify = finder.castView(view, R.id.weibo_verify, "field 'weiboVerify'");
        // Of the three header holders, only this one binds tv_state_name.
        view = finder.findRequiredView(source, R.id.tv_state_name, "field 'tvStateName'");
        target.tvStateName = finder.castView(view, R.id.tv_state_name, "field 'tvStateName'");
        view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
        target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
        view = finder.findRequiredView(source, R.id.tv_list_state, "field 'tvListState'");
        target.tvListState = finder.castView(view, R.id.tv_list_state, "field 'tvListState'");
        view = finder.findRequiredView(source, R.id.ll_list_nodata, "field 'llListNodata'");
        target.llListNodata = finder.castView(view, R.id.ll_list_nodata, "field 'llListNodata'");
        // ll_container is the panel that onBindViewHolder shows when a profile is set and hides
        // when userInfoModel is null.
        view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    }

    /**
     * Sets every field that inject assigned back to null, dropping the holder's references to the
     * header's views; the views themselves are not touched.
     */
    @Override
    public void reset(T target) {
        target.imageAvartor = null;
        target.tvSinaNum = null;
        target.tvFansNum = null;
        target.tvName = null;
        target.imageGrade = null;
        target.tvInfo = null;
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
        target.tvStateName = null;
        target.tvTotalNum = null;
        target.tvListState = null;
        target.llListNodata = null;
        target.llContainer = null;
    }
}
