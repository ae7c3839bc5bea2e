/*
 * Holds an author's income summary: three double amounts (settled, total and withdrawable) and two
 * int ids, each with a plain getter and setter. No amount is computed from another, so
 * withdrawable keeps whatever value was last set.
 */
package com.teltavik.manga.page.newauthor.bean;

public class IncomeInfo {

    private int authorId;
    private double settledIncome;
    private double totalIncome;
    private int userId;
    private double withdrawable;

    public int getAuthorId() {
        return authorId;
    }

    public double getSettledIncome() {
        return settledIncome;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public int getUserId() {
        return userId;
    }

    public double getWithdrawable() {
        return withdrawable;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setSettledIncome(double settledIncome) {
        this.settledIncome = settledIncome;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWithdrawable(double withdrawable) {
        this.withdrawable = withdrawable;
    }
}
