// Stand-in for sea_monster's AbstractHttpRequest (bundled with RongCloud IMKit 2.x): only named as a type by the app.
package com.sea_monster.network;

public abstract class AbstractHttpRequest<T> {
}
