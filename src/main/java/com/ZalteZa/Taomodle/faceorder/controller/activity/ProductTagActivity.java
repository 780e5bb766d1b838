/*
 * Lets the user pick product category tags and returns them to the calling activity. Tags can come
 * from a hot-tag grid and grouped recommended lists loaded from the server, or be created as
 * custom tags. initView builds the views and initData starts the catalogue request. The response
 * handler fills the hot grid inside the recycler header and the recommend recycler, then sets the
 * recycler's height by hand. Hot and recommended taps go through addTagToSelectTagView into the
 * draggable selection grid. changeHotAndRecommendTagState keeps the selected flags in both source
 * lists in step with additions and removals. The bottom bar returns the chosen names and codes as
 * the activity result.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.cms.controller.adapter.PublishTagAdapter;
import com.ZalteZa.Taomodle.cms.model.CustomTagsModel;
import com.ZalteZa.Taomodle.cms.model.WholeTagModel;
import com.ZalteZa.Taomodle.cms.model.entity.CircleTag;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.ObjectFile;
import com.ZalteZa.Taomodle.common.util.SoftKeyboardUtil;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.thirdpart.draggrid.DragAdapter;
import com.ZalteZa.Taomodle.extend.thirdpart.draggrid.DragGrid;
import com.ZalteZa.Taomodle.extend.thirdpart.draggrid.DragOtherAdapter;
import com.ZalteZa.Taomodle.extend.thirdpart.draggrid.DragOtherGrid;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ProductTagActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick,AdapterView.OnItemClickListener {

    @InjectView(R.id.product_tag_title)
    CommonTitle productTagTitle;
    @InjectView(R.id.view_line)
    View viewLine;
    //底部clear
    @InjectView(R.id.btn_delete_tag)
    ImageView btnDeleteTag;
    //选择的标签
    @InjectView(R.id.select_grid_view)
    DragGrid selectGridView;
    /**
     * Backs selectGridView. The code treats an entry named "自定义" in its list as the button that
     * opens custom-tag input, not as a chosen tag.
     */
    private DragAdapter selectTagAdapter;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.sv_product_tag)
    ScrollView svProductTag;
    private StaggeredGridLayoutManager layoutManager;
    private PublishTagAdapter recycleViewAdapter;
    @InjectView(R.id.category_bottombar)
    CommonBottomBar categoryBottombar;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;

    private View recycleViewHeader;
    private DragOtherGrid hotGridView;
    private DragOtherAdapter hotAdapter;
    private ArrayList<String> photoList;
    private String fromType;
    @InjectView(R.id.et_tag)
    EditText etTag;
    private ArrayList<ObjectFile> mObjectFiles;
    /**
     * Gates both keyboard listeners. It starts as CONTENT_EDIT and becomes TAG_EDIT when the "自定义"
     * entry is tapped.
     */
    private SoftInputType inputType=SoftInputType.CONTENT_EDIT;
    /**
     * Static, so setMaxTagNum changes the limit for every instance. getMaxTagNum uses it only when
     * fromType is "place_order".
     */
    private static int MAX_TAG_NUM = 4;
    //产品类别code
    private List<String> codeList = new ArrayList<>();
    /**
     * Filled in step with codeList on confirm, so the same index in both lists describes the same
     * tag.
     */
    private List<String> nameList = new ArrayList<>();

    //    最多选择tag数
    public int getMaxTagNum() {
        // If the extra is missing, fromType stays null and the limit is 2. The limit is compared
        // with the selection adapter's count, and the full-limit toast reports one less than this
        // value.
        if ("place_order".equals(fromType)) {
            return MAX_TAG_NUM;
        }
        else {
            return 2;
        }
    }

    public static void setMaxTagNum(int maxTagNum) {
        MAX_TAG_NUM = maxTagNum;
    }

    //loading
    @Override
    public void initData() {
        fromType = getIntent().getStringExtra("fromType");
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();
        // Tapping the error layout goes back to the loading state and repeats the same catalogue
        // request.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });
    }

    private void getData() {
        WholeTagModel.wholeTag(wholeTagHandler);
    }

    private AsyncHttpResponseHandler wholeTagHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The layout is hidden before parsing, so when the result is not OK the NODATA state
            // set below is the one left showing.
            errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            String str = new String(responseBody);
            // The body is parsed twice: first as a generic Result to read the status, then as
            // WholeTagModel for the tag data.
            Result result = new Gson().fromJson(str, Result.class);
            if (result.OK()) {
                WholeTagModel wholeTagModel = new Gson().fromJson(new String(responseBody), WholeTagModel.class);
                // The hot grid must be filled first, because setRecyclerViewHeight, called at the
                // end of setDataToRecommendTagView, reads the hot adapter's count.
                setDataToHotTagView(wholeTagModel);
                setDataToRecommendTagView(wholeTagModel);
            }
            else {
                AppContext.showToast(result.getMsg());
                errorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            }
            // Code -9 is checked whether or not OK() passed. It clears the stored login and shows
            // the token-loss dialog.
            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Any request failure shows the network error state; tapping it retries through the
            // listener set in initData.
            errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    };

    private void setDataToHotTagView(WholeTagModel wholeTagModel) {
        List<CircleTag> hotTagList = wholeTagModel.getData().getHot().getTags();
        hotAdapter = new DragOtherAdapter(this, hotTagList);
        hotGridView.setAdapter(hotAdapter);
    }

    /**
     * Flattens every recommend group into one list in this order: an image item, the group's tags
     * marked unselected, then placeholders. The placeholders pad each group to fill whole rows of
     * the 4-span grid.
     */
    private void setDataToRecommendTagView(WholeTagModel wholeTagModel) {
        ArrayList<CircleTag> tagArrayList = new ArrayList<>();
        for (int k = 0; k < wholeTagModel.getData().getRecommend().size(); k++) {
            WholeTagModel.DataBean.RecommendBean recommend = wholeTagModel.getData().getRecommend().get(k);
            //设置recommend图片
            CircleTag circleTag = new CircleTag();
            circleTag.setShowType(CircleTag.SHOW_TYPE.RECOMMEND_IMAGE);
            circleTag.setImageUrl(recommend.getType_img());
            tagArrayList.add(circleTag);
            //设置推荐标签
            for (int i = 0; i < recommend.getTags().size(); i++) {
                CircleTag ct = new CircleTag();
                ct.setTag_name(recommend.getTags().get(i).getTag_name());
                ct.setTag_code(recommend.getTags().get(i).getTag_code());
                ct.setSelected(0);
                ct.setShowType(CircleTag.SHOW_TYPE.RECOMMEND_TAG);
                tagArrayList.add(ct);
            }

            //添加空格占位
            addPlaceHolderTagToRecommendView(recommend, tagArrayList);
        }
        recycleViewAdapter = new PublishTagAdapter(recycleViewHeader, tagArrayList);
        recycleViewAdapter.setOnItemClickListener(new PublishTagAdapter.RecycleItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The clicked position is read as index position - 1 into the item list. Requiring
                // position > 1 keeps index 0, which is the first group's image item, from being
                // added.
                if (recycleViewAdapter.getItems().size() > postion - 1 && postion > 1) {
                    addTagToSelectTagView(recycleViewAdapter.getItems().get(postion-1));
                }
            }
        });
        recyclerView.setAdapter(recycleViewAdapter);
        // Gives every item except layout position 0 a margin of 10dp left and right and 5dp top
        // and bottom.
        recyclerView.addItemDecoration(new SpaceItemDecoration(TDevice.dip2px(this, 10), TDevice.dip2px(this, 5)));
        setRecyclerViewHeight(wholeTagModel);
    }

    /**
     * Estimates the full content height because the recycler's height is set explicitly here
     * rather than by its contents. The rows estimated here use the same placeholder rule as
     * addPlaceHolderTagToRecommendView.
     */
    private void setRecyclerViewHeight(WholeTagModel wholeTagModel) {
        int height = 0;
        //热门标题的高度
        height += TDevice.dip2px(this, 34);
        //热门标签的总行数
        int hotLineNumber = hotGridView.getAdapter().getCount() / 4 + (hotGridView.getAdapter().getCount() % 4 > 0 ? 1 : 0);
        //热门标签GridView的高度
        height += TDevice.dip2px(this, 38) * hotLineNumber;
        //空余位置
        height += TDevice.dip2px(this, 8);
        //推荐标题的高度
        height += TDevice.dip2px(this, 34);
        //推荐标签的高度
        for (int i = 0; i < wholeTagModel.getData().getRecommend().size(); i++) {
            WholeTagModel.DataBean.RecommendBean recommendBean = wholeTagModel.getData().getRecommend().get(i);
            int tagsCount = recommendBean.getTags().size();
            int placeHolderNum = 0;
            int spanCount = layoutManager.getSpanCount();
            if (tagsCount < 6) {
                placeHolderNum = spanCount - 1 - tagsCount % (spanCount - 1);
            }
            else if (tagsCount > 6) {
                placeHolderNum = spanCount - (tagsCount - 6) % spanCount;
            }
            tagsCount += placeHolderNum;
            // Example: 7 tags get 4 - 1 = 3 placeholders, so 10 cells give (10 - 6) / 4 + 2 = 3
            // rows of 45dp. Exactly 6 cells give 2 rows. The group's image item is not counted.
            if (tagsCount == 6) {
                height += TDevice.dip2px(this, 45) * 2;
            }
            else {
                int lineNum = (tagsCount - 6) / 4 + 2;
                height += TDevice.dip2px(this, 45) * lineNum;
            }
        }

        //类型背景RecommendView的底部空余位置
        height += TDevice.dip2px(this, 30);
        // The cast requires the recycler's parent to give it LinearLayout.LayoutParams.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        lp.height = height;
        recyclerView.setLayoutParams(lp);
    }

    /**
     * Uses the span count set in initTagView (4). Fewer than 6 tags are padded by 3 - size % 3;
     * for example, 4 tags get 2 placeholders, making 6. More than 6 are padded by 4 - (size - 6) %
     * 4; for example, 7 tags get 3, making 10, and 10 tags get 4, making 14. Exactly 6 get none.
     */
    private void addPlaceHolderTagToRecommendView(WholeTagModel.DataBean.RecommendBean recommend, ArrayList<CircleTag> tagArrayList) {
        int spanCount = layoutManager.getSpanCount();
        int recommendSize = recommend.getTags().size();
        int placeHolderNum = 0;
        if (recommendSize < 6) {
            placeHolderNum = spanCount - 1 - recommendSize % (spanCount - 1);
        }
        else if (recommendSize > 6) {
            placeHolderNum = spanCount - (recommendSize - 6) % spanCount;
        }
        for (int i = 0; i < placeHolderNum; i++) {
            CircleTag tag = new CircleTag();
            tag.setTag_name("placeHolder");
            tag.setShowType(CircleTag.SHOW_TYPE.RECOMMEND_PLACE_HOLDER);
            tagArrayList.add(tag);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete_tag:
                // Needs more than one entry. It removes the entry just before the last; for
                // example, a list of 3 loses index 1.
                DragAdapter dragAdapter=(DragAdapter)selectGridView.getAdapter();
                if(dragAdapter.getTagList()!=null&&dragAdapter.getTagList().size()>1){
                    List<CircleTag> tagList=dragAdapter.getTagList();
                    clearTagFromSelectView2(dragAdapter.getItem(tagList.size() - 2), tagList.size() - 2);
                }
                break;
        }
    }

    /**
     * 把标签从selectTagView中移除
     *
     * @param circleTag
     * @param i
     */
    private void clearTagFromSelectView2(CircleTag circleTag, int i) {
        // Same removal as clearTagFromSelectView, except that reaching the "自定义" entry does
        // nothing instead of opening tag input.
        if (!circleTag.getTag_name().equals("自定义")) {
            changeHotAndRecommendTagState(circleTag, 0);
            selectTagAdapter.setRemove(i);// 设置remove位置
            selectTagAdapter.remove();
            selectTagAdapter.addCustomTag();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void onCommonTitleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
            default:
        }
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_product_tag_layout;
    }

    @Override
    public void initView() {
        // The keyboard starts hidden. In this class it is opened by the toggleSoftInput call in
        // clearTagFromSelectView.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        categoryBottombar.setSelected(true);
        categoryBottombar.setOnCommonBottomBarClick(this);
        productTagTitle.setOnCommonTitleClick(this);
        btnDeleteTag.setOnClickListener(this);
        // initTagView creates layoutManager and hotGridView, which the catalogue response handler
        // uses.
        initTagView();
        initSelectTagView();
        initSoftKeybordView();
    }

    private void initSelectTagView() {
        selectTagAdapter = new DragAdapter(this);
        selectGridView.setAdapter(selectTagAdapter);
        selectGridView.setOnItemClickListener(this);
        // Puts the "自定义" entry into the otherwise empty selection.
        selectTagAdapter.addCustomTag();
    }

    private void initSoftKeybordView() {
        etTag.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The action is taken only in TAG_EDIT mode, on the Done action, and with
                // non-blank trimmed text. Otherwise it returns false so the editor handles the
                // action itself.
                if (inputType==SoftInputType.TAG_EDIT&&actionId == EditorInfo.IME_ACTION_DONE&&!TextUtils.isEmpty(etTag.getText().toString().trim())) {
                    // hide keybord
                    InputMethodManager imm = (InputMethodManager) textView
                            .getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    boolean isOpen = imm.isActive();
                    if (isOpen) {
                        imm.hideSoftInputFromWindow(
                                textView.getApplicationWindowToken(), 0);
                    }
                    // The server creates the tag. setCustomTagsHandler reads etTag's text again
                    // when the response arrives, so the text must still be there then.
                    CustomTagsModel.setCustomTags(etTag.getText().toString().trim(), setCustomTagsHandler);
                    return true;
                }
                return false;
            }
        });
        SoftKeyboardUtil.observeSoftKeyboard(ProductTagActivity.this, new SoftKeyboardUtil.OnSoftKeyboardChangeListener() {
            @Override
            public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
                // Only acts in TAG_EDIT mode. etTag is shown and focused when the keyboard opens
                // and hidden when it closes.
                if(inputType==SoftInputType.TAG_EDIT){
                    if (visible) {
                        etTag.setVisibility(View.VISIBLE);
                        etTag.setFocusable(true);
                        etTag.setFocusableInTouchMode(true);
                        etTag.requestFocus();
                        etTag.findFocus();
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) etTag.getLayoutParams();
                        // A bottom margin equal to the keyboard height places the field just above
                        // the keyboard.
                        lp.setMargins(0, 0, 0, softKeybardHeight);
                        etTag.setLayoutParams(lp);
                    }
                    else {
                        etTag.setVisibility(View.GONE);
                        etTag.setFocusable(false);
                    }
                }

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves both the selection grid and the hot grid, told apart by the parent's
        // id.
        switch (parent.getId()) {
            case R.id.select_grid_view:
                clearTagFromSelectView(((DragAdapter) parent.getAdapter()).getItem(position), position);
                break;
            case R.id.hot_grid_View:
                addTagToSelectTagView(((DragOtherAdapter) parent.getAdapter()).getItem(position));
                break;
        }
    }

    /**
     * 把标签从selectTagView中移除
     *
     * @param circleTag
     * @param i
     */
    private void clearTagFromSelectView(CircleTag circleTag, int i) {
        // Tapping "自定义" switches to TAG_EDIT and toggles the keyboard, which lets the keyboard
        // listener show etTag. Any other entry is unmarked in the source lists, removed at its
        // position, and then addCustomTag is called.
        if (circleTag.getTag_name().equals("自定义")) {
            inputType=SoftInputType.TAG_EDIT;
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        else {
            changeHotAndRecommendTagState(circleTag, 0);
            selectTagAdapter.setRemove(i);// 设置remove位置
            selectTagAdapter.remove();
            selectTagAdapter.addCustomTag();
        }
    }

    /**
     * 把标签加入到选择标签
     *
     * @param circleTag
     */
    private void addTagToSelectTagView(CircleTag circleTag) {
        // Duplicates are detected by tag name, not code, so a hot tag and a recommended tag with
        // the same name count as one.
        boolean hasThisTag = false;
        for (int i = 0; i < selectTagAdapter.getChannnelLst().size(); i++) {
            if (circleTag.getTag_name().equals(selectTagAdapter.getChannnelLst().get(i).getTag_name())) {
                hasThisTag = true;
            }
        }
        if (!hasThisTag) {
            // The limit is checked against the adapter's count before adding. addCustomTag runs
            // before the new tag is inserted at getCount() - 1. A tag whose selected flag is
            // already 1 is not inserted again.
            if (selectTagAdapter.getCount() < getMaxTagNum()) {
                selectTagAdapter.addCustomTag();
                if (circleTag.getSelected()!=1) {
                    circleTag.setSelected(1);
                    changeHotAndRecommendTagState(circleTag, 1);
                    selectTagAdapter.addItem(selectTagAdapter.getCount() - 1, circleTag);
                }
            }
            else {
                AppContext.showToast("最多添加" + (getMaxTagNum() - 1) + "个标签哦~");
            }
        }

    }

    private AsyncHttpResponseHandler setCustomTagsHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // On success, builds a SELECT_CHANGE tag from the typed text and the server's code. It
            // passes through the same duplicate and limit checks, and the field is cleared whether
            // or not it was added.
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                CustomTagsModel customTagsModel = new Gson().fromJson(new String(responseBody), CustomTagsModel.class);
                CircleTag circleTag = new CircleTag();
                circleTag.setTag_name(etTag.getText().toString().trim());
                circleTag.setTag_code(customTagsModel.getData().getTag_code());
                circleTag.setShowType(CircleTag.SHOW_TYPE.SELECT_CHANGE);
                addTagToSelectTagView(circleTag);
                etTag.setText("");
            }
            else {
                AppContext.showToast(result.getMsg());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Shows the HTTP status code in the network error toast.
            AppContext.showToast("网络出错：" + statusCode);
        }
    };

    /**
     * 改变热点标签和推荐标签的状态
     *
     * @param tag
     */
    public void changeHotAndRecommendTagState(CircleTag tag, int selectTag) {
        // Matches by name and compares only RECOMMEND_TAG items, so image and placeholder items
        // are skipped. Each list stops at its first match, so only one entry per list changes.
        // Each list's adapter is refreshed only when that list has a match.
        List<CircleTag> recommonTags = recycleViewAdapter.getItems();
        for (CircleTag styleTag : recommonTags) {
            if (styleTag.getShowType() == CircleTag.SHOW_TYPE.RECOMMEND_TAG) {
                if (styleTag.getTag_name().equals(tag.getTag_name())) {
                    styleTag.setSelected(selectTag);
                    recycleViewAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        List<CircleTag> hotTaglist = hotAdapter.getChannnelLst();
        for (CircleTag hotTag : hotTaglist) {
            if (hotTag.getTag_name().equals(tag.getTag_name())) {
                hotTag.setSelected(selectTag);
                hotAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 改变标签的状态
     *
     * @param selectTag
     */
    public void changeAllHotAndRecommendTagState(int selectTag) {
        // Unlike changeHotAndRecommendTagState, sets the flag on every item, including images and
        // placeholders, and refreshes both adapters unconditionally.
        List<CircleTag> recommonTags = recycleViewAdapter.getItems();
        for (CircleTag recommendTag : recommonTags) {
            recommendTag.setSelected(selectTag);
        }
        recycleViewAdapter.notifyDataSetChanged();
        List<CircleTag> hotTaglist = hotAdapter.getChannnelLst();
        for (CircleTag hotTag : hotTaglist) {
            hotTag.setSelected(selectTag);
        }
        hotAdapter.notifyDataSetChanged();
    }


    private void initTagView() {
        int spanCount = 4;

        // The span count of 4 set here is what addPlaceHolderTagToRecommendView and
        // setRecyclerViewHeight read back through getSpanCount.
        layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The header is inflated with the recycler as parent but not attached to it. It holds the
        // hot grid and is handed to PublishTagAdapter once data arrives.
        recycleViewHeader = LayoutInflater.from(this).inflate(R.layout.widget_index_tag_header, recyclerView, false);
        hotGridView = (DragOtherGrid) recycleViewHeader.findViewById(R.id.hot_grid_View);
        hotGridView.setOnItemClickListener(this);
    }

    @Override
    public void onCommonBottomBarClick(View view) {
        switch (view.getId()) {
            case R.id.rl_common_title:
            case R.id.tv_middle_title:
                // Confirming does nothing unless checkSelectTag passes. The lists are cleared
                // first so repeated confirms do not pile up entries.
                if (checkSelectTag()) {
                    codeList.clear();
                    nameList.clear();
                    for (int i = 0; i < selectTagAdapter.getChannnelLst().size(); i++) {
                        // Leaves out the "自定义" entry, so only real tags are returned.
                        if(!"自定义".equals(selectTagAdapter.getChannnelLst().get(i).getTag_name())){
                            codeList.add(selectTagAdapter.getChannnelLst().get(i).getTag_code());
                            nameList.add(selectTagAdapter.getChannnelLst().get(i).getTag_name());
                        }
                    }
                    Intent intent=new Intent();
                    // The casts hold because both lists are created as ArrayList where they are
                    // declared.
                    intent.putStringArrayListExtra("productCategery", (ArrayList<String>) nameList);
                    intent.putStringArrayListExtra("productCategeryCode", (ArrayList<String>) codeList);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                    break;
                }
        }
    }

    private boolean checkSelectTag() {
        boolean selected = true;
        // One entry or fewer in the selection counts as nothing chosen.
        if (selectTagAdapter.getChannnelLst() == null || selectTagAdapter.getChannnelLst().size() <= 1) {
            AppContext.showToast("必须选择一个产品类别！");
            selected = false;
        }
        return selected;
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space_w;
        private int space_h;

        public SpaceItemDecoration(int space_w, int space_h) {
            this.space_w = space_w;
            this.space_h = space_h;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);
            // Layout position 0 keeps zero offsets; every other item gets the full margins.
            if (position != 0) {

                outRect.top = space_h;
                outRect.bottom = space_h;
                outRect.left = space_w;
                outRect.right = space_w;
            }
        }
    }

    public enum SoftInputType{CONTENT_EDIT,TAG_EDIT}

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the Umeng page session for this screen, pairing with the onPageStart call in
        // onResume.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ProductTagActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ProductTagActivity");
    }
}
