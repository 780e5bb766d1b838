/*
 * Supplies a paged list of Praise entries to the BaseListFragment machinery, displayed through
 * AttentionAdapter. sendRequestData asks PraiseListModel for the next page of pageSize items and
 * reports back through the base class's mHandler. parseList returns a PraiseListModel filled with
 * ten new Praise objects. readList restores a cached model stored under the prefix joined with
 * mCatalog.
 */
package com.ZalteZa.Taomodle.user.controller.fragment;

import com.ZalteZa.Taomodle.base.adapter.ListBaseAdapter;
import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.fragment.BaseListFragment;
import com.ZalteZa.Taomodle.cms.model.PraiseListModel;
import com.ZalteZa.Taomodle.cms.model.entity.Praise;
import com.ZalteZa.Taomodle.user.controller.adapter.AttentionAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttentionFragment extends BaseListFragment<Praise> {
	protected static final String TAG = AttentionFragment.class.getSimpleName();
	private static final String CACHE_KEY_PREFIX = "fansList";
    private int pageSize = 10;

	@Override
	protected ListBaseAdapter<Praise> getListAdapter() {
		return new AttentionAdapter();
	}

	@Override
	protected String getCacheKeyPrefix() {
		return CACHE_KEY_PREFIX + mCatalog;
	}

	@Override
	protected void sendRequestData() {
		// The requested page is one past mCurrentPage, e.g. page 1 when mCurrentPage is 0, with
		// pageSize 10 items per page.
		PraiseListModel.getPraiseList(mCurrentPage + 1, pageSize, mHandler);
	}

	@Override
	protected PraiseListModel readList(Serializable seri) {
		// The cast throws ClassCastException if the cached object is not a PraiseListModel.
		return (PraiseListModel) seri;
	}

	@Override
	protected PraiseListModel parseList(byte[] data) throws Exception {
		PraiseListModel list =  new PraiseListModel();
		List<Praise> datas = new ArrayList<Praise>();
		for(int i=0;i<10;i++){
			Praise projectApply = new Praise();
			datas.add(projectApply);
		}
		list.setData(datas);
		return list;
	}

	@Override
	protected boolean compareTo(List<? extends Entity> data, Entity enity) {
		int s = data.size();
		if (enity != null) {
			for (int i = 0; i < s; i++) {
			}
		}
		return false;
	}
}
