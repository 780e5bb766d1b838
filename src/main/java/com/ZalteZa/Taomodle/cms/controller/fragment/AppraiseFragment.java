package com.ZalteZa.Taomodle.cms.controller.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ZalteZa.Taomodle.base.fragment.BackHandledFragment;
import com.ZalteZa.Taomodle.cms.controller.adapter.AppraiseAdapter;
import com.ZalteZa.Taomodle.cms.model.CommentBean;

/**
 * 全部评价: laid over the page (rl_fragment_container) with the back stack. Args
 * "extra_comment_type" (334 圈子详情 shows the parameter block, 333 主页) and "extra_comment".
 */
public class AppraiseFragment extends BackHandledFragment {

    public AppraiseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int commentType = getArguments().getInt("extra_comment_type");
        CommentBean comment = (CommentBean) getArguments().getSerializable("extra_comment");
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Opaque and clickable so the page underneath neither shows through nor takes the touches.
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setClickable(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        AppraiseAdapter adapter = new AppraiseAdapter(commentType);
        recyclerView.setAdapter(adapter);
        adapter.setData(comment);
        return recyclerView;
    }

    /**
     * Back is left to the host, which pops this fragment off the back stack.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
