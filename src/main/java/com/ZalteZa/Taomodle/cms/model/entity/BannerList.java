/*
 * Holds banners in a list that getList returns directly, so callers add or remove banners on the
 * stored list itself.
 */
package com.ZalteZa.Taomodle.cms.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;

import java.util.ArrayList;
import java.util.List;

public class BannerList extends Entity implements
		ListEntity<Banner> {
	private List<Banner> data;

	public BannerList() {
		data = new ArrayList<Banner>();
	}

	@Override
	public List<Banner> getList() {
		return data;
	}
}
