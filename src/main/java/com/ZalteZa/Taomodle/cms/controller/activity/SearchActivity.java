/*
 * Runs the search screen. An edit box and a horizontal strip of tag chips sit on top, and three
 * fragment containers below show either the choice page, circle results or user results. Choices
 * and results travel over EventBus: fragments and this activity post AddTag, city, sex, range and
 * type events, and the handlers here update the shared static chooseData and the chip adapter,
 * then switch the visible container. The chip adapter calls back on every change, which
 * republishes the chosen tags and resizes the chip strip and the edit box padding. Search history
 * is read from SharedPreferences in initView and written back in onDestroy.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.cms.controller.adapter.SearchTagAdapter;
import com.ZalteZa.Taomodle.cms.controller.fragment.ChoosePagerFragment;
import com.ZalteZa.Taomodle.cms.controller.fragment.ResultCirclePagerFragment;
import com.ZalteZa.Taomodle.cms.controller.fragment.ResultUserPagerFragment;
import com.ZalteZa.Taomodle.cms.model.SearchChooseData;
import com.ZalteZa.Taomodle.cms.model.SearchModel;
import com.ZalteZa.Taomodle.cms.model.SearchModel.AddTagEvent;
import com.ZalteZa.Taomodle.cms.model.SearchModel.SearchTag;
import com.ZalteZa.Taomodle.cms.model.SearchModel.SearchUserTagEvent;
import com.ZalteZa.Taomodle.common.util.SPUtils;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.common.util.TLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {
    private static final String TAG = "SearchActivity";
    public final static String SORT_ALL = "";
    public final static String SORT_REACH = "reach";
    public final static String SORT_SCORE = "score";
    public final static String SORT_REPLY = "reply";

    /**
     * Static, so it belongs to the class rather than to one screen. It is emptied when history
     * loads and again on destroy.
     */
    public static SearchChooseData chooseData = new SearchChooseData();
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.iv_delete)
    ImageView ivDelete;
    @InjectView(R.id.ll_top)
    LinearLayout llTop;
    @InjectView(R.id.top_line)
    View topLine;
    @InjectView(R.id.rl_fragment_container_choose)
    RelativeLayout rlFragmentContainerChoose;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.rl_fragment_container_result_circle)
    RelativeLayout rlFragmentContainerResultCircle;
    @InjectView(R.id.rl_fragment_container_result_user)
    RelativeLayout rlFragmentContainerResultUser;

    private RelativeLayout.LayoutParams layoutParamsRecyclerView;
    private RelativeLayout.LayoutParams layoutParamsEtSearch;

    /**
     * True while the edit box has text or chips are shown. It decides whether the delete icon
     * clears the search or closes the screen.
     */
    private boolean isClearText;

    private SearchTagAdapter mAdapter;
    /**
     * Chooses which result container showResultView reveals and how typed text becomes a tag.
     * SearchSelectTypeEvent sets it, with tab 0 giving 123.
     */
    private int mType = 123; //123时搜索圈子，124时搜索用户

    @Override
    protected int getLayoutId() {
        return R.layout.cms_activity_search_;
    }

    @Override
    public void initView() {
        // Keeps the keyboard hidden when the screen opens. It only appears once the edit box is
        // touched.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // History loads into chooseData before the fragments are added and before any listener can
        // fire.
        initHistoryData();
        initChooseView();
        initResultView();
        initTopRecyclerView();
        initSearchView();
    }


    /**
     * Reads the JSON list saved by onDestroy under the same key. No saved list leaves historyTags
     * as clear() left it, and every restored tag starts unchecked.
     */
    private void initHistoryData() {
        chooseData.clear();
        String tagsJson = (String) SPUtils.get(this, "search_history_tags", "");
        if(!("").equals(tagsJson)) {
            ArrayList<SearchTag> datas = new Gson().fromJson(tagsJson, new TypeToken<ArrayList<SearchTag>>() {
            }.getType());
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setCheck(false);
            }
            chooseData.historyTags = datas;
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Adds the choice page once. The containers' visibility, not fragment replacement, switches
     * pages later.
     */
    private void initChooseView() {
        Fragment pagerFragment = new ChoosePagerFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.beginTransaction().add(R.id.rl_fragment_container_choose, pagerFragment)
                .commit();
    }

    private void initResultView() {
        Fragment cirlePagerFragment = new ResultCirclePagerFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.beginTransaction().add(R.id.rl_fragment_container_result_circle, cirlePagerFragment)
                .commit();
        Fragment userPagerFragment = new ResultUserPagerFragment();
        supportFragmentManager.beginTransaction().add(R.id.rl_fragment_container_result_user, userPagerFragment)
                .commit();
    }

    /**
     * Keeps the LayoutParams objects that searchEditHasData, searchEditNoData and
     * chageRecylcerViewParams mutate later. This needs the injected views to already be bound.
     */
    private void initSearchView() {
        layoutParamsRecyclerView = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParamsEtSearch = (RelativeLayout.LayoutParams) etSearch.getLayoutParams();
        layoutParamsEtSearch.setMargins(0, 0, TDevice.dip2px(this, 0.0f), 0);
        etSearch.setLayoutParams(layoutParamsEtSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void onTextChanged(CharSequence inputText, int p2, int p3, int p4) {
                // Any non-empty text, even spaces, counts as data here. It removes the right
                // margin and lets the delete icon clear the box.
                if (inputText.length() > 0) {
                    searchEditHasData();
                } else {
                    searchEditNoData();
                }
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        });

        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showChooseView();
                // Returning false lets the edit box still take focus and place the cursor after
                // the choice page is shown.
                return false;
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action with non-blank text acts. Anything else
                // returns false, so the editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    InputMethodManager imm = (InputMethodManager) v
                            .getContext().getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(
                                v.getApplicationWindowToken(), 0);
                    }
                    // The results view is shown before the text is read and cleared, because
                    // getSearchEditContent empties the box at its end.
                    showResultView();
                    getSearchEditContent();
                    flag = true;
                }
                return flag;
            }
        });
    }

    private void initTopRecyclerView() {
        mAdapter = new SearchTagAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);

        // Called whenever the adapter's tag list changes. It tells the listening pages that local
        // choices changed, and it returns to the choice page once the last chip is gone.
        mAdapter.setOnDataChangeListener(new SearchTagAdapter.OnDataChangeListener() {
            @Override
            public void dataChange(int searchType, ArrayList<SearchTag> datas) {
                TLog.log(TAG, "setOnDataChangeListener");
                EventBus.getDefault().post(new SearchModel.ChooseLocalChange());
                //上面标签没有则显示选择页面
                if (datas.size() == 0) {
                    showChooseView();
                } else {
                    //设置选择页面
                    if (searchType == 123) {
                        // The list is stored by the adapter's search type, so circle and user
                        // choices are kept apart.
                        chooseData.choosedCircleTags = datas;
                        EventBus.getDefault().post(new SearchModel.SearchCirlceTagEvent());
                    } else {
                        chooseData.choosedUserTags = datas;
                        EventBus.getDefault().post(new SearchUserTagEvent());
                    }
                }
                // Runs in both branches, so the strip width and hint stay matched to the current
                // chip count.
                chageRecylcerViewParams();
            }
        });

        mAdapter.setOnItemListener(new SearchTagAdapter.OnItemListener() {
            @Override
            public void itemClick(int position) {
            }
        });
    }

    /**
     * Turns the typed text into an AddTagEvent, which onEventMainThread(AddTagEvent) receives.
     * Circle tags are cut to four characters, so "abcdef" becomes "abcd", while user tags keep the
     * full trimmed text.
     */
    private void getSearchEditContent() {
        if (mType == 123) {
            String text = etSearch.getText().toString().trim();
            EventBus.getDefault().post(new AddTagEvent(new SearchTag(true, text.length() > 4 ? text.substring(0, 4) : text, mType, 125)));
        } else if (mType == 124) {
            EventBus.getDefault().post(new AddTagEvent(new SearchTag(true, etSearch.getText().toString().trim(), mType, 127)));
        }
        // Clearing the box also fires onTextChanged, which sets isClearText to false and restores
        // the 50dp margin.
        etSearch.setText("");
    }


    /**
     * City tags (type 129) replace each other. Old 129 chips are removed only while the strip
     * holds user tags, and every checked tag in chooseData.cityTags is then added.
     */
    public void onEventMainThread(SearchModel.ChooseUserCityChange event) {
        if (mAdapter.getDatas().size() != 0 && mAdapter.getSearchType() == 124) {
            // Walking from the end keeps the indexes not yet visited valid as chips are removed.
            for (int j = mAdapter.getDatas().size() - 1; j >= 0; j--) {
                if (mAdapter.getDatas().get(j).getTagType() == 129)
                    mAdapter.getDatas().remove(j);
            }
        }
        for (int i = 0; i < chooseData.cityTags.size(); i++) {
            if (chooseData.cityTags.get(i).isCheck()) {
                mAdapter.setData(chooseData.cityTags.get(i));
            }
        }
        mAdapter.notifyDataSetChanged();
        showResultView();
        // Every filter change sends the circle results back to their first page.
        setCirclePageFrist();
    }

    private void setCirclePageFrist(){
        ResultCirclePagerFragment fragment = (ResultCirclePagerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.rl_fragment_container_result_circle);
        if(fragment!=null){
            fragment.setCurrentItem(0);
        }
    }

    /**
     * A sex choice clears the strip entirely when it held circle tags. Otherwise only the earlier
     * sex chips (type 128) are dropped before the checked sex tags are added.
     */
    public void onEventMainThread(SearchModel.ChooseUserSexChange event) {
        if (mAdapter.getDatas().size() != 0) {
            if (mAdapter.getSearchType() != 124) {
                mAdapter.clear();
            } else {
                for (int j = mAdapter.getDatas().size() - 1; j >= 0; j--) {
                    if (mAdapter.getDatas().get(j).getTagType() == 128)
                        mAdapter.getDatas().remove(j);
                }
            }
        }
        for (int i = 0; i < chooseData.sexTags.size(); i++) {
            if (chooseData.sexTags.get(i).isCheck()) {
                mAdapter.setData(chooseData.sexTags.get(i));
            }
        }
        mAdapter.notifyDataSetChanged();
        showResultView();
        setCirclePageFrist();
    }

    public void onEventMainThread(SearchModel.AddTagEvent event) {
        SearchModel.SearchTag searchTag = event.getSearchTag();
        String tagname = searchTag.getTagName();
        // Blank names update neither chooseData nor the strip, but the results view is still
        // shown.
        if (!TextUtils.isEmpty(tagname.trim())) {
            setDataToLocalChooseData(searchTag);
            setTopTagsView(searchTag);
        }
        showResultView();
    }

    /**
     * An empty strip takes the tag directly. A tag of the other search type empties the strip
     * without adding itself, and a tag of the same type is added or removed by setTopCircleTagView
     * or setTopUserTagView.
     */
    private void setTopTagsView(SearchModel.SearchTag curentTag) {
        int nowCurrent = curentTag.getSearchType();
        if (mAdapter.getDatas().size() == 0) {
            mAdapter.setData(curentTag);
        } else if (nowCurrent != mAdapter.getSearchType()) {
            mAdapter.clear();
        } else {
            if (nowCurrent == 123) {
                setTopCircleTagView(curentTag);
            }
            if (nowCurrent == 124) {
                setTopUserTagView(curentTag);
            }
        }
    }

    private void setTopCircleTagView(SearchModel.SearchTag curentTag) {
        if (curentTag.isCheck()) {
            mAdapter.setData(curentTag);
        } else {
            mAdapter.deleteData(curentTag);
        }
    }

    /**
     * Sex and city tags toggle with their check state. A type-127 tag replaces an existing 127
     * chip and is added at the end.
     */
    private void setTopUserTagView(SearchModel.SearchTag curentTag) {
        switch (curentTag.getTagType()) {
            case 128:
            case 129:
                if (curentTag.isCheck()) {
                    mAdapter.setData(curentTag);
                } else {
                    mAdapter.deleteData(curentTag);
                }
                break;
            case 127: {
                for (int j = 0; j < mAdapter.getDatas().size(); j++) {
                    if (mAdapter.getDatas().get(j).getTagType() == 127)
                        mAdapter.getDatas().remove(j);
                }
                mAdapter.getDatas().add(curentTag);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Routes the tag into the chooseData list that matches its type. 125 and 126 go to
     * historyTags, 128 to sexTags, 129 to cityTags, and 127 is kept as the single nickNameTag.
     */
    private void setDataToLocalChooseData(SearchModel.SearchTag curentTag) {
        if (curentTag.getTagType() == 125
                || curentTag.getTagType() == 126) {
            updateLocalTags(curentTag, chooseData.historyTags);
        } else if (curentTag.getTagType() == 126) {
            updateLocalTags(curentTag, chooseData.hotTags);
        } else if (curentTag.getTagType() == 128) {
            updateLocalTags(curentTag, chooseData.sexTags);
        } else if (curentTag.getTagType() == 129) {
            updateLocalTags(curentTag, chooseData.cityTags);
        } else if (curentTag.getTagType() == 127) {
            chooseData.nickNameTag = curentTag;
        }
    }

    /**
     * A tag whose name is already in the list replaces that entry at the same index, and the last
     * match wins if names repeat. A new name is put first. For example, adding "b" to [a, b, c]
     * gives [a, b', c], and adding "d" gives [d, a, b, c].
     */
    private void updateLocalTags(SearchTag curentTag, ArrayList<SearchTag> tags) {
        int temp = -1; //暂存已经包含的标签
        boolean contains = false;
        for (int i = 0; i < tags.size(); i++) {
            if (curentTag.getTagName().equals(tags.get(i).getTagName())) {
                temp = i;
                contains = true;
            }
        }
        if (temp != -1) {
            if (contains) {
                tags.remove(temp);
            }
            tags.add(temp, curentTag);
        } else {
            tags.add(0, curentTag);
        }
    }


    public void onEventMainThread(SearchModel.SearchRangeEvent event) {
        showResultView();
        setCirclePageFrist();
    }

    /**
     * Only position 0 selects circle search. Any other position selects user search.
     */
    public void onEventMainThread(SearchModel.SearchSelectTypeEvent event) {
        int postion = event.getPosition();
        if (postion == 0) {
            mType = 123;
        } else {
            mType = 124;
        }
    }

    @Override
    @OnClick(R.id.iv_delete)
    public void onClick(View v) {
        // With text or chips present (isClearText), the icon empties the box and the strip and
        // goes back to the choice page. Otherwise it closes the activity.
        switch (v.getId()) {
            case R.id.iv_delete:
                if (isClearText) {
                    etSearch.setText("");
                    mAdapter.clear();
                    showChooseView();
                } else {
                    finish();
                }
                break;
        }
    }
    /**
     * Leaves the current container unchanged if mType is neither 123 nor 124.
     */
    private void showResultView() {
        if(mType==123){
            showCircleResultView();
        }else if(mType==124){
            showUserResultView();
        }
    }
    private void showCircleResultView() {
        rlFragmentContainerChoose.setVisibility(View.GONE);
        rlFragmentContainerResultCircle.setVisibility(View.VISIBLE);
        rlFragmentContainerResultUser.setVisibility(View.GONE);
    }
    private void showUserResultView() {
        rlFragmentContainerChoose.setVisibility(View.GONE);
        rlFragmentContainerResultCircle.setVisibility(View.GONE);
        rlFragmentContainerResultUser.setVisibility(View.VISIBLE);
    }

    private void showChooseView() {
        rlFragmentContainerChoose.setVisibility(View.VISIBLE);
        rlFragmentContainerResultCircle.setVisibility(View.GONE);
        rlFragmentContainerResultUser.setVisibility(View.GONE);
    }

    private void searchEditHasData() {
        isClearText = true;
        //无边距
        layoutParamsEtSearch.setMargins(0, 0, 0, 0);
        etSearch.setLayoutParams(layoutParamsEtSearch);
    }

    private void searchEditNoData() {
        isClearText = false;
        //有边距
        layoutParamsEtSearch.setMargins(0, 0, TDevice.dip2px(this, 50), 0);
        etSearch.setLayoutParams(layoutParamsEtSearch);
    }


    /**
     * The strip width is the chip names measured as one string plus 42dp per chip, capped at 60%
     * of the screen width. For example, with 2 chips, 100px of text, 42dp equal to 126px and a
     * 1080px screen, the width is 100 + 252 = 352, under the 648 cap.
     */
    private void chageRecylcerViewParams() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            builder.append(mAdapter.getDatas().get(i).getTagName());
        }
        int num = mAdapter.getDatas().size();
        int dValue = (int) (getTextLength(this, builder.toString()) + TDevice.dip2px(this, 42) * num);
        int max = (int) (TDevice.getScreenWidth()*0.6);
        int resultValue = dValue > max ? max : dValue;
        layoutParamsRecyclerView.width = resultValue;
        recyclerView.setLayoutParams(layoutParamsRecyclerView);
        // With no chips, the text starts 45dp from the left. Otherwise it starts 10dp past the
        // strip's right edge, so typed text never runs under the chips.
        if(resultValue==0){
            etSearch.setPadding(TDevice.dip2px(this,45),TDevice.dip2px(this,10),TDevice.dip2px(this,40),TDevice.dip2px(this,10));
        }else {
            etSearch.setPadding(TDevice.dip2px(this,10)+resultValue,TDevice.dip2px(this,10),TDevice.dip2px(this,40),TDevice.dip2px(this,10));
        }
        // Scrolls to the newest chip so it stays visible when the strip is capped.
        if (num != 0)
            recyclerView.smoothScrollToPosition(num - 1);
        //如果没有tag则显示hint
        if(num>0||!TextUtils.isEmpty(etSearch.getText().toString().trim())){
            etSearch.setHint("");
            searchEditHasData();
        }else {
            etSearch.setHint(getResources().getString(R.string.msg_search_hint));
            searchEditNoData();
        }
    }

    /**
     * A throwaway TextView provides a paint set to 13dip, so measureText returns the width in
     * pixels that the chip text is assumed to use.
     */
    private static float getTextLength(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        TextPaint paint = textView.getPaint();
        float width = paint.measureText(text);
        return width;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before registering with EventBus, because every handler touches the
        // views and the adapter.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        // MobclickAgent is told not to time this activity automatically.
        MobclickAgent.openActivityDurationTrack(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // History is written before chooseData.clear(). In the other order, an empty list would be
        // saved and the next visit would lose its history.
        SPUtils.put(this, "search_history_tags", new Gson().toJson(chooseData.historyTags));
        chooseData.clear();
    }
}
