/*
 * Binds PhotoViewActivity's annotated view fields. inject looks up each view id in the given
 * source and casts it into the matching field of the target. reset clears those same six fields
 * back to null. The pair is driven through ButterKnife, which PhotoViewActivity calls with
 * ButterKnife.inject(this).
 */
package com.ZalteZa.Taomodle.extend.thirdpart.photo;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

import me.relex.circleindicator.CircleIndicator;

public class PhotoViewActivity$$ViewInjector<T extends PhotoViewActivity> implements ButterKnife.Injector<T> {
    /**
     * Each field follows the same two steps: a required lookup, then a cast to the field's
     * declared type; the quoted text names the field in any error message.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.mergeimage, "field 'mMergeImageLayout'");
        target.mMergeImageLayout = finder.castView(view, R.id.mergeimage, "field 'mMergeImageLayout'");
        view = finder.findRequiredView(source, R.id.merge_bigimage, "field 'mMergeBigImage'");
        target.mMergeBigImage = finder.castView(view, R.id.merge_bigimage, "field 'mMergeBigImage'");
        view = finder.findRequiredView(source, R.id.merge_icon, "field 'mMergeIcon'");
        target.mMergeIcon = finder.castView(view, R.id.merge_icon, "field 'mMergeIcon'");
        view = finder.findRequiredView(source, R.id.merge_qr, "field 'mMergeQr'");
        target.mMergeQr = finder.castView(view, R.id.merge_qr, "field 'mMergeQr'");
    }

    /**
     * Nulls every field that inject set, so the activity no longer points at its views after
     * unbinding.
     */
    @Override public void reset(T target) {
        target.viewPager = null;
        target.indicator = null;
        target.mMergeImageLayout = null;
        target.mMergeBigImage = null;
        target.mMergeIcon = null;
        target.mMergeQr = null;
    }
}
