/*
 * Groups the search feature's types. deleteHistory posts the history deletion request. The event
 * classes carry either nothing, a position or a SearchTag. SearchTag describes one search tag with
 * a name, a checked state, a search type and a tag type, and it is equal to any other tag with the
 * same name. Range holds a minimum and maximum for one body measurement, with chaining setters.
 * SearchTag's two kinds of type share one block of codes, 123 to 129, which its constructor
 * checks.
 */
package com.ZalteZa.Taomodle.cms.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 搜索Modle
 */
@SuppressWarnings("serial")
public class SearchModel extends Entity {

    public SearchModel() {
    }

    /**
     * 删除所有的历史记录
     */
    public static void deleteHistory(AsyncHttpResponseHandler handler) {
        // Posts the action with no parameters; the reply goes to the caller's handler.
        ApiHttpClient.post("deleteHistory", handler);
    }

    //搜索类型选择事件
    public static class SearchSelectTypeEvent {
        /**
         * The index of the chosen search type, stored as the caller passes it.
         */
        private int position;

        public SearchSelectTypeEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * 删除标签
     */
    public static class DeleteTagEvent{
        private SearchTag searchTag;

        public DeleteTagEvent(SearchTag searchTag) {
            this.searchTag = searchTag;
        }

        public SearchTag getSearchTag() {
            return searchTag;
        }
    }

    /**
     * 添加tag
     */
    public static class AddTagEvent{
        private SearchTag searchTag;

        public AddTagEvent(SearchTag searchTag) {
            this.searchTag = searchTag;
        }

        public SearchTag getSearchTag() {
            return searchTag;
        }
    }

    /**
     * 热门tag，历史tag事件
     */
    public static class SearchCirlceTagEvent{

    }


    /**
     * 用户tag，历史tag事件
     */
    public static class SearchUserTagEvent{

    }

    /**
     * 搜索范围内容改变
     */
    public static class SearchRangeEvent{

    }

    /**
     * 选择地理位置事件
     */
    public static class ChooseLocalChange{

    }

    /**
     * 选择同城事件
     */
    public static class ChooseUserCityChange{

    }

    /**
     * 选择性别变化
     */
    public static class ChooseUserSexChange{

    }

    /**
     * 搜索标签
     */
    public static class SearchTag extends Entity {
        /**
         * The seven codes share one range. CIRCLE and USER are meant for searchType, and the other
         * five for tagType. The constructor rejects codes used in the wrong slot.
         */
        public static final int CIRCLE = 123;//串圈子字段  表示圈子标签
        public static final int USER = 124;//串user字段  表示用户标签
        public static final int HISTORY = 125;//串history字段  历史标签
        public static final int HOT = 126;//串hot字段  热点标签
        public static final int NICK_NAME = 127;//串nickName字段  用户昵称
        public static final int SEX = 128;//串sex  性别
        public static final int CITY= 129;//串city  城市

        private String tagName;
        private boolean isCheck;
        private int searchType;//CIRCLE 或 USER
        private int tagType;//HISTORY、HOT、NICK_NAME、SEX 或 CITY

        //请求的参数名 如 city或者sex
        private String tag;

        /**
         * Hashes only tagName, in line with equals. Tags with the same name but a different type
         * or checked state land in the same set entry. A null tagName throws NullPointerException
         * here.
         */
        @Override
        public int hashCode() {
            return tagName.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            // Compares names only. For example, a HOT tag and a HISTORY tag both named "dress" are
            // equal, so contains and remove on a list treat them as the same tag.
            if (this == o || (o != null && o instanceof SearchTag
                    && tagName.equals(((SearchTag) o).getTagName()))) {
                return true;
            }
            return false;
        }

        public String getTag() {
            return tag;
        }

        /**
         * Returns this so that a call can be chained after the constructor, for example new
         * SearchTag(...).setTag("city").
         */
        public SearchTag setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The constructor rejects only the listed codes. For example, searchType CITY (129) or
         * tagType USER (124) throws IllegalArgumentException, but any other int, such as 0, is
         * accepted. The setters below skip this check entirely.
         */
        public SearchTag(boolean isCheck, String tagName, int searchType, int tagType ) {
            if (searchType == HISTORY || searchType == HOT || searchType == NICK_NAME || searchType == SEX || searchType == CITY) {
                throw new IllegalArgumentException("searchType is wrong ...");
            }
            if(tagType == CIRCLE || tagType == USER){
                throw new IllegalArgumentException("tagType is wrong ...");
            }
            this.isCheck = isCheck;
            this.tagName = tagName;
            this.searchType = searchType;
            this.tagType = tagType;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public int getSearchType() {
            return searchType;
        }

        public void setSearchType(int searchType) {
            this.searchType = searchType;
        }

        public int getTagType() {
            return tagType;
        }

        public void setTagType(int tagType) {
            this.tagType = tagType;
        }
    }

    /**
     * 范围自由搜索selec数据类型
     */
    public static class Range extends Entity {
        /**
         * These are the valid values for type, from 1 to 5. The measurement unit is given in each
         * constant's comment.
         */
        public static final int HEIGHT = 1;//身高::cm
        public static final int WEIGHT = 2;//体重::kg
        public static final int BUST = 3;//三围::胸围
        public static final int WAISTLINE = 4;//三围:: 腰围
        public static final int HIPLINE = 5;//三围::  臀围

        private int type;//1身高  2体重  3三围胸围   4三围腰围  5三围臀围
        private int min;
        private int max;
        private boolean isSelect;

        /**
         * Values are stored as given. Nothing checks that min is at most max or that type is
         * between 1 and 5.
         */
        public Range(int type, int min, int max, boolean isSelect) {
            this.type = type;
            this.min = min;
            this.max = max;
            this.isSelect = isSelect;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Each setter returns this for chaining, for example new Range(HEIGHT, 160, 180,
         * false).setSelect(true).
         */
        public Range setSelect(boolean select) {
            isSelect = select;
            return this;
        }

        public int getType() {
            return type;
        }

        public Range setType(int type) {
            this.type = type;
            return this;
        }

        public int getMin() {
            return min;
        }

        public Range setMin(int min) {
            this.min = min;
            return this;
        }

        public int getMax() {
            return max;
        }

        public Range setMax(int max) {
            this.max = max;
            return this;
        }
    }
}
