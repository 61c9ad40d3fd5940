package com.evdara.bbzf.network.model;

/**
 * 无 data 的返回 {code, msg}，ResponseCallback 以 LazyResponse<Void> 交给调用方
 */
public class SimpleResponse extends LazyResponse<Void> {
}
