/*
 * Lets the user choose product category tags. Hot and recommended tags are fetched from the server
 * and shown in a four-column staggered RecyclerView, the hot ones in a grid inside its header and
 * the recommended ones as groups padded to full rows. Picks go into a draggable selected grid that
 * also keeps a "自定义" entry for typing a custom tag, which is saved on the server before it is
 * added. Adding or removing a pick flips its selected flag, by name, in the hot and recommend
 * lists. Confirming in the bottom bar returns the chosen names and codes as result extras and
 * finishes.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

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
import butterknife.OnClick;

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

public class ProductTagActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick, AdapterView.OnItemClickListener {

	@InjectView(R.id.error_layout)
	EmptyLayout errorLayout;

	@InjectView(R.id.et_tag)
	EditText etTag;

	/**
	 * Used only when fromType is "place_order"; because the field is static, a setMaxTagNum call
	 * changes it for every instance of this activity.
	 */
	private static int MAX_TAG_NUM = 4;

	/**
	 * The limit is compared with the selected adapter's count, and the toast in
	 * addTagToSelectTagView reports one less as the number that can be added. fromType is null
	 * until initData runs, so the limit is 2 until then.
	 */
	public int getMaxTagNum() {
		return "place_order".equals(fromType) ? MAX_TAG_NUM : 2;
	}

	public static void setMaxTagNum(int maxNum) {
		MAX_TAG_NUM = maxNum;
	}

	private View recycleViewHeader;
	private DragOtherGrid hotGridView;

	@InjectView(R.id.select_grid_view)
	DragGrid selectGridView;

	private String fromType;

	@InjectView(R.id.product_tag_title)
	CommonTitle productTagTitle;

	@InjectView(R.id.view_line)
	View viewLine;

	@InjectView(R.id.btn_delete_tag)
	ImageView btnDeleteTag;

	@InjectView(R.id.recycler_view)
	RecyclerView recyclerView;

	@InjectView(R.id.sv_product_tag)
	ScrollView svProductTag;

	@InjectView(R.id.category_bottombar)
	CommonBottomBar categoryBottombar;

	private DragAdapter selectTagAdapter;
	private PublishTagAdapter recycleViewAdapter;
	private DragOtherAdapter hotAdapter;

	private StaggeredGridLayoutManager layoutManager;

	private ArrayList<ObjectFile> mObjectFiles;
	private ArrayList<String> photoList;

	/**
	 * Starts as CONTENT_EDIT; only in TAG_EDIT do the editor action and the keyboard observer act
	 * on etTag, and only tapping the custom entry switches to it.
	 */
	private SoftInputType inputType = SoftInputType.CONTENT_EDIT;

	@Override
	@OnClick({R.id.btn_delete_tag})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_delete_tag:
				// Removes the second-to-last entry of the selected list. With [A, B, 自定义] the size
				// is 3, pos is 1, and B is removed. A list of one entry is left unchanged.
				DragAdapter selectedTagAdapter = (DragAdapter) selectGridView.getAdapter();
				if (selectedTagAdapter.getTagList() != null && selectedTagAdapter.getTagList().size() > 1) {
					List<CircleTag> tagList = ((DragAdapter) selectGridView.getAdapter()).getTagList();
					int pos = tagList.size() - 2;
					clearTagFromSelectView2(selectedTagAdapter.getItem(pos), pos);
				}
				break;
			default:
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @InjectView fields and the @OnClick handler through the generated injector.
		ButterKnife.inject(this);
	}

	@Override
	public void onCommonTitleClick(View view) {
		switch (view.getId()) {
			case R.id.iv_left_title:
				finish();
				break;
		}
	}

	@Override
	protected boolean hasActionBar() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.order_product_tag_layout;
	}

	@Override
	public void initView() {
		// The keyboard stays hidden on entry; it opens only when the custom entry is tapped.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		categoryBottombar.setOnCommonBottomBarClick(this);
		productTagTitle.setOnCommonTitleClick(this);
		categoryBottombar.setSelected(true);
		// Creates the layout manager and the header hot grid, which setDataToHotTagView and
		// setRecyclerViewHeight read once data arrives.
		initTagView();
		initSelectTagView();
		initSoftKeybordView();
	}

	@Override
	public void initData() {
		// fromType sets the tag limit in getMaxTagNum; it stays null, giving a limit of 2, if the
		// caller sends no such extra.
		fromType = getIntent().getStringExtra("fromType");
		errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		getData();
		// Tapping the error or no-data layout shows the loading state again and repeats the
		// request.
		errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				getData();
			}
		});
	}

	private AsyncHttpResponseHandler wholeTagHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int i, Header[] headers, byte[] bytes) {
			errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
			// The body is parsed twice: first as a bare Result to read the status, then, if it is
			// OK, as the full WholeTagModel.
			Result<?> result = new Gson().fromJson(new String(bytes), Result.class);
			if (result.OK()) {
				WholeTagModel wholeTagModel = new Gson().fromJson(new String(bytes), WholeTagModel.class);
				// Hot tags must be set first, because setRecyclerViewHeight, reached from the
				// recommend step, counts rows from the hot grid's adapter.
				setDataToHotTagView(wholeTagModel);
				setDataToRecommendTagView(wholeTagModel);
			} else {
				AppContext.showToast(result.getMsg());
				errorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
			}
			// Checked whether or not the result was OK: code -9 clears the stored login and shows
			// the token-loss dialog.
			if (result.getCode() == -9) {
				AppContext.getInstance().cleanLoginInfo();
				DialogHelp.getTokenLossDialog(mContext).show();
			}
		}

		@Override
		public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
			errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
		}
	};

	private void getData() {
		WholeTagModel.wholeTag(wholeTagHandler);
	}

	private void setDataToHotTagView(WholeTagModel wholeTagModel) {
		List<CircleTag> hotTagList = wholeTagModel.getData().getHot().getTags();
		hotAdapter = new DragOtherAdapter(this, hotTagList);
		hotGridView.setAdapter(hotAdapter);
	}

	private void setDataToRecommendTagView(WholeTagModel wholeTagModel) {
		// Flattens the recommend groups into one list. For each group it adds an image item, then
		// the group's tags as unselected RECOMMEND_TAG items, then placeholders that pad the group
		// to full rows.
		ArrayList<CircleTag> tagArrayList = new ArrayList<>();
		CircleTag ct;
		WholeTagModel.DataBean.RecommendBean recommend;
		for (int k = 0; k < wholeTagModel.getData().getRecommend().size(); k++) {
			recommend = wholeTagModel.getData().getRecommend().get(k);
			ct = new CircleTag();
			ct.setShowType(CircleTag.SHOW_TYPE.RECOMMEND_IMAGE);
			ct.setImageUrl(recommend.getType_img());
			tagArrayList.add(ct);
			for (int i = 0; i < recommend.getTags().size(); i++) {
				ct = new CircleTag();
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
				// The adapter counts the header as position 0, so postion - 1 is the clicked entry
				// in getItems().
				addTagToSelectTagView(recycleViewAdapter.getItems().get(postion - 1));
			}
		});
		recyclerView.setAdapter(recycleViewAdapter);
		// Adds 10dp sideways and 5dp vertically on each side of every item except the header.
		recyclerView.addItemDecoration(new SpaceItemDecoration(TDevice.dip2px(this, 10), TDevice.dip2px(this, 5)));
		setRecyclerViewHeight(wholeTagModel);
	}

	private void setRecyclerViewHeight(WholeTagModel wholeTagModel) {
		// Sets a fixed pixel height built from the data: 34dp, plus 38dp per hot row, plus 8dp,
		// plus 34dp, plus 45dp per recommend row, plus a final 30dp.
		int height = 0;
		//热门文字
		height += TDevice.dip2px(this, 34);
		//热门的高度
		int hotLineNumber = hotGridView.getAdapter().getCount() / 4 + ((hotGridView.getAdapter().getCount() % 4 > 0) ? 1 : 0);
		// Hot tags sit in rows of four, rounded up: 9 hot tags give 2 + 1 = 3 rows, or 114dp.
		height += TDevice.dip2px(this, 38) * hotLineNumber;
		//分割线的高度
		height += TDevice.dip2px(this, 8);
		//推荐的标题
		height += TDevice.dip2px(this, 34);
		//推荐的高度
		for (int i = 0; i < wholeTagModel.getData().getRecommend().size(); i++) {
			WholeTagModel.DataBean.RecommendBean recommendBean = wholeTagModel.getData().getRecommend().get(i);
			//计算补位后的个数
			int tagsCount = recommendBean.getTags().size();
			int placeHolderNum = 0;
			int spanCount = layoutManager.getSpanCount();
			// Must match addPlaceHolderTagToRecommendView so the height fits the padded count. The
			// first six slots form two rows of spanCount - 1 cells and later slots form rows of
			// spanCount cells. So 4 tags get 2 placeholders, making 6 slots and two rows; 9 tags
			// get 1, making 10 slots and (10 - 6) / 4 + 2 = 3 rows.
			if (tagsCount < 6) {
				placeHolderNum = spanCount - 1 - tagsCount % (spanCount - 1);
			} else if (tagsCount > 6) {
				placeHolderNum = spanCount - (tagsCount - 6) % spanCount;
			}
			tagsCount += placeHolderNum;
			if (tagsCount == 6){
				height += TDevice.dip2px(this, 45) * 2;
			}else {
				int lineNum = (tagsCount - 6) / 4 + 2;
				height += TDevice.dip2px(this, 45) * lineNum;
			}
		}
		height += TDevice.dip2px(this, 30);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
		lp.height = height;
		recyclerView.setLayoutParams(lp);
	}

	private void addPlaceHolderTagToRecommendView(WholeTagModel.DataBean.RecommendBean recommend, ArrayList<CircleTag> tagArrayList) {
		int spanCount = layoutManager.getSpanCount();
		int recommendSize = recommend.getTags().size();
		int placeHolderNum = 0;
		if (recommendSize < 6) {
			// With spanCount 4, fewer than six tags are padded to a multiple of 3: 3 tags get 3 -
			// 3 % 3 = 3 placeholders. Exactly six tags get none. More than six get 4 - (n - 6) %
			// 4, so 10 tags gain 4.
			placeHolderNum = spanCount - 1 - recommendSize % (spanCount - 1);
		} else if (recommendSize > 6) {
			placeHolderNum = spanCount - (recommendSize - 6) % spanCount;
		}
		for (int i = 0; i < placeHolderNum; i++) {
			CircleTag tag = new CircleTag();
			// Placeholders get a fixed name and their own show type; changeHotAndRecommendTagState
			// matches only RECOMMEND_TAG items, so it never selects them.
			tag.setTag_name("placeHolder");
			tag.setShowType(CircleTag.SHOW_TYPE.RECOMMEND_PLACE_HOLDER);
			tagArrayList.add(tag);
		}
	}

	/**
	 * Parallel lists: codeList.get(i) belongs to nameList.get(i). Both are created as ArrayList,
	 * so the casts for the Intent extras hold.
	 */
	private List<String> codeList = new ArrayList<>();
	private List<String> nameList = new ArrayList<>();

	@Override
	public void onCommonBottomBarClick(View view) {
		switch (view.getId()) {
			case R.id.rl_common_title:
				if (checkSelectTag()) {
					// Cleared first so that a repeated confirm does not return duplicates.
					codeList.clear();
					nameList.clear();
					for (int i = 0; i < selectTagAdapter.getChannnelLst().size(); i++) {
						// The custom entry is not a category, so it is left out of the result.
						if (!"自定义".equals(selectTagAdapter.getChannnelLst().get(i).getTag_name())) {
							codeList.add(selectTagAdapter.getChannnelLst().get(i).getTag_code());
							nameList.add(selectTagAdapter.getChannnelLst().get(i).getTag_name());
						}
					}
					Intent intent = new Intent();
					intent.putStringArrayListExtra("productCategery", (ArrayList<String>) nameList);
					intent.putStringArrayListExtra("productCategeryCode", (ArrayList<String>) codeList);
					setResult(RESULT_OK, intent);
					finish();
				}
				break;
		}
	}

	private boolean checkSelectTag() {
		boolean valid = true;
		// At least two entries are required, because the custom entry, which
		// onCommonBottomBarClick drops, is one of them.
		if (selectTagAdapter.getChannnelLst() == null || selectTagAdapter.getChannnelLst().size() <= 1) {
			AppContext.showToast("必须选择一个产品类别！");
			valid = false;
		}
		return valid;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng page tracking: the name passed to onPageEnd must match the one passed to
		// onPageStart in onResume.
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("ProductTagActivity");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("ProductTagActivity");
	}

	private void initSelectTagView() {
		selectTagAdapter = new DragAdapter(this);
		selectGridView.setAdapter(selectTagAdapter);
		selectGridView.setOnItemClickListener(this);
		// The selected grid starts with only the custom entry, which the user taps to type a tag.
		selectTagAdapter.addCustomTag();
	}

	private void initSoftKeybordView() {
		etTag.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// Acts only in TAG_EDIT, on the Done action, with non-blank text; in any other
				// case it returns false so the default editor handling runs.
				if (inputType == SoftInputType.TAG_EDIT && actionId == EditorInfo.IME_ACTION_DONE &&
						!TextUtils.isEmpty(etTag.getText().toString().trim())) {
					InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
					}
					// The tag is added only when the server answers. setCustomTagsHandler reads
					// etTag again for the name, so the text must stay in the field until then.
					CustomTagsModel.setCustomTags(etTag.getText().toString().trim(), setCustomTagsHandler);
					handled = true;
				}
				return handled;
			}
		});

		SoftKeyboardUtil.observeSoftKeyboard(this, new SoftKeyboardUtil.OnSoftKeyboardChangeListener() {
			@Override
			public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
				// In TAG_EDIT the field floats above the keyboard, using the keyboard's height as
				// its bottom margin, and is hidden again when the keyboard closes.
				if (inputType == SoftInputType.TAG_EDIT) {
					if (visible) {
						etTag.setVisibility(View.VISIBLE);
						etTag.setFocusable(true);
						etTag.setFocusableInTouchMode(true);
						etTag.requestFocus();
						etTag.findFocus();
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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
			case R.id.select_grid_view://删除选择的产品类别
				// Tapping a selected tag removes it; tapping the custom entry opens the keyboard
				// instead.
				clearTagFromSelectView(((DragAdapter) parent.getAdapter()).getItem(position), position);
				break;
			case R.id.hot_grid_View://精选部分
				addTagToSelectTagView(((DragOtherAdapter) parent.getAdapter()).getItem(position));
				break;
			default:

		}
	}


	public enum SoftInputType {
		CONTENT_EDIT, TAG_EDIT
	}


	private void clearTagFromSelectView(CircleTag tag, int i) {
		// The custom entry switches to TAG_EDIT and toggles the keyboard, and the keyboard
		// observer then shows etTag.
		if (tag.getTag_name().equals("自定义")) {
			inputType = SoftInputType.TAG_EDIT;
			InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		} else {
			// Clears the tag's selected flag, by name, in the hot and recommend lists before
			// removing position i through setRemove followed by remove.
			changeHotAndRecommendTagState(tag, 0);
			selectTagAdapter.setRemove(i);
			selectTagAdapter.remove();
			selectTagAdapter.addCustomTag();
		}
	}

	private void clearTagFromSelectView2(CircleTag tag, int i) {
		// Same as clearTagFromSelectView, except that the custom entry is ignored, so the delete
		// button never opens the keyboard.
		if (tag.getTag_name().equals("自定义")) {
		} else {
			changeHotAndRecommendTagState(tag, 0);
			selectTagAdapter.setRemove(i);
			selectTagAdapter.remove();
			selectTagAdapter.addCustomTag();
		}
	}

	private void addTagToSelectTagView(CircleTag tag) {
		boolean hasThisTag = false;
		// Duplicates are found by name, so a custom tag with the same name as a hot or recommended
		// tag is refused.
		for (int i = 0; i < selectTagAdapter.getChannnelLst().size(); i++) {
			if (tag.getTag_name().equals(selectTagAdapter.getChannnelLst().get(i).getTag_name())) {
				hasThisTag = true;
			}
		}
		if (!hasThisTag) {
			// With a limit of 4, a count of 3 passes; once the count reaches 4, the next pick
			// fails the 4 < 4 check and the toast says at most 3.
			if (selectTagAdapter.getCount() < getMaxTagNum()) {
				selectTagAdapter.addCustomTag();
				// Only a tag not already flagged as selected is inserted, at getCount() - 1, which
				// places it before the last entry.
				if (tag.getSelected() != 1) {
					tag.setSelected(1);
					changeHotAndRecommendTagState(tag, 1);
					selectTagAdapter.addItem(selectTagAdapter.getCount() - 1, tag);
				}
			} else {
				AppContext.showToast("最多添加" + (getMaxTagNum() - 1) + "个标签哦~");
			}
		}
	}

	/**
	 * Matches by name and stops at the first hit in each list. In the recommend list only
	 * RECOMMEND_TAG items are checked, which skips group images and placeholders. Both adapters
	 * must already exist, so tag data must have loaded.
	 */
	public void changeHotAndRecommendTagState(CircleTag tag, int selectType) {
		List<CircleTag> recommonTags = recycleViewAdapter.getItems();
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
	 * Unlike changeHotAndRecommendTagState, this sets the flag on every recommend item, images and
	 * placeholders included, and refreshes each adapter once.
	 */
	public void changeAllHotAndRecommendTagState(int selectTag) {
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
		// Four spans; the placeholder and height calculations read this value through
		// getSpanCount.
		layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		// Inflated with recyclerView so it gets the right layout params, but not attached;
		// PublishTagAdapter receives it as its header, and the hot grid lives inside it.
		recycleViewHeader = LayoutInflater.from(this).inflate(R.layout.widget_index_tag_header, recyclerView, false);
		hotGridView = (DragOtherGrid) recycleViewHeader.findViewById(R.id.hot_grid_View);
		hotGridView.setOnItemClickListener(this);
	}

	/**
	 * Pads every item except the header on all four sides, so neighbouring items end up 2 *
	 * space_w apart horizontally and 2 * space_h apart vertically (20dp and 10dp with the values
	 * used here).
	 */
	public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

		private int space_w;
		private int space_h;

		public SpaceItemDecoration(int space_w, int space_h) {
			this.space_w = space_w;
			this.space_h = space_h;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			// Position 0 is the header, which gets no offsets.
			if (parent.getChildLayoutPosition(view) != 0) {
				outRect.top = space_h;
				outRect.bottom = space_h;
				outRect.left = space_w;
				outRect.right = space_w;
			}
		}
	}

	private AsyncHttpResponseHandler setCustomTagsHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int i, Header[] headers, byte[] bytes) {
			// Uses the same two-pass parse as wholeTagHandler. The new tag takes its name from the
			// text field and its code from the response, and the field is cleared afterwards.
			Result<?> result = new Gson().fromJson(new String(bytes), Result.class);
			if (result.OK()) {
				CustomTagsModel customTagsModel = new Gson().fromJson(new String(bytes), CustomTagsModel.class);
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
		public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
			// The toast shows the status code that the HTTP client passes for the failed request.
			AppContext.showToast("网络出错：" + i);
		}
	};

}
