// Stand-in for the umeng share SDK 6.0.x (com.umeng.socialize), which no registry here serves.
// Only the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈"), QQ("QQ"), QZONE("QQ空间"), SINA("新浪微博");

    private final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    /** The name the stand-in share board shows. */
    public String getLabel() {
        return label;
    }
}
