/*
 * Builds the outgoing contract-application payload for a book, carrying most fields of
 * ContractApplyInfo but no id, timestamps or check results. The sixteen-argument constructor sets
 * every field, while the thirteen-argument one leaves isPublication at 0 and publicationUrl and
 * credentialsList at null. Only credentialsList and the two id-card strings have setters, so every
 * other field is fixed once the object is built.
 */
package com.teltavik.manga.page.newauthor.bean;

import java.util.List;

/**
 * 合同申请
 */

public class ContractApplySend {
    private int ageState;
    private int authorId;
    private String authorName;
    private String authorRealName;
    private int bookId;
    private String bookName;
    private int contractType;
    private String countryName;
    private String detailAddress;
    private String email;
    private int planLength;
    private String positiveIdCard;
    private String reverseIdCard;
    private int isPublication;
    private String publicationUrl;
    private java.util.List<String> credentialsList;


    /**
     * Parameter order differs from the field declaration order, with authorId, bookId and bookName
     * first and ageState sixth, so callers must follow this signature and not the field list.
     */
    public ContractApplySend(int authorId, int bookId, String bookName, String authorName, String authorRealName, int ageState, int contractType, String countryName, String detailAddress, String email, int planLength, String positiveIdCard, String reverseIdCard, int isPublication, String publicationUrl, List<String> credentialsList) {
        this.authorId = authorId;
        this.bookId = bookId;
        this.bookName = bookName;
        this.authorName = authorName;
        this.authorRealName = authorRealName;
        this.ageState = ageState;
        this.contractType = contractType;
        this.countryName = countryName;
        this.detailAddress = detailAddress;
        this.email = email;
        this.planLength = planLength;
        this.positiveIdCard = positiveIdCard;
        this.reverseIdCard = reverseIdCard;
        this.isPublication = isPublication;
        this.publicationUrl = publicationUrl;
        this.credentialsList = credentialsList;
    }

    public int getAgeState() {
        return ageState;
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorRealName() {
        return authorRealName;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getContractType() {
        return contractType;
    }

    public String getCountryName() {
        return countryName;
    }

    public java.util.List<String> getCredentialsList() {
        return credentialsList;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getEmail() {
        return email;
    }

    public int getIsPublication() {
        return isPublication;
    }

    public int getPlanLength() {
        return planLength;
    }

    public String getPositiveIdCard() {
        return positiveIdCard;
    }

    public String getPublicationUrl() {
        return publicationUrl;
    }

    public String getReverseIdCard() {
        return reverseIdCard;
    }

    /**
     * Allows the list to be attached after construction; the shorter constructor leaves it null.
     */
    public void setCredentialsList(java.util.List<String> credentialsList) {
        this.credentialsList = credentialsList;
    }

    /**
     * The two id-card strings can be replaced after construction without rebuilding the payload.
     */
    public void setPositiveIdCard(String positiveIdCard) {
        this.positiveIdCard = positiveIdCard;
    }

    public void setReverseIdCard(String reverseIdCard) {
        this.reverseIdCard = reverseIdCard;
    }

    /**
     * Takes the same first thirteen arguments as the longer constructor, in the same order, so a
     * call can switch between the two by adding or dropping the last three.
     */
    public ContractApplySend(int authorId, int bookId, String bookName, String authorName, String authorRealName, int ageState, int contractType, String countryName, String detailAddress, String email, int planLength, String positiveIdCard, String reverseIdCard) {
        this.authorId = authorId;
        this.bookId = bookId;
        this.bookName = bookName;
        this.authorName = authorName;
        this.authorRealName = authorRealName;
        this.ageState = ageState;
        this.contractType = contractType;
        this.countryName = countryName;
        this.detailAddress = detailAddress;
        this.email = email;
        this.planLength = planLength;
        this.positiveIdCard = positiveIdCard;
        this.reverseIdCard = reverseIdCard;
    }
}
