/*
 * Lets the user reorder chosen tags by long-pressing one and releasing over another. The
 * long-click listener records the dragged position and view and dims the view. onTouchEvent then
 * consumes every event until ACTION_UP or ACTION_CANCEL and swaps through the adapter on a valid
 * drop, after which endDrag restores the view and resets the shared drag state. Movement in
 * between is ignored, so the dimmed tag stays in place until release.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.draggrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.ZalteZa.Taomodle.cms.model.entity.CircleTag;
import com.ZalteZa.Taomodle.extend.customize.NoScrollGridView;

/**
 * 已选标签的 GridView (使用 DragAdapter), 高度撑开到全部内容。
 * 长按一个标签后拖到另一个标签上松手, 两者换位 (DragAdapter.exchange)。
 * 固定标签、type 为 1 的标签和"自定义"标签不参与拖动。
 */
public class DragGrid extends NoScrollGridView {

    /** 正在拖动的位置 */
    private int dragPosition = INVALID_POSITION;
    /**
     * The long-pressed item view, kept so its alpha can be restored. It is null whenever no drag
     * is active.
     */
    private View dragView;

    public DragGrid(Context context) {
        this(context, null);
    }

    public DragGrid(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public DragGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (!canDrag(position)) {
                    return false;
                }
                dragPosition = position;
                dragView = view;
                dragView.setAlpha(0.5f);
                // Stops a scrolling parent from taking over the gesture while the finger moves to
                // a drop target.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
    }

    /**
     * Both ends of a swap pass this check, so a movable tag can never take the slot of a fixed,
     * custom or type 1 tag. Out-of-range positions, including INVALID_POSITION from
     * pointToPosition, are rejected.
     */
    private boolean canDrag(int position) {
        if (!(getAdapter() instanceof DragAdapter) || position < 0 || position >= getAdapter().getCount()) {
            return false;
        }
        CircleTag tag = ((DragAdapter) getAdapter()).getItem(position);
        return tag != null && tag.getType() != 1
                && tag.getShowType() != CircleTag.SHOW_TYPE.SELECT_FIX
                && tag.getShowType() != CircleTag.SHOW_TYPE.SELECT_CUSTOM;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no drag active, the GridView handles touches normally, including the long press
        // that starts a drag.
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                int dropPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                // Dropping on the same cell or on empty space causes no swap; the drag still ends.
                if (dropPosition != dragPosition && canDrag(dropPosition)) {
                    DragAdapter adapter = (DragAdapter) getAdapter();
                    adapter.setShowDropItem(true);
                    adapter.exchange(dragPosition, dropPosition);
                }
                endDrag(ev);
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag(ev);
                break;
            default:
                break;
        }
        // Every event is consumed during a drag, so the GridView does not treat the release as a
        // click.
        return true;
    }

    /** 结束拖动, 并让 GridView 按取消处理这次触摸 (不触发点击) */
    private void endDrag(MotionEvent ev) {
        // Sending a copy as ACTION_CANCEL clears the GridView's pressed state and any pending
        // click without firing one. The copy comes from obtain's pool, so it is recycled once
        // used.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        if (dragView != null) {
            dragView.setAlpha(1f);
        }
        dragView = null;
        dragPosition = INVALID_POSITION;
    }
}
