/*
 * Binds the seven views that DownloadPhotoActivity uses, finding each id in source and casting it
 * to the field's type; reset sets the same seven fields back to null. Unlike the check screen's
 * injector it attaches no listeners, because the activity wires its own clicks in initView.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

/**
 * findRequiredView fails with the quoted description if any of these ids is missing from the
 * inflated layout, so the layout and the fields must change together.
 */
public class DownloadPhotoActivity$$ViewInjector<T extends DownloadPhotoActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.download_photo_title, "field 'downloadPhotoTitle'");
        target.downloadPhotoTitle = finder.castView(view, R.id.download_photo_title, "field 'downloadPhotoTitle'");
        view = finder.findRequiredView(source, R.id.iv_big_pic, "field 'ivBigPic'");
        target.ivBigPic = finder.castView(view, R.id.iv_big_pic, "field 'ivBigPic'");
        view = finder.findRequiredView(source, R.id.gv_photo_list, "field 'gvPhotoList'");
        target.gvPhotoList = finder.castView(view, R.id.gv_photo_list, "field 'gvPhotoList'");
        view = finder.findRequiredView(source, R.id.iv_sweep_img, "field 'ivSweepImg'");
        target.ivSweepImg = finder.castView(view, R.id.iv_sweep_img, "field 'ivSweepImg'");
        view = finder.findRequiredView(source, R.id.ll_pay_ewm, "field 'llPayEwm'");
        target.llPayEwm = finder.castView(view, R.id.ll_pay_ewm, "field 'llPayEwm'");
        view = finder.findRequiredView(source, R.id.tv_pay_button, "field 'tvPayButton'");
        target.tvPayButton = finder.castView(view, R.id.tv_pay_button, "field 'tvPayButton'");
        view = finder.findRequiredView(source, R.id.ll_bottom_btn, "field 'llBottomBtn'");
        target.llBottomBtn = finder.castView(view, R.id.ll_bottom_btn, "field 'llBottomBtn'");
    }

    /**
     * Clears every field that inject set, so views read after reset are null.
     */
    @Override
    public void reset(T target) {
        target.downloadPhotoTitle = null;
        target.ivBigPic = null;
        target.gvPhotoList = null;
        target.ivSweepImg = null;
        target.llPayEwm = null;
        target.tvPayButton = null;
        target.llBottomBtn = null;
    }
}
