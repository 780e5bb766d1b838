/*
 * Lets the user pick the tags of their circle. Tags already chosen sit in a draggable grid. A
 * hot-tag grid lives in the header of a four-column staggered RecyclerView, and recommended groups
 * (a title image, then tag cells, then invisible padding cells) fill the rest of that list.
 * initView binds the views, then initData reads the user's current tags from the intent and
 * getData loads the whole tag set, marking each hot or recommended tag whose name matches a user
 * tag as selected. Clicks in the three views move a tag into or out of the user grid and keep the
 * selected flag in the other lists in step by comparing tag names. The top-bar back view sends the
 * tag codes to the server and, only on success, broadcasts and stores the list, sets result 48 and
 * finishes.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.cms.model.TagModel;
import com.ZalteZa.Taomodle.cms.model.WholeTagModel;
import com.ZalteZa.Taomodle.cms.model.entity.CircleTag;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.extend.thirdpart.draggrid.DragAdapter;
import com.ZalteZa.Taomodle.extend.thirdpart.draggrid.DragGrid;
import com.ZalteZa.Taomodle.extend.thirdpart.draggrid.DragOtherAdapter;
import com.ZalteZa.Taomodle.extend.thirdpart.draggrid.DragOtherGrid;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles item clicks for both grids itself; clicks on the back view reach onClick through the
 * listener registered in initData.
 */
