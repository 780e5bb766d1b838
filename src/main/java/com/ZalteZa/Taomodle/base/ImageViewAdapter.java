/*
 * Pager adapter that shows one Fresco image per URL in a list, building a fresh page view for each
 * position the pager asks for and removing it when the pager drops it. Optional click and
 * long-click listeners, chosen by which constructor is used, are attached to every page's image.
 */
package com.ZalteZa.Taomodle.base;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 图片查看适配器
 */
public class ImageViewAdapter extends PagerAdapter {

    private List<String> mImgUrls;
    private Context context;
    private View.OnClickListener onClickListener;
    private View.OnLongClickListener onLongClickListener;

    public ImageViewAdapter(List<String> mImgUrls, Context context) {
        this.mImgUrls = mImgUrls;
        this.context = context;
    }

    public ImageViewAdapter(List<String> mImgUrls, Context context, View.OnClickListener onClickListener) {
        this.mImgUrls = mImgUrls;
        this.context = context;
        this.onClickListener = onClickListener;
    }

    public ImageViewAdapter(List<String> mImgUrls, Context context, View.OnLongClickListener onLongClickListener) {
        this.mImgUrls = mImgUrls;
        this.context = context;
        this.onLongClickListener = onLongClickListener;
    }

    public ImageViewAdapter(List<String> mImgUrls, Context context, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        this.mImgUrls = mImgUrls;
        this.context = context;
        this.onClickListener = onClickListener;
        this.onLongClickListener = onLongClickListener;
    }

    @Override
    public int getCount() {
        return mImgUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough to match them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent so that container.addView below supplies the pager's own
        // layout params; no view is reused between pages.
        View view = ViewGroup.inflate(context, R.layout.widget_item_imageview, null);
        SimpleDraweeView mImageView = (SimpleDraweeView) view.findViewById(R.id.image_item);
        mImageView.setImageURI(Uri.parse(mImgUrls.get(position)));
        // The same listener instance serves every page, so it has to tell pages apart from the
        // view it receives.
        if (null != onClickListener) {
            mImageView.setOnClickListener(onClickListener);
        }
        if (null != onLongClickListener) {
            mImageView.setOnLongClickListener(onLongClickListener);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
