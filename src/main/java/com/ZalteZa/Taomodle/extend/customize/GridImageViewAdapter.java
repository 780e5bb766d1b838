package com.ZalteZa.Taomodle.extend.customize;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.ZalteZa.Taomodle.extend.thirdpart.photo.PhotoViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * GridImageView 的适配器: 决定每张图怎么显示, 以及点击图片、添加、删除时做什么。
 *
 * @param <T> 图片数据的类型 (一般是本地路径或网络地址)
 */
public abstract class GridImageViewAdapter<T> {

    /**
     * 显示方式: 0 为可编辑 (末尾有添加格, 每张图有删除按钮), 其它值只显示图片。
     */
    protected int getShowStyle() {
        return 0;
    }

    /**
     * 把 t 显示到 imageView 上。
     */
    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    /**
     * 点击第 index 张图片。默认用 PhotoViewActivity 浏览全部图片 (本地路径加上 file://)。
     */
    protected void onItemImageClick(Context context, int index, List<T> list) {
        ArrayList<String> urls = new ArrayList<>();
        for (T t : list) {
            String s = String.valueOf(t);
            urls.add(s.startsWith("/") ? "file://" + s : s);
        }
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putStringArrayListExtra(PhotoViewActivity.EXTRA_IMAGE_URLS, urls);
        intent.putExtra(PhotoViewActivity.EXTRA_INDEX, index);
        context.startActivity(intent);
    }

    /**
     * 点击添加格。list 为当前已有的图片。
     */
    protected void onAddClick(Context context, List<T> list) {
    }

    /**
     * 删除一张图片之后调用。
     */
    protected void onDeleteImageClick() {
    }
}
