/*
 * Holds a server reply with an integer code, a message and a payload, parsed from the response
 * bytes with Gson.
 */
package com.ZalteZa.Taomodle.base.entity;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 接口返回结果 {code, msg, data}：code 为 1 表示成功，-9 表示 token 过期。
 */
@SuppressWarnings("serial")
public class Result<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    public boolean OK() {
        // Any code other than 1 counts as failure, including the default 0.
        return code == 1;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public static Result newInstance(byte[] bytes) {
        // Parsed into the raw class, so data holds Gson's generic form, not T. A null parse result
        // becomes an empty Result whose OK() is false.
        Result result = new Gson().fromJson(new String(bytes), Result.class);
        return result == null ? new Result() : result;
    }
}
