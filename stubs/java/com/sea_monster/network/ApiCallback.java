// Stand-in for sea_monster's ApiCallback (the HTTP callback bundled with RongCloud IMKit 2.x); nothing calls it here.
package com.sea_monster.network;

import com.sea_monster.exception.BaseException;

public interface ApiCallback {
    void onComplete(AbstractHttpRequest<?> request, Object result);

    void onFailure(AbstractHttpRequest<?> request, BaseException e);
}
