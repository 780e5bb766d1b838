package com.ZalteZa.Taomodle.faceorder.model.entity;

/**
 * Type of GrabFaceOrder.type2, which nothing reads; it holds nothing.
 */
public class GrabFaceOderType2 {
}
