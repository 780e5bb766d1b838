/*
 * Binds the eight views of the uncomfirmed-order detail screen to its target's fields, and clears
 * them again. inject finds each id in the source as a required view, then casts it to the field's
 * declared type: CommonTitle, CommonBottomBar, LinearLayout, CircleImageView, ImageView and three
 * TextViews. reset nulls every field so the views are no longer held after teardown.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

import de.hdodenhof.circleimageview.CircleImageView;

public class FaceOrderMerchantUncomfirmedDetailsActivity$$ViewInjector<T extends FaceOrderMerchantUncomfirmedDetailsActivity>
        implements ButterKnife.Injector<T> {
    /**
     * A missing id, or a view whose type does not fit its field, fails here, so the layout must
     * contain all eight ids.
     */
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
        target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
        view = (View)finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view = (View)finder.findRequiredView(source, R.id.ll1, "field 'll1'");
        target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
        view = (View)finder.findRequiredView(source, R.id.portrait_iv, "field 'portraitIv'");
        target.portraitIv = finder.castView(view, R.id.portrait_iv, "field 'portraitIv'");
        view = (View)finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        // modelTypeiv and modelTypeTv form the grade badge that the activity fills in from the
        // order's grades.
        view = (View)finder.findRequiredView(source, R.id.model_type_iv, "field 'modelTypeiv'");
        target.modelTypeiv = finder.castView(view, R.id.model_type_iv, "field 'modelTypeiv'");
        view = (View)finder.findRequiredView(source, R.id.model_type_tv, "field 'modelTypeTv'");
        target.modelTypeTv = finder.castView(view, R.id.model_type_tv, "field 'modelTypeTv'");
        // The orderid field is the TextView that shows the shop transaction id, not an id string.
        view = (View)finder.findRequiredView(source, R.id.orderid, "field 'orderid'");
        target.orderid = finder.castView(view, R.id.orderid, "field 'orderid'");
    }

    public void reset(T target) {
        target.commonTitle = null;
        target.btnSubmit = null;
        target.ll1 = null;
        target.portraitIv = null;
        target.titleTv = null;
        target.modelTypeiv = null;
        target.modelTypeTv = null;
        target.orderid = null;
    }
}
