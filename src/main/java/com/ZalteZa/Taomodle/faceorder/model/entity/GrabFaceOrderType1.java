package com.ZalteZa.Taomodle.faceorder.model.entity;

/**
 * Item type of GrabFaceOrder.type1, which nothing reads; it holds nothing.
 */
public class GrabFaceOrderType1 {
}
