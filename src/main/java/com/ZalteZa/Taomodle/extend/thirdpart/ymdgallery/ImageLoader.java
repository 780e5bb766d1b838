/*
 * Contract for showing the image at a path in a GFImageView at a given size with a default
 * drawable, and for clearing its memory cache. Implementations must be Serializable.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.widget.GFImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable{
    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);
    void clearMemoryCache();
}
