/*
 * Shows user search results one page at a time. They are filtered by a JSON object of criteria
 * that getInfo builds from the shared SearchActivity.chooseData: nickname, sex and city tags, plus
 * any selected height, weight, bust, waistline and hipline ranges. A request goes through
 * SearchUserModel with mHandler, and parseList reads the reply and updates the inherited paging
 * fields. Two EventBus events, a range change and a user-tag change, each send the list back to
 * page 1 and request it again; the fragment registers in onCreate and unregisters in onDestroy.
 */
package com.ZalteZa.Taomodle.cms.controller.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.fragment.BaseListFragment;
import com.ZalteZa.Taomodle.cms.controller.activity.SearchActivity;
import com.ZalteZa.Taomodle.cms.controller.adapter.SearchUserAdapter;
import com.ZalteZa.Taomodle.cms.model.SearchModel;
import com.ZalteZa.Taomodle.cms.model.SearchUserModel;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：用户
 */
public class SearchUserFragment extends BaseListFragment<SearchUserModel.DataBean> {
  protected static final String TAG = SearchUserFragment.class.getSimpleName();

  private static final String CACHE_KEY_PREFIX = "searchUserlist";

  private String sort;
  public static final String EXTRA_SORT = "extra_sort";



  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    // getArguments() must not be null, so the fragment needs a bundle with EXTRA_SORT.
    sort = getArguments().getString(EXTRA_SORT);
    if(TextUtils.isEmpty(EXTRA_SORT)) {
      throw new IllegalArgumentException("sort must be need ...");
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override public void initView(View view) {
    super.initView(view);
    // The 1dp divider and the 10dp top margin are converted to pixels for the current screen
    // density.
    mListView.setDividerHeight(TDevice.dip2px(getContext(),1.0F));
    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mSwipeRefreshLayout.getLayoutParams();
    // This changes the existing layout params object of the refresh layout in place.
    lp.setMargins(0, TDevice.dip2px(getContext(),10.0F),0,0);
  }


  @Override protected SearchUserAdapter getListAdapter() {
    SearchUserAdapter adapter = new SearchUserAdapter();
    mErrorLayout.setNoDataType("user");
    return adapter;
  }

  @Override protected String getCacheKeyPrefix() {
    // Each sort value keeps its own cache entry under this prefix.
    return CACHE_KEY_PREFIX + sort;
  }

  /**
   * If the parsed model is null, the NullPointerException path returns an empty SearchUserModel
   * and leaves mCount and mPageSize as they were.
   */
  @Override protected SearchUserModel parseList(byte[] bytes) throws Exception {
    SearchUserModel list;
    try {
      String str = new String(bytes);
      Gson gson = new Gson();
      list = gson.fromJson(str, SearchUserModel.class);
      mCount = list.getTotal_num();
      mPageSize = list.getPer_page();
    } catch (NullPointerException e) {
      list = new SearchUserModel();
    }

    return list;
  }

  @Override protected void sendRequestData() {
    // When nothing is selected, getInfo returns "{}" and no request is sent. The page sent is
    // mCurrentPage + 1.
    if(!"{}".equals(getInfo())) {
      SearchUserModel.getSearchUser(mCurrentPage + 1, getInfo(), sort, mHandler);
    }
  }

  @Override
  protected void requestData(boolean isRefresh) {
    // isRefresh is ignored; every call requests the page after mCurrentPage.
    sendRequestData();
  }
  public void onEventMainThread(SearchModel.SearchRangeEvent event) {
    if(mErrorLayout != null) {
      mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }
    // Resetting mCurrentPage to 0 makes the next request fetch page 1 with the updated ranges.
    mCurrentPage = 0;
    sendRequestData();
  }
  public void onEventMainThread(SearchModel.SearchUserTagEvent event) {
    if(mErrorLayout != null) {
      mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }
    mCurrentPage = 0;
    sendRequestData();
  }

  /**
   * Builds the criteria object from the chosen tags and ranges. Tags with an empty name are
   * skipped.
   */
  private String getInfo() {
    JsonObject jsonObject = new JsonObject();
    ArrayList<SearchModel.SearchTag> searchTags = SearchActivity.chooseData.choosedUserTags;
    for(int i = 0;  i < searchTags.size(); i++) {
      // Tag types other than the three handled here add nothing. If two tags share a type, the
      // later one wins, because addProperty replaces an existing key.
      switch (searchTags.get(i).getTagType()) {
        // nickname tag
        case 127:
          if(!TextUtils.isEmpty(searchTags.get(i).getTagName())) {
            jsonObject.addProperty("nickname",searchTags.get(i).getTagName());
          }
          break;
        // sex tag
        case 128:
          if(!TextUtils.isEmpty(searchTags.get(i).getTagName())) {
            // A name equal to this fixed string sends sex 1; any other non-empty name sends 2.
            if("\u7537".equals(searchTags.get(i).getTagName())) {
              jsonObject.addProperty("sex",1);
            } else {
              jsonObject.addProperty("sex",2);
            }
          }
          break;
        // city tag
        case 129:
          if(!TextUtils.isEmpty(searchTags.get(i).getTagName())) {
            // A city name that getCityCode does not list is sent as 0.
            jsonObject.addProperty("city", getCityCode(searchTags.get(i).getTagName()));
          }
          break;
        default:
          break;
      }
    }
    // Each selected range is added as a string that contains a JSON array, not as a nested array.
    // For example, min 160 and max 175 produce "height":"[160,175]".
    if(SearchActivity.chooseData.heightRange.isSelect()) {
      JsonArray heightArray = new JsonArray();
      heightArray.add(SearchActivity.chooseData.heightRange.getMin());
      heightArray.add(SearchActivity.chooseData.heightRange.getMax());
      jsonObject.addProperty("height",heightArray.toString());
    }
    if(SearchActivity.chooseData.weightRange.isSelect()) {
      JsonArray weightArray = new JsonArray();
      weightArray.add(SearchActivity.chooseData.weightRange.getMin());
      weightArray.add(SearchActivity.chooseData.weightRange.getMax());
      jsonObject.addProperty("weight",weightArray.toString());
    }
    if(SearchActivity.chooseData.bustRange.isSelect()) {
      JsonArray bustArray = new JsonArray();
      bustArray.add(SearchActivity.chooseData.bustRange.getMin());
      bustArray.add(SearchActivity.chooseData.bustRange.getMax());
      jsonObject.addProperty("bust",bustArray.toString());
    }
    if(SearchActivity.chooseData.waistlineRange.isSelect()) {
      JsonArray waistArray = new JsonArray();
      waistArray.add(SearchActivity.chooseData.waistlineRange.getMin());
      waistArray.add(SearchActivity.chooseData.waistlineRange.getMax());
      jsonObject.addProperty("waistline",waistArray.toString());
    }
    if(SearchActivity.chooseData.hiplineRange.isSelect()) {
      JsonArray hiplineArray = new JsonArray();
      hiplineArray.add(SearchActivity.chooseData.hiplineRange.getMin());
      hiplineArray.add(SearchActivity.chooseData.hiplineRange.getMax());
      jsonObject.addProperty("hipline",hiplineArray.toString());
    }
    return jsonObject.toString();
  }
  /**
   * Maps a fixed set of six city names to integer codes. Any other name returns 0. The caller's
   * isEmpty check keeps null out of this switch, which would otherwise throw.
   */
  private int getCityCode(String name) {
    int code = 0;
    switch (name) {
      case "\u5b81\u6ce2":
        code = 3302;
        break;
      case "\u676d\u5dde":
        code = 3301;
        break;
      case "\u4e0a\u6d77":
        code = 31;
        break;
      case "\u5317\u4eac":
        code = 11;
        break;
      case "\u6df1\u5733":
        code = 4403;
        break;
      case "\u5e7f\u5dde":
        code = 4401;
        break;
    }
    return code;
  }

  /**
   * The cached object for this key must be a SearchUserModel, or this cast throws.
   */
  @Override protected SearchUserModel readList(Serializable seri) {
    return (SearchUserModel) seri;
  }

  @Override protected boolean compareTo(List<? extends Entity> data, Entity enity) {
    int s = data.size();
    if (enity != null) {
      for (int i = 0; i < s; i++) {
      }
    }
    return false;
  }
}
