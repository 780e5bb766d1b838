/*
 * Holds the wallet answer: account_money, the isset_account flag, next_amount_date, bank_code,
 * bank_name, type, and three OrderItem lists for income, payments and withdrawals, so a single
 * answer carries all three lists. The class has getters only.
 */
package com.ZalteZa.Taomodle.user.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;
import java.util.ArrayList;

/**
 * 钱包
 */
public class Wallet extends Entity {
    private String account_money;
    /**
     * isset_account is a string flag, so a test on it compares text.
     */
    private String isset_account;
    private String next_amount_date;
    private String bank_code;
    private String bank_name;
    private String type;
    private ArrayList<OrderItem> income_list;
    private ArrayList<OrderItem> pay_list;
    private ArrayList<OrderItem> withdraw_list;

    public String getAccount_money() {
        return account_money;
    }

    public String getIsset_account() {
        return isset_account;
    }

    public String getNext_amount_date() {
        return next_amount_date;
    }

    public String getBank_code() {
        return bank_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getType() {
        return type;
    }

    public ArrayList<OrderItem> getIncome_list() {
        return income_list;
    }

    public ArrayList<OrderItem> getPay_list() {
        return pay_list;
    }

    public ArrayList<OrderItem> getWithdraw_list() {
        return withdraw_list;
    }
}
