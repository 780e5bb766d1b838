/*
 * A plain ImageView subclass used as the grid cell image that PhotoSelectActivity hands to the
 * configured ImageLoader.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 相册中显示图片的 ImageView, 由 ImageLoader 加载图片。
 */
public class GFImageView extends ImageView {

    public GFImageView(Context context) {
        super(context);
    }

    public GFImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
