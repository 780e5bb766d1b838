/*
 * Builds a post from the local photo paths passed in the launching intent, a text body and up to
 * four tags, then uploads the photos and submits the post. On start it fetches the whole tag set:
 * the hot tags fill a grid inside the RecyclerView header, and the recommended tags fill the
 * RecyclerView. Tags picked from either list are added to the selected-tag grid, and the source
 * tag is marked selected. A custom tag typed into etTag is first registered with the server and
 * then added the same way. Publishing uploads every photo through AliyunOss, whose callbacks post
 * messages to mHandler; on overall success submitData sends the object keys, text and tag codes.
 * The shared field inputType decides whether the soft keyboard serves the post text or the tag
 * editor.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.cms.controller.adapter.PublishTagAdapter;
import com.ZalteZa.Taomodle.cms.model.CircleModel;
import com.ZalteZa.Taomodle.cms.model.CustomTagsModel;
import com.ZalteZa.Taomodle.cms.model.WholeTagModel;
import com.ZalteZa.Taomodle.cms.model.entity.CircleTag;
import com.ZalteZa.Taomodle.common.dialog.CommonDialog;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.AliyunOss;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.ObjectFile;
import com.ZalteZa.Taomodle.common.util.SoftKeyboardUtil;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.MyProgressDialog;
import com.ZalteZa.Taomodle.extend.customize.centerItemScrollView.CenterItemHorizontalScrollview;
import com.ZalteZa.Taomodle.extend.customize.centerItemScrollView.CenterItemScrollViewAdapter;
import com.ZalteZa.Taomodle.extend.thirdpart.draggrid.DragAdapter;
import com.ZalteZa.Taomodle.extend.thirdpart.draggrid.DragGrid;
import com.ZalteZa.Taomodle.extend.thirdpart.draggrid.DragOtherAdapter;
import com.ZalteZa.Taomodle.extend.thirdpart.draggrid.DragOtherGrid;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布界面activity
 */


