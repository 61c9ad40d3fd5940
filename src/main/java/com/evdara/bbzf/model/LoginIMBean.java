/*
 * Carries three strings, userImName, userSig and token, through plain accessors; each is null
 * until its setter runs, and nothing here checks their contents.
 */
package com.evdara.bbzf.model;

public final class LoginIMBean {
    private String userImName;
    private String userSig;
    private String token;

    public final String getUserImName() {
        return userImName;
    }

    public final void setUserImName(String userImName) {
        this.userImName = userImName;
    }

    public final String getUserSig() {
        return userSig;
    }

    public final void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
