/*
 * Carries the user's profile: ids, avatar, nickname, gender code, birthday, email, and whether the
 * account was registered by email.
 */
package com.teltavik.manga.page.mine.bean;

/**
 * The user's profile. gender 1 is male and 2 female.
 */
public class ProfileBean {

    private int userId;
    private String avatar;
    private String nickname;
    private int gender;
    /**
     * The birthday is kept as text rather than a date type, so its format is whatever the source
     * supplied.
     */
    private String birthday;
    private String email;
    private boolean isEmailRegister;

    public int getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailRegister() {
        return isEmailRegister;
    }
}
