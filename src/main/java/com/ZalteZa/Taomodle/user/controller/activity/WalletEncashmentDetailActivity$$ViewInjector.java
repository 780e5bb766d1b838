/*
 * Binds the sixteen view fields of a WalletEncashmentDetailActivity to views in the given source
 * by id, and clears them again. inject resolves each id through findRequiredView, which fails with
 * an error carrying the field description if the view is absent. castView then converts the view
 * to the field's declared type, such as EmptyLayout for errorLayout. reset nulls exactly the same
 * sixteen fields, so adding or removing an @InjectView field in the activity needs matching
 * changes in both methods.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class WalletEncashmentDetailActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.user.controller.activity.WalletEncashmentDetailActivity>  implements ButterKnife.Injector<T> {

  /**
   * Lookups run in field order. If one fails, the fields before it stay bound and the rest stay
   * unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.encashment_detail_title, "field 'encashmentDetailTitle'");
    target.encashmentDetailTitle = finder.castView(view, R.id.encashment_detail_title, "field 'encashmentDetailTitle'");
      view = finder.findRequiredView(source, R.id.img_enchashment_layout, "field 'imgEnchashmentLayout'");
    target.imgEnchashmentLayout = finder.castView(view, R.id.img_enchashment_layout, "field 'imgEnchashmentLayout'");
      view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
      view = finder.findRequiredView(source, R.id.tv_enchashment_time, "field 'tvEnchashmentTime'");
    target.tvEnchashmentTime = finder.castView(view, R.id.tv_enchashment_time, "field 'tvEnchashmentTime'");
      view = finder.findRequiredView(source, R.id.rl_accusation_up, "field 'rlAccusationUp'");
    target.rlAccusationUp = finder.castView(view, R.id.rl_accusation_up, "field 'rlAccusationUp'");
      view = finder.findRequiredView(source, R.id.tv_enchashment_cash, "field 'tvEnchashmentCash'");
    target.tvEnchashmentCash = finder.castView(view, R.id.tv_enchashment_cash, "field 'tvEnchashmentCash'");
      // The view is cast to whatever type the activity declares. In the detail activity that is a
      // TextView, which shows the formatted amount.
      view = finder.findRequiredView(source, R.id.tv_enchashment_value, "field 'tvEnchashmentValue'");
    target.tvEnchashmentValue = finder.castView(view, R.id.tv_enchashment_value, "field 'tvEnchashmentValue'");
      view = finder.findRequiredView(source, R.id.ll_enchashment_content, "field 'llEnchashmentContent'");
    target.llEnchashmentContent = finder.castView(view, R.id.ll_enchashment_content, "field 'llEnchashmentContent'");
      view = finder.findRequiredView(source, R.id.iv_enchashment_item, "field 'ivEnchashmentItem'");
    target.ivEnchashmentItem = finder.castView(view, R.id.iv_enchashment_item, "field 'ivEnchashmentItem'");
      view = finder.findRequiredView(source, R.id.tv_enchashment_item1, "field 'tvEnchashmentItem1'");
    target.tvEnchashmentItem1 = finder.castView(view, R.id.tv_enchashment_item1, "field 'tvEnchashmentItem1'");
      view = finder.findRequiredView(source, R.id.tv_time1, "field 'tvTime1'");
    target.tvTime1 = finder.castView(view, R.id.tv_time1, "field 'tvTime1'");
      // view_line is cast to the activity's ImageView field, whose selected state the activity
      // sets to mark step progress.
      view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = finder.castView(view, R.id.view_line, "field 'viewLine'");
      view = finder.findRequiredView(source, R.id.iv_enchashment_item2, "field 'ivEnchashmentItem2'");
    target.ivEnchashmentItem2 = finder.castView(view, R.id.iv_enchashment_item2, "field 'ivEnchashmentItem2'");
      view = finder.findRequiredView(source, R.id.tv_enchashment_item2, "field 'tvEnchashmentItem2'");
    target.tvEnchashmentItem2 = finder.castView(view, R.id.tv_enchashment_item2, "field 'tvEnchashmentItem2'");
      view = finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2'");
    target.tvTime2 = finder.castView(view, R.id.tv_time2, "field 'tvTime2'");
      // errorLayout is the last lookup, so a layout without error_layout fails only after every
      // other field has been bound.
      view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
	}

  /**
   * Once reset has run, errorLayout is null, which the activity's response handler checks before
   * changing the loading state.
   */
  @Override public void reset(T target) {
    target.encashmentDetailTitle = null;
    target.imgEnchashmentLayout = null;
    target.tvName = null;
    target.tvEnchashmentTime = null;
    target.rlAccusationUp = null;
    target.tvEnchashmentCash = null;
    target.tvEnchashmentValue = null;
    target.llEnchashmentContent = null;
    target.ivEnchashmentItem = null;
    target.tvEnchashmentItem1 = null;
    target.tvTime1 = null;
    target.viewLine = null;
    target.ivEnchashmentItem2 = null;
    target.tvEnchashmentItem2 = null;
    target.tvTime2 = null;
    target.errorLayout = null;
  }
}
