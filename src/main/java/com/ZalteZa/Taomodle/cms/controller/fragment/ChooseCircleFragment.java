/*
 * Shows the search-history tags and the hot tags for circle search in two grids, backed by the
 * shared cache SearchActivity.chooseData. onCreateView injects the views, builds both adapters and
 * loads the tags: from the cache when it already has hot tags, otherwise from the server, whose
 * reply also refills the cache. Picking a tag posts an AddTagEvent on EventBus, and a
 * ChooseLocalChange event reloads the grids from the cache. The delete button asks for
 * confirmation in a dialog, then clears the history both locally and on the server.
 */
package com.ZalteZa.Taomodle.cms.controller.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.base.fragment.BaseFragment;
import com.ZalteZa.Taomodle.cms.controller.activity.SearchActivity;
import com.ZalteZa.Taomodle.cms.controller.adapter.SelectTagAdapter;
import com.ZalteZa.Taomodle.cms.model.GetDicModel;
import com.ZalteZa.Taomodle.cms.model.SearchModel;
import com.ZalteZa.Taomodle.common.dialog.CommonDialog;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.SPUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 搜索动态
 */
public class ChooseCircleFragment extends BaseFragment {

    private static final String TAG = "ChooseCircleFragment";

    @InjectView(R.id.btn_delete)
    ImageView btnDelete;
    @InjectView(R.id.gridview_history)
    GridView gridviewHistory;
    @InjectView(R.id.gridview_hot)
    GridView gridviewHot;

    /**
     * This view is not injected: initView looks it up, so it stays set after ButterKnife.reset
     * while the injected views become null.
     */
    EmptyLayout errorLayout;

    private SelectTagAdapter historyAdapter;
    private SelectTagAdapter hotAdapter;

    @InjectView(R.id.tv_no_history)
    TextView tvNoHistory;
    @InjectView(R.id.tv_no_hot)
    TextView tvNoHot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays registered for its whole life, which is longer than its views live,
        // so the event handler checks whether the views have been reset.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because it is inflated without a parent, the root's layout attributes from the XML are
        // not applied here.
        View view = inflater.inflate(R.layout.cms_search_circles_choose, null);
        // This must come before initView and initData, which use the injected grids and text
        // views.
        ButterKnife.inject(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        errorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
        // Both adapters are created before initData, so the first load has somewhere to put the
        // tags.
        historyAdapter = new SelectTagAdapter();
        gridviewHistory.setAdapter(historyAdapter);
        hotAdapter = new SelectTagAdapter();
        gridviewHot.setAdapter(hotAdapter);
        historyAdapter.setOnSelectListener(new SelectTagAdapter.OnSelectListener() {
            @Override
            public void onCheckChanged(SearchModel.SearchTag searchTag) {
                // Both grids report a pick the same way: an analytics event, then an AddTagEvent
                // carrying the tag marked with this fragment as its origin.
                AgentUtils.onEvent(getActivity(), "v3_search_circle");
                EventBus.getDefault().post(new SearchModel.AddTagEvent(searchTag.setTag("ChooseCircleFragment.onCheckChanged")));
            }
        });
        hotAdapter.setOnSelectListener(new SelectTagAdapter.OnSelectListener() {
            @Override
            public void onCheckChanged(SearchModel.SearchTag searchTag) {
                AgentUtils.onEvent(getActivity(), "v3_search_circle");
                EventBus.getDefault().post(new SearchModel.AddTagEvent(searchTag.setTag("ChooseCircleFragment.onCheckChanged")));
            }
        });

    }


    @Override
    public void initData() {
        // The loading state shows until getData hides it or the server call fails.
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();

        // Tapping the layout, for example after a network error, shows loading again and reruns
        // getData.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });
    }

