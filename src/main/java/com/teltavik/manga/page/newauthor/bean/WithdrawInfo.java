/*
 * Holds one withdrawal record as mutable fields with getters and setters. The int codes state and
 * rejectType are kept beside their display names stateName and rejectTypeName. Setting a code
 * never updates its name, so the two can disagree.
 */
package com.teltavik.manga.page.newauthor.bean;

public class WithdrawInfo {

    private int authorId;
    /**
     * A long, so any epoch-style count fits without overflow; the unit is not fixed by this class.
     */
    private long createAt;
    private int id;
    /**
     * A float holds about seven significant decimal digits, so large amounts lose cents sooner
     * than the double amounts in IncomeInfo do.
     */
    private float income;
    private int rejectType;
    private String rejectTypeName;
    private int state;
    private String stateName;

    public int getAuthorId() {
        return authorId;
    }

    public long getCreateAt() {
        return createAt;
    }

    public int getId() {
        return id;
    }

    public float getIncome() {
        return income;
    }

    public int getRejectType() {
        return rejectType;
    }

    public String getRejectTypeName() {
        return rejectTypeName;
    }

    public int getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIncome(float income) {
        this.income = income;
    }

    public void setRejectType(int rejectType) {
        this.rejectType = rejectType;
    }

    public void setRejectTypeName(String rejectTypeName) {
        this.rejectTypeName = rejectTypeName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
