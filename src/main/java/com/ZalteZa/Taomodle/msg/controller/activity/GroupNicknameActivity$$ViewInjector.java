/*
 * Binds the title bar, the clear icon and the nickname edit box of a GroupNicknameActivity by id
 * into its fields. reset nulls the same three fields. No listeners are set here; the activity
 * attaches its own in initView.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class GroupNicknameActivity$$ViewInjector<T extends GroupNicknameActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.del_nickname, "field 'delNickname'");
    target.delNickname = finder.castView(view, R.id.del_nickname, "field 'delNickname'");
    // The layout id "nickname" is bound to the field nicknameView, not to a field of the same
    // name.
    view = finder.findRequiredView(source, R.id.nickname, "field 'nicknameView'");
    target.nicknameView = finder.castView(view, R.id.nickname, "field 'nicknameView'");
  }

  @Override public void reset(T target) {
    target.commonTitle = null;
    target.delNickname = null;
    target.nicknameView = null;
  }
}
