/*
 * Holds the style settings for a tag-selection screen: a title, sixteen int values giving
 * background and font for the hot, checked and recommended lists and the commit button, each in a
 * clicked (UP) and unclicked (Down) state, a limit on how many tags may be chosen, and a map of
 * chosen tags. Each setter returns this, so a whole configuration can be built in one chained
 * expression. Nothing in the class checks any value, and the sixteen style ints stay at Java's
 * default 0 until their setters run.
 */
package com.ZalteZa.Taomodle.cms.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

import java.util.Map;

/**新标签样式配置*/
public class NewTagParams extends Entity{

    /**
     * Default title, kept until setTitle replaces it; setTitle stores whatever it is given, null
     * included.
     */
    private String title = "产品标签";
    private int hotBackgroundDown;///////////热点列表背景，未点击状态
    private int hotBackgroundUP;/////////热点列表背景，点击状态
    private int hotFontDown;/////////////热点列表内字体，未点击状态
    private int hotFontUP;///////////////热点列表内字体，点击状态
    private int checkBackgroundDown;/////已选列表背景，未点击状态
    private int checkBackgoundUP;////////已选列表背景，点击状态
    private int checkFontDown;//////////已选列表内字体，未点击状态
    private int checkFontUP;////////////已选列表内字体，点击状态
    private int recommendBackgoundDown;/////////推荐列表背景，未点击状态
    private int recommendBackgoundUP;/////////////推荐列表背景，点击状态
    private int recommendFontDown;///////////////推荐列表内字体，未点击状态
    private int recommendFontUP;////////////////推荐列表内字体，点击状态
    private int commitButtonBackgoundDown;/////////提交发表按钮背景，未点击状态
    private int commitButtonBackgoundUP;///////////提交发表按钮背景，点击状态
    private int commitButtonFontDown;/////////////提交发表按钮字体，未点击状态
    private int commitButtonFontUP;///////////////提交发表按钮字体，点击状态
    /**
     * Defaults to 3; setMaxTagCount accepts any int, zero or negative included, and nothing here
     * compares the limit with the size of checkMap.
     */
    private int maxTagCount = 3;/////////////////最大允许选中的标签个数
    /**
     * Selected tags keyed by a string; null until setCheckMap is called, and the setter keeps the
     * caller's map rather than a copy, so later changes made through either reference are seen by
     * both.
     */
    private Map<String, NewTag> checkMap;

    public Map<String, NewTag> getCheckMap() {
        return checkMap;
    }

    /**
     * For example params.setCheckMap(map).setMaxTagCount(5).setTitle(t) returns the same params
     * object at every step.
     */
    public NewTagParams setCheckMap(Map<String, NewTag> checkMap) {
        this.checkMap = checkMap;
        return this;
    }

    /**
     * Each getter and setter pair below reads or writes one style field with no conversion; the
     * Down and UP values of a pair are set independently, so setting only one leaves the other at
     * 0.
     */
    public int getHotBackgroundDown() {
        return hotBackgroundDown;
    }

    public NewTagParams setHotBackgroundDown(int hotBackgroundDown) {
        this.hotBackgroundDown = hotBackgroundDown;
        return this;
    }

    public int getHotBackgroundUP() {
        return hotBackgroundUP;
    }

    public NewTagParams setHotBackgroundUP(int hotBackgroundUP) {
        this.hotBackgroundUP = hotBackgroundUP;
        return this;
    }

    public int getHotFontDown() {
        return hotFontDown;
    }

    public NewTagParams setHotFontDown(int hotFontDown) {
        this.hotFontDown = hotFontDown;
        return this;
    }

    public int getHotFontUP() {
        return hotFontUP;
    }

    public NewTagParams setHotFontUP(int hotFontUP) {
        this.hotFontUP = hotFontUP;
        return this;
    }

    public int getCheckBackgroundDown() {
        return checkBackgroundDown;
    }

    public NewTagParams setCheckBackgroundDown(int checkBackgroundDown) {
        this.checkBackgroundDown = checkBackgroundDown;
        return this;
    }

    public int getCheckBackgoundUP() {
        return checkBackgoundUP;
    }

    public NewTagParams setCheckBackgoundUP(int checkBackgoundUP) {
        this.checkBackgoundUP = checkBackgoundUP;
        return this;
    }

    public int getCheckFontDown() {
        return checkFontDown;
    }

    public NewTagParams setCheckFontDown(int checkFontDown) {
        this.checkFontDown = checkFontDown;
        return this;
    }

    public int getCheckFontUP() {
        return checkFontUP;
    }

    public NewTagParams setCheckFontUP(int checkFontUP) {
        this.checkFontUP = checkFontUP;
        return this;
    }

    public int getRecommendBackgoundDown() {
        return recommendBackgoundDown;
    }

    public NewTagParams setRecommendBackgoundDown(int recommendBackgoundDown) {
        this.recommendBackgoundDown = recommendBackgoundDown;
        return this;
    }

    public int getRecommendBackgoundUP() {
        return recommendBackgoundUP;
    }

    public NewTagParams setRecommendBackgoundUP(int recommendBackgoundUP) {
        this.recommendBackgoundUP = recommendBackgoundUP;
        return this;
    }

    public int getRecommendFontDown() {
        return recommendFontDown;
    }

    public NewTagParams setRecommendFontDown(int recommendFontDown) {
        this.recommendFontDown = recommendFontDown;
        return this;
    }

    public int getRecommendFontUP() {
        return recommendFontUP;
    }

    public NewTagParams setRecommendFontUP(int recommendFontUP) {
        this.recommendFontUP = recommendFontUP;
        return this;
    }

    public int getCommitButtonBackgoundDown() {
        return commitButtonBackgoundDown;
    }

    public NewTagParams setCommitButtonBackgoundDown(int commitButtonBackgoundDown) {
        this.commitButtonBackgoundDown = commitButtonBackgoundDown;
        return this;
    }

    public int getCommitButtonBackgoundUP() {
        return commitButtonBackgoundUP;
    }

    public NewTagParams setCommitButtonBackgoundUP(int commitButtonBackgoundUP) {
        this.commitButtonBackgoundUP = commitButtonBackgoundUP;
        return this;
    }

    public int getCommitButtonFontDown() {
        return commitButtonFontDown;
    }

    public NewTagParams setCommitButtonFontDown(int commitButtonFontDown) {
        this.commitButtonFontDown = commitButtonFontDown;
        return this;
    }

    public int getCommitButtonFontUP() {
        return commitButtonFontUP;
    }

    public NewTagParams setCommitButtonFontUP(int commitButtonFontUP) {
        this.commitButtonFontUP = commitButtonFontUP;
        return this;
    }

    /**
     * Returns the default title until setTitle has been called.
     */
    public String getTitle() {
        return title;
    }

    public NewTagParams setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Returns 3 unless setMaxTagCount has changed it.
     */
    public int getMaxTagCount() {
        return maxTagCount;
    }

    /**
     * Only stores the limit; any code that enforces it must read it back through getMaxTagCount.
     */
    public NewTagParams setMaxTagCount(int maxTagCount) {
        this.maxTagCount = maxTagCount;
        return this;
    }

}
