/*
 * Holds a share request from a mall page: a title, a text and a URL, parsed from the page's JSON
 * by newInstance. The setters let callers adjust these values afterwards.
 */
package com.ZalteZa.Taomodle.cms.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.google.gson.Gson;

/**
 * 商城页面通过 YMDJSBridge_Share 传来的分享内容
 */
@SuppressWarnings("serial")
public class MallShare extends Entity {

    private String shareTitle;
    private String shareText;
    private String shareURL;

    public MallShare() {
        super();
    }

    /**
     * Gson of the page's JSON, e.g. {"shareTitle":"..","shareText":"..","shareURL":".."}.
     */
    public static MallShare newInstance(String json) {
        // Creates a new Gson on each call. Keys missing from the JSON leave their field null, and
        // malformed JSON makes Gson throw JsonSyntaxException.
        return new Gson().fromJson(json, MallShare.class);
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getShareURL() {
        return shareURL;
    }

    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }
}
