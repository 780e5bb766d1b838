/*
 * Binds the eight widgets of the withdrawal-success screen to the activity's fields and clears
 * them again. inject looks up each view by resource id in source through the Finder and casts it
 * to its field's type, while reset sets every field back to null; inject must have run before the
 * activity touches any of these fields.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class WalletEncashmentSuccessActivity$$ViewInjector<T extends WalletEncashmentSuccessActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, because each view is cast and stored in its field
        // before the next lookup replaces it.
        View view;
        // findRequiredView throws if the id is not in source, and the quoted field name goes into
        // that error message, so a layout without any of these ids fails here instead of leaving a
        // null field.
        view = (View) finder.findRequiredView(source, R.id.wallet_encashment_title, "field 'walletEncashmentTitle'");
        target.walletEncashmentTitle = (CommonTitle) finder.castView(view, R.id.wallet_encashment_title, "field 'walletEncashmentTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_enchashment_item, "field 'ivEnchashmentItem'");
        target.ivEnchashmentItem = (ImageView) finder.castView(view, R.id.iv_enchashment_item, "field 'ivEnchashmentItem'");
        view = (View) finder.findRequiredView(source, R.id.tv_enchashment_item1, "field 'tvEnchashmentItem1'");
        target.tvEnchashmentItem1 = (TextView) finder.castView(view, R.id.tv_enchashment_item1, "field 'tvEnchashmentItem1'");
        view = (View) finder.findRequiredView(source, R.id.tv_time1, "field 'tvTime1'");
        target.tvTime1 = (TextView) finder.castView(view, R.id.tv_time1, "field 'tvTime1'");
        view = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // The divider is cast to ImageView, so the layout element with this id has to be an
        // ImageView or a subclass, or castView throws.
        target.viewLine = (ImageView) finder.castView(view, R.id.view_line, "field 'viewLine'");
        view = (View) finder.findRequiredView(source, R.id.iv_enchashment_item2, "field 'ivEnchashmentItem2'");
        target.ivEnchashmentItem2 = (ImageView) finder.castView(view, R.id.iv_enchashment_item2, "field 'ivEnchashmentItem2'");
        view = (View) finder.findRequiredView(source, R.id.tv_enchashment_item2, "field 'tvEnchashmentItem2'");
        target.tvEnchashmentItem2 = (TextView) finder.castView(view, R.id.tv_enchashment_item2, "field 'tvEnchashmentItem2'");
        view = (View) finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2'");
        target.tvTime2 = (TextView) finder.castView(view, R.id.tv_time2, "field 'tvTime2'");
    }

    /**
     * Clears all eight references so the activity no longer holds the views after it is reset.
     */
    @Override
    public void reset(T target) {
        target.walletEncashmentTitle = null;
        target.ivEnchashmentItem = null;
        target.tvEnchashmentItem1 = null;
        target.tvTime1 = null;
        target.viewLine = null;
        target.ivEnchashmentItem2 = null;
        target.tvEnchashmentItem2 = null;
        target.tvTime2 = null;
    }
}
