package com.ZalteZa.Taomodle.faceorder.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * Element type of MerchantGoodListActivity's unused test list; it holds nothing.
 */
public class GoodList extends Entity {
}
