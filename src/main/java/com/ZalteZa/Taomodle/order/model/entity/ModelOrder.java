package com.ZalteZa.Taomodle.order.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 麻豆订单 (only listed by ModelOrderListModel; no field is read)
 */
public class ModelOrder extends Entity {
}
