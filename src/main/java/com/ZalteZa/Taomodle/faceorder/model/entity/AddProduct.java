package com.ZalteZa.Taomodle.faceorder.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

import java.util.List;

/**
 * Otto event from AddProductActivity (goods name, market price, category names and codes, uploaded
 * picture keys); also its "PARAMS" extra when the form is reopened.
 */
public class AddProduct extends Entity {
    private String title;
    private String price;
    private List<String> tags;
    private List<String> tagsCode;
    private List<String> images;

    public AddProduct(String title, String price, List<String> tags, List<String> tagsCode, List<String> images) {
        this.title = title;
        this.price = price;
        this.tags = tags;
        this.tagsCode = tagsCode;
        this.images = images;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getTagsCode() {
        return tagsCode;
    }

    public List<String> getImages() {
        return images;
    }
}
