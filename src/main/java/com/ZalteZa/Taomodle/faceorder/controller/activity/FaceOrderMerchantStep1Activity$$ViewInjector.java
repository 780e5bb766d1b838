/*
 * Binds the order-form screen's nine layout views to its package-private fields, then releases
 * them again. inject looks each view up by resource id in the source, casts it to the field's type
 * and stores it on the target. reset clears the same nine fields, so both methods must stay in
 * step with the activity's annotated fields.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class FaceOrderMerchantStep1Activity$$ViewInjector<T extends com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep1Activity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView treats a missing id as an error, and the quoted field text names the
        // failing field in that error. castView then checks the found view against the field's
        // declared type.
        view = (View) finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
        target.commonTitle = (CommonTitle) finder.castView(view, R.id.common_title, "field 'commonTitle'");
        view = (View) finder.findRequiredView(source, R.id.viewpage_bg, "field 'viewpageBg'");
        // viewpageBg and headView are declared as plain View, so they are stored without a cast.
        target.viewpageBg = view;
        view = (View) finder.findRequiredView(source, R.id.viewpage_picture, "field 'viewpagePicture'");
        target.viewpagePicture = (TextView) finder.castView(view, R.id.viewpage_picture, "field 'viewpagePicture'");
        view = (View) finder.findRequiredView(source, R.id.viewpage_order, "field 'viewpageOrder'");
        target.viewpageOrder = (TextView) finder.castView(view, R.id.viewpage_order, "field 'viewpageOrder'");
        view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'commonBottomBar'");
        target.commonBottomBar = (CommonBottomBar) finder.castView(view, R.id.btn_submit, "field 'commonBottomBar'");
        view = (View) finder.findRequiredView(source, R.id.head_ll, "field 'headView'");
        target.headView = view;
        view = (View) finder.findRequiredView(source, R.id.fragment_add, "field 'fragmentAdd'");
        target.fragmentAdd = (LinearLayout) finder.castView(view, R.id.fragment_add, "field 'fragmentAdd'");
        view = (View) finder.findRequiredView(source, R.id.price_total, "field 'priceTotal'");
        target.priceTotal = (TextView) finder.castView(view, R.id.price_total, "field 'priceTotal'");
    }

    @Override
    public void reset(T target) {
        // Nulling every bound field drops the references to the inflated views once the target is
        // torn down. Any field added to inject needs a matching line here.
        target.commonTitle = null;
        target.viewpageBg = null;
        target.viewpagePicture = null;
        target.viewpageOrder = null;
        target.viewPager = null;
        target.commonBottomBar = null;
        target.headView = null;
        target.fragmentAdd = null;
        target.priceTotal = null;
    }
}
