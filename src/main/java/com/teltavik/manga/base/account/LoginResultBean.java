package com.teltavik.manga.base.account;

import java.io.Serializable;

/**
 * Serializable holder for a login result: user id, avatar, nickname, award bonus, a registration
 * flag and a token, each read and written through plain accessors with no checks.
 */
public class LoginResultBean implements Serializable {
    private int userId;
    private String avatar;
    private String nickname;
    private int awardBonus;
    /**
     * Read by isRegister() and written by setRegister(); false unless set.
     */
    private boolean isRegister;
    private String token;

    public String getAvatar() {
        return avatar;
    }

    public int getAwardBonus() {
        return awardBonus;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isRegister() {
        return isRegister;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAwardBonus(int awardBonus) {
        this.awardBonus = awardBonus;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRegister(boolean register) {
        isRegister = register;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, token included; null strings print inside the
        // quotes, for example avatar='null'.
        return "LoginResultBean{" +
                "userId=" + userId +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", awardBonus=" + awardBonus +
                ", isRegister=" + isRegister +
                ", token='" + token + '\'' +
                '}';
    }
}
