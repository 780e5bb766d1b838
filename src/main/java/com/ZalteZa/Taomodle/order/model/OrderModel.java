package com.ZalteZa.Taomodle.order.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.order.model.entity.Order;

/**
 * Reply of addOrder: {code, msg, data: {order_uuid}}.
 */
public class OrderModel extends Entity {

	private Order data;

	public Order getData() {
		return data;
	}
}
