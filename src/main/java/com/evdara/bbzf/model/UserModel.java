/*
 * Read-only profile. id is a String, and either field is null when absent.
 */
package com.evdara.bbzf.model;

/**
 * 个人资料
 */
public class UserModel {
    private String id;
    private String nickName;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }
}
