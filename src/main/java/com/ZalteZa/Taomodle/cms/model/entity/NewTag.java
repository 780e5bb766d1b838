/*
 * Describes one row of a tag-picking screen: type says which kind of row it is, using the KEY_
 * constants, while code, name and tagContentUrl carry the row's data. The newInstance overloads
 * chain, each calling the one with one argument fewer and then setting one more field. Setters
 * return the tag itself, so further fields can be set in the same expression.
 */
package com.ZalteZa.Taomodle.cms.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**新标签展示画面管理类*/
public class NewTag extends Entity{

    public static final int KEY_LINE = 0;//分隔线
    public static final int KEY_TAG_TITLE = 1;//推荐标签标题
    public static final int KEY_TAG_CONTENT = 2;//推荐标签内容
    public static final int KEY_HOT_TAG_TITLE = 3;//热门搜索标签标题
    public static final int KEY_HOT_TAG_CONTENT = 4;//热门搜索标签内容
    public static final int KEY_RECOMMEND_TAG_TITLE = 5;//看猜你喜欢标签标题
    public static final int KEY_RECOMMEND_TAG_CONTENT_URL = 6;//看猜你喜欢标签内容图片URL
    public static final int KEY_RECOMMEND_TAG_CONTENT_TEXT = 7;//看猜你喜欢标签内容文字
    public static final int KEY_NEW_LINE = 8;//新增商品分类标签

    private String code;////////////////////////////////////////////当前标签的code;
    private String name;////////////////////////////////////////////当前标签的name;
    /**
     * Nothing checks this value, so any int is stored, and one outside 0 to 8 matches none of the
     * KEY_ constants.
     */
    private int type;///////////////////////////////////////////[0:分隔线   1:推荐标签标题, 2:推荐标签内容, 3:热门搜索标签标题, 4:热门搜索标签内容,
    private String tagContentUrl;/*//////////////////////////////当界面item需要展示图片，则此字段为图片的URL*/

//    |                            5:看猜你喜欢标签标题,   6:看猜你喜欢标签内容图片URL,  7:看猜你喜欢标签内容文字, 8:新增商品分类标签]

    public NewTag(){
        super();
    }

    public static NewTag newInstance(int tagType){
        NewTag tag = new NewTag();
        tag.setType(tagType);
        return tag;
    }

    public static NewTag newInstance(int tagType, String tagCode){
        NewTag tag = newInstance(tagType);
        tag.setCode(tagCode);
        return tag;
    }

    public static NewTag newInstance(int tagType, String tagCode, String tagName){
        NewTag tag  = newInstance(tagType,tagCode);
        tag.setName(tagName);
        return tag;
    }

    /**
     * For example newInstance(KEY_RECOMMEND_TAG_CONTENT_URL, code, name, url) runs all four
     * overloads and gives type 6 with every field set; a shorter overload leaves the later fields
     * null.
     */
    public static NewTag newInstance(int tagType, String tagCode, String tagName,String tagUrl){
        NewTag tag  = newInstance(tagType,tagCode,tagName);
        tag.setTagContentUrl(tagUrl);
        return tag;
    }

    public String getCode() {
        return code;
    }

    /**
     * Because setters return this, NewTag.newInstance(KEY_TAG_CONTENT).setCode(c).setName(n)
     * builds the same tag as newInstance(KEY_TAG_CONTENT, c, n).
     */
    public NewTag setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public NewTag setName(String name) {
        this.name = name;
        return this;
    }

    public int getType() {
        return type;
    }

    public NewTag setType(int type) {
        this.type = type;
        return this;
    }

    public String getTagContentUrl() {
        return tagContentUrl;
    }

    public NewTag setTagContentUrl(String tagContentUrl) {
        this.tagContentUrl = tagContentUrl;
        return this;
    }

    /**
     * Delegates unchanged to the superclass clone and keeps the method protected.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
