/*
 * Binds the six views of a ModelListAdapter row to the matching ViewHolder fields. inject finds
 * each id under the row root and casts where the field type is narrower than View. reset nulls the
 * fields again.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ModelListAdapter$ViewHolder$$ViewInjector<T extends ModelListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * headLine and footerLine are plain View fields and take the found view as it is. Every lookup
     * is required, so a layout that lacks any of these ids makes inject throw.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
        target.headLine = view;
        view = finder.findRequiredView(source, R.id.circleImageView, "field 'circleImageView'");
        target.circleImageView = finder.castView(view, R.id.circleImageView, "field 'circleImageView'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.type_img_iv, "field 'typeImgIv'");
        target.typeImgIv = finder.castView(view, R.id.type_img_iv, "field 'typeImgIv'");
        view = finder.findRequiredView(source, R.id.type_img_tv, "field 'typeImgTv'");
        target.typeImgTv = finder.castView(view, R.id.type_img_tv, "field 'typeImgTv'");
        view = finder.findRequiredView(source, R.id.footer_line, "field 'footerLine'");
        target.footerLine = view;
    }

    /**
     * Clears exactly the six fields that inject sets; keep the two in step when fields change.
     */
    @Override public void reset(T target) {
        target.headLine = null;
        target.circleImageView = null;
        target.titleTv = null;
        target.typeImgIv = null;
        target.typeImgTv = null;
        target.footerLine = null;
    }
}
