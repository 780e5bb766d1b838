/*
 * Horizontally scrolling tab bar tied to a ViewPager, with one tab per page. The strip registers
 * its own page listener on the pager, which moves the underline during swipes, recolors the
 * selected title and scrolls the strip, and then forwards each callback to the optional delegate.
 * Tab clicks go to the pager, and the pager's callbacks update the strip. Tabs are rebuilt only by
 * setViewPager and notifyDataSetChanged.
 */
package com.ZalteZa.Taomodle.extend.customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZalteZa.Taomodle.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 与 ViewPager 绑定的可横向滚动的标签栏。
 * 每页一个标签, 标题取自 PagerAdapter.getPageTitle; 每个标签右上角有一个角标 (getBadgeView, 默认隐藏)。
 * 用法: setViewPager(pager) 绑定 (pager 已设置 adapter); adapter 的页数或标题改变后调用 notifyDataSetChanged()。
 * 页面切换的回调用 setOnPageChangeListener 设置, 由本控件转发。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Its children are the tab frames, one per page, in page order; titleViews and badgeViews
     * share the same indexes.
     */
    private final LinearLayout tabsContainer;
    private final List<TextView> titleViews = new ArrayList<>();
    private final List<TextView> badgeViews = new ArrayList<>();
    private final PageListener pageListener = new PageListener();
    /**
     * Receives every pager callback after the strip has updated itself.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;
    private ViewPager pager;

    private int tabCount;
    /**
     * currentPosition and currentPositionOffset follow the swipe and place the underline.
     * selectedPosition follows onPageSelected and sets which title is colored.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    private int selectedPosition = 0;
    /**
     * Last scroll applied, kept so repeated identical positions skip scrollTo.
     */
    private int lastScrollX = 0;

    private final Paint rectPaint;
    private final int indicatorColor;
    private final int textColor = 0xFF666666;
    private final int indicatorHeight;
    private final int tabPadding;
    private final int scrollOffset;
    private final float density;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill-viewport stretches the container to the strip width, so a few weighted tabs share
        // the width instead of bunching at the left.
        setFillViewport(true);
        // Without this the view skips onDraw, and the underline would never be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * density);
        tabPadding = (int) (12 * density);
        // Distance left of a tab's left edge used as the scroll target, so part of the previous
        // tab stays visible.
        scrollOffset = (int) (52 * density);
        indicatorColor = getResources().getColor(R.color.main_app_color);

        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setColor(indicatorColor);
    }

    /**
     * 绑定 ViewPager 并按它的 adapter 生成标签。
     */
    public void setViewPager(ViewPager pager) {
        // Detaching from the old pager keeps both pagers from driving this strip.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        // The pager must be non-null and should already have its adapter; with no adapter the
        // strip shows no tabs.
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * 页面切换监听, 由标签栏转发 ViewPager 的回调。
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * 按 ViewPager 的 adapter 重新生成全部标签。
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        titleViews.clear();
        badgeViews.clear();
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        tabCount = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title.toString());
        }
        // The pager's current item is clamped to the last tab, in case the adapter shrank.
        selectedPosition = currentPosition = tabCount == 0 ? 0 : Math.min(pager.getCurrentItem(), tabCount - 1);
        currentPositionOffset = 0f;
        updateTabStyles();
        // Posted because the new tabs have not been laid out yet, and getLeft would still be 0.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToChild(currentPosition, 0);
            }
        });
    }

    /**
     * 第 index 个标签的角标 (TextView, 默认 GONE); index 超出范围时返回 null。
     */
    public TextView getBadgeView(int index) {
        // The badge list is rebuilt by notifyDataSetChanged, so badge views fetched before it
        // become detached and no longer show.
        if (index < 0 || index >= badgeViews.size()) {
            return null;
        }
        return badgeViews.get(index);
    }

    private void addTab(final int position, String title) {
        FrameLayout tab = new FrameLayout(getContext());
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    // Only the pager is told here; highlighting and scrolling follow from its
                    // callbacks.
                    pager.setCurrentItem(position);
                }
            }
        });

        // 标题居中, 角标压在标题右上角
        FrameLayout holder = new FrameLayout(getContext());
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setSingleLine();
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // 8dp padding around the title leaves room for the badge that overlaps its top-right
        // corner.
        int badgeRoom = (int) (8 * density);
        titleView.setPadding(badgeRoom, badgeRoom, badgeRoom, badgeRoom);
        holder.addView(titleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView badge = new TextView(getContext());
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth((int) (16 * density));
        badge.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setColor(Color.RED);
        badgeBg.setCornerRadius(8 * density);
        badge.setBackgroundDrawable(badgeBg);
        badge.setVisibility(View.GONE);
        holder.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                (int) (16 * density), Gravity.TOP | Gravity.RIGHT));

        tab.addView(holder, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // WRAP_CONTENT width plus weight 1 means that when the tabs fit on screen, the spare width
        // is split equally among them.
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        titleViews.add(titleView);
        badgeViews.add(badge);
    }

    private void updateTabStyles() {
        for (int i = 0; i < titleViews.size(); i++) {
            titleViews.get(i).setTextColor(i == selectedPosition ? indicatorColor : textColor);
        }
    }

    private void scrollToChild(int position, int offset) {
        // Guards against a call before any tabs exist or with a position past the last child.
        if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // The first tab at rest is not offset, so the strip stays flush left. For example, tab 3
        // with left = 600 at density 3 scrolls to 600 - 156 = 444.
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In the layout editor and with no tabs, no underline is drawn.
        if (isInEditMode() || tabCount == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        // 下划线跟随当前标签, 滑动时向下一个标签插值
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft() + tabPadding;
        float lineRight = currentTab.getRight() - tabPadding;
        // For example, an offset of 0.25 with lineLeft at 100 and nextLeft at 300 gives 0.25 * 300
        // + 0.75 * 100 = 150.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            float nextLeft = nextTab.getLeft() + tabPadding;
            float nextRight = nextTab.getRight() - tabPadding;
            lineLeft = currentPositionOffset * nextLeft + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextRight + (1f - currentPositionOffset) * lineRight;
        }
        int height = getHeight();
        // The underline sits on the bottom edge of the strip, not at the bottom of the tab.
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The underline is stored per frame during a swipe; the title color waits for
            // onPageSelected.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount()) {
                // The pixel offset is the swipe fraction times the current tab's width, so the
                // strip scrolls with the swipe.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // At rest, the strip snaps to the pager's current item in case the last scrolled frame
            // did not land exactly on it.
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0f;
                scrollToChild(currentPosition, 0);
                invalidate();
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
