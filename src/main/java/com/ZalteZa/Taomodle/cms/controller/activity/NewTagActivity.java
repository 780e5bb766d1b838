/*
 * Shows a tag-picking screen and returns the chosen tags' codes and names to the caller. It
 * fetches the full tag catalogue and flattens it into a typed list, which NewTagAdapter lays out
 * in a four-column staggered grid. A text box tied to the soft keyboard lets the user add custom
 * tags. Callers launch it with start or one of the two theme helpers, passing a NewTagParams of
 * resource ids through the intent, which getParams_2 reads back and caches. initView starts the
 * request, showRecyclerView builds the adapter, and the bottom bar, disabled in initData, collects
 * newTagAdapter.getTags() into the result when clicked.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.cms.controller.adapter.NewTagAdapter;
import com.ZalteZa.Taomodle.cms.model.CustomTagsModel;
import com.ZalteZa.Taomodle.cms.model.WholeTagModel;
import com.ZalteZa.Taomodle.cms.model.entity.CircleTag;
import com.ZalteZa.Taomodle.cms.model.entity.NewTag;
import com.ZalteZa.Taomodle.cms.model.entity.NewTagParams;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.SoftKeyboardUtil;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.faceorder.controller.activity.ProductTagActivity;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class NewTagActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {

    private static final String KEY_MAIN = "MAIN";
    private static final String KEY_UP_BG = "UP_BG";
    private static final String KEY_DOWN_BG = "DOWN_BG";
    private static final String KEY_DEFAULT_BG = "DEFAULT_BG";

    /**
     * Intent extra key under which start stores the NewTagParams and getParams_2 reads it back.
     */
    private static final String KEY_PARAMS = "PARAMS";

    @InjectView(R.id.topview_back_img)
    ImageView topviewBackImg;
    @InjectView(R.id.topview_back)
    LinearLayout topviewBack;
    @InjectView(R.id.topview_title)
    TextView topviewTitle;
    @InjectView(R.id.top_tool)
    TextView topTool;
    @InjectView(R.id.setting)
    ImageView setting;
    @InjectView(R.id.nav)
    FrameLayout nav;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    @InjectView(R.id.common_bottom_bar)
    CommonBottomBar commonBottomBar;
    @InjectView(R.id.tag_other_et)
    EditText tagOtherEt;
    @InjectView(R.id.tag_ll)
    View tagLL;
    private NewTagParams tag;
    /**
     * These are parallel result lists: index i of productName and index i of productCode come from
     * the same selected tag. Both are cleared and refilled on each bottom-bar click.
     */
    private ArrayList<String> productName = new ArrayList<>();
    private ArrayList<String> productCode = new ArrayList<>();
    NewTagAdapter newTagAdapter;
    /**
     * The default, CONTENT_EDIT, makes the editor listener and the keyboard observer do nothing.
     * Only TAG_EDIT enables custom-tag entry, and the field is public so code outside this class
     * can switch it.
     */
    public ProductTagActivity.SoftInputType inputType = ProductTagActivity.SoftInputType.CONTENT_EDIT;//判断输入类型，查询或者添加标签

    /**
     * @param context 上下文
     */

    public static void startTheme1(Activity context, int requestCode) {
        // Every value set here is a resource id, not a colour or bitmap. Of these, this file
        // itself reads only the commit-button backgrounds: the DOWN id while the bar is enabled
        // and the UP id while it is disabled.
        NewTagParams newTagParams = new NewTagParams();
        // a.主标题
        newTagParams.setTitle("产品标签");

        // b.已选标签
        // 已选标签文字颜色
        newTagParams.setCheckFontUP(R.color.zbw_red_main);
        newTagParams.setCheckFontDown(R.color.zbw_red_main);
        // 已选标签文字背景
        newTagParams.setCheckBackgoundUP(R.drawable.new_tag_backgourp_up3);
        newTagParams.setCheckBackgroundDown(R.drawable.new_tag_backgourp_up3);

        // c.热门标签
        // 热门标签文字颜色
        newTagParams.setHotFontUP(R.color.black);
        newTagParams.setHotFontDown(R.color.common_gray_bg);
        // 热门标签文字背景
        newTagParams.setHotBackgroundUP(R.drawable.new_tag_backgourp_up1);
        newTagParams.setHotBackgroundDown(R.drawable.new_tag_backgourp_down1);

        // d.推荐标签
        // 推荐标签文字颜色
        newTagParams.setRecommendFontUP(R.color.black);
        newTagParams.setRecommendFontDown(R.color.common_gray_bg);
        // 推荐标签文字背景
        newTagParams.setRecommendBackgoundUP(R.drawable.new_tag_backgourp_up1);
        newTagParams.setRecommendBackgoundDown(R.drawable.new_tag_backgourp_down1);

        // e.提交按钮
        // 提交按钮文字颜色
        newTagParams.setCommitButtonFontUP(R.color.white);
        newTagParams.setCommitButtonFontDown(R.color.white);
        // 提交按钮背景颜色
        newTagParams.setCommitButtonBackgoundUP(R.color.zbw_red_main2);
        newTagParams.setCommitButtonBackgoundDown(R.color.zbw_red_main);
        start(context, newTagParams, requestCode);
    }

    /**
     * @param context 上下文
     */
    public static void startTheme2(Activity context, int requestCode) {
        // Same settings as startTheme1, except for the selected-tag colours and drawable, the hot
        // and recommend DOWN drawables, and the commit-button background colours.
        NewTagParams newTagParams = new NewTagParams();
        // a.主标题
        newTagParams.setTitle("产品标签");

        // b.已选标签
        // 已选标签文字颜色
        newTagParams.setCheckFontUP(R.color.face_color);
        newTagParams.setCheckFontDown(R.color.face_color);
        // 已选标签文字背景
        newTagParams.setCheckBackgoundUP(R.drawable.new_tag_backgourp_up2);
        newTagParams.setCheckBackgroundDown(R.drawable.new_tag_backgourp_up2);

        // c.热门标签
        // 热门标签文字颜色
        newTagParams.setHotFontUP(R.color.black);
        newTagParams.setHotFontDown(R.color.common_gray_bg);
        // 热门标签文字背景
        newTagParams.setHotBackgroundUP(R.drawable.new_tag_backgourp_up1);
        newTagParams.setHotBackgroundDown(R.drawable.new_tag_backgourp_down2);

        // d.推荐标签
        // 推荐标签文字颜色
        newTagParams.setRecommendFontUP(R.color.black);
        newTagParams.setRecommendFontDown(R.color.common_gray_bg);
        // 推荐标签文字背景
        newTagParams.setRecommendBackgoundUP(R.drawable.new_tag_backgourp_up1);
        newTagParams.setRecommendBackgoundDown(R.drawable.new_tag_backgourp_down2);

        // e.提交按钮
        // 提交按钮文字颜色
        newTagParams.setCommitButtonFontUP(R.color.white);
        newTagParams.setCommitButtonFontDown(R.color.white);
        // 提交按钮背景颜色
        newTagParams.setCommitButtonBackgoundUP(R.color.face_color2);
        newTagParams.setCommitButtonBackgoundDown(R.color.face_color);
        start(context, newTagParams, requestCode);
    }

    /**
     * Handles the reply to a custom-tag submission made from the keyboard's Done action. On
     * success it appends a new tag to the adapter, using the server-assigned code and the text
     * still in the box.
     */
    private AsyncHttpResponseHandler setCustomTagsHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The body is parsed twice: first as the generic Result to check its status, then as
            // CustomTagsModel to get the returned tag code.
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                CustomTagsModel customTagsModel = new Gson().fromJson(new String(responseBody), CustomTagsModel.class);
                String code = customTagsModel.getData().getTag_code();
                // The name is taken from the edit box when the response arrives, not from the
                // string that was sent, and the box is cleared only after it has been read.
                String name = tagOtherEt.getText().toString().trim();
                // Type 2 is the same one newTagContent uses for the "other" entry, so a user-made
                // tag is created with that entry's kind.
                NewTag tag = NewTag.newInstance(2, code, name);
                newTagAdapter.putTag(tag);
                tagOtherEt.setText("");
                newTagAdapter.notifyItemInserted(newTagAdapter.getTagsSize() + 1);
            } else {
                AppContext.showToast(result.getMsg());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Only the HTTP status code is shown; the typed text stays in the box, so the user can
            // submit it again.
            AppContext.showToast("网络出错：" + statusCode);
        }
    };

    /**
     * 打开
     *
     * @param context 上下文
     * @param tag     入参
     */
    public static void start(Activity context, NewTagParams tag, int requestCode) {
        // The activity is started for a result so that the caller receives, under requestCode, the
        // tag lists set in onCommonBottomBarClick.
        Intent starter = new Intent(context, NewTagActivity.class);
        starter.putExtra(KEY_PARAMS, tag);
        context.startActivityForResult(starter, requestCode);
    }

    public NewTagParams getParams_2() {
        // Reads the extra once and caches it. If the launching intent carried no KEY_PARAMS extra,
        // tag stays null, the read is repeated on every call, and null is returned.
        if (tag == null) {
            tag = (NewTagParams) getIntent().getSerializableExtra(KEY_PARAMS);
        }
        return tag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_tag;
    }

    @Override
    public void initView() {
        // 加载中
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the error layout re-runs the same request, and a successful reply then replaces
        // the adapter.
        errorLayout.setOnLayoutClickListener(view -> postTagList());
        postTagList();
        initKeyboard();//初始化键盘监听，用于自定义标签输入
    }

    /**
     * 监听键盘上的完成按钮及键盘的显示与隐藏
     */
    public void initKeyboard() {
        // Returns true only when a tag was submitted, so other editor actions and empty or
        // whitespace-only input fall through to the default handling.
        tagOtherEt.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (inputType == ProductTagActivity.SoftInputType.TAG_EDIT) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(tagOtherEt.getText().toString().trim())) {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden before the request goes out, which also triggers
                        // the observer's hidden branch below.
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        // The trimmed text is sent, and the box stays filled until
                        // setCustomTagsHandler reports success.
                        CustomTagsModel.setCustomTags(tagOtherEt.getText().toString().trim(), setCustomTagsHandler);
                        handled = true;
                    }
                }
            }
            return handled;
        });
        // Keeps the custom-tag row in step with the keyboard, but only while inputType is
        // TAG_EDIT.
        SoftKeyboardUtil.observeSoftKeyboard(this, (softKeybardHeight, visible) -> {
            if (inputType == ProductTagActivity.SoftInputType.TAG_EDIT) {//自定义标签输入框随键盘显示与隐藏
                if (visible) {//显示
                    tagLL.setVisibility(View.VISIBLE);
                    tagOtherEt.setFocusable(true);
                    tagOtherEt.setFocusableInTouchMode(true);
                    tagOtherEt.requestFocus();
                    tagOtherEt.findFocus();
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tagOtherEt.getLayoutParams();
                    // The bottom margin equals the reported keyboard height, so an 800-pixel
                    // keyboard gives an 800-pixel margin and lifts the box above it.
                    lp.setMargins(0, 0, 0, softKeybardHeight);
                    tagOtherEt.setLayoutParams(lp);
                } else {
                    tagLL.setVisibility(View.GONE);
                    // Hiding turns off focusability, and the visible branch turns it back on
                    // before requesting focus.
                    tagOtherEt.setFocusable(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Starts with the commit bar inert: its listener is removed and the UP background is
        // shown.
        setCommonBottonEnabled(false);
        topviewTitle.setText(getParams_2().getTitle());
    }

    @OnClick({R.id.topview_back_img})
    @Override
    public void onClick(View view) {
        // Only the back image is bound to this handler, so any other id reaches default and is
        // ignored.
        switch (view.getId()) {
            case R.id.topview_back_img:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 底部设置提交按钮状态
     */
    public void setCommonBottonEnabled(boolean enabled) {
        if (enabled) {
            // 按下样式
            commonBottomBar.setBackgroundResource(getParams_2().getCommitButtonBackgoundDown());
            // Registering this activity is what makes the bar clickable; while the listener is
            // null, onCommonBottomBarClick is never reached.
            commonBottomBar.setOnCommonBottomBarClick(this);
        } else {
            // 正常样式
            commonBottomBar.setBackgroundResource(getParams_2().getCommitButtonBackgoundUP());
            commonBottomBar.setOnCommonBottomBarClick(null);
        }
    }

    public EditText getTagOtherEt() {
        return tagOtherEt;
    }

    /**
     * 接口请求全量标签
     */
    public void postTagList() {
        WholeTagModel.wholeTag(new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // isDestroy covers replies that arrive after the activity is gone, so no view is
                // touched then.
                if (!isDestroy) {
                    Result result = Result.newInstance(responseBody);
                    if (result.OK()) {
                        // 隐藏
                        errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        WholeTagModel wholeTagModel = new Gson().fromJson(new String(responseBody), WholeTagModel.class);
                        showRecyclerView(wholeTagModel);
                    } else {
                        AppContext.showToast(result.getMsg());
                        // 网络错误
                        errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (!isDestroy) {
                    errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        });
    }

    /**
     * 显示recycleView列表
     */
    public void showRecyclerView(WholeTagModel tags) {
        // A new adapter is made on every successful load and assigned before the empty check. As a
        // result, onCommonBottomBarClick sees a non-null adapter even when nothing is built.
        newTagAdapter = new NewTagAdapter();
        newTagAdapter.setNewTagParams(getParams_2());
        List<NewTag> list = conversion2NewTag(tags);
        // conversion2NewTag returns null only for a null model and otherwise returns at least
        // seven fixed entries, so this exit is taken only on null.
        if (list == null || list.isEmpty()) {
            return;
        }
        // setSpanCount(4) sets the number of grid columns, and the chain ends in build, which
        // attaches the list to recyclerView.
        newTagAdapter.setContext(this)
                .setStaggeredGridLayoutManager()
                .setRecyclerView(recyclerView)
                .setSpanCount(4)
                .setList(list)
                .build();
    }

    /**
     * Flattens the model into display order. For example, two hot tags and one recommend group of
     * three tags give five header entries, two hot items, two more headers, then a newline, the
     * group image and three items: 14 entries in all.
     */
    private List<NewTag> conversion2NewTag(WholeTagModel tags) {
        if (tags == null) {
            return null;
        }
        WholeTagModel.DataBean.HotBean hotList = tags.getData().getHot();
        List<WholeTagModel.DataBean.RecommendBean> recommendList = tags.getData().getRecommend();
        List<NewTag> list = new ArrayList<>();
        // 0. 分割线
        list.add(newTagLine());
        // 1. 标签
        list.add(newTagTitle());
        // 2.标签内容
        list.add(newTagContent("other", "自定义"));
        // 0. 分割线
        list.add(newTagLine());
        // 3. 热门标签
        list.add(newTagHotTitle());
        // 4. 热门标签内容
        list.addAll(getHotNewTag(hotList.getTags()));
        // 0. 分割线
        list.add(newTagLine());
        // 5. 搭配标签
        list.add(newTagRecommendTitle());
        // 6. 搭配标签内容
        list.addAll(getRecommendTag(recommendList));
        return list;
    }

    private List<NewTag> getHotNewTag(List<CircleTag> tags) {
        // Returns an empty list rather than null, so addAll in conversion2NewTag also works when
        // there are no hot tags.
        if (tags == null || tags.isEmpty()) {
            return new ArrayList<>();
        }
        List<NewTag> list = new ArrayList<>();
        // 4. 热门标签内容
        for (CircleTag tag : tags) {
            // Tag codes are converted with String.valueOf to match NewTag's string id.
            list.add(newTagHotContent(String.valueOf(tag.getTag_code()), tag.getTag_name()));
        }
        return list;
    }

    private List<NewTag> getRecommendTag(List<WholeTagModel.DataBean.RecommendBean> tags) {
        if (tags == null || tags.isEmpty()) {
            return new ArrayList<>();
        }
        List<NewTag> list = new ArrayList<>();
        for (WholeTagModel.DataBean.RecommendBean tag : tags) {
            // 6. 搭配标签内容
            // 换行
            list.add(newTagNewLine());
            list.add(newTagRecommendContent(tag.getType_img()));
            for (CircleTag ct : tag.getTags()) {
                list.add(newTagRecommendContent(String.valueOf(ct.getTag_code()), ct.getTag_name()));
            }
        }
        return list;
    }

    /**
     * 公共换行
     */
    private NewTag newTagNewLine() {
        return NewTag.newInstance(8);
    }

    /**
     * 公共分割
     */
    private NewTag newTagLine() {
        return NewTag.newInstance(0);
    }

    /**
     * 标签
     */
    private NewTag newTagTitle() {
        return NewTag.newInstance(1, "tag", "标签");
    }

    /**
     * 标签-内容
     */
    private NewTag newTagContent(String id, String name) {
        return NewTag.newInstance(2, id, name);
    }

    /**
     * 热门标签
     */
    private NewTag newTagHotTitle() {
        return NewTag.newInstance(3, "hot", "热门标签");
    }

    /**
     * 热门标签-内容
     */
    private NewTag newTagHotContent(String id, String name) {
        return NewTag.newInstance(4, id, name);
    }

    /**
     * 搭配标签
     */
    private NewTag newTagRecommendTitle() {
        return NewTag.newInstance(5, "recommend", "搭配标签");
    }

    /**
     * 搭配标签-内容
     */
    private NewTag newTagRecommendContent(String id, String name) {
        return NewTag.newInstance(7, id, name);
    }

    /**
     * 搭配标签-分组图片
     */
    private NewTag newTagRecommendContent(String url) {
        // The overload is chosen by argument count: a single String builds an image entry that
        // holds only a URL, while two Strings build a named tag entry.
        NewTag tag = NewTag.newInstance(6);
        tag.setTagContentUrl(url);
        return tag;
    }

    /**
     * 底部的点击事件
     */
    @Override
    public void onCommonBottomBarClick(View view) {
        if(newTagAdapter==null){
            return;
        }
        // Both lists are cleared first, so repeated clicks do not append to earlier results.
        productCode.clear();
        productName.clear();
        List<NewTag> tags = newTagAdapter.getTags();
        for (NewTag tag : tags) {
            productName.add(tag.getName());
            productCode.add(tag.getCode());
        }
        Intent intent = new Intent();
        // Both extras are ArrayList<String> in matching order, and the caller must read them under
        // these exact keys.
        intent.putExtra("productCategeryCode", productCode);
        intent.putExtra("productCategery", productName);
        // RESULT_OK followed by finish hands the lists to the caller's onActivityResult for the
        // requestCode given to start.
        setResult(RESULT_OK, intent);
        finish();
    }
}
