/*
 * Read-only holder of four integer award values tied to an email record. With no constructor or
 * setters, each field stays 0 unless something writes the private fields directly.
 */
package com.teltavik.manga.page.discover.bean;

public class EmailRecalledAward {
    private int awardAmount;
    private int awardType;
    private int emailRecordId;
    private int freePassBookId;

    public int getAwardAmount() {
        return awardAmount;
    }

    public int getAwardType() {
        return awardType;
    }

    public int getEmailRecordId() {
        return emailRecordId;
    }

    public int getFreePassBookId() {
        return freePassBookId;
    }

    /**
     * With default values the output is EmailRecalledAward{awardAmount=0, awardType=0,
     * emailRecordId=0, freePassBookId=0}.
     */
    @Override
    public String toString() {
        return "EmailRecalledAward{" +
                "awardAmount=" + awardAmount +
                ", awardType=" + awardType +
                ", emailRecordId=" + emailRecordId +
                ", freePassBookId=" + freePassBookId +
                '}';
    }
}
