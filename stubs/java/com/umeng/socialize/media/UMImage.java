// Stand-in for the umeng share SDK 6.0.x (com.umeng.socialize.media.UMImage), which no registry here
// serves: it only holds the image address given.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
