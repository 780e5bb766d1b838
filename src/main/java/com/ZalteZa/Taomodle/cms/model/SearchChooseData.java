/*
 * Collects the user's current search choices: six tag lists grouped by kind, one nickname tag and
 * five optional body-measurement ranges. clear resets every choice in one call. It empties each
 * list in place and sets each single-value field to null, so null means no choice has been made.
 */
package com.ZalteZa.Taomodle.cms.model;

import com.ZalteZa.Taomodle.base.entity.Entity;

import java.util.ArrayList;

/**
 * 类描述：搜索选择的数据
 */
public class SearchChooseData extends Entity {
    //包含所有
    public ArrayList<SearchModel.SearchTag> choosedCircleTags = new ArrayList<>();
    public ArrayList<SearchModel.SearchTag> choosedUserTags = new ArrayList<>();
    public ArrayList<SearchModel.SearchTag> historyTags = new ArrayList<>();
    public ArrayList<SearchModel.SearchTag> hotTags = new ArrayList<>();
    public ArrayList<SearchModel.SearchTag> sexTags = new ArrayList<>();
    public ArrayList<SearchModel.SearchTag> cityTags = new ArrayList<>();

    /**
     * Null means no nickname filter; each range below is null when that measurement is not chosen.
     */
    public SearchModel.SearchTag nickNameTag;
    public SearchModel.Range heightRange;
    public SearchModel.Range weightRange;
    public SearchModel.Range bustRange;
    public SearchModel.Range waistlineRange;
    public SearchModel.Range hiplineRange;

    /**
     * The lists are emptied rather than replaced, so any code already holding one of these list
     * objects sees it become empty.
     */
    public void clear(){
        choosedUserTags.clear();
        choosedCircleTags.clear();
        historyTags.clear();
        hotTags.clear();
        sexTags.clear();
        cityTags.clear();
        nickNameTag = null;
        heightRange = null;
        weightRange = null;
        bustRange = null;
        waistlineRange = null;
        hiplineRange = null;
    }
}
