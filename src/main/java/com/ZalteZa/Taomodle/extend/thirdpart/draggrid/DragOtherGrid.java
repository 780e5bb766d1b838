package com.ZalteZa.Taomodle.extend.thirdpart.draggrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 可选标签的 GridView (不可拖动), 高度撑开到全部内容。
 */
public class DragOtherGrid extends GridView {

    public DragOtherGrid(Context context) {
        super(context);
    }

    public DragOtherGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragOtherGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
