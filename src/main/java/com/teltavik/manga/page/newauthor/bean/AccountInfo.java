/*
 * Holds one record of an author's account entries as plain fields, each with a getter and a
 * setter. The fields are the amount, the balance left after it, a record type given as both a
 * number and a name, an addMinus value and a creation time.
 */
package com.teltavik.manga.page.newauthor.bean;

/**
 * Has no explicit constructor, so a new instance starts with zeros and nulls until its setters
 * run.
 */
public class AccountInfo {

    private int addMinus;
    private int authorId;
    private long createAt;//创建时间
    private int id;
    private String matterName;
    /**
     * money and moneyRemaining are float, so a decimal amount such as 0.1 is kept as the nearest
     * binary value and needs rounding when shown.
     */
    private float money;
    private float moneyRemaining;
    private int recordType;
    private String recordTypeName;

    public int getAddMinus() {
        return addMinus;
    }

    public int getAuthorId() {
        return authorId;
    }

    public long getCreateAt() {
        return createAt;
    }

    public int getId() {
        return id;
    }

    public String getMatterName() {
        return matterName;
    }

    public float getMoney() {
        return money;
    }

    public float getMoneyRemaining() {
        return moneyRemaining;
    }

    public int getRecordType() {
        return recordType;
    }

    public String getRecordTypeName() {
        return recordTypeName;
    }

    public void setAddMinus(int addMinus) {
        this.addMinus = addMinus;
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

    public void setMatterName(String matterName) {
        this.matterName = matterName;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setMoneyRemaining(float moneyRemaining) {
        this.moneyRemaining = moneyRemaining;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setRecordTypeName(String recordTypeName) {
        this.recordTypeName = recordTypeName;
    }
}
