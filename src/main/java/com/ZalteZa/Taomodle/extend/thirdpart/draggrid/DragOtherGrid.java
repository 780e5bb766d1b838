/*
 * A NoScrollGridView subclass that only forwards the three standard constructors. It behaves
 * exactly like its parent and, unlike DragGrid, adds no long-press or touch handling.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.draggrid;

import android.content.Context;
import android.util.AttributeSet;

import com.ZalteZa.Taomodle.extend.customize.NoScrollGridView;

/**
 * 可选标签的 GridView (不可拖动), 高度撑开到全部内容。
 */
public class DragOtherGrid extends NoScrollGridView {

    public DragOtherGrid(Context context) {
        super(context);
    }

    public DragOtherGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragOtherGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
