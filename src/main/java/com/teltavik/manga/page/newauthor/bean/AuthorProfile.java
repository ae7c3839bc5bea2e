/*
 * Holds an author's profile: ids, pen name and real name, avatar, description, email, gender and
 * the pen-name lock. It also holds the email's verify flag and change count, plus totals for
 * readers, income and cash out. Setters exist only for the pen name, avatar, email and gender, so
 * every other field keeps the value it was given.
 */
package com.teltavik.manga.page.newauthor.bean;

/**
 * The author's profile. gender 1 is male and 2 female; isUpdateName 1 means the pen name can no
 * longer be changed.
 */
public class AuthorProfile {

    private int authorId;
    private int userId;
    private String authorName;
    private String authorRealName;
    private String avatar;
    private String desc;
    private String email;
    private int gender;
    private int isUpdateName;
    private int emailUpdateTimes;
    /**
     * 0 while the email is not verified.
     */
    public int emailVerify;
    /**
     * The reader total is kept as text, so it is shown as given.
     */
    private String totalReader;
    /**
     * Boxed Doubles, so getTotalIncome and getCashOut may return null, and unboxing null into a
     * double throws.
     */
    private Double totalIncome;
    private Double cashOut;

    public int getAuthorId() {
        return authorId;
    }

    public int getUserId() {
        return userId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorRealName() {
        return authorRealName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public String getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public int getIsUpdateName() {
        return isUpdateName;
    }

    public int getEmailUpdateTimes() {
        return emailUpdateTimes;
    }

    public String getTotalReader() {
        return totalReader;
    }

    public Double getTotalIncome() {
        return totalIncome;
    }

    public Double getCashOut() {
        return cashOut;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
