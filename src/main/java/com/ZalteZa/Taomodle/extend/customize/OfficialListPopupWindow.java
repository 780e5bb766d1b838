/*
 * A popup window that lists sub-menu entries, each showing its title. The constructor inflates the
 * layout, finds the RecyclerView, builds the adapter over the given list and sets up size, focus,
 * background and animation. Tapping a row closes the popup and opens the row's URL in a web view
 * screen, but only when the URL is non-empty. A touch released above the top of the list also
 * closes the popup.
 */
package com.ZalteZa.Taomodle.extend.customize;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.RecyclerViewAdapter;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.msg.model.entity.Official;

import java.util.List;

public class OfficialListPopupWindow extends PopupWindow implements View.OnTouchListener {


    RecyclerView recyclerView;
    RecyclerViewAdapter adapter;
    Activity context;
    private View mMenuView;
    List<Official.DataBean.MenuBean.SubMenuBean> list;

    public OfficialListPopupWindow(Context context, List<Official.DataBean.MenuBean.SubMenuBean> list) {
        super(context);
        this.list = list;
        // The context is cast, so it must be an Activity or the constructor throws
        // ClassCastException.
        this.context = ((Activity) context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_dialog_official_list, null);
        recyclerView = (RecyclerView) mMenuView.findViewById(R.id.recycler_view);

        // recyclerView must already be found at this point, because initView builds the adapter on
        // it.
        initView(mMenuView);

        this.setOutsideTouchable(true);
        mMenuView.setOnTouchListener(this);
    }

    public void initView(View view) {
        // 设置弹出窗体的View
        this.setContentView(view);

        showRecyclerView();

        // 设置弹出窗体的宽高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
        // 设置弹出窗体背景和动画效果
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.take_photo_anim);
    }


    public void showRecyclerView() {
        // mAdapter keeps a reference to this window so a row click can dismiss it. The builder
        // chain passes it the list, the context and the RecyclerView.
        adapter = new mAdapter(this)
                .setHasFixedSize(true)
                .setContext(context)
                .setOrientationVertical()
                .setLinearLayoutManager()
                .setList(list)
                .setRecyclerView(recyclerView)
                .build();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both the list's top and the event's y are in mMenuView coordinates, because this
        // listener sits on mMenuView. With the top at 300, a release at y 120 dismisses the popup,
        // while a release at 450 leaves it open.
        int height = recyclerView.getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                dismiss();
            }
        }
        // Every touch on the root view is consumed here, whether or not the popup closes.
        return true;
    }


    /**
     * Binds each SubMenuBean to a row that shows its title and reacts to taps.
     */
    static class mAdapter extends RecyclerViewAdapter<Official.DataBean.MenuBean.SubMenuBean, mAdapter.ViewHolder> {


        OfficialListPopupWindow window;

        public mAdapter(OfficialListPopupWindow window) {
            this.window = window;
        }

        @Override
        public mAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new mAdapter.ViewHolder(getLayoutInflater().inflate(R.layout.msg_poopup_official, parent, false));
        }

        @Override
        public void onBindViewHolder(mAdapter.ViewHolder holder, int position) {
            // The item is captured as final, so each row's click handler uses its own entry.
            final Official.DataBean.MenuBean.SubMenuBean menuBean = getList().get(position);
            holder.text.setText(menuBean.getSubMenu_title());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes on every row tap. TextUtils.isEmpty treats null as empty,
                    // so a row with a null or empty URL only closes the popup.
                    window.dismiss();
                    if (!TextUtils.isEmpty(menuBean.getSubMenu_url())) {
                        UIHelper.showWebViewActivity(getContext(), menuBean.getSubMenu_url(), menuBean.getSubMenu_title());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return getList().size();
        }


        static class ViewHolder extends RecyclerViewAdapter.ViewHolder {
            /**
             * This field is filled by the ViewInjector class through the R.id.text lookup.
             */
            @InjectView(R.id.text)
            TextView text;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }


    }


}
