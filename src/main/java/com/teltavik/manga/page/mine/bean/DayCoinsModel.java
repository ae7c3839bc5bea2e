/*
 * Holds one int, the daily coin amount, read through its getter.
 */
package com.teltavik.manga.page.mine.bean;

/**
 * The daily coins of a coin membership.
 */
public class DayCoinsModel {

    private int coinsValue;

    public int getCoinsValue() {
        return coinsValue;
    }
}
