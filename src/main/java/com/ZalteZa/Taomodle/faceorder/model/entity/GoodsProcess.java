/*
 * Groups parallel title and image lists with a buy type and an advance amount.
 */
package com.ZalteZa.Taomodle.faceorder.model.entity;

import java.util.List;

public class GoodsProcess {
    private List<String> title;
    private List<String> images;
    private String buyType;
    private String advanceAmount;
}