public class PublishActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Intent extra key for the ArrayList of local photo file paths; initView finishes and throws
     * if the extra is absent or empty.
     */
    public static final String EXTRA_PHOTOS = "extra_photos";
    private static int REQUEST_CODE_GALLERY = 1;
    private static final String TAG = "PublishActivity";

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.images_container)
    LinearLayout imagesContainer;
    @InjectView(R.id.horizontal_scroll_view)
    CenterItemHorizontalScrollview horizontalScrollView;
    @InjectView(R.id.imageview_top_bg)
    SimpleDraweeView imageviewTopBg;
    @InjectView(R.id.et_content)
    EditText etContent;
    @InjectView(R.id.tv_edittext_count)
    TextView tvEdittextCount;
    @InjectView(R.id.select_grid_view)
    DragGrid selectGridView;
    /* 推荐标签 recycleView */
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * RecycleView 的 header，包含热门标签，RecycleView 的 column 为4
     */
    private View recycleViewHeader;
    /**
     * 推荐标签的 adapter
     */
    private PublishTagAdapter recycleViewAdapter;

    /* 热门标签*/
    private DragOtherGrid hotGridView;

    private DragOtherAdapter hotAdapter;

    private StaggeredGridLayoutManager layoutManager;


    @InjectView(R.id.et_tag)
    EditText etTag;
    @InjectView(R.id.btn_delete_tag)
    ImageView btnDeleteTag;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    @InjectView(R.id.btn_publish)
    Button btnPublish;

    private ArrayList<String> photoList; // 图片的本地路径
    private DragAdapter selectTagAdapter;
    private MyProgressDialog mPro;
    /**
     * Filled from onSuccessAll with the uploaded URLs; uploadPhoto clears it first, so a retry
     * does not append to an earlier attempt's list.
     */
    private ArrayList<String> uploadPhotoList = new ArrayList<>();
    /**
     * Counts per-file upload successes for the progress text; it is reset to zero at the start of
     * each upload.
     */
    private int hasUploadCount = 0;
    /**
     * Upload handles returned by AliyunOss; submitData reads their objectKey values, so it works
     * only after uploadPhoto has assigned this.
     */
    private ArrayList<ObjectFile> mObjectFiles;
    /**
     * Set to TAG_EDIT when the 自定义 entry is clicked, and back to CONTENT_EDIT when the content
     * field is touched; the keyboard observer acts only in TAG_EDIT.
     */
    private SoftInputType inputType = SoftInputType.CONTENT_EDIT;
    /**
     * Message what-codes for mHandler; the upload callbacks send these codes instead of touching
     * views themselves.
     */
    private static final int PHOTO_UPLOAD_FAIL = 0x2d;
    private static final int PHOTO_UPLOAD_PROGRESS = 0x2e;
    private static final int PHOTO_UPLOAD_SUCCESS = 0x2f;

    /**
     * 添加自定义标签的请求回调
     */
    private AsyncHttpResponseHandler setCustomTagsHandler = new AsyncHttpResponseHandler() {
        // The progress dialog is dismissed on both outcomes. The body is parsed twice: once as
        // Result for the status, and once as CustomTagsModel for the new tag's code. The tag name
        // is read from etTag when the reply arrives, so the field keeps its text until here, where
        // it is emptied only after the tag is added.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            mPro.dismiss();
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                CustomTagsModel customTagsModel = new Gson().fromJson(new String(responseBody), CustomTagsModel.class);
                CircleTag tag = new CircleTag();
                tag.setTag_name(etTag.getText().toString().trim());
                tag.setTag_code(customTagsModel.getData().getTag_code());
                tag.setShowType(CircleTag.SHOW_TYPE.SELECT_CHANGE);
                addTagToSelectTagView(tag);
                etTag.setText("");
            } else {
                AppContext.showToast(result.getMsg());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Any failure shows the HTTP status code in the toast; etTag keeps its text, so the
            // user can press Done again.
            mPro.dismiss();
            AppContext.showToast("网络出错：" + statusCode);
        }
    };
    /**
     * 获取整个标签
     */
    private AsyncHttpResponseHandler wholeTagHandler = new AsyncHttpResponseHandler() {
        // The loading overlay is hidden first, then replaced by the no-data state if the result is
        // not OK. The hot view is filled before the recommended view because
        // setRecyclerViewHeight, called at the end of setDataToRecommendTagView, counts rows from
        // hotGridView's adapter.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                // The publish button becomes visible only here; initData hides it, so a post
                // cannot be sent before the tags load.
                btnPublish.setVisibility(View.VISIBLE);
                WholeTagModel wholeTagModel = new Gson().fromJson(new String(responseBody), WholeTagModel.class);
                setDataToHotTagView(wholeTagModel);
                setDataToRecommendTagView(wholeTagModel);
            } else {
                AppContext.showToast(result.getMsg());
                errorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            }
            // This check runs after either branch. A -9 code therefore shows the message and the
            // no-data state, and also clears the login info and shows the token-loss dialog.
            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // The network-error state is clickable; the listener set in initData reloads from it.
            errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    };

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_publish;
    }

    @Override
    public void initView() {
        // Slides in from the bottom; onCommonTitleClick and onBackPressed apply the matching
        // slide-out.
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.noanim);
        // 进入界面时隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        photoList = (ArrayList<String>) getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        // A missing or empty photo list ends the activity and throws, so the rest of the code
        // assumes photoList holds at least one path.
        if (photoList == null || photoList.size() == 0) {
            finish();
            throw new IllegalArgumentException("photos must not be empty ...");
        }
        mPro = new MyProgressDialog(this, "加载中...");
        commonTitle.setOnCommonTitleClick(this);
        etContent.addTextChangedListener(textWatcher);
        // initTagView creates layoutManager and hotGridView, which the tag-response handler later
        // reads; initSelectTagView sets up selectTagAdapter, which the tag click paths use.
        initTopScrollView();
        initTagView();
        initSelectTagView();
        initSoftKeybordView();
    }

    private void initTopScrollView() {
        // The strip shows the same local paths that are later uploaded, in the same order.
        CenterItemScrollViewAdapter adapter = new CenterItemScrollViewAdapter(this, photoList);
        horizontalScrollView.setAdapter(adapter);
        horizontalScrollView.setScrollViewListener(new CenterItemHorizontalScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(CenterItemHorizontalScrollview.ScrollType scrollType) {

            }

            @Override
            public void currentPosition(int position) {
                imageviewTopBg.setImageURI(Uri.parse("file://" + photoList.get(position)));
            }
        });
    }

    private void initSoftKeybordView() {
        // Touching the body editor switches back to content mode and hides the tag editor.
        // Returning false lets the EditText still handle the touch and place the cursor.
        etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputType = SoftInputType.CONTENT_EDIT;
                etTag.setVisibility(View.GONE);
                etTag.setFocusable(false);
                return false;
            }
        });
        etTag.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action in tag mode, with non-blank trimmed text, sends a request;
                // every other case returns false so the default editor handling still runs.
                if (inputType == SoftInputType.TAG_EDIT) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (!TextUtils.isEmpty(etTag.getText().toString().trim())) {
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm.isActive()) {
                                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                            }
                            // The dialog stays up until setCustomTagsHandler dismisses it on
                            // success or failure.
                            mPro.show();
                            CustomTagsModel.setCustomTags(etTag.getText().toString().trim(), setCustomTagsHandler);
                            handled = true;
                        }

                    }
                }
                return handled;
            }
        });
        // In tag mode, a shown keyboard reveals etTag and gives it a bottom margin equal to the
        // keyboard height so it sits above the keys; a hidden keyboard hides etTag again. In
        // content mode the callback does nothing.
        SoftKeyboardUtil.observeSoftKeyboard(PublishActivity.this, new SoftKeyboardUtil.OnSoftKeyboardChangeListener() {

            @Override
            public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
                /* 设置自定义标签 获取焦点*/
                if (inputType == SoftInputType.TAG_EDIT) {
                    if (visible) {
                        etTag.setVisibility(View.VISIBLE);
                        etTag.setFocusable(true);
                        etTag.setFocusableInTouchMode(true);
                        etTag.requestFocus();
                        etTag.findFocus();
                        //将自定义标签输入框移到软键盘上方

                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) etTag.getLayoutParams();
                        lp.setMargins(0, 0, 0, softKeybardHeight);
                        etTag.setLayoutParams(lp);
                    } else {
                        etTag.setVisibility(View.GONE);
                        etTag.setFocusable(false);
                    }

                }
            }
        });
    }


    @Override
    public void initData() {
        // The button stays invisible until wholeTagHandler gets an OK result.
        btnPublish.setVisibility(View.INVISIBLE);
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();
        // Tapping the error or empty overlay shows loading again and repeats the same request.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });
    }

    /**
     * 初始化选择标签的 GridView
     */
    private void initSelectTagView() {
        // The grid starts with just the entry that addCustomTag supplies; item clicks go to this
        // activity's onItemClick.
        selectTagAdapter = new DragAdapter(this);
        selectGridView.setAdapter(selectTagAdapter);
        selectGridView.setOnItemClickListener(this);
        selectTagAdapter.addCustomTag();
    }

    /**
     * 初始化推荐标签
     */
    private void initTagView() {
        // The span count is read back from layoutManager by the placeholder and height
        // calculations, so it is kept in one place.
        int spanCount = 4;
        layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Inflated against recyclerView without attaching it, so its layout params resolve. The
        // header holds the hot grid and is handed to PublishTagAdapter once the tags arrive.
        recycleViewHeader = LayoutInflater.from(this).inflate(R.layout.widget_index_tag_header, recyclerView, false);
        hotGridView = (DragOtherGrid) recycleViewHeader.findViewById(R.id.hot_grid_View);
        // The selected grid and the hot grid share this activity as their click listener;
        // onItemClick tells them apart by parent id.
        hotGridView.setOnItemClickListener(this);
    }


    /**
     * 获取获取推荐标签、热门标签
     */
    private void getData() {
        WholeTagModel.wholeTag(wholeTagHandler);
    }




    /**
     * 标签点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.select_grid_view:
                DragAdapter dragAdapter = (DragAdapter) parent.getAdapter();
                CircleTag tag = dragAdapter.getItem(position);
                // Clicking a selected entry either removes it or, for the 自定义 entry, opens the
                // custom-tag editor.
                clearTagFromSelectView(tag, position);
                break;
            case R.id.hot_grid_View:
                DragOtherAdapter otherAdapter = (DragOtherAdapter) parent.getAdapter();
                // The hot tag object itself is passed, so addTagToSelectTagView's setSelected
                // marks the hot grid entry directly.
                CircleTag tagstate = (CircleTag) otherAdapter.getItem(position);
                addTagToSelectTagView(tagstate);
                break;
            default:
                break;
        }
    }


    /**
     * 去掉 selectTagView 的标签，设置tag的状态；点击自定义标签时弹出软键盘
     *  @param tag      去除的标签
     *
     */
    private void clearTagFromSelectView(CircleTag tag, int i) {
        // The check is by name; only the entry named 自定义 switches to tag mode.
        if (tag.getTag_name().equals("自定义")) {
            inputType = SoftInputType.TAG_EDIT;
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard toggle triggers the observer set in initSoftKeybordView, which reveals
            // etTag because inputType is now TAG_EDIT.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            // Same-name tags in the hot and recommended lists are unmarked first. Removal is two
            // calls: setRemove marks the index and remove drops it. addCustomTag then runs.
            changeHotAndRecommendTagState(tag, 0);
            selectTagAdapter.setRemove(i);
            selectTagAdapter.remove();
            selectTagAdapter.addCustomTag();
        }
    }

    /**
     * 添加标签到 selectTagview，并且修改tag状态，重绘 otherTagView 和 recommendTagView
     *  @param tag      新添加的标签
     *
     */
    private void addTagToSelectTagView(CircleTag tag) {
        // Duplicates are detected by name across all selected entries, so hot and recommended tags
        // with the same name count as one.
        boolean hasThisTag = false;
        for (int i = 0; i < selectTagAdapter.getChannnelLst().size(); i++) {
            if (tag.getTag_name().equals(selectTagAdapter.getChannnelLst().get(i).getTag_name())) {
                hasThisTag = true;
            }
        }
        if (!hasThisTag) {
            // Example: with two selected entries, getCount() is 2, which is below 4. addCustomTag
            // runs first, and the tag is then inserted at getCount() - 1, just ahead of the last
            // entry.
            if (selectTagAdapter.getCount() < 4) {
                selectTagAdapter.addCustomTag();
                // A tag object already marked 1 is not added again.
                if (tag.getSelected() != 1) {
                    tag.setSelected(1);
                    changeHotAndRecommendTagState(tag, 1);
                    selectTagAdapter.addItem(selectTagAdapter.getCount() - 1, tag);
                }
            } else {
                // At four entries, if hasCustomTag returns an index other than -1, that entry is
                // removed and the new tag is appended. With no such entry, the limit toast is
                // shown instead.
                if (selectTagAdapter.hasCustomTag() != -1) {
                    selectTagAdapter.removeCustomTag(selectTagAdapter.hasCustomTag());
                    if (tag.getSelected() != 1) {
                        tag.setSelected(1);
                        changeHotAndRecommendTagState(tag, 1);
                        selectTagAdapter.addItem(tag);
                    }
                } else {
                    AppContext.showToast("最多添加4个标签哦~");
                }
            }

        }
    }


    /**
     * 根据是否选中，更改recyclerView的tag的状态，并转换 hotTagView 中相应的 tag
     * @param tag
     * @param selectType
     */
    public void changeHotAndRecommendTagState(CircleTag tag, int selectType) {
        // Both adapters exist only after a successful tag response; before then, this method does
        // nothing.
        if (recycleViewAdapter == null || hotAdapter == null) {
            return;
        }
        List<CircleTag> recommonTags = recycleViewAdapter.getItems();
        // Only RECOMMEND_TAG rows are matched, which skips image and placeholder rows. In each
        // list, only the first entry with the same name is changed.
        for (CircleTag styleTag : recommonTags) {
            if (styleTag.getShowType() == CircleTag.SHOW_TYPE.RECOMMEND_TAG) {
                if (styleTag.getTag_name().equals(tag.getTag_name())) {
                    styleTag.setSelected(selectType);
                    recycleViewAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        List<CircleTag> hotTaglist = hotAdapter.getChannnelLst();
        for (CircleTag hotTag : hotTaglist) {
            if (hotTag.getTag_name().equals(tag.getTag_name())) {
                hotTag.setSelected(selectType);
                hotAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 当点击删除按钮时，将所有的recyclerView和hotTagView中的tag 全部修改成selectType 所传入的值
     * @param selectTag
     */
    public void changeAllHotAndRecommendTagState(int selectTag) {
        // Same guard as changeHotAndRecommendTagState: nothing happens until both tag adapters
        // exist.
        if (recycleViewAdapter == null || hotAdapter == null) {
            return;
        }

        List<CircleTag> recommonTags = recycleViewAdapter.getItems();
        for (CircleTag recommendTag : recommonTags) {
            // Every row gets the value, including image and placeholder rows, unlike the
            // single-tag variant.
            recommendTag.setSelected(selectTag);
        }
        recycleViewAdapter.notifyDataSetChanged();
        List<CircleTag> hotTaglist = hotAdapter.getChannnelLst();
        for (CircleTag hotTag : hotTaglist) {
            hotTag.setSelected(selectTag);
        }
        hotAdapter.notifyDataSetChanged();
    }

    /**
     * 当获取到网络的数据后，设置hotTagView
     * @param wholeTagModel
     */
    private void setDataToHotTagView(WholeTagModel wholeTagModel) {
        // A new adapter is built on each response, so a reload replaces the earlier hot list.
        List<CircleTag> hotTagList = wholeTagModel.getData().getHot().getTags();
        hotAdapter = new DragOtherAdapter(this, hotTagList);
        hotGridView.setAdapter(hotAdapter);
    }

    /**
     * 当获取到网络的数据后，设置recommendTagView
     * @param wholeTagModel
     */
    private void setDataToRecommendTagView(WholeTagModel wholeTagModel) {
        // Builds one flat list. For each recommended group it adds one RECOMMEND_IMAGE row, then
        // that group's tags as unselected RECOMMEND_TAG rows, then the group's placeholders.
        ArrayList<CircleTag> tagArrayList = new ArrayList<>();
        for (int k = 0; k < wholeTagModel.getData().getRecommend().size(); k++) {
            WholeTagModel.DataBean.RecommendBean recommend = wholeTagModel.getData().getRecommend().get(k);
            CircleTag circleTag = new CircleTag();
            circleTag.setShowType(CircleTag.SHOW_TYPE.RECOMMEND_IMAGE);
            circleTag.setImageUrl(recommend.getType_img());
            tagArrayList.add(circleTag);
            for (int i = 0; i < recommend.getTags().size(); i++) {
                CircleTag ct = new CircleTag();
                ct.setTag_name(recommend.getTags().get(i).getTag_name());
                ct.setTag_code(recommend.getTags().get(i).getTag_code());
                ct.setSelected(0);
                ct.setShowType(CircleTag.SHOW_TYPE.RECOMMEND_TAG);
                tagArrayList.add(ct);
            }
            addPlaceHolderTagToRecommendView(recommend, tagArrayList);
        }
        recycleViewAdapter = new PublishTagAdapter(recycleViewHeader, tagArrayList);
        recycleViewAdapter.setOnItemClickListener(new PublishTagAdapter.RecycleItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The position is shifted down by one because position 0 is the header, which
                // SpaceItemDecoration also treats as position 0.
                addTagToSelectTagView(recycleViewAdapter.getItems().get(postion - 1));
            }
        });
        recyclerView.setAdapter(recycleViewAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(TDevice.dip2px(this, 10), TDevice.dip2px(this, 5)));
        // Runs after both adapters are set, because the height uses the hot adapter's count and
        // the recommended groups.
        setRecyclerViewHeight(wholeTagModel);
    }

    /**
     * add placeholder tag to recommend tag list 目的是让每个recommend的tag行不受其他的recommend tag影响。
     * @param recommend 单个的的recommend
     * @param tagArrayList  tagarraylist
     */
    private void addPlaceHolderTagToRecommendView(WholeTagModel.DataBean.RecommendBean recommend, ArrayList<CircleTag> tagArrayList) {
        // Pads each group's tag count with spanCount 4. Five tags give 3 - 5 % 3 = 1 placeholder,
        // for a total of 6. Seven give 4 - 1 % 4 = 3, for a total of 10. Ten give 4 - 4 % 4 = 4,
        // for a total of 14. Exactly six give none.
        int spanCount = layoutManager.getSpanCount();
        int recommendSize = recommend.getTags().size();
        int placeHolderNum = 0;
        if (recommendSize < 6) {
            placeHolderNum = spanCount - 1 - recommendSize % (spanCount - 1);
        } else if (recommendSize > 6) {
            placeHolderNum = spanCount - (recommendSize - 6) % spanCount;
        }
        for (int i = 0; i < placeHolderNum; i++) {
            CircleTag tag = new CircleTag();
            tag.setTag_name("placeHolder");
            tag.setShowType(CircleTag.SHOW_TYPE.RECOMMEND_PLACE_HOLDER);
            tagArrayList.add(tag);
        }
    }

    /**
     * 当获取到推荐标签和热门标签后设置 tag列表的高度
     * @param wholeTagModel
     */
    private void setRecyclerViewHeight(WholeTagModel wholeTagModel) {
        // Sums fixed parts in dp: 34 for a title, 38 per hot row, 8, another 34, 45 per
        // recommended row, and 30 at the end. The result is then converted to px and set as the
        // list's height.
        int height = 0;
        height += TDevice.dip2px(this, 34);
        // Ceiling division by four: nine hot tags give 2 + 1 = 3 rows.
        int hotLineNumber = hotGridView.getAdapter().getCount() / 4 + ((hotGridView.getAdapter().getCount() % 4 > 0) ? 1 : 0);
        height += TDevice.dip2px(this, 38) * hotLineNumber;
        height += TDevice.dip2px(this, 8);
        height += TDevice.dip2px(this, 34);
        for (int i = 0; i < wholeTagModel.getData().getRecommend().size(); i++) {
            WholeTagModel.DataBean.RecommendBean recommendBean = wholeTagModel.getData().getRecommend().get(i);
            int tagsCount = recommendBean.getTags().size();
            int placeHolderNum = 0;
            int spanCount = layoutManager.getSpanCount();
            // Repeats addPlaceHolderTagToRecommendView's arithmetic, so the two must change
            // together or the height will not match the list.
            if (tagsCount < 6) {
                placeHolderNum = spanCount - 1 - tagsCount % (spanCount - 1);
            } else if (tagsCount > 6) {
                placeHolderNum = spanCount - (tagsCount - 6) % spanCount;
            }
            tagsCount = tagsCount + placeHolderNum;
            // A padded total of 6 gives two rows; 10 gives (10 - 6) / 4 + 2 = 3. Integer division
            // makes a total of 3 (two tags plus one placeholder) give -3 / 4 = 0, so still two
            // rows.
            if (tagsCount == 6) {
                height += TDevice.dip2px(this, 45) * 2;
            } else {
                int lineNum = (tagsCount - 6) / 4 + 2;
                height += TDevice.dip2px(this, 45) * lineNum;
            }
        }
        height += TDevice.dip2px(this, 30);
        // The cast requires recyclerView's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        lp.height = height;
        recyclerView.setLayoutParams(lp);
    }

    @OnClick({R.id.btn_delete_tag, R.id.btn_publish})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delete_tag:
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setMessage("确定删除标签？").setTitle("提示")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming empties the selected grid, restores the custom entry
                                // through addCustomTag, and unmarks every hot and recommended row.
                                dialog.dismiss();
                                selectTagAdapter.clear();
                                selectTagAdapter.addCustomTag();
                                changeAllHotAndRecommendTagState(0);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.btn_publish:
                // Publishing starts with the photo upload; submitData runs only after the upload
                // reports overall success.
                uploadPhoto();
                break;
            default:
                break;
        }
    }

    /**
     * Created during the activity's construction with the no-argument constructor, so it is bound
     * to the main looper; the upload callbacks therefore reach mPro and the views only through
     * these messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PHOTO_UPLOAD_FAIL:
                    mPro.dismiss();
                    AppContext.showToast("上传失败，请检查网络~");
                    break;
                case PHOTO_UPLOAD_PROGRESS:
                    // Shows the number of files uploaded so far against the total count of local
                    // photos.
                    mPro.setDialogText("已经上传了" + hasUploadCount + "张（总共" + photoList.size() + "张）");
                    break;
                case PHOTO_UPLOAD_SUCCESS:
                    submitData();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 上传图片的回调
     */
    private AliyunOss.UploadCallback photoUploadCallback = new AliyunOss.UploadCallback() {
        @Override
        public void onSuccess(String objectKey) {
            // Incremented once per file; the progress message reads this count later on the main
            // thread.
            hasUploadCount++;
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);
        }

        @Override
        public void onProgress(String objectKey, int byteCount, int totalSize) {

        }

        @Override
        public void onFailure(String objectKey, Exception e, String ossErrorMessage) {
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_FAIL);
        }

        @Override
        public void onSuccessAll(ArrayList<String> urllist) {
            // Adds the URLs, then triggers submitData, which builds the image list from
            // mObjectFiles rather than from these URLs.
            uploadPhotoList.addAll(urllist);
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_SUCCESS);
        }
    };


    /**
     * 上传图片
     */
    private void uploadPhoto() {
        // Resets the count and URL list, then posts a progress message at once, so the dialog
        // shows zero of N before any callback arrives.
        mPro.show();
        hasUploadCount = 0;
        uploadPhotoList.clear();
        mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);

        ArrayList<File> photoFiles = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            photoFiles.add(new File(photoList.get(i)));
        }
        // Uploads are keyed to the logged-in user's uuid. The returned handles are kept in
        // mObjectFiles for submitData.
        mObjectFiles = AliyunOss.getInstance().uploadObjectFiles(photoFiles, AppContext.getInstance().getLoginUser().getUser_uuid(), 2, "image/jpg", photoUploadCallback);

    }


    /**
     * 提交发布的数据
     */
    private void submitData() {
        mPro.setDialogText("发布中...");
        JsonArray arrayImages = new JsonArray();
        // The image array holds each handle's objectKey, in the order the photos were passed to
        // the upload.
        for (int i = 0; i < mObjectFiles.size(); i++) {
            arrayImages.add(mObjectFiles.get(i).objectKey);
        }
        JsonArray arrayTags = new JsonArray();
        for (int i = 0; i < selectTagAdapter.getChannnelLst().size(); i++) {
            // The 自定义 entry is skipped, and only the tag codes of the other entries are sent.
            if (!"自定义".equals(selectTagAdapter.getChannnelLst().get(i).getTag_name())) {
                arrayTags.add(selectTagAdapter.getChannnelLst().get(i).getTag_code());
            }
        }
        CircleModel.releaseCircle(arrayImages.toString(), etContent.getText().toString().trim(), arrayTags.toString(),
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        mPro.dismiss();
                        Result result = new Gson().fromJson(new String(responseBody), Result.class);
                        if (result.OK()) {
                            AppContext.showToast(result.getMsg());
                            // After the server's message is shown, setResult(RESULT_OK) and finish
                            // run 500 ms later, which tells the launcher the post succeeded.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 500L);
                        } else {
                            // On a non-OK result the activity stays open with its photos, text and
                            // tags, so publishing can be retried; that retry uploads all photos
                            // again.
                            AppContext.showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        mPro.dismiss();
                        AppContext.showToast("网络出错：" + statusCode);
                    }
                });

    }

    @Override
    public void onCommonTitleClick(View v) {
        switch (v.getId()) {
            // Only the left title icon is handled; it closes the screen with the same slide-out as
            // the back key.
            case R.id.iv_left_title:
                finish();
                overridePendingTransition(R.anim.noanim, R.anim.slide_out_to_bottom);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation with a slide-out to the bottom, matching the entry
        // animation.
        overridePendingTransition(R.anim.noanim, R.anim.slide_out_to_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and binds the annotated fields and click handlers through
        // PublishActivity$$ViewInjector.
        ButterKnife.inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page tracking is keyed by TAG and paired with the start call in onResume.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter updates only while the length is 100 or less; longer text leaves the
            // last value shown.
            if (s.length() <= 100) {
                tvEdittextCount.setText(s.length() + "/100");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    /**
     * Adds space_w on the left and right and space_h on the top and bottom of every item except
     * position 0, which is the header.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space_w;
        private int space_h;

        public SpaceItemDecoration(int space_w, int space_h) {
            this.space_w = space_w;
            this.space_h = space_h;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            //除第一个(header)外，每个格子四周都设置间距
            if (parent.getChildLayoutPosition(view) != 0) {
                outRect.top = space_h;
                outRect.bottom = space_h;
                outRect.left = space_w;
                outRect.right = space_w;
            }
        }
    }

    /**
     * Selects which editor the soft keyboard currently serves: the post body or the custom-tag
     * field.
     */
    public enum SoftInputType {
        CONTENT_EDIT, TAG_EDIT
    }
}
