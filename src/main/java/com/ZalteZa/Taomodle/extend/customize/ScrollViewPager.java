/*
 * A plain ViewPager subclass with the two standard constructors; it adds no behaviour of its own,
 * so paging works exactly as in ViewPager.
 */
package com.ZalteZa.Taomodle.extend.customize;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 标签页使用的 ViewPager, 可左右滑动切换页面。
 */
public class ScrollViewPager extends ViewPager {

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
