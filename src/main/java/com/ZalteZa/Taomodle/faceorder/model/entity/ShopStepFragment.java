package com.ZalteZa.Taomodle.faceorder.model.entity;

/**
 * Otto event of the logistics choice in merchant step 1: free true is "物流包邮", false "需自行下单".
 */
public class ShopStepFragment {
    private boolean free;

    public ShopStepFragment(boolean free) {
        this.free = free;
    }

    public boolean isFree() {
        return free;
    }
}
