/*
 * A plain channel tag with an id, a name and a selected flag; TagListModel.addCache writes it as
 * one tag_list row.
 */
package com.ZalteZa.Taomodle.cms.model.entity;

/**
 * 频道标签 (TagManage): selected 1 = 用户标签, 0 = 其它标签
 */
public class Tag {

    private int id;
    private String name;
    /**
     * Kept as an int here, but TagListModel stores it as text, so 0 is stored as "0".
     */
    private int selected;

    public Tag() {
    }

    public Tag(int id, String name, int selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
