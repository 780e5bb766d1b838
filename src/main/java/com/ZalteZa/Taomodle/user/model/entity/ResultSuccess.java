/*
 * An event object carrying which wallet action succeeded, as a result string, together with the
 * bank_code involved. The no-argument constructor, used with setResult, lets a sender fill in the
 * result after creating the object.
 */
package com.ZalteZa.Taomodle.user.model.entity;

/**
 * EventBus 事件：钱包操作成功（"bindsuccess" 绑定支付宝，"encashmentsuccess" 申请提现）
 */
public class ResultSuccess {
    private String result;
    private String bank_code;

    public ResultSuccess() {
    }

    public ResultSuccess(String result, String bank_code) {
        this.result = result;
        this.bank_code = bank_code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getBank_code() {
        return bank_code;
    }
}