public class TagActivity extends BaseActivity
        implements AdapterView.OnItemClickListener {
    /**
     * Key under which a caller passes the user's current tags as a parcelable ArrayList of
     * CircleTag.
     */
    public static final String EXTRA = "extra_intent";
    public static String TAG = "TagActivity";
    private DragGrid userGridView; // 用户选择的频道
    private DragOtherGrid otherGridView; // 其它频道
    private LinearLayout backBtn;
    private TextView editBtn;
    private EmptyLayout errorLayout;
    DragAdapter userAdapter; // 用户频道对应的适配器，可以拖动
    DragOtherAdapter otherAdapter; // 已有的频道对应的适配器
    private RecyclerView tagGridview;
    private StaggeredGridLayoutManager mLayoutManager;
    private View header;

    ArrayList<CircleTag> otherTagList = new ArrayList<CircleTag>(); // 其它频道列表
    ArrayList<CircleTag> userTagList = new ArrayList<CircleTag>(); // 用户频道列表

    /**
     * While true, onItemClick returns before doing anything.
     */
    boolean isMove = false; // 是否在移动，为真时忽略点击

    @Override
    protected int getLayoutId() {
        return R.layout.index_activity_tab;
    }

    @Override
    public void initView() {
        AgentUtils.onEvent(this, "v3_add_tag");
        // Inflated without attaching to a parent; it holds the hot-tag grid and becomes position 0
        // of the recycler, so it must exist before getData builds the ItemAdapter.
        header = LayoutInflater.from(this).inflate(R.layout.widget_index_tag_header, tagGridview, false);

        tagGridview = (RecyclerView) findViewById(R.id.recycler);

        userGridView = (DragGrid) findViewById(R.id.userGridView);
        // The hot grid is looked up inside the header, not the activity layout, because the header
        // is shown only as the recycler's first row.
        otherGridView = (DragOtherGrid) header.findViewById(R.id.hot_grid_View);
        editBtn = (TextView) findViewById(R.id.top_tool);
        backBtn = (LinearLayout) findViewById(R.id.topview_back);
        ImageView backimg = (ImageView) findViewById(R.id.topview_back_img);
        backimg.setImageDrawable(getResources().getDrawable(R.drawable.btn_cancel));
        errorLayout = (EmptyLayout) findViewById(R.id.error_layout);

        // addPlaceHolderTagToRecommendView reads this count back from the layout manager, so
        // changing it changes the padding arithmetic too.
        int spanCount = 4;
        mLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        tagGridview.setLayoutManager(mLayoutManager);

    }

    private void getData() {
        // Built before the request starts, so userAdapter is already non-null when initData calls
        // setEditable right after getData returns; the response arrives later in the callback.
        userAdapter = new DragAdapter(TagActivity.this, userTagList);
        userGridView.setAdapter(userAdapter);

        WholeTagModel.wholeTag(new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // Parsed twice: first into the generic Result to check the status, then, only if
                // OK, into the full WholeTagModel.
                Result result = new Gson().fromJson(new String(bytes), Result.class);
                if (result.OK()) {
                    WholeTagModel wholeTagModel = new Gson().fromJson(new String(bytes), WholeTagModel.class);
                    List<CircleTag> hotTagList = wholeTagModel.getData().getHot().getTags();
                    // Matching is by name only, because the hot list and the user list hold
                    // different objects that share a selected state.
                    for (int i1 = 0; i1 < hotTagList.size(); i1++) {

                        if (userTagList != null && userTagList.size() > 0) {
                            for (int i2 = 0; i2 < userTagList.size(); i2++) {
                                if (userTagList.get(i2).getTag_name().equals(hotTagList.get(i1).getTag_name())) {
                                    hotTagList.get(i1).setSelected(1);
                                }
                            }
                        }
                    }
                    otherAdapter = new DragOtherAdapter(TagActivity.this, hotTagList);
                    otherGridView.setAdapter(otherAdapter);

                    // Flattened list for the recycler. For each recommend group it adds one
                    // RECOMMEND_IMAGE title entry, then one RECOMMEND_TAG entry per tag, then
                    // placeholders. For example, a group of 4 tags adds 1 + 4 + 2 entries.
                    ArrayList<CircleTag> tagArrayList = new ArrayList<>();
                    for (int k = 0; k < wholeTagModel.getData().getRecommend().size(); k++) {
                        WholeTagModel.DataBean.RecommendBean recommend = wholeTagModel.getData().getRecommend().get(k);
                        CircleTag circleTag = new CircleTag();
                        circleTag.setShowType(CircleTag.SHOW_TYPE.RECOMMEND_IMAGE);
                        circleTag.setImageUrl(recommend.getType_img());
                        tagArrayList.add(circleTag);
                        for (int k1 = 0; k1 < recommend.getTags().size(); k1++) {
                            CircleTag ct = new CircleTag();
                            ct.setTag_name(recommend.getTags().get(k1).getTag_name());
                            ct.setTag_code(recommend.getTags().get(k1).getTag_code());
                            // Starts unselected and is flipped to 1 below if a user tag carries
                            // the same name.
                            ct.setSelected(0);
                            ct.setShowType(CircleTag.SHOW_TYPE.RECOMMEND_TAG);

                            if (userTagList != null && userTagList.size() > 0) {
                                for (int j = 0; j < userTagList.size(); j++) {
                                    if (userTagList.get(j).getTag_name().equals(ct.getTag_name())) {
                                        ct.setSelected(1);
                                    }
                                }
                            }

                            tagArrayList.add(ct);
                        }

                        addPlaceHolderTagToRecommendView(recommend, tagArrayList);
                    }

                    // mAdapter stays null until the first successful load; both item-click
                    // handlers read it.
                    mAdapter = new ItemAdapter(header, tagArrayList);
                    mAdapter.setOnItemClickListener(new RecycleItemClickListener() {
                        @Override
                        public void onItemClick(View view, int postion) {
                            // Adapter positions count the header at 0, so the tag at position p is
                            // items[p - 1].
                            CircleTag tag1 = mAdapter.getItems().get(postion - 1);
                            if (tag1.getSelected() != 1) {
                                tag1.setSelected(1);
                                String tagname = tag1.getTag_name();
                                // Mirrors the selection into the hot grid so the same tag shows as
                                // chosen there; the loop stops at the first name match.
                                List<CircleTag> tagList = otherAdapter.getChannnelLst();
                                for (CircleTag hotTag : tagList) {
                                    if (hotTag.getTag_name().equals(tagname)) {
                                        hotTag.setSelected(1);
                                        otherAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }

                                // The recommend entry object itself is what joins the user grid.
                                userAdapter.addItem(tag1);
                                userAdapter.notifyDataSetChanged();
                                mAdapter.notifyDataSetChanged();

                            } else {
                                Toast.makeText(TagActivity.this, "已选", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    tagGridview.setAdapter(mAdapter);
                    // Passes 10 and 5 through TDevice.dip2px as the per-side horizontal and
                    // vertical gaps; see SpaceItemDecoration.
                    tagGridview.addItemDecoration(new SpaceItemDecoration(TDevice.dip2px(TagActivity.this, 10), TDevice.dip2px(TagActivity.this, 5)));
                } else {
                    // On a non-OK status only the server message is shown; the error layout was
                    // already hidden above, and no list is built.
                    AppContext.showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Shows the status code and switches to NETWORK_ERROR, whose click handler from
                // initData sets loading again and calls getData.
                AppContext.showToast("网络出错" + i);
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }

    /**
     * Appends RECOMMEND_PLACE_HOLDER entries after a group's tags; their number comes from the
     * group size and the layout manager's span count.
     */
    private void addPlaceHolderTagToRecommendView(WholeTagModel.DataBean.RecommendBean recommend, ArrayList<CircleTag> tagArrayList) {
        int spanCount = mLayoutManager.getSpanCount();
        int recommendSize = recommend.getTags().size();
        // 计算需要补齐的占位布局数量
        int placeHolderNum = 0;
        // Under 6 tags, the count is padded to a multiple of spanCount - 1. With 4 spans, 2 tags
        // give 3 - 2 = 1, 4 tags give 3 - 1 = 2, and 3 tags give 3 - 0 = 3, so an exact multiple
        // still adds three.
        if (recommendSize < 6) {
            placeHolderNum = spanCount - 1 - (recommendSize % (spanCount - 1));
        } else if (recommendSize > 6) {
            placeHolderNum = spanCount - (recommendSize - 6) % spanCount;
        }
        for (int i = 0; i < placeHolderNum; i++) {
            CircleTag tag = new CircleTag();
            tag.setTag_name("placeHolder");
            // The click handlers compare names only among RECOMMEND_TAG entries, so these entries
            // never match a user tag.
            tag.setShowType(CircleTag.SHOW_TYPE.RECOMMEND_PLACE_HOLDER);
            tagArrayList.add(tag);
        }
    }

    @Override
    public void initData() {
        backBtn.setVisibility(View.VISIBLE);
        // The back view goes to this.onClick, which submits the selection instead of closing at
        // once.
        backBtn.setOnClickListener(this);
        editBtn.setVisibility(View.GONE);

        otherGridView.setOnItemClickListener(this);
        userGridView.setOnItemClickListener(this);

        // Loading is shown until the request answers; tapping the layout later shows loading again
        // and refetches.
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });
        // Must run before getData, which builds userAdapter over userTagList and compares names
        // against it. Without the extra the list stays empty and nothing is preselected.
        if (this.getIntent().getParcelableArrayListExtra(EXTRA) != null) {
            userTagList = this.getIntent().getParcelableArrayListExtra(EXTRA);
        }
        getData();

        // Valid only because getData assigned userAdapter synchronously before its request went
        // out.
        userAdapter.setEditable(true);
        userAdapter.notifyDataSetChanged();
    }

    /**
     * Collects the codes of the user-grid tags, leaving out those of type 1, and posts them as a
     * JSON array string.
     */
    private void submitData() {
        JsonArray jsonArray = new JsonArray();
        final ArrayList<CircleTag> circleTags = (ArrayList<CircleTag>) userAdapter.getChannnelLst();
        if (circleTags != null && circleTags.size() > 0) {
            for (int i = 0; i < circleTags.size(); i++) {
                // Type 1 tags stay in circleTags, and so in the broadcast and the saved list, but
                // their codes are not sent.
                if (circleTags.get(i).getType() != 1) {
                    jsonArray.add(circleTags.get(i).getTag_code());
                }
            }
        }
        // An empty selection still sends the string "[]".
        TagModel.linkUserTag(jsonArray.toString(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Other screens subscribed on the default EventBus receive the full list,
                // including type 1 tags.
                EventBus.getDefault().post(new TagModel.TagEvent(circleTags));
                TagModel.saveCircleTagToDb(circleTags);
                // Result 48 and finish happen only here, so a failed request leaves the activity
                // open with the selection intact.
                setResult(48);
                finish();
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                AppContext.showToast("网络出错" + i);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the top-bar back view is handled; any other id falls through.
        switch (v.getId()) {
            case R.id.topview_back:
                submitData();
                break;
            default:
                break;
        }
    }

    /**
     * 点击ITEM选择或取消标签
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        if (isMove) {
            return;
        }
        switch (parent.getId()) {
            case R.id.userGridView:
                // getView returns a new ImageView whenever it does not throw, so the branch below
                // runs for each tap.
                final ImageView moveImageView = getView(view); // 创建一个同样的图片
                if (moveImageView != null) {
                    CircleTag tag = ((DragAdapter) parent.getAdapter()).getItem(position);
                    // Tags of type 1 are fixed: tapping them leaves everything unchanged.
                    if (tag.getType() != 1) {
                        String tagname = tag.getTag_name();
                        // Clears the selected mark of the same-named tag in the hot grid, then in
                        // the recommend list, so both show it as available again.
                        List<CircleTag> tagList = otherAdapter.getChannnelLst();
                        for (CircleTag myTag : tagList) {
                            if (myTag.getTag_name().equals(tagname)) {
                                myTag.setSelected(0);
                                otherAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        List<CircleTag> styleList = mAdapter.getItems();
                        for (CircleTag myTag : styleList) {
                            // Only RECOMMEND_TAG entries are compared, skipping title images and
                            // placeholders.
                            if (myTag.getShowType() == CircleTag.SHOW_TYPE.RECOMMEND_TAG && myTag.getTag_name().equals(tagname)) {
                                myTag.setSelected(0);
                                mAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        // setRemove records the position and remove() drops that item; the other
                        // two lists are updated first, while the tag name is still at hand.
                        userAdapter.setRemove(position);
                        userAdapter.remove();
                    }
                }
                break;
            case R.id.hot_grid_View:
ImageView moveImageView_ = getView(view);
                if (moveImageView_ != null) {
                    CircleTag tag = ((DragOtherAdapter) parent.getAdapter()).getItem(position);
                    // An already chosen hot tag is not added twice; the toast text means "already
                    // selected".
                    if (tag.getSelected() == 1) {
                        Toast.makeText(this, "已选", Toast.LENGTH_SHORT).show();
                    } else {
                        String tagname = tag.getTag_name();
                        // Marks the same-named recommend tag so both views agree before the hot
                        // tag object joins the user grid.
                        List<CircleTag> tagList = mAdapter.getItems();
                        for (CircleTag styleTag : tagList) {
                            if (styleTag.getShowType() == CircleTag.SHOW_TYPE.RECOMMEND_TAG && styleTag.getTag_name().equals(tagname)) {
                                styleTag.setSelected(1);
                                mAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        tag.setSelected(1);
                        userAdapter.addItem(tag);
                        userAdapter.notifyDataSetChanged();
                        otherAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 生成点击的Item的截图ImageView
     *
     * @param view
     * @return
     */
    private ImageView getView(View view) {
        // Clears any stale cache before enabling caching, so getDrawingCache renders the view as
        // it looks now.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        // Copies the bitmap, since the cached one belongs to the view and is dropped once caching
        // is disabled on the next line.
        Bitmap cache = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        ImageView iv = new ImageView(this);
        iv.setImageBitmap(cache);
        return iv;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng page tracking: the name must match the one passed to onPageStart in onResume, so
        // start and end are paired.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("TagActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("TagActivity");
    }

    /**
     * Adds equal padding on all four sides of every recycler item except position 0. Two
     * neighbouring cells are therefore 2 × space_w apart side by side and 2 × space_h apart
     * vertically: 20 and 10 in the units passed to TDevice.dip2px in getData.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space_w;
        private int space_h;

        public SpaceItemDecoration(int space_w, int space_h) {
            this.space_w = space_w;
            this.space_h = space_h;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildLayoutPosition(view);
            // The header gets no offsets, so it reaches both edges.
            if (pos != 0) {
                outRect.top = space_h;
                outRect.bottom = space_h;
                outRect.left = space_w;
                outRect.right = space_w;
            }
        }
    }


    private ItemAdapter mAdapter;

    private ArrayList<String> items = new ArrayList<>();

    /**
     * Position 0 is the header view, and every later position p maps to items[p - 1]; getItemCount
     * is items.size() + 1.
     */
    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.viewHolder> {

        final int VIEW_TYPE_HEADER = 0;
        final int VIEW_TYPE_TITEL = 1;
        final int VIEW_TYPE_CONTENT = 2;

        private ArrayList<CircleTag> items = new ArrayList<CircleTag>();
        private final View header;
        private RecycleItemClickListener mItemClickListener;

        public ItemAdapter(View header, ArrayList<CircleTag> items) {
            if (header == null) {
                throw new IllegalArgumentException("header may not be null");
            }
            this.items = items;
            this.header = header;
        }

        public boolean isHeader(int position) {
            //相对于总的item position
            return position == 0;
        }

        /**
         * Title images get their own layout; tags and placeholders share the content layout and
         * differ only in visibility at bind time.
         */
        @Override
        public int getItemViewType(int position) {
            //相对于总的item position
            int viewtype = 0;
            if (position == 0) {
                return VIEW_TYPE_HEADER;
            } else {
                CircleTag tag = items.get(position - 1);
                if (tag.getShowType() == CircleTag.SHOW_TYPE.RECOMMEND_IMAGE) {
                    viewtype = VIEW_TYPE_TITEL;
                } else {
                    viewtype = VIEW_TYPE_CONTENT;
                }
                return viewtype;
            }
        }

        @Override
        public viewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            //viewtype 可能有三种值

            //viewtype 0、1、2
            View view;
            switch (viewType) {
                case VIEW_TYPE_HEADER:
                    // Returns the single header view through the one-argument constructor, so this
                    // holder's fields stay null; onBindViewHolder skips position 0.
                    return new viewHolder(header);
                case VIEW_TYPE_TITEL:
                    view = LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.widget_index_tag_title, viewGroup, false);
                    break;
                case VIEW_TYPE_CONTENT:
                    view = LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.widget_index_tag_content, viewGroup, false);
                    break;
                // Unknown types fall back to the content layout.
                default:
                    view = LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.widget_index_tag_content, viewGroup, false);
                    break;
            }
            return new viewHolder(view, viewType);
        }

        @Override
        public void onBindViewHolder(viewHolder viewHolder, int i) {
            if (!isHeader(i)) {
                //相对于总的item position
                CircleTag tag = items.get(i - 1);
                // Placeholders are hidden with INVISIBLE so their cell keeps its size. The tag
                // branch sets VISIBLE again, because a recycled holder may have been a placeholder
                // before.
                if (tag.getShowType() == CircleTag.SHOW_TYPE.RECOMMEND_IMAGE) {
                    //标题图片
                    ImageLoader.getInstance().displayImage(tag.getImageUrl(), viewHolder.titleImg);
                } else if (tag.getShowType() == CircleTag.SHOW_TYPE.RECOMMEND_TAG) {
                    //点击选中一个tag
                    viewHolder.tagContent.setVisibility(View.VISIBLE);
                    viewHolder.tagContent.setText(tag.getTag_name());

                    // Selected tags are disabled, red and white-texted, since -1 is opaque white
                    // as an ARGB int. Unselected ones get back the background and colors captured
                    // when the holder was created.
                    if (tag.getSelected() == 1) {
                        viewHolder.tagContent.setEnabled(false);
                        viewHolder.tagContent.setBackgroundResource(R.drawable.cms_tag_red_bg);
                        viewHolder.tagContent.setTextColor(-1);//white
                    } else {
                        viewHolder.tagContent.setEnabled(true);
                        viewHolder.tagContent.setBackgroundDrawable(viewHolder.defaultBg);
                        viewHolder.tagContent.setTextColor(viewHolder.defaultTextColors);
                    }
                } else if (tag.getShowType() == CircleTag.SHOW_TYPE.RECOMMEND_PLACE_HOLDER) {
                    //占位布局
                    viewHolder.tagContent.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onViewAttachedToWindow(final viewHolder viewHolder) {
            super.onViewAttachedToWindow(viewHolder);
            ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
            // Only position 0, the header, is made to span all columns.
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams
                    && viewHolder.getLayoutPosition() == 0) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);//占屏幕一行
            }
        }

        @Override
        public int getItemCount() {
            //items 的数量为 recommend的tag
            //header 占一个位置
            return items.size() + 1;
        }

        class viewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener {
            public TextView tagContent;
            public ImageView titleImg;
            /**
             * Captured from the freshly inflated content layout, so a recycled, previously
             * selected cell can be restored to its original look.
             */
            public Drawable defaultBg;
            public ColorStateList defaultTextColors;
            private int viewType;


            public viewHolder(View itemView) {
                super(itemView);
            }

            viewHolder(View itemView, int viewType) {
                super(itemView);
                initView(itemView, viewType);
            }

            /**
             * @param view
             * @param viewType itemViewType
             */
            private void initView(View view, int viewType) {
                // Title cells register no click listener, so only content cells reach
                // mItemClickListener.
                if (viewType == VIEW_TYPE_TITEL) {
                    titleImg = (ImageView) view.findViewById(R.id.title_img);
                } else {
                    tagContent = (TextView) view.findViewById(R.id.tag_content);
                    defaultBg = tagContent.getBackground();
                    defaultTextColors = tagContent.getTextColors();
                    tagContent.setOnClickListener(this);
                }
            }


            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position passed on counts the header, which is why the listener in
                    // getData subtracts one.
                    mItemClickListener.onItemClick(v, getAdapterPosition());
                }
            }
        }

        public void setOnItemClickListener(RecycleItemClickListener listener) {
            this.mItemClickListener = listener;
        }

        public ArrayList<CircleTag> getItems() {
            return items;
        }

    }


    /**
     * Receives the adapter position, with the header at 0.
     */
    public interface RecycleItemClickListener {
        void onItemClick(View view, int postion);


    }
}
