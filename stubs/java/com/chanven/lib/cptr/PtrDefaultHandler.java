// Stand-in for com.chanven.lib.cptr (pull to refresh / load more), which no registry here serves.
// The app only implements onRefreshBegin; the frame itself decides when a pull may start.
package com.chanven.lib.cptr;

public abstract class PtrDefaultHandler {

    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
