/*
 * Backs a grid of local photos, or of videos when the type is "video"; each cell is an image with
 * a check box in its top right corner. Paths come in through notifyDataSetChanged(list, refresh),
 * which either replaces or extends the shown list. Checked paths live in the static mSelectedImage
 * list. That list is shared by every instance and kept until something clears it, so checks
 * survive rebinding and reloading. The number of boxes that can be checked is capped at maxItem
 * minus the count the caller has already chosen.
 */
package com.ZalteZa.Taomodle.order.controller.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ZalteZa.Taomodle.AppContext;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of local photos (or videos after setType("video")) for SelectorActivity. Each cell has a
 * check box; the checked paths are kept in the static mSelectedImage, which SelectorActivity reads
 * and clears. At most maxItem - selectedImage (already chosen by the caller) can be checked.
 */
public class PhotoGalleyAdapter extends BaseAdapter {

    public static List<String> mSelectedImage = new ArrayList<>();

    private Context context;
    private int maxSelect;
    private String type;
    private List<String> paths = new ArrayList<>();

    public PhotoGalleyAdapter(Context context, int selectedImage, int maxItem) {
        this.context = context;
        // For example, maxItem 9 with 3 already chosen leaves 6. The result can be zero or
        // negative, and then every new check is refused.
        this.maxSelect = maxItem - selectedImage;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * refresh replaces the shown paths, otherwise they are appended.
     */
    public void notifyDataSetChanged(List<String> list, boolean refresh) {
        if (refresh) {
            paths.clear();
        }
        paths.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public String getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout cell = (FrameLayout) convertView;
        if (cell == null) {
            cell = new FrameLayout(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Passing the width spec as the height spec makes every cell a square as wide
                    // as its column.
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            cell.addView(new CheckBox(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        }
        final String path = paths.get(position);
        ImageView imageView = (ImageView) cell.getChildAt(0);
        if ("video".equals(type)) {
            Bitmap thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
            imageView.setImageBitmap(thumb);
        } else {
            // Photos are loaded from their file path through Picasso and cropped to 200 by 200.
            // Videos get a MediaStore mini thumbnail, built from the file on every bind.
            Picasso.with(context).load("file://" + path).centerCrop().resize(200, 200).into(imageView);
        }
        final CheckBox checkBox = (CheckBox) cell.getChildAt(1);
        checkBox.setOnClickListener(null);
        checkBox.setChecked(mSelectedImage.contains(path));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when onClick runs, so an unchecked box means the
                // user cleared it. A check beyond the limit is undone and reported, and Math.max
                // keeps a negative limit out of the toast text.
                if (!checkBox.isChecked()) {
                    mSelectedImage.remove(path);
                } else if (mSelectedImage.size() >= maxSelect) {
                    checkBox.setChecked(false);
                    AppContext.showToast("最多只能选择" + Math.max(maxSelect, 0) + "个");
                } else {
                    mSelectedImage.add(path);
                }
            }
        });
        return cell;
    }
}
