/*
 * Binds the views of an AccusationActivity to its fields. inject looks up each view by resource id
 * in source through the Finder, casts it to the field's declared type and stores it on the target.
 * The avatar image and the six CheckedTextView reasons also get a debounced click listener, and
 * every such listener forwards to the one target.onClick method, which tells the views apart by
 * id. reset sets every field that inject assigned back to null, so the target no longer holds
 * those views.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

public class AccusationActivity$$ViewInjector<T extends AccusationActivity> implements ButterKnife.Injector<T> {
  /**
   * Views are looked up in source through finder; each lookup is required, so the first id missing
   * from the layout stops injection at that point. Fields assigned before that keep their views,
   * and the later fields stay null.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each findRequiredView result is cast and stored before
    // the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
    target.walletSettingsTitle = finder.castView(view, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
    // The description names both the field and 'onClick' because this view also gets a click
    // listener below. The string only appears in the failure message.
    view = finder.findRequiredView(source, R.id.img_accusaion_layout, "field 'imgAccusaionLayout' and method 'onClick'");
    // castView casts to the field's type, here SimpleDraweeView. If the layout holds a view of a
    // different class under this id, injection fails here rather than later on use.
    target.imgAccusaionLayout = finder.castView(view, R.id.img_accusaion_layout, "field 'imgAccusaionLayout'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, so a
        // double tap does not toggle a reason twice.
        @Override public void doClick(View p0) {
          // target is final so the anonymous listener can capture it. All debounced views share
          // this one handler.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_accusaion_time, "field 'tvAccusaionTime'");
    target.tvAccusaionTime = finder.castView(view, R.id.tv_accusaion_time, "field 'tvAccusaionTime'");
    view = finder.findRequiredView(source, R.id.rl_accusation_up, "field 'rlAccusationUp'");
    target.rlAccusationUp = finder.castView(view, R.id.rl_accusation_up, "field 'rlAccusationUp'");
    view = finder.findRequiredView(source, R.id.tv_accusaion_place, "field 'tvAccusaionPlace'");
    target.tvAccusaionPlace = finder.castView(view, R.id.tv_accusaion_place, "field 'tvAccusaionPlace'");
    view = finder.findRequiredView(source, R.id.ll_accusation_titile, "field 'llAccusationTitile'");
    target.llAccusationTitile = finder.castView(view, R.id.ll_accusation_titile, "field 'llAccusationTitile'");
    // tv_cont1 to tv_cont6 repeat the avatar's pattern: bind the field, then attach a debounced
    // listener that forwards to target.onClick.
    view = finder.findRequiredView(source, R.id.tv_cont1, "field 'tvCont1' and method 'onClick'");
    target.tvCont1 = finder.castView(view, R.id.tv_cont1, "field 'tvCont1'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cont2, "field 'tvCont2' and method 'onClick'");
    target.tvCont2 = finder.castView(view, R.id.tv_cont2, "field 'tvCont2'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cont3, "field 'tvCont3' and method 'onClick'");
    target.tvCont3 = finder.castView(view, R.id.tv_cont3, "field 'tvCont3'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cont4, "field 'tvCont4' and method 'onClick'");
    target.tvCont4 = finder.castView(view, R.id.tv_cont4, "field 'tvCont4'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cont5, "field 'tvCont5' and method 'onClick'");
    target.tvCont5 = finder.castView(view, R.id.tv_cont5, "field 'tvCont5'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cont6, "field 'tvCont6' and method 'onClick'");
    target.tvCont6 = finder.castView(view, R.id.tv_cont6, "field 'tvCont6'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // From here on the views are only bound, with no listener. They are the containers and labels
    // that the activity shows, hides or fills with text.
    view = finder.findRequiredView(source, R.id.ll_accusation_content, "field 'llAccusationContent'");
    target.llAccusationContent = finder.castView(view, R.id.ll_accusation_content, "field 'llAccusationContent'");
    view = finder.findRequiredView(source, R.id.tv_acc1, "field 'tvAcc1'");
    target.tvAcc1 = finder.castView(view, R.id.tv_acc1, "field 'tvAcc1'");
    view = finder.findRequiredView(source, R.id.tv_acc2, "field 'tvAcc2'");
    target.tvAcc2 = finder.castView(view, R.id.tv_acc2, "field 'tvAcc2'");
    view = finder.findRequiredView(source, R.id.tv_acc3, "field 'tvAcc3'");
    target.tvAcc3 = finder.castView(view, R.id.tv_acc3, "field 'tvAcc3'");
    view = finder.findRequiredView(source, R.id.tv_acc4, "field 'tvAcc4'");
    target.tvAcc4 = finder.castView(view, R.id.tv_acc4, "field 'tvAcc4'");
    view = finder.findRequiredView(source, R.id.tv_acc5, "field 'tvAcc5'");
    target.tvAcc5 = finder.castView(view, R.id.tv_acc5, "field 'tvAcc5'");
    // The success panel is bound here like the others; the activity makes it visible only after a
    // successful report.
    view = finder.findRequiredView(source, R.id.rl_accusation_success, "field 'rlAccusationSuccess'");
    target.rlAccusationSuccess = finder.castView(view, R.id.rl_accusation_success, "field 'rlAccusationSuccess'");
    view = finder.findRequiredView(source, R.id.bottom_bar_title, "field 'bottomBarTitle'");
    target.bottomBarTitle = finder.castView(view, R.id.bottom_bar_title, "field 'bottomBarTitle'");
  }

  /**
   * Every field that inject assigned is set back to null, in the same order, so the target holds
   * no reference to the old views.
   */
  @Override public void reset(T target) {
    target.walletSettingsTitle = null;
    target.imgAccusaionLayout = null;
    target.tvName = null;
    target.tvAccusaionTime = null;
    target.rlAccusationUp = null;
    target.tvAccusaionPlace = null;
    target.llAccusationTitile = null;
    target.tvCont1 = null;
    target.tvCont2 = null;
    target.tvCont3 = null;
    target.tvCont4 = null;
    target.tvCont5 = null;
    target.tvCont6 = null;
    target.llAccusationContent = null;
    target.tvAcc1 = null;
    target.tvAcc2 = null;
    target.tvAcc3 = null;
    target.tvAcc4 = null;
    target.tvAcc5 = null;
    target.rlAccusationSuccess = null;
    target.bottomBarTitle = null;
  }
}
