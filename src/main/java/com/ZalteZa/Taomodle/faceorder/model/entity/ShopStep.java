/*
 * Carries the shop-step screen's result as a plain event object. The screen fills it through
 * setters, and buy_type decides which other fields matter: the title and url lists for "1", and
 * buy_url for "2".
 */
package com.ZalteZa.Taomodle.faceorder.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Otto event from FaceShopStepActivity: buy_type "1" gives the step titles and their picture keys,
 * "2" gives the goods url; advance_amount in both.
 */
public class ShopStep extends Entity {
    private String advance_amount;
    private String buy_type;
    private String buy_url;
    /**
     * Both lists start empty rather than null, so a reader can iterate them even when buy_type is
     * "2"; setTitle and setUrl replace the reference and store the caller's list without copying.
     */
    private List<String> title = new ArrayList<>();
    private List<String> url = new ArrayList<>();

    public String getAdvance_amount() {
        return advance_amount;
    }

    public void setAdvance_amount(String advance_amount) {
        this.advance_amount = advance_amount;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }

    public String getBuy_url() {
        return buy_url;
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    public List<String> getTitle() {
        return title;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }
}
