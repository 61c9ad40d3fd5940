/*
 * Generic response envelope. code is compared as a string, and data is whatever type T the caller
 * requests, or null when absent.
 */
package com.evdara.bbzf.network.model;

/**
 * 接口返回 {code, msg, data}，code 为 "0" 时成功，"20013" 为登录超时
 */
public class LazyResponse<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
