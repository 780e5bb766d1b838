/*
 * Shows circle tags as pager tabs, one ModelCircleFragment page per tag. The first onCreateView
 * inflates and caches the view and calls initView, which loads tags: from the network when
 * connected, otherwise from the database, then from TagModel's built-in list. A successful fetch
 * replaces the tabs and saves the tags to the database, and a TagModel.TagEvent received between
 * onCreate and onDestroy replaces them again. The two header buttons open search and the tag
 * screen, and the tag screen receives the current tag list.
 */
package com.ZalteZa.Taomodle.cms.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.ViewPageFragmentAdapter;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.base.fragment.BaseFragment;
import com.ZalteZa.Taomodle.cms.controller.activity.SearchActivity;
import com.ZalteZa.Taomodle.cms.controller.activity.TagActivity;
import com.ZalteZa.Taomodle.cms.model.LikeModel;
import com.ZalteZa.Taomodle.cms.model.TagModel;
import com.ZalteZa.Taomodle.cms.model.entity.CircleTag;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.extend.customize.PagerSlidingTabStrip;
import com.ZalteZa.Taomodle.extend.customize.ScrollViewPager;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ModelCircleViewPagerFragment extends BaseFragment implements View.OnClickListener {

	protected PagerSlidingTabStrip mTabStrip;

	protected ScrollViewPager mViewPager;

	protected ViewPageFragmentAdapter mTabsAdapter;

	protected View viewPagerLine;

	protected EmptyLayout mErrorLayout;

	private LinearLayout addTagBtn, msgBtn;

	/**
	 * Holds the list last passed to setTagAdapter, which the add-tag click sends to TagActivity;
	 * it starts empty, so a click before any load sends an empty list.
	 */
	private ArrayList<CircleTag> mCircleTags = new ArrayList<>();

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating only once means initView, and with it the tag request and the delayed like
		// task, runs once per fragment instance; later calls return the same view.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.cms_viewpage_fragment, null);
			initView(rootView);
		}
		// 缓存的rootView需要判断是否已经被加过parent，
		// 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		mTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.pager_tabstrip);
		mViewPager = (ScrollViewPager) view.findViewById(R.id.pager);
		viewPagerLine = view.findViewById(R.id.view_pager_line);
		mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
		mTabsAdapter = new ViewPageFragmentAdapter(getChildFragmentManager(), mTabStrip, mViewPager);
		addTagBtn = (LinearLayout) view.findViewById(R.id.add_tag_btn);
		addTagBtn.setOnClickListener(this);
		msgBtn = (LinearLayout) view.findViewById(R.id.msg_btn);
		msgBtn.setOnClickListener(this);
		getTagData();
		// Posts one LikeNumberAsynTask run 5*60*1000 = 300000 ms (five minutes) after setup, on a
		// Handler bound to the calling thread's looper; the runnable does not repost itself, so it
		// fires once.
		LikeNumberRunnable likeNumberRunnable = new LikeNumberRunnable();
		Handler mainHandler = new Handler();
		mainHandler.postDelayed(likeNumberRunnable, 5*60*1000);
	}

	/**
	 * Static, so the posted runnable keeps no reference to the fragment.
	 */
	static class LikeNumberRunnable implements Runnable{
		@Override
		public void run() {
			LikeModel.LikeNumberAsynTask likeNumberAsynTask = new LikeModel.LikeNumberAsynTask();
			likeNumberAsynTask.execute(0);
		}
	}
	/**
	 * EventBus calls this on the main thread because of the onEventMainThread name; the event's
	 * tags replace the current tabs.
	 */
	public void onEventMainThread(TagModel.TagEvent event) {
		ArrayList<CircleTag> list = event.getCircleTags();
		setTagAdapter(list);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here and unregistering in onDestroy ties event delivery to the fragment's
		// lifetime rather than its view's.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private void getTagData() {
		if (TDevice.hasInternet()) {
			TagModel.getCircleTag(tagHandler);
		} else {
			setCircleTagFromLocal();
		}
	}

	private void setCircleTagFromLocal() {
		ArrayList<CircleTag> circleTags = TagModel.getCircleTagFromDb();
		// An empty database result falls back to TagModel.getCircleTagByCustom, so an offline
		// first start can still build tabs.
		if (circleTags.size() != 0) {
			setTagAdapter(circleTags);
		} else {
			ArrayList<CircleTag> cts = TagModel.getCircleTagByCustom();
			setTagAdapter(cts);
		}
	}

	private AsyncHttpResponseHandler tagHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// The body is parsed twice: first as a generic Result to read the status, then as
			// TagModel for the tag list.
			Result result = new Gson().fromJson(new String(responseBody), Result.class);
			if (result.OK()) {
				TagModel tagModel = new Gson().fromJson(new String(responseBody), TagModel.class);
				ArrayList<CircleTag> circleTags = tagModel.getData();
				setTagAdapter(circleTags);
				// Saved after display so that a later offline start or a network failure can
				// rebuild the same tabs from the database.
				TagModel.saveCircleTagToDb(tagModel.getData());
			} else {
				AppContext.showToast(result.getMsg());
			}
			// Checked whether or not result.OK() passed: code -9 clears the stored login and shows
			// the token-loss dialog.
			if (result.getCode() == -9) {
				AppContext.getInstance().cleanLoginInfo();
				DialogHelp.getTokenLossDialog(getActivity()).show();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			AppContext.showToast("网络出错" + statusCode);
			// Any HTTP failure shows the status code and falls back to the local tags.
			setCircleTagFromLocal();
		}
	};

	private void setTagAdapter(ArrayList<CircleTag> cts) {
		// Keeps the caller's list itself, not a copy.
		mCircleTags = cts;
		// Clearing first lets repeated calls (network result, then an event) replace the tabs
		// instead of appending duplicates.
		mTabsAdapter.removeAll();
		for (int i = 0; i < cts.size(); i++) {
			// Each tab is titled with the tag name, and its page gets catalog 0 and that tag's
			// code.
			mTabsAdapter.addTab(cts.get(i).getTag_name(), "all", ModelCircleFragment.class, getBundle(0, cts.get(i).getTag_code()));
		}
		// Keeps one page on each side of the current page alive.
		mViewPager.setOffscreenPageLimit(1);
	}

	/**
	 * Builds the arguments each tab fragment receives: the catalog under "BUNDLE_KEY_CATALOG" and
	 * the tag code under "tag_code".
	 */
	private Bundle getBundle(int catalog, String tag_code) {
		Bundle bundle = new Bundle();
		bundle.putInt("BUNDLE_KEY_CATALOG", catalog);
		bundle.putString("tag_code", tag_code);
		return bundle;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.msg_btn:
				Intent searchIntent = new Intent(getContext(), SearchActivity.class);
				startActivity(searchIntent);
				break;
			case R.id.add_tag_btn:
				Intent tag = new Intent(getContext(), TagActivity.class);
				// Passes the current tag list so the tag screen starts from what the pager shows.
				tag.putExtra("extra_intent", mCircleTags);
				startActivity(tag);
				break;
		}
	}
}
