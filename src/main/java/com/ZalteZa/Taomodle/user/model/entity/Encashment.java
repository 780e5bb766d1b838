/*
 * Holds the answer to a withdrawal request: apply_time and next_amount_time, both kept as unparsed
 * strings with getters only.
 */
package com.ZalteZa.Taomodle.user.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 提现申请结果
 */
public class Encashment extends Entity {
    private String apply_time;
    private String next_amount_time;

    public String getApply_time() {
        return apply_time;
    }

    public String getNext_amount_time() {
        return next_amount_time;
    }
}
