/*
 * Holds the counts shown before account deletion: coins, bonus, points, free passes and unlocked
 * books, all as plain ints read through getters.
 */
package com.teltavik.manga.page.mine.bean;

/**
 * What the user loses by deleting the account.
 */
public class AccountCancellationInfo {

    private int coin;
    private int bonus;
    private int point;
    private int freePassCount;
    private int unlockedBooks;

    public int getCoin() {
        return coin;
    }

    public int getBonus() {
        return bonus;
    }

    public int getPoint() {
        return point;
    }

    public int getFreePassCount() {
        return freePassCount;
    }

    public int getUnlockedBooks() {
        return unlockedBooks;
    }
}
