/*
 * Binds the seven views of an official-message row to OfficialAdapter.ViewHolder through
 * ButterKnife. Each id is looked up as a required view and cast to its field's widget type, so a
 * missing or wrongly typed view fails during inject. That covers the time, title and content
 * texts, the image, and the load-more footer's progress bar, label and container. reset nulls all
 * seven fields.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class OfficialAdapter$ViewHolder$$ViewInjector<T extends com.ZalteZa.Taomodle.msg.controller.adapter.OfficialAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = (ProgressBar) finder.castView(view, R.id.progress, "field 'progress'");
        view = finder.findRequiredView(source, R.id.more_tv, "field 'moreTv'");
        target.moreTv = (TextView) finder.castView(view, R.id.more_tv, "field 'moreTv'");
        // more_ll is the footer container whose visibility OfficialAdapter toggles, while more_tv
        // and progress sit inside it.
        view = finder.findRequiredView(source, R.id.more_ll, "field 'moreLl'");
        target.moreLl = (LinearLayout) finder.castView(view, R.id.more_ll, "field 'moreLl'");
    }

    @Override
    public void reset(T target) {
        target.time = null;
        target.image = null;
        target.title = null;
        target.content = null;
        target.progress = null;
        target.moreTv = null;
        target.moreLl = null;
    }
}
