// Stand-in for the umeng share SDK 6.0.x (com.umeng.socialize.utils.ShareBoardlistener), which no
// registry here serves.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
