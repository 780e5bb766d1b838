/*
 * Shows circle search results one page at a time. They are filtered by the tag names stored in the
 * shared SearchActivity.chooseData and by a sort value taken from the fragment arguments. A
 * request goes through CircleModel with mHandler, and parseList turns the JSON reply into a
 * CircleModel and updates the inherited paging fields. Registering with EventBus in onCreate lets
 * a tag-change event restart the search at page 1; onDestroy unregisters. A refresh also starts a
 * like-count task.
 */
package com.ZalteZa.Taomodle.cms.controller.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.fragment.BaseListFragment;
import com.ZalteZa.Taomodle.cms.controller.activity.SearchActivity;
import com.ZalteZa.Taomodle.cms.controller.adapter.SearchCircleListAdapter;
import com.ZalteZa.Taomodle.cms.model.CircleModel;
import com.ZalteZa.Taomodle.cms.model.LikeModel;
import com.ZalteZa.Taomodle.cms.model.SearchModel;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索：圈子
 */
public class SearchCircleFragment extends BaseListFragment<CircleModel.DataBean> {
  protected static final String TAG = SearchCircleFragment.class.getSimpleName();

  /**
   * The sort value is appended to this prefix in getCacheKeyPrefix, so each sort order gets its
   * own cache entry.
   */
  private static final String CACHE_KEY_PREFIX = "searchciclelist";

  private String sort;
  public static final String EXTRA_SORT = "extra_sort";


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments() must not be null, so the fragment has to be created with a bundle that
    // carries EXTRA_SORT.
    sort = getArguments().getString(EXTRA_SORT);
    if(TextUtils.isEmpty(EXTRA_SORT)) {
      throw new IllegalArgumentException("sort must not be empty...");
    }
    // Without this registration, onEventMainThread would never receive tag-change events; it is
    // paired with the unregister in onDestroy.
    EventBus.getDefault().register(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override public void initView(View view) {
    super.initView(view);
    // The list starts in the loading state until the first response arrives.
    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
  }


  @Override protected SearchCircleListAdapter getListAdapter() {
    SearchCircleListAdapter adapter = new SearchCircleListAdapter((BaseActivity) getActivity());
    mErrorLayout.setNoDataType("dynamic");
    return adapter;
  }

  @Override protected String getCacheKeyPrefix() {
    return CACHE_KEY_PREFIX + sort;
  }

  /**
   * If the parsed model is null, calling getTotal_num throws a NullPointerException. In that case
   * an empty CircleModel is returned and mCount and mPageSize keep their old values.
   */
  @Override protected CircleModel parseList(byte[] bytes) throws Exception {
    CircleModel list;
    try {
      String str = new String(bytes);
      Gson gson = new Gson();
      list = gson.fromJson(str, CircleModel.class);
      mCount = list.getTotal_num();
      mPageSize = list.getPer_page();
    } catch (NullPointerException e) {
      list = new CircleModel();
    }

    return list;
  }

  @Override protected void sendRequestData() {
    // No request is sent when no circle tags are chosen, because the tag array is then "[]". The
    // server page is one-based, so an mCurrentPage of 0 requests page 1.
    if(!"[]".equals(getCircleTags())) {
      CircleModel.getSearchCicleList(mCurrentPage + 1, getCircleTags(), sort, mHandler);
    }
  }

  @Override
  protected void requestData(boolean isRefresh) {
    // isRefresh is ignored, so a refresh and a load-more both request mCurrentPage + 1.
    sendRequestData();
  }
  public void onEventMainThread(SearchModel.SearchCirlceTagEvent event) {
    if(mErrorLayout != null) {
      mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }
    // Setting mCurrentPage back to 0 makes the next request ask for page 1 with the new tags.
    mCurrentPage = 0;
    sendRequestData();
  }

  /**
   * Serializes the chosen tag names as a JSON array in list order; for example, tags "a" and "b"
   * give ["a","b"].
   */
  private String getCircleTags() {
    JsonArray jsonArray = new JsonArray();
    for(int i = 0;  i < SearchActivity.chooseData.choosedCircleTags.size(); i++) {
      jsonArray.add(SearchActivity.chooseData.choosedCircleTags.get(i).getTagName());
    }
    return jsonArray.toString();
  }

  @Override protected CircleModel readList(Serializable seri) {
    // Anything stored in the cache for this key must be a CircleModel, or this cast throws.
    return (CircleModel)seri;
  }

  @Override protected boolean compareTo(List<? extends Entity> data, Entity enity) {
    int s = data.size();
    if (enity != null) {
      for (int i = 0; i < s; i++) {
      }
    }
    return false;
  }
  @Override public void onRefresh() {
    super.onRefresh();
    // The base refresh runs first, then a LikeNumberAsynTask is started with the argument 0.
    LikeModel.LikeNumberAsynTask likeNumberAsynTask = new LikeModel.LikeNumberAsynTask();
    likeNumberAsynTask.execute(0);
  }
}
