// Stand-in for the umeng share SDK 6.0.x (com.umeng.socialize.shareboard.SnsPlatform), which no registry
// here serves: one button of the share board.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {

    /** The show word: the platform's name, or the first argument of ShareAction.addButton. */
    public String mShowWord;
    public String mKeyword;
    /** null for a button added with ShareAction.addButton. */
    public SHARE_MEDIA mPlatform;

    public SnsPlatform(String showWord, String keyword, SHARE_MEDIA platform) {
        mShowWord = showWord;
        mKeyword = keyword;
        mPlatform = platform;
    }
}
