/*
 * Fills SearchActivity's eight view fields from the layout through the ButterKnife finder, and
 * sends clicks on the delete icon to the activity's onClick. reset sets the same eight fields back
 * to null so the activity stops holding those views.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

/**
 * Binds SearchActivity's views by id. findRequiredView fails with the quoted field name when the
 * id is not in the layout.
 */
public class SearchActivity$$ViewInjector<T extends SearchActivity>
        implements ButterKnife.Injector<T>
{

    /**
     * Runs once per bind. Each view is first looked up as a plain View and then cast to its
     * field's type, so a layout whose view type doesn't match fails with a message naming the
     * field.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = (View)finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = (EditText)finder.castView(view, R.id.et_search, "field 'etSearch'");
        // The same view is both stored and given a click listener, which is why the description
        // names both the field and the method.
        view = (View)finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = (ImageView)finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
        // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
        // handled, so a quick double tap on the delete icon reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
        target.llTop = (LinearLayout)finder.castView(view, R.id.ll_top, "field 'llTop'");
        view = (View)finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
        // topLine is declared as a plain View, so the found view is assigned without castView.
        target.topLine = (View)view;
        view = (View)finder.findRequiredView(source, R.id.rl_fragment_container_choose, "field 'rlFragmentContainerChoose'");
        target.rlFragmentContainerChoose = (RelativeLayout)finder.castView(view, R.id.rl_fragment_container_choose, "field 'rlFragmentContainerChoose'");
        view = (View)finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView)finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = (View)finder.findRequiredView(source, R.id.rl_fragment_container_result_circle, "field 'rlFragmentContainerResultCircle'");
        target.rlFragmentContainerResultCircle = (RelativeLayout)finder.castView(view, R.id.rl_fragment_container_result_circle, "field 'rlFragmentContainerResultCircle'");
        view = (View)finder.findRequiredView(source, R.id.rl_fragment_container_result_user, "field 'rlFragmentContainerResultUser'");
        target.rlFragmentContainerResultUser = (RelativeLayout)finder.castView(view, R.id.rl_fragment_container_result_user, "field 'rlFragmentContainerResultUser'");
    }

    /**
     * Clears every field set in inject, including ivDelete, whose listener stays on the view
     * itself.
     */
    @Override
    public void reset(T target)
    {
        target.etSearch = null;
        target.ivDelete = null;
        target.llTop = null;
        target.topLine = null;
        target.rlFragmentContainerChoose = null;
        target.recyclerView = null;
        target.rlFragmentContainerResultCircle = null;
        target.rlFragmentContainerResultUser = null;
    }
}
