/*
 * Binds the eight views of the doumin-type header row to HomePageAdapter.DouminViewHolder and
 * nulls them in reset. ButterKnife.inject in the holder's constructor locates this class by name.
 * Every id here is also bound by the model header injector, so those header layouts share id
 * names.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomePageAdapter$DouminViewHolder$$ViewInjector<T extends HomePageAdapter.DouminViewHolder> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws when the header layout lacks an id, and castView throws on a type
     * mismatch. setDataToDouminHeadView later fills only the avatar, fan count, name and city
     * fields.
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
        view = finder.findRequiredView(source, R.id.tv_list_state, "field 'tvListState'");
        target.tvListState = finder.castView(view, R.id.tv_list_state, "field 'tvListState'");
        view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    }

    /**
     * Undoes inject by nulling the same eight fields.
     */
    @Override
    public void reset(T target) {
        target.imageAvartor = null;
        target.tvSinaNum = null;
        target.tvFansNum = null;
        target.tvName = null;
        target.imageGrade = null;
        target.tvInfo = null;
        target.tvListState = null;
        target.llContainer = null;
    }
}
