/*
 * Binds the eight views of a message search result row to SearchMsgResultAdapter.ViewHolder, and
 * clears them again. inject finds each view by id inside source and casts it to the field's type.
 * reset nulls all eight fields. The row holds a tip label, a time label, and two containers
 * ("other" and "mine"), each with a head image and a content text.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchMsgResultAdapter$ViewHolder$$ViewInjector<T extends SearchMsgResultAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup. Each field is found by id, then cast.
    View view;
    // If the id is missing or the view has the wrong type, the quoted text names the field in the
    // error.
    view = finder.findRequiredView(source, R.id.tv_tip_about, "field 'tvTipAbout'");
    target.tvTipAbout = finder.castView(view, R.id.tv_tip_about, "field 'tvTipAbout'");

    view = finder.findRequiredView(source, R.id.tv_tip_time, "field 'tvTipTime'");
    target.tvTipTime = finder.castView(view, R.id.tv_tip_time, "field 'tvTipTime'");

    view = finder.findRequiredView(source, R.id.image_other_head, "field 'imageOtherHead'");
    target.imageOtherHead = finder.castView(view, R.id.image_other_head, "field 'imageOtherHead'");

    view = finder.findRequiredView(source, R.id.tv_other_content, "field 'tvOtherContent'");
    target.tvOtherContent = finder.castView(view, R.id.tv_other_content, "field 'tvOtherContent'");

    view = finder.findRequiredView(source, R.id.ll_other_container, "field 'llOtherContainer'");
    target.llOtherContainer = finder.castView(view, R.id.ll_other_container, "field 'llOtherContainer'");

    view = finder.findRequiredView(source, R.id.tv_mine_content, "field 'tvMineContent'");
    target.tvMineContent = finder.castView(view, R.id.tv_mine_content, "field 'tvMineContent'");

    view = finder.findRequiredView(source, R.id.image_mine_head, "field 'imageMineHead'");
    target.imageMineHead = finder.castView(view, R.id.image_mine_head, "field 'imageMineHead'");

    view = finder.findRequiredView(source, R.id.ll_mine_container, "field 'llMineContainer'");
    target.llMineContainer = finder.castView(view, R.id.ll_mine_container, "field 'llMineContainer'");
  }

  @Override
  public void reset(T target) {
    // Only the holder's references are cleared. The views keep their content.
    target.tvTipAbout = null;
    target.tvTipTime = null;
    target.imageOtherHead = null;
    target.tvOtherContent = null;
    target.llOtherContainer = null;
    target.tvMineContent = null;
    target.imageMineHead = null;
    target.llMineContainer = null;
  }
}
