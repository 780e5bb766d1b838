/*
 * Serializable contract for anything exposing a list of Entity items.
 */
package com.ZalteZa.Taomodle.base.entity;

import java.io.Serializable;
import java.util.List;

public interface ListEntity<T extends Entity> extends Serializable {
	
	public List<T> getList();
}