    private void getData() {
        // An empty hotTags list in the shared SearchActivity.chooseData means nothing is cached
        // yet, and only then is the server asked. Otherwise both grids are filled from the cached
        // lists. A server reply with no hot tags leaves hotTags empty, so every later load fetches
        // again.
        if (SearchActivity.chooseData.hotTags.size() == 0) {
            getDataFromWeb();
        } else {
            errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (SearchActivity.chooseData.historyTags.size() == 0) {
                tvNoHistory.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.GONE);
                // Clearing empties the grid, so entries removed from the cache disappear from the
                // screen too.
                historyAdapter.clear();
            } else {
                tvNoHistory.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                // updateList takes the cached SearchTag lists, whereas the web path passes plain
                // strings to setDatas.
                historyAdapter.updateList(SearchActivity.chooseData.historyTags);
            }
            if (SearchActivity.chooseData.hotTags.size() == 0) {
                tvNoHot.setVisibility(View.VISIBLE);
            } else {
                tvNoHot.setVisibility(View.GONE);
                hotAdapter.updateList(SearchActivity.chooseData.hotTags);
            }
        }
    }

    /**
     * Asks the dictionary endpoint for the record and hot tag lists. On success both grids and the
     * shared cache are refilled; on failure only the error state is shown.
     */
    private void getDataFromWeb() {
        GetDicModel.getDic(new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The views are null once onDestroyView has reset them, so a reply that arrives
                // after the view is gone is dropped.
                if (tvNoHistory == null) {
                    return;
                }
                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // The body is parsed twice: first as a Result for the status check, then as
                // GetDicModel for the lists.
                Result result = new Gson().fromJson(new String(responseBody), Result.class);
                if (result.OK()) {
                    GetDicModel getDicModel = new Gson().fromJson(new String(responseBody), GetDicModel.class);
                    ArrayList<String> historys = (ArrayList<String>) getDicModel.getData().getRecord();
                    ArrayList<String> hots = (ArrayList<String>) getDicModel.getData().getHot();
                    // The two adapters get the same first number and different second numbers; the
                    // cached SearchTags built below use the same pairs, 123 with 125 for history
                    // and 123 with 126 for hot tags.
                    historyAdapter.setDatas(historys, 123, 125);
                    hotAdapter.setDatas(hots, 123, 126);
                    // When the server returns no history, the grid falls back to any history
                    // already in the cache, so cached entries still show.
                    if (historys.size() == 0) {
                        if (SearchActivity.chooseData.historyTags.size() == 0) {
                            tvNoHistory.setVisibility(View.VISIBLE);
                            btnDelete.setVisibility(View.GONE);
                        } else {
                            tvNoHistory.setVisibility(View.GONE);
                            btnDelete.setVisibility(View.VISIBLE);
                            historyAdapter.updateList(SearchActivity.chooseData.historyTags);
                        }
                    } else {
                        // Server history replaces the entries in the shared cache.
                        SearchActivity.chooseData.historyTags.clear();
                        for (int i = 0; i < historys.size(); i++) {
                            SearchModel.SearchTag searchTag = new SearchModel.SearchTag(false, historys.get(i), 123, 125);
                            SearchActivity.chooseData.historyTags.add(searchTag);
                        }
                        tvNoHistory.setVisibility(View.GONE);
                        btnDelete.setVisibility(View.VISIBLE);
                    }
                    // Hot tags are appended without clearing the cache; getData only fetches while
                    // hotTags is empty, so this normally fills it with just the server list.
                    if (hots.size() == 0) {
                        tvNoHot.setVisibility(View.VISIBLE);
                    } else {
                        tvNoHot.setVisibility(View.GONE);
                        for (int i = 0; i < hots.size(); i++) {
                            SearchModel.SearchTag searchTag = new SearchModel.SearchTag(false, hots.get(i), 123, 126);
                            SearchActivity.chooseData.hotTags.add(searchTag);
                        }
                    }
                } else {
                    // A rejected request shows the server message and both empty hints, and leaves
                    // the cache unchanged.
                    AppContext.showToast(result.getMsg());
                    tvNoHistory.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.GONE);
                    tvNoHot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Only the error state is set here; the layout click listener set in initData
                // retries.
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }

    // 本地标签变化时刷新
    public void onEventMainThread(SearchModel.ChooseLocalChange event) {
        if (tvNoHistory == null) {
            return;
        }
        getData();
    }


    @Override
    @OnClick({R.id.btn_delete})
    public void onClick(View v) {
        // Only the delete button is handled here; other ids go no further than the base class.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_delete:
                CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                builder.setMessage("确定删除历史搜索？");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Local storage, the in-memory history and the history grid are cleared
                        // at once. The change event refreshes the grids again once the server
                        // delete has answered. A rejected or failed delete is reported with a toast.
                        SPUtils.remove(getContext(), "search_history_tags");
                        SearchActivity.chooseData.historyTags.clear();
                        tvNoHistory.setVisibility(View.VISIBLE);
                        btnDelete.setVisibility(View.GONE);
                        historyAdapter.clear();
                        SearchModel.deleteHistory(new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                Result result = new Gson().fromJson(new String(responseBody), Result.class);
                                if (!result.OK()) {
                                    AppContext.showToast(result.getMsg());
                                }
                                EventBus.getDefault().post(new SearchModel.ChooseLocalChange());
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                AppContext.showToast("删除失败");
                                EventBus.getDefault().post(new SearchModel.ChooseLocalChange());
                            }
                        });
                    }
                });
                // Cancel only closes the dialog, and nothing is cleared.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This sets the injected views to null; the null checks in the network and event callbacks
        // depend on it.
        ButterKnife.reset(this);
    }
}
