/*
 * Holds one withdrawal record as returned: creation and update times, bank_code, the amount and
 * the status. Every field is a string, so status is compared as the text "0" or "1" rather than as
 * a number.
 */
package com.ZalteZa.Taomodle.user.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 提现详情（status 0 处理中 / 1 已到账）
 */
public class EncashmentDetail extends Entity {
    private String created_at;
    private String updated_at;
    private String bank_code;
    private String money;
    private String status;

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getBank_code() {
        return bank_code;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }
}
