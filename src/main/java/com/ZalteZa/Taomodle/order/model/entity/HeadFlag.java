/*
 * Holds five independent text values, one per trade stage named in the field comments. The class
 * has no logic, so nothing forces the stages to be filled in order or checks their format.
 */
package com.ZalteZa.Taomodle.order.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

public class HeadFlag extends Entity {
    /**
     * No initializer is given, so each starts as null and callers must handle stages that were
     * never set.
     */
    private String catalog_pay;//付款成功
    private String catalog_receive;//中间人收到货物
    private String catalog_accept;//完成验档并收款
    private String catalog_back;//退款成功
    private String catalog_end;//交易完成并转款
    public String getCatalog_pay() {
        return catalog_pay;
    }

    public void setCatalog_pay(String catalog_pay) {
        this.catalog_pay = catalog_pay;
    }

    public String getCatalog_receive() {
        return catalog_receive;
    }

    public void setCatalog_receive(String catalog_receive) {
        this.catalog_receive = catalog_receive;
    }

    public String getCatalog_accept() {
        return catalog_accept;
    }

    public void setCatalog_accept(String catalog_accept) {
        this.catalog_accept = catalog_accept;
    }

    public String getCatalog_back() {
        return catalog_back;
    }

    public void setCatalog_back(String catalog_back) {
        this.catalog_back = catalog_back;
    }

    public String getCatalog_end() {
        return catalog_end;
    }

    public void setCatalog_end(String catalog_end) {
        this.catalog_end = catalog_end;
    }
}
