/*
 * Lays out image cells in a grid of four equal squares per row. In editable mode it adds a delete
 * button on each image and an add cell at the end. The grid owns the list of data items, and each
 * change rebuilds every child view. The adapter loads images and handles clicks. Without an
 * adapter nothing is shown, so setAdapter must be called for data to appear.
 */
package com.ZalteZa.Taomodle.extend.customize;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片选择控件: 每行 4 个正方形格子, 显示图片, 可编辑时末尾有添加格、每张图右上角有删除按钮。
 * 图片由 GridImageViewAdapter 显示; 最多 setMaxItem 张。
 *
 * @param <T> 图片数据的类型
 */
public class GridImageView<T> extends ViewGroup {

    private static final int COLUMN_COUNT = 4;

    /**
     * Live list that is returned by getImgDataList and passed to the adapter callbacks. Views are
     * rebuilt from it only when refresh runs.
     */
    private final List<T> mImgDataList = new ArrayList<>();
    private GridImageViewAdapter<T> mAdapter;
    /**
     * The add cell is shown only while there are fewer items than this. The cap also limits how
     * many items setImageData accepts.
     */
    private int mMaxItem = 9;
    private String mImageType = "image";
    /**
     * Gap in pixels between cells, both across and down.
     */
    private final int mGap;

    public GridImageView(Context context) {
        this(context, null);
    }

    public GridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6dp, so 18px at density 3.
        mGap = (int) (6 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(GridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
        refresh();
    }

    /**
     * @param list    要显示的图片
     * @param isClear true 先清空已有图片; false 追加在已有图片之后。超出 maxItem 的部分不加入。
     */
    public void setImageData(List<T> list, boolean isClear) {
        if (isClear) {
            mImgDataList.clear();
        }
        if (list != null) {
            for (T t : list) {
                // Items past the cap are dropped silently. For example, 7 existing items plus a
                // list of 5 with a cap of 9 keeps only the first 2 new ones.
                if (mImgDataList.size() >= mMaxItem) {
                    break;
                }
                mImgDataList.add(t);
            }
        }
        refresh();
    }

    /**
     * Lowering the cap below the current count keeps the existing items and only hides the add
     * cell.
     */
    public void setMaxItem(int maxItem) {
        mMaxItem = maxItem;
        refresh();
    }

    /**
     * "video" 时添加格显示为添加视频, 其它为添加图片。
     */
    public void setImageType(String imageType) {
        mImageType = imageType;
        refresh();
    }

    /**
     * 当前显示的图片 (控件内部的列表, 随增删变化)。
     */
    public List<T> getImgDataList() {
        // Changes made to the returned list appear only after the next rebuild; setImageData(null,
        // false) triggers one without changing the list.
        return mImgDataList;
    }

    /**
     * Editable needs an adapter whose show style is 0.
     */
    private boolean isEditable() {
        return mAdapter != null && mAdapter.getShowStyle() == 0;
    }

    /**
     * Removes and recreates every cell, so views and listeners are never reused between rebuilds.
     */
    private void refresh() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mImgDataList.size(); i++) {
            addView(createImageCell(i));
        }
        if (isEditable() && mImgDataList.size() < mMaxItem) {
            addView(createAddCell());
        }
        requestLayout();
    }

    /**
     * index is fixed when the cell is built. Every change to the list goes through refresh, so the
     * cells are rebuilt and their indexes stay in sync.
     */
    private View createImageCell(final int index) {
        FrameLayout cell = new FrameLayout(getContext());
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0xFFEEEEEE);
        cell.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.onItemImageClick(getContext(), index, mImgDataList);
            }
        });
        // The adapter fills the image after the view exists but before the cell is attached to the
        // grid.
        mAdapter.onDisplayImage(getContext(), imageView, mImgDataList.get(index));

        if (isEditable()) {
            float density = getResources().getDisplayMetrics().density;
            TextView delete = new TextView(getContext());
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setGravity(Gravity.CENTER);
            delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(0x99000000);
            delete.setBackgroundDrawable(bg);
            int size = (int) (20 * density);
            cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bounds check ignores a stale tap that arrives after the list has shrunk.
                    if (index < mImgDataList.size()) {
                        mImgDataList.remove(index);
                        refresh();
                        // Called after the rebuild, so the adapter sees the list without the
                        // removed item.
                        mAdapter.onDeleteImageClick();
                    }
                }
            });
        }
        return cell;
    }

    private View createAddCell() {
        TextView add = new TextView(getContext());
        add.setText("video".equals(mImageType) ? "+\n添加视频" : "+\n添加图片");
        add.setGravity(Gravity.CENTER);
        add.setTextColor(0xFF999999);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF5F5F5);
        bg.setStroke(1, 0xFFCCCCCC);
        add.setBackgroundDrawable(bg);
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter receives the live list; items it adds directly to that list are not
                // shown until a rebuild.
                mAdapter.onAddClick(getContext(), mImgDataList);
            }
        });
        return add;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, 1080px wide with no padding and an 18px gap gives (1080 - 54) / 4 = 256,
        // because integer division drops the .5.
        int cellSize = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - mGap * (COLUMN_COUNT - 1)) / COLUMN_COUNT);
        int count = getChildCount();
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Rounds up: 9 images plus the add cell make 10 children, which gives 3 rows.
        int rows = (count + COLUMN_COUNT - 1) / COLUMN_COUNT;
        // The example above gives 3 * 256 + 2 * 18 = 804 px, plus padding; resolveSize then limits
        // this to the parent's spec.
        int height = getPaddingTop() + getPaddingBottom() + (rows == 0 ? 0 : rows * cellSize + (rows - 1) * mGap);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            // Uses the measured size from onMeasure. Child 5 lands in column 1 and row 1, so left
            // = top = 256 + 18 = 274 before padding.
            int left = getPaddingLeft() + (i % COLUMN_COUNT) * (size + mGap);
            int top = getPaddingTop() + (i / COLUMN_COUNT) * (size + mGap);
            child.layout(left, top, left + size, top + size);
        }
    }
}
