/*
 * Holds one account's profile, balances, membership and author details as plain fields with
 * matching getters and setters, plus a toString for logging. No method validates or derives
 * anything: each setter stores its argument as given, and fields never set keep Java defaults, so
 * strings are null, numbers 0 and flags false.
 */
package com.teltavik.manga.page.mine.bean;

/**
 * The two membership flags, vip and coinVip, are independent: each has its own expiry field, and
 * nothing here sets a flag from its expiry or the reverse, so callers must keep each pair
 * consistent.
 */
public class AccountBean {

    private String avatar;
    private int gender;
    private String nickname;
    private boolean vip;
    /**
     * The expiry is kept as a raw long with no unit or time zone applied here, so comparing it
     * with the current time is left to callers.
     */
    private long vipExpireAt;
    private String phone;
    /**
     * Coin, bonus and freePass are plain ints with no bound check, so a negative value set by a
     * caller is kept as is.
     */
    private int coin;
    private int bonus;
    private int freePass;
    private int todayTotal;
    private int userId;
    private String email;
    private String contactEmail;
    private long coinVipExpireAt;
    private boolean coinVip;
    /**
     * The boolean field is named isAuthor, but its accessors are isAuthor() and setAuthor(), so
     * code looking for setIsAuthor will not find it.
     */
    private boolean isAuthor;
    private int authorId;
    private String authorName;

    public int getAuthorId() {
        return authorId;
    }

    public boolean isAuthor() {
        return isAuthor;
    }

    public boolean isCoinVip() {
        return coinVip;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthor(boolean author) {
        isAuthor = author;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setCoinVip(boolean coinVip) {
        this.coinVip = coinVip;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBonus() {
        return bonus;
    }

    public int getCoin() {
        return coin;
    }

    public int getFreePass() {
        return freePass;
    }

    public String getNickname() {
        return nickname;
    }

    public int getTodayTotal() {
        return todayTotal;
    }

    public long getVipExpireAt() {
        return vipExpireAt;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setFreePass(int freePass) {
        this.freePass = freePass;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTodayTotal(int todayTotal) {
        this.todayTotal = todayTotal;
    }

    public void setVipExpireAt(long vipExpireAt) {
        this.vipExpireAt = vipExpireAt;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isVip() {
        return vip;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public long getCoinVipExpireAt() {
        return coinVipExpireAt;
    }

    public void setCoinVipExpireAt(long coinVipExpireAt) {
        this.coinVipExpireAt = coinVipExpireAt;
    }

    @Override
    public String toString() {
        // Builds the text field by field, wrapping nickname, avatar, phone and author name in
        // single quotes; email and contactEmail are left out, so they never appear in this output.
        return "AccountBean{" +
                "avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", nickname='" + nickname + '\'' +
                ", vip=" + vip +
                ", vipExpireAt=" + vipExpireAt +
                ", phone='" + phone + '\'' +
                ", coin=" + coin +
                ", bonus=" + bonus +
                ", freePass=" + freePass +
                ", todayTotal=" + todayTotal +
                ", isAuthor=" + isAuthor +
                ", userId=" + userId +
                ", coinVipExpireAt=" + coinVipExpireAt +
                ", coinVip=" + coinVip +
                ", authorId=" + authorId +
                ", authorName='" + authorName + '\'' +
                '}';
    }
}
